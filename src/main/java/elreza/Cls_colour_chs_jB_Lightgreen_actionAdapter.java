package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of the dialog's jB_Lightgreen to its handler.
 */
class Cls_colour_chs_jB_Lightgreen_actionAdapter implements ActionListener
{
  Cls_colour_chs adaptee;

  Cls_colour_chs_jB_Lightgreen_actionAdapter(Cls_colour_chs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jB_Lightgreen_actionPerformed(e);
  }
}
