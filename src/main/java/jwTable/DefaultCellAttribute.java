/*
 * Holds parallel per-cell arrays sized at construction. Cls_set_preset fills them from preset
 * records in SetPresetBtn and reads them back in SavePresetFnV, and MultiSpanCellTable's
 * prepareRenderer reads the font and colours when it draws each cell.
 */
package jwTable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.table.AbstractTableModel;

/**
 * Keeps each cell's text, three call codes, font and two colours, and serves the text to a
 * MultiSpanCellTable as its model. Every cell starts empty, with the plain Dialog font of size
 * 23 and no colours.
 */
public class DefaultCellAttribute extends AbstractTableModel
    implements CellAttribute, ColoredCell, CellFont, CellText
{
  String g_text[][];
  String g_call_code[][][];
  Font g_font[][];
  Color g_foreground[][];
  Color g_background[][];

  public DefaultCellAttribute(int rows, int columns)
  {
    g_text = new String[rows][columns];
    // Three call codes per cell, index 0 to 2; any other index throws
    // ArrayIndexOutOfBoundsException.
    g_call_code = new String[rows][columns][3];
    g_font = new Font[rows][columns];
    g_foreground = new Color[rows][columns];
    // The colour arrays stay null here, so the table draws these cells in its own colours.
    g_background = new Color[rows][columns];
    for (int row = 0; row < rows; row++)
    {
      for (int column = 0; column < columns; column++)
      {
        g_text[row][column] = "";
        g_call_code[row][column][0] = "";
        g_call_code[row][column][1] = "";
        g_call_code[row][column][2] = "";
        g_font[row][column] = new Font("Dialog", Font.PLAIN, 23);
      }
    }
  }

  public int getRowCount()
  {
    return g_text.length;
  }

  public int getColumnCount()
  {
    // The count is read from row 0, so at least one row is needed.
    return g_text[0].length;
  }

  public Object getValueAt(int row, int column)
  {
    // The table model shows only the text; font and colours reach the table through
    // prepareRenderer.
    return g_text[row][column];
  }

  public String getText(int row, int column)
  {
    return g_text[row][column];
  }

  public void setText(String text, int row, int column)
  {
    g_text[row][column] = text;
    // The event makes the table, which uses this object as its model, repaint just this cell.
    fireTableCellUpdated(row, column);
  }

  public String getCallCode(int row, int column, int index)
  {
    return g_call_code[row][column][index];
  }

  public void setCallCode(String code, int row, int column, int index)
  {
    // No event is fired here, since call codes are not shown in the table.
    g_call_code[row][column][index] = code;
  }

  public Font getFont(int row, int column)
  {
    return g_font[row][column];
  }

  public void setFont(Font font, int row, int column)
  {
    g_font[row][column] = font;
    fireTableCellUpdated(row, column);
  }

  public Color getForeground(int row, int column)
  {
    return g_foreground[row][column];
  }

  public void setForeground(Color color, int row, int column)
  {
    g_foreground[row][column] = color;
    fireTableCellUpdated(row, column);
  }

  public Color getBackground(int row, int column)
  {
    return g_background[row][column];
  }

  public void setBackground(Color color, int row, int column)
  {
    g_background[row][column] = color;
    fireTableCellUpdated(row, column);
  }
}
