package jwTable;

import java.awt.Color;

/**
 * A cell's text and fill colours; null where none is set.
 */
public interface ColoredCell
{
  Color getForeground(int row, int column);

  void setForeground(Color color, int row, int column);

  Color getBackground(int row, int column);

  void setBackground(Color color, int row, int column);
}
