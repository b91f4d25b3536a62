package elreza;

import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the current database of the native side, a page of Define.LISTROWS items at a time; the
 * vertical scroll bar moves the page.
 */
class Cls_table_panel extends JPanel
{
  ClsDllCallmain g_dll_callmain;
  JTable tab_cell;
  DefaultTableModel g_model;
  JScrollBar scr_page = new JScrollBar(JScrollBar.VERTICAL);
  BorderLayout borderLayout1 = new BorderLayout();
  int g_row_base = 0;
  int g_item_num;
  int g_data_num;
  int g_selected_row = -1;

  /**
   * bEditable tells whether the cells may be edited.
   */
  public Cls_table_panel(ClsDllCallmain SclCall, boolean bEditable)
  {
    g_dll_callmain = SclCall;
    g_item_num = (int)g_dll_callmain.GetDBSItemNum();
    g_data_num = g_dll_callmain.GetDBSDataNum();
    String column_names[] = new String[g_data_num];
    for (int i = 0; i < g_data_num; i++)
    {
      column_names[i] = g_dll_callmain.GetDBSColumnNames(i);
    }
    g_model = new DefaultTableModel(column_names, Math.min(Define.LISTROWS, g_item_num));
    tab_cell = new JTable(g_model);
    if (!bEditable)
    {
      // Without an editor no cell of the page can be edited.
      tab_cell.setDefaultEditor(Object.class, null);
    }
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    tab_cell.setRowHeight(Define.DBS_ROWHEIGHT);
    tab_cell.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tab_cell.getSelectionModel().addListSelectionListener(new Cls_table_panel_tab_cell_listSelectionAdapter(this));
    scr_page.setValues(0, Define.LISTROWS, 0, g_item_num);
    scr_page.setBlockIncrement(Define.LISTROWS);
    scr_page.addAdjustmentListener(new Cls_table_panel_scr_page_adjustmentAdapter(this));
    this.add(tab_cell.getTableHeader(), BorderLayout.NORTH);
    this.add(tab_cell, BorderLayout.CENTER);
    this.add(scr_page, BorderLayout.EAST);
    LoadPageFnV();
  }

  /**
   * Fills the page with the items from g_row_base on.
   */
  void LoadPageFnV()
  {
    tab_cell.clearSelection();
    for (int row = 0; row < g_model.getRowCount(); row++)
    {
      for (int column = 0; column < g_data_num; column++)
      {
        g_model.setValueAt(g_dll_callmain.GetDBSItemData(g_row_base + row, column), row, column);
      }
    }
  }

  void scr_page_adjustmentValueChanged(AdjustmentEvent e)
  {
    if (g_row_base != scr_page.getValue())
    {
      g_row_base = scr_page.getValue();
      LoadPageFnV();
    }
  }

  void tab_cell_valueChanged(ListSelectionEvent e)
  {
    if (tab_cell.getSelectedRow() >= 0)
    {
      g_selected_row = g_row_base + tab_cell.getSelectedRow();
    }
  }

  /**
   * The item index of the page's first row.
   */
  public int GetSelectedRowBase()
  {
    return g_row_base;
  }

  /**
   * The item index of the row last selected, on whichever page; -1 when none.
   */
  public int GetSelectedRow()
  {
    return g_selected_row;
  }
}
