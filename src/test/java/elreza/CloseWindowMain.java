package elreza;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

/**
 * Starts the editor as ClsDllCallmain.main does, then closes its window as a user would.
 */
public class CloseWindowMain
{
  public static void main(String[] args)
  {
    ClsDllCallmain.main(args);
    Frame frame = Frame.getFrames()[0];
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
  }
}
