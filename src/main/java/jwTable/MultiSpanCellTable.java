package jwTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

/**
 * A table of single cells, each shown with its own text, font and colours from a
 * DefaultCellAttribute. A selected cell keeps the table's selection colours.
 */
public class MultiSpanCellTable extends JTable
{
  DefaultCellAttribute g_cellAtt;

  public MultiSpanCellTable(DefaultCellAttribute cellAtt)
  {
    super(cellAtt);
    g_cellAtt = cellAtt;
    setCellSelectionEnabled(true);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
  {
    Component cell = super.prepareRenderer(renderer, row, column);
    Font font = g_cellAtt.getFont(row, column);
    Color foreground = g_cellAtt.getForeground(row, column);
    Color background = g_cellAtt.getBackground(row, column);
    cell.setFont(font);
    if (!isCellSelected(row, column))
    {
      cell.setForeground(foreground != null ? foreground : getForeground());
      cell.setBackground(background != null ? background : getBackground());
    }
    return cell;
  }

  /**
   * The row of the selected cell, -1 when none is selected.
   */
  public int getSelectedRowFnV()
  {
    return getSelectedRow();
  }

  /**
   * The column of the selected cell, -1 when none is selected.
   */
  public int getSelectedColumnFnV()
  {
    return getSelectedColumn();
  }
}
