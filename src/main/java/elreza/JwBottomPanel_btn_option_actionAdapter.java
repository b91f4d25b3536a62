package elreza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the actions of every button of the bar to its handler.
 */
class JwBottomPanel_btn_option_actionAdapter implements ActionListener
{
  JwBottomPanel adaptee;

  JwBottomPanel_btn_option_actionAdapter(JwBottomPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btn_option_actionPerformed(e);
  }
}
