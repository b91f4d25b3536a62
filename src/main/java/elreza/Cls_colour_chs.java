/*
 * Shows a palette of sixteen colour swatches over a preview label, so the user can pick either the
 * text colour or the background colour of frame.Dlg_font_ins. The preview starts from that panel's
 * current font and back colours. Each swatch click copies the swatch's own background colour onto
 * the preview's foreground or background, and isForeground decides which side once, at
 * construction. The OK button writes the preview colour back into Dlg_font_ins and its jLabel1,
 * repaints the frame and closes. The exit button closes without writing, so the panel's colours
 * stay as they were.
 */
package elreza;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class Cls_colour_chs  extends JDialog
{

   /**
    * Each jB_ field is a swatch whose background colour is the value it offers; the handlers read
    * that colour back with getBackground(), so changing a setBackground call in jbInit changes the
    * colour that gets applied.
    */
   JButton jB_Yellow = new JButton();

  /**
   * A raised etched border with a 1-pixel empty inset, shared by the preview label, every swatch
   * and both top buttons.
   */
  Border border1;
  /**
   * Preview label; its foreground or background holds the working colour until OK copies it out.
   */
  JLabel lab_top = new JLabel();
  JButton jB_Orange = new JButton();
  JButton jB_Blue = new JButton();
  JButton jB_Skyblue = new JButton();
  JButton jB_Navblue = new JButton();
  JButton jB_Lightgreen = new JButton();
  JButton jB_Pink = new JButton();
  JButton jB_Royalblue = new JButton();
  JButton jB_Lightblue = new JButton();
  JButton jB_Green = new JButton();
  JButton jB_Red = new JButton();
  JButton jB_Sandybrown = new JButton();
  JButton jB_Silver = new JButton();
  JButton jB_White = new JButton();
  JButton jB_GRAY = new JButton();
  JButton jB_Black = new JButton();



  /**
   * Supplies the captions through LoadStringFnI and the prt_font and Bottom_font fonts; jbInit
   * reads it, so it must be non-null before construction.
   */
  ClsDllCallmain g_dll_callmain;

  /**
   * Fixed for the dialog's lifetime: true edits the text colour (g_font_color) and false edits the
   * background colour (g_back_color).
   */
  boolean isForeground;

  /**
   * These black-on-white defaults are overwritten from frame.Dlg_font_ins in jbInit before any
   * use.
   */
  Color CurrentFontColor = new Color(0,0,0);
  Color CurrentBackColor = new Color(255,255,255);

  /**
   * Owner frame; jbInit reads its Dlg_font_ins panel and btn_open_actionPerformed writes to it, so
   * that panel must exist before this dialog is built.
   */
  Cls_frm_main frame;

  JwToggleButton btn_exit = new JwToggleButton();
  JwToggleButton btn_open = new JwToggleButton();

 /**
  * Stores the flag and helpers before calling jbInit, which reads frame and g_dll_callmain. An
  * exception during setup is only printed, and pack() is then skipped, which leaves a partly built
  * dialog.
  */
 public Cls_colour_chs(Cls_frm_main frame, String title, boolean modal,boolean isForeground,ClsDllCallmain  SclCall) {
    super(frame, title, modal);
    this.isForeground = isForeground;
    this.frame = frame;
    g_dll_callmain = SclCall;
    try {
      jbInit();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    // Seeding from the panel makes the preview show the colour being chosen against the other
    // colour currently in use.
    CurrentFontColor = frame.Dlg_font_ins.g_font_color;
    CurrentBackColor = frame.Dlg_font_ins.g_back_color;

   border1 = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.RAISED, new Color(237, 255, 255),
      new Color(116, 141, 168)), BorderFactory.createEmptyBorder(1, 1, 1, 1));

    jB_Yellow.setBackground(Color.yellow);
    lab_top.setHorizontalAlignment(SwingConstants.CENTER);
    lab_top.setIcon(null);

    // Strings IDS_PRESET_CLR_TEXT to IDS_PRESET_CLR_BLACK label the swatches in the order they are
    // set up here.
    String str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_TEXT); //加载字符串

    lab_top.setText(str_temp);
    lab_top.setFont(g_dll_callmain.prt_font);
    lab_top.setForeground(CurrentFontColor);
    lab_top.setBackground(CurrentBackColor);
    lab_top.setAlignmentX((float) 0.0);
    lab_top.setBorder(border1);
    lab_top.setDoubleBuffered(false);
    // JLabel is not opaque by default; without this line the background choices would not be
    // painted on the preview.
    lab_top.setOpaque(true);
    lab_top.setDisplayedMnemonic('0');
    // Top strip: the preview spans x 1 to 396, and the swatch rows start at y 48, just below it.
    lab_top.setBounds(new Rectangle(1, 0, 395, 49));
    // Swatches form a 4-by-4 grid of 140x86 cells at x 0, 140, 280, 420 and y 48, 135, 223, 311.
    jB_Yellow.setBounds(new Rectangle(0, 48, 140, 86));
    jB_Yellow.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_YELLOW); //加载字符串

    jB_Yellow.setText(str_temp);
    jB_Yellow.setFont(g_dll_callmain.Bottom_font);
    jB_Yellow.addActionListener(new Cls_colour_chs_jB_Yellow_actionAdapter(this));



    // With a null layout, each component's position comes only from its setBounds call, so moving
    // a swatch means editing its Rectangle.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(217, 225, 249));
    this.setForeground(Color.black);
    jB_Orange.setBackground(new Color(255, 170, 51));
    jB_Orange.setBounds(new Rectangle(140, 48, 140, 86));
    jB_Orange.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_ORANGE); //加载字符串

     jB_Orange.setText(str_temp);
    jB_Orange.setFont(g_dll_callmain.Bottom_font);
    jB_Orange.addActionListener(new Cls_colour_chs_jB_Orange_actionAdapter(this));

     jB_Blue.setBackground(Color.blue);
    jB_Blue.setBounds(new Rectangle(280, 48, 140, 86));
    jB_Blue.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_BLUE); //加载字符串

     jB_Blue.setText(str_temp);
    jB_Blue.setFont(g_dll_callmain.Bottom_font);
    jB_Blue.addActionListener(new Cls_colour_chs_jB_Blue_actionAdapter(this));

     jB_Skyblue.setBackground(new Color(170, 170, 255));
    jB_Skyblue.setBounds(new Rectangle(420, 48, 140, 86));
    jB_Skyblue.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_SKYBLUE); //加载字符串

     jB_Skyblue.setText(str_temp);
    jB_Skyblue.setFont(g_dll_callmain.Bottom_font);
    jB_Skyblue.addActionListener(new Cls_colour_chs_jB_Skyblue_actionAdapter(this));


     // The second row starts at y 135, one pixel below the first row's bottom edge (48 + 86 =
     // 134).
     jB_Navblue.setBackground(new Color(0, 0, 153));
    jB_Navblue.setBounds(new Rectangle(0, 135, 140, 86));
    jB_Navblue.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_NAVBLUE); //加载字符串

     jB_Navblue.setText(str_temp);
    jB_Navblue.setFont(g_dll_callmain.Bottom_font);
    jB_Navblue.addActionListener(new Cls_colour_chs_jB_Navblue_actionAdapter(this));


     jB_Lightgreen.setBackground(new Color(102, 204, 102));
    jB_Lightgreen.setBounds(new Rectangle(140, 135, 140, 86));
    jB_Lightgreen.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_LIGHTGREEN); //加载字符串

     jB_Lightgreen.setText(str_temp);
    jB_Lightgreen.setFont(g_dll_callmain.Bottom_font);
    jB_Lightgreen.addActionListener(new Cls_colour_chs_jB_Lightgreen_actionAdapter(this));


     jB_Pink.setBackground(new Color(255, 170, 170));
    jB_Pink.setBounds(new Rectangle(280, 135, 140, 86));
    jB_Pink.setBorder(border1);
    jB_Pink.setToolTipText("");

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_PINK); //加载字符串

     jB_Pink.setText(str_temp);
    jB_Pink.setFont(g_dll_callmain.Bottom_font);
    jB_Pink.addActionListener(new Cls_colour_chs_jB_Pink_actionAdapter(this));


    jB_Royalblue.setBackground(new Color(170, 238, 255));
    jB_Royalblue.setBounds(new Rectangle(420, 135, 140, 86));
    jB_Royalblue.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_ROYALBLUE); //加载字符串

     jB_Royalblue.setText(str_temp);
    jB_Royalblue.setFont(g_dll_callmain.Bottom_font);
    jB_Royalblue.addActionListener(new Cls_colour_chs_jB_Royalblue_actionAdapter(this));



     jB_Lightblue.setBackground(new Color(0, 170, 255));
    // In the third row the buttons run left to right as jB_Lightblue, jB_Red, jB_Green,
    // jB_Sandybrown, which is not the order they are configured here.
    jB_Lightblue.setBounds(new Rectangle(0, 223, 140, 86));
    jB_Lightblue.setBorder(border1);
    jB_Lightblue.setActionCommand("jButton1");

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_LIGHTBLUE); //加载字符串

     jB_Lightblue.setText(str_temp);
    jB_Lightblue.setFont(g_dll_callmain.Bottom_font);
    jB_Lightblue.addActionListener(new Cls_colour_chs_jB_Lightblue_actionAdapter(this));


     jB_Green.setBackground(new Color(0, 170, 0));
    jB_Green.setBounds(new Rectangle(280, 223, 140, 86));
    jB_Green.setBorder(border1);
    jB_Green.setActionCommand("jButton2");

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_GREEN); //加载字符串

     jB_Green.setText(str_temp);
    jB_Green.setFont(g_dll_callmain.Bottom_font);
    jB_Green.addActionListener(new Cls_colour_chs_jB_Green_actionAdapter(this));


     jB_Red.setBackground(Color.red);
    jB_Red.setBounds(new Rectangle(140, 223, 140, 86));
    jB_Red.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_RED); //加载字符串

     jB_Red.setText(str_temp);
    jB_Red.setFont(g_dll_callmain.Bottom_font);
    jB_Red.addActionListener(new Cls_colour_chs_jB_Red_actionAdapter(this));


    jB_Sandybrown.setBackground(new Color(255, 187, 68));
    jB_Sandybrown.setBounds(new Rectangle(420, 223, 140, 86));
    jB_Sandybrown.setBorder(border1);
    jB_Sandybrown.setContentAreaFilled(true);
    jB_Sandybrown.setFocusPainted(true);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_SANDYBROWN); //加载字符串

    jB_Sandybrown.setText(str_temp);
    jB_Sandybrown.setFont(g_dll_callmain.Bottom_font);
    jB_Sandybrown.addActionListener(new Cls_colour_chs_jB_Sandybrown_actionAdapter(this));


    jB_Silver.setBackground(new Color(238, 238, 238));
    jB_Silver.setBounds(new Rectangle(140, 311, 140, 86));
    jB_Silver.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_SILVER); //加载字符串

   jB_Silver.setText(str_temp);
    jB_Silver.setFont(g_dll_callmain.Bottom_font);
    jB_Silver.addActionListener(new Cls_colour_chs_jB_Silver_actionAdapter(this));



    jB_White.setBackground(Color.white);
    // Fourth row, left to right: jB_White, jB_Silver, jB_GRAY, jB_Black.
    jB_White.setBounds(new Rectangle(0, 311, 140, 86));
    jB_White.setBorder(border1);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_WHITE); //加载字符串

    jB_White.setText(str_temp);
    jB_White.setFont(g_dll_callmain.Bottom_font);
    jB_White.addActionListener(new Cls_colour_chs_jB_White_actionAdapter(this));


    jB_GRAY.setBackground(new Color(170, 170, 170));
    jB_GRAY.setBounds(new Rectangle(280, 311, 140, 86));
    jB_GRAY.setBorder(border1);
    jB_GRAY.setOpaque(true);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_GRAY); //加载字符串

    jB_GRAY.setText(str_temp);
    jB_GRAY.setFont(g_dll_callmain.Bottom_font);
    jB_GRAY.addActionListener(new Cls_colour_chs_jB_GRAY_actionAdapter(this));


    jB_Black.setBackground(Color.black);
    jB_Black.setBounds(new Rectangle(420, 311, 140, 86));
    // White caption text keeps the label readable on the black swatch; the other swatches keep the
    // default foreground.
    jB_Black.setForeground(Color.white);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_BLACK); //加载字符串

    jB_Black.setBorder(border1);
    jB_Black.setText(str_temp);
    jB_Black.setFont(g_dll_callmain.Bottom_font);
    jB_Black.addActionListener(new Cls_colour_chs_jB_Black_actionAdapter(this));

    // The top buttons take their captions from the same string table; GetIniContent sets these two
    // captions again.
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_EXIT); //加载字符串
    this.btn_exit.setText(str_temp);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_OK); //加载字符串
    this.btn_open.setText(str_temp);

    btn_open.setFont(g_dll_callmain.Bottom_font);
    btn_exit.setFont(g_dll_callmain.Bottom_font);

    // Exit sits at x 475 to 560, which lines up with the right edge of the last swatch column (420
    // + 140 = 560).
    btn_exit.setBounds(new Rectangle(475, 0, 85, 48));
    btn_exit.addActionListener(new Cls_colour_chs_btn_exit_actionAdapter(this));
    // With border painting and content fill turned off, only the icon and the centred caption are
    // drawn, and the pressed icon replaces the image while the button is held.
    btn_exit.setBorderPainted(false);
    btn_exit.setBorder(border1);
    btn_exit.setContentAreaFilled(false);
    btn_exit.setHorizontalTextPosition(SwingConstants.CENTER);
    // Class.getResource resolves toolbtn/ relative to the elreza package; btn_open below uses
    // getClass(), which for an instance of this class resolves to the same package folder.
    btn_exit.setIcon(new ImageIcon(Cls_Panel_Fontset.class.getResource("toolbtn/exit.png")));
    btn_exit.setPressedIcon(new ImageIcon(Cls_Panel_Fontset.class.getResource("toolbtn/Exit_down.png")));
    btn_open.setBounds(new Rectangle(394, 0, 85, 48));
    btn_open.addActionListener(new Cls_colour_chs_btn_open_actionAdapter(this));
    btn_open.setBorderPainted(false);
    btn_open.setBorder(border1);
    btn_open.setContentAreaFilled(false);
    btn_open.setHorizontalTextPosition(SwingConstants.CENTER);

    btn_open.setIcon(new ImageIcon(getClass().getResource("toolbtn/open.png")));
    btn_open.setPressedIcon(new ImageIcon(getClass().getResource("toolbtn/Open_down.png")));

    // Components are added only after all of them are configured; under a null layout, a component
    // added earlier paints above later ones where their bounds overlap.
    this.getContentPane().add(lab_top, null);
    this.getContentPane().add(btn_exit,  null);
    this.getContentPane().add(btn_open,  null);
    this.getContentPane().add(jB_Lightgreen, null);
    this.getContentPane().add(jB_Yellow, null);
    this.getContentPane().add(jB_Orange, null);
    this.getContentPane().add(jB_Blue, null);
    this.getContentPane().add(jB_Skyblue, null);
    this.getContentPane().add(jB_Royalblue, null);
    this.getContentPane().add(jB_Pink, null);
    this.getContentPane().add(jB_Navblue, null);
    this.getContentPane().add(jB_Lightblue, null);
    this.getContentPane().add(jB_Red, null);
    this.getContentPane().add(jB_Green, null);
    this.getContentPane().add(jB_Sandybrown, null);
    this.getContentPane().add(jB_Black, null);
    this.getContentPane().add(jB_GRAY, null);
    this.getContentPane().add(jB_Silver, null);
    this.getContentPane().add(jB_White, null);
  }
  /**
   * Reloads the OK and exit captions from the string table; it touches no colour state.
   */
  void GetIniContent()
  {
    String str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_OK); //加载字符串
    this.btn_open.setText(str_temp);
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_EXIT); //加载字符串
    this.btn_exit.setText(str_temp);
     
  }
  /**
   * Copies yellow onto the preview: the text turns yellow when isForeground is true, otherwise the
   * label's background does. Nothing leaves the dialog until OK.
   */
  void jB_Yellow_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Yellow.getBackground());
    else
      lab_top.setBackground(jB_Yellow.getBackground());
  }

  /**
   * Same pattern for orange (255,170,51); the swatch handlers differ only in which button's
   * background they read.
   */
  void jB_Orange_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Orange.getBackground());
    else
      lab_top.setBackground(jB_Orange.getBackground());
  }
  void jB_Blue_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Blue.getBackground());
    else
      lab_top.setBackground(jB_Blue.getBackground());
  }

  void jB_Skyblue_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Skyblue.getBackground());
    else
      lab_top.setBackground(jB_Skyblue.getBackground());
  }

  /**
   * Example: with isForeground false, the preview background becomes (0,0,153) while its text
   * keeps the colour seeded from g_font_color.
   */
  void jB_Navblue_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Navblue.getBackground());
    else
      lab_top.setBackground(jB_Navblue.getBackground());
  }
  void jB_Lightgreen_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Lightgreen.getBackground());
    else
      lab_top.setBackground(jB_Lightgreen.getBackground());
  }
  void jB_Pink_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Pink.getBackground());
    else
      lab_top.setBackground(jB_Pink.getBackground());
  }
  /**
   * The copied value is whatever jbInit set on this button, here (170,238,255), whatever the field
   * name says.
   */
  void jB_Royalblue_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Royalblue.getBackground());
    else
      lab_top.setBackground(jB_Royalblue.getBackground());
  }

  void jB_Lightblue_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Lightblue.getBackground());
    else
      lab_top.setBackground(jB_Lightblue.getBackground());
  }

  void jB_Red_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Red.getBackground());
    else
      lab_top.setBackground(jB_Red.getBackground());
  }

  void jB_Green_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Green.getBackground());
    else
      lab_top.setBackground(jB_Green.getBackground());
  }
  void jB_Sandybrown_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Sandybrown.getBackground());
    else
      lab_top.setBackground(jB_Sandybrown.getBackground());
  }

  void jB_White_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_White.getBackground());
    else
      lab_top.setBackground(jB_White.getBackground());
  }

  /**
   * Gives (238,238,238); the brace layout differs from the other handlers, but the behaviour is
   * the same.
   */
  void jB_Silver_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Silver.getBackground());
    else
      lab_top.setBackground(jB_Silver.getBackground());

  }

  void jB_GRAY_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_GRAY.getBackground());
    else
      lab_top.setBackground(jB_GRAY.getBackground());
  }

  /**
   * Picking black for text gives black text, because only getBackground() is read and the swatch's
   * white foreground is ignored.
   */
  void jB_Black_actionPerformed(ActionEvent e)
  {
    if(isForeground == true)
      lab_top.setForeground(jB_Black.getBackground());
    else
      lab_top.setBackground(jB_Black.getBackground());
  }

  /**
   * Closes without writing back, so every swatch click since the dialog opened is discarded.
   */
  void btn_exit_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  /**
   * Commits the preview colour (the foreground when isForeground is true, else the background)
   * into the panel's g_font_color or g_back_color. It mirrors that colour onto jLabel1 and then
   * repaints the owner frame.
   */
  void btn_open_actionPerformed(ActionEvent e)
  {

    if(isForeground == true){
      frame.Dlg_font_ins.g_font_color = lab_top.getForeground();
      frame.Dlg_font_ins.jLabel1.setForeground(frame.Dlg_font_ins.g_font_color);
    frame.repaint();
    }else{
      frame.Dlg_font_ins.g_back_color = lab_top.getBackground();
      frame.Dlg_font_ins.jLabel1.setBackground(frame.Dlg_font_ins.g_back_color);
     frame.repaint();
    }

    // Disposal follows the write-back in both branches, so the dialog closes only after the shared
    // colour has been updated.
    this.dispose();
  }


}
