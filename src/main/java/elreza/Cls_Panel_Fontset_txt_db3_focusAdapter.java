/*
 * Forwards each focus-lost event to the given Cls_Panel_Fontset's txt_db3_focusLost; focus-gained
 * keeps FocusAdapter's empty default.
 */
package elreza;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Cls_Panel_Fontset_txt_db3_focusAdapter extends FocusAdapter
{
  Cls_Panel_Fontset adaptee;

  Cls_Panel_Fontset_txt_db3_focusAdapter(Cls_Panel_Fontset adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e)
  {
    adaptee.txt_db3_focusLost(e);
  }
}
