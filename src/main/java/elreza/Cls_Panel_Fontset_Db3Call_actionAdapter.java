package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of the panel's Db3Call to its handler.
 */
class Cls_Panel_Fontset_Db3Call_actionAdapter implements ActionListener
{
  Cls_Panel_Fontset adaptee;

  Cls_Panel_Fontset_Db3Call_actionAdapter(Cls_Panel_Fontset adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.Db3Call_actionPerformed(e);
  }
}
