/*
 * Reads and replaces the font of one cell, addressed by row and column.
 */
package jwTable;

import java.awt.Font;

/**
 * A cell's font.
 */
public interface CellFont
{
  Font getFont(int row, int column);

  void setFont(Font font, int row, int column);
}
