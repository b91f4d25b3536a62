package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of the dialog's btn_exit to its handler.
 */
class Cls_colour_chs_btn_exit_actionAdapter implements ActionListener
{
  Cls_colour_chs adaptee;

  Cls_colour_chs_btn_exit_actionAdapter(Cls_colour_chs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btn_exit_actionPerformed(e);
  }
}
