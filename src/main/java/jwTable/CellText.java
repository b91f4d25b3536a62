package jwTable;

/**
 * A cell's text and its three database call codes (index 0 to 2).
 */
public interface CellText
{
  String getText(int row, int column);

  void setText(String text, int row, int column);

  String getCallCode(int row, int column, int index);

  void setCallCode(String code, int row, int column, int index);
}
