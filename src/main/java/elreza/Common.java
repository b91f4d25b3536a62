package elreza;

import javax.swing.JComboBox;

/**
 * Helpers shared by the panels.
 */
public class Common
{
  /**
   * The index of the first item whose text equals str, -1 if none.
   */
  public static int FindComboData(JComboBox combo, String str)
  {
    for (int i = 0; i < combo.getItemCount(); i++)
    {
      if (combo.getItemAt(i).toString().equals(str))
      {
        return i;
      }
    }
    return -1;
  }
}
