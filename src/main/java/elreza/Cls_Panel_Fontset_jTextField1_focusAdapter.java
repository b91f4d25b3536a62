package elreza;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards only focus loss to the panel's jTextField1 handler.
 */
class Cls_Panel_Fontset_jTextField1_focusAdapter extends FocusAdapter
{
  Cls_Panel_Fontset adaptee;

  Cls_Panel_Fontset_jTextField1_focusAdapter(Cls_Panel_Fontset adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e)
  {
    adaptee.jTextField1_focusLost(e);
  }
}
