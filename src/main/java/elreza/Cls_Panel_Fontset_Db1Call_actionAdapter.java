package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of the panel's Db1Call to its handler.
 */
class Cls_Panel_Fontset_Db1Call_actionAdapter implements ActionListener
{
  Cls_Panel_Fontset adaptee;

  Cls_Panel_Fontset_Db1Call_actionAdapter(Cls_Panel_Fontset adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.Db1Call_actionPerformed(e);
  }
}
