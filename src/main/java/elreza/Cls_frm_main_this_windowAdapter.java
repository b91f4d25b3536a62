package elreza;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards only the closing of the main window to its handler.
 */
class Cls_frm_main_this_windowAdapter extends WindowAdapter
{
  Cls_frm_main adaptee;

  Cls_frm_main_this_windowAdapter(Cls_frm_main adaptee)
  {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
