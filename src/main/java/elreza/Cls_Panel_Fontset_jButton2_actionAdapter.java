package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of the panel's jButton2 to its handler.
 */
class Cls_Panel_Fontset_jButton2_actionAdapter implements ActionListener
{
  Cls_Panel_Fontset adaptee;

  Cls_Panel_Fontset_jButton2_actionAdapter(Cls_Panel_Fontset adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
