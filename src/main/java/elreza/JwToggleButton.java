package elreza;

import javax.swing.JToggleButton;

/**
 * The toggle button of the panels' button bars and of the colour dialog.
 */
public class JwToggleButton extends JToggleButton
{
}
