package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of the dialog's jB_Silver to its handler.
 */
class Cls_colour_chs_jB_Silver_actionAdapter implements ActionListener
{
  Cls_colour_chs adaptee;

  Cls_colour_chs_jB_Silver_actionAdapter(Cls_colour_chs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jB_Silver_actionPerformed(e);
  }
}
