package elreza;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The button bar at the bottom of a panel. A click on a button made by CreateButtonToPanel calls
 * the owner's DoButtonEvent with the button's event id.
 */
public class JwBottomPanel extends JPanel
{
  JwToggleButton btn_option[] = new JwToggleButton[8];
  int g_event_id[] = new int[8];
  int g_state_event = 0;
  JLabel lab_bottom = new JLabel();
  JwButtonEvent g_owner;

  public JwBottomPanel(JwButtonEvent owner)
  {
    g_owner = owner;
    this.add(lab_bottom);
  }

  public void CreateButtonToPanel(int index, Icon disabledIcon, Icon icon, Icon rolloverIcon,
                                  Icon pressedIcon, String text, int event_id)
  {
    btn_option[index] = new JwToggleButton();
    btn_option[index].setDisabledIcon(disabledIcon);
    btn_option[index].setIcon(icon);
    btn_option[index].setRolloverIcon(rolloverIcon);
    btn_option[index].setPressedIcon(pressedIcon);
    btn_option[index].setText(text);
    btn_option[index].setHorizontalTextPosition(SwingConstants.CENTER);
    btn_option[index].setVerticalTextPosition(SwingConstants.CENTER);
    btn_option[index].addActionListener(new JwBottomPanel_btn_option_actionAdapter(this));
    g_event_id[index] = event_id;
    this.add(btn_option[index]);
  }

  /**
   * Non-zero also reports each click's change of the selected state as
   * Define.BTN_EVENT_STATE_CHANGE.
   */
  public void RegistBtnStateChangeEvent(int state_event)
  {
    g_state_event = state_event;
  }

  public void MoveLabelToLast()
  {
    this.remove(lab_bottom);
    this.add(lab_bottom);
  }

  void btn_option_actionPerformed(ActionEvent e)
  {
    for (int i = 0; i < btn_option.length; i++)
    {
      if (btn_option[i] == e.getSource())
      {
        g_owner.DoButtonEvent(g_event_id[i], Define.BTN_EVENT_ACTION);
        if (g_state_event != 0)
        {
          g_owner.DoButtonEvent(g_event_id[i], Define.BTN_EVENT_STATE_CHANGE);
        }
      }
    }
  }
}
