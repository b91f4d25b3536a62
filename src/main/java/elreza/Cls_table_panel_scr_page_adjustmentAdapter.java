package elreza;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Forwards the moves of the list's scroll bar to its handler.
 */
class Cls_table_panel_scr_page_adjustmentAdapter implements AdjustmentListener
{
  Cls_table_panel adaptee;

  Cls_table_panel_scr_page_adjustmentAdapter(Cls_table_panel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    adaptee.scr_page_adjustmentValueChanged(e);
  }
}
