package elreza;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards the selection changes of the list's page to its handler.
 */
class Cls_table_panel_tab_cell_listSelectionAdapter implements ListSelectionListener
{
  Cls_table_panel adaptee;

  Cls_table_panel_tab_cell_listSelectionAdapter(Cls_table_panel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    adaptee.tab_cell_valueChanged(e);
  }
}
