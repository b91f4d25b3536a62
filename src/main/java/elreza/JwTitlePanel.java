package elreza;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The title bar at the top of each panel.
 */
public class JwTitlePanel extends JPanel
{
  JLabel lab_title = new JLabel();

  public JwTitlePanel()
  {
    this.add(lab_title);
  }

  public void SetTitleText(String title)
  {
    lab_title.setText(title);
  }

  public void SetTitleFont(Font font)
  {
    lab_title.setFont(font);
  }

  /**
   * Puts the title label after whatever else the panel holds.
   */
  public void MoveLabelToLast()
  {
    this.remove(lab_title);
    this.add(lab_title);
  }
}
