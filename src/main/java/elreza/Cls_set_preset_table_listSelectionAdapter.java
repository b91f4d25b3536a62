package elreza;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards the selection changes of the grid's table to its handler.
 */
class Cls_set_preset_table_listSelectionAdapter implements ListSelectionListener
{
  Cls_set_preset adaptee;

  Cls_set_preset_table_listSelectionAdapter(Cls_set_preset adaptee)
  {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    adaptee.table_valueChanged(e);
  }
}
