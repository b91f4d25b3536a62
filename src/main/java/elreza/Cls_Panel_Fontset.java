/*
 * Lets the user edit one table cell's button text, font color, background color, font size and
 * three database call codes, then writes them back into the cell's attribute object. The
 * constructor captures the selected row and column and runs jbInit, which places controls by fixed
 * bounds, seeds them from the cell and from database lengths reported by g_dll_callmain, then
 * localizes texts and loads the start font and colors. Pending choices live in g_font,
 * g_font_color and g_back_color until OK, where DoButtonEvent writes font and colors, truncates
 * each text by GetLimitedLenth width units and stores text and call codes before switching the
 * main frame back to the preset panel. Focus-lost handlers apply the same truncation as the user
 * leaves each field, and the Call buttons hand over to a database preset panel.
 */
package elreza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import jwTable.CellAttribute;
import jwTable.CellFont;
import jwTable.CellText;
import jwTable.ColoredCell;
import jwTable.MultiSpanCellTable;

/**
 * DoButtonEvent receives the bottom bar's OK and Exit presses, because Pan_bottom is constructed
 * with this panel as its JwButtonEvent.
 */
class Cls_Panel_Fontset extends JPanel implements JwButtonEvent {
	ClsDllCallmain g_dll_callmain;
	Cls_Preset_Call pan_db_preset;
	Cls_frm_main frm_main;
	/**
	 * Pending font and background colors: SetStartColor seeds them from the cell and SetTableColor
	 * writes them back. Being protected, other classes in the package can also read or assign
	 * them.
	 */
	protected java.awt.Color g_font_color;
	protected java.awt.Color g_back_color;
	protected jwTable.MultiSpanCellTable g_table;
	JwTitlePanel Pan_title = new JwTitlePanel();
	JwBottomPanel Pan_bottom = new JwBottomPanel(this);
	ColoredCell Color_g_cellAtt;
	CellFont g_cellAtt;
	Border border1;
	/**
	 * Placeholders only: jbInit replaces them with localized names before the combo box is built,
	 * and SetPreviewFont maps those names to point sizes.
	 */
	String str_size[]= {"小" , "中" , "大"};
	String str_style[]= {"PLAIN" , "BOLD" , "ITALIC" , "BOLD/ITALIC"};
	CellAttribute cellAtt;
	/**
	 * Font chosen for the cell, set by SetStartFont or SetPreviewFont and written to the cell by
	 * SetTableFont.
	 */
	Font g_font;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel Pan_Item = new JPanel();
	JLabel JLb_Prt_Speed = new JLabel();
	JLabel JLb_Prt_Speed6 = new JLabel();
	JLabel JLb_Prt_Method = new JLabel();
	JLabel JLb_Prt_Cont = new JLabel();
	JLabel JLb_Prt_Speed1 = new JLabel();
	JLabel JLb_Prt_Speed9 = new JLabel();
	JLabel JLb_Prt_Speed10 = new JLabel();
	JLabel JLb_Prt_Speed8 = new JLabel();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
	JButton jButton1= new JButton();
	JButton jButton2= new JButton();
	JComboBox FontSizecombox;
	JTextField txt_db1 = new JTextField();
	JButton Db1Call = new JButton();
	JButton Db2Call = new JButton();
    JTextField txt_db2 = new JTextField();
    JButton Db3Call = new JButton();
	JTextField txt_db3 = new JTextField();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	/**
	 * Cell coordinates captured at construction. SetStartColor and the text and call-code writes
	 * use these, while SetTableFont, SetTableColor and SetStartFont re-read the table's selection
	 * when they run.
	 */
	int column;
	int row;
	/**
	 * Width limits for the three call-code fields, counted in GetLimitedLenth units. A limit is 0
	 * when that database is not set in the format, which makes any saved call code for it empty.
	 */
	int db1_callcode_len;
	int db2_callcode_len;
	int db3_callcode_len;
	public Cls_Panel_Fontset(ClsDllCallmain SclCall, Cls_frm_main frame, CellAttribute cellAtt, MultiSpanCellTable table) {
		this.cellAtt = cellAtt;
		// The ColoredCell and CellFont casts throw ClassCastException here if cellAtt lacks either
		// interface. CellText casts happen later, where text and call codes are read or written.
		this.Color_g_cellAtt = (ColoredCell)cellAtt;
		this.g_cellAtt = (CellFont)cellAtt;
		this.g_table=table;
		this.column = table.getSelectedColumnFnV();
		this.row = table.getSelectedRowFnV();
		// Must be set before jbInit, which calls g_dll_callmain for strings, fonts and database
		// lengths.
		this.g_dll_callmain=SclCall;
		frm_main = frame;
		try {
			this.jbInit();
		}
		catch (Exception e) {
			// Errors are printed and swallowed, so the panel can be left partly built.
			e.printStackTrace();
		}
	}

	/**
	 * Builds each control with fixed bounds on Pan_Item and seeds it from the cell. The last three
	 * calls localize texts and load the start font and color, and they need the controls to exist
	 * already.
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(800, 600));
		this.setLayout(borderLayout1);
		border1 = BorderFactory.createCompoundBorder(
		new EtchedBorder(EtchedBorder.LOWERED,new Color(237, 255, 255),new Color(116, 141, 168)),BorderFactory.createEmptyBorder(1,1,1,1));
		Pan_title.SetTitleText("New Preset :");
		Pan_title.MoveLabelToLast();
		// The buttons go into slots 6 and 7, which GetIniContent later addresses as btn_option[6]
		// and btn_option[7]. The last argument is the id DoButtonEvent switches on.
		Pan_bottom.CreateButtonToPanel(6,null, new ImageIcon(getClass().getResource("toolbtn/open.png")),
																	null, new ImageIcon(getClass().getResource("toolbtn/Open_down.png")),
																	"OK", Define.IDBW_T_SAVE);
		Pan_bottom.CreateButtonToPanel(7,null, new ImageIcon(getClass().getResource("toolbtn/exit.png")),
																	null, new ImageIcon(getClass().getResource("toolbtn/Exit_down.png")),
																	"Exit", Define.IDBW_T_EXIT);
		Pan_bottom.RegistBtnStateChangeEvent(0);
		Pan_bottom.MoveLabelToLast();
		JLb_Prt_Speed.setBackground(Color.white);
		JLb_Prt_Speed.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Speed.setBorder(null);
		JLb_Prt_Speed.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Speed.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Speed.setOpaque(true);
		// Only the last of these setOpaque calls counts, so the label ends up opaque.
		JLb_Prt_Speed.setOpaque(false);
		JLb_Prt_Speed.setOpaque(false);
		JLb_Prt_Speed.setOpaque(true);
		JLb_Prt_Speed.setRequestFocusEnabled(true);
		JLb_Prt_Speed.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Speed.setText("  Button Text :");
		JLb_Prt_Speed.setBounds(new Rectangle(0, 0, 794, 64));
		JLb_Prt_Speed.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label1.png")));
		// Clearing the text leaves only the icon, which serves as this row's background strip.
		JLb_Prt_Speed.setText("");
		JLb_Prt_Speed6.setText("  Font Size:");
		JLb_Prt_Speed6.setBounds(new Rectangle(0,186,794,58));
		JLb_Prt_Speed6.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Speed6.setOpaque(true);
		JLb_Prt_Speed6.setToolTipText("");
		JLb_Prt_Speed6.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Speed6.setOpaque(false);
		JLb_Prt_Speed6.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Speed6.setForeground(Color.green);
		JLb_Prt_Speed6.setBorder(null);
		JLb_Prt_Speed6.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Speed6.setBackground(Color.black);
		JLb_Prt_Speed6.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label2.png")));
		JLb_Prt_Method.setText("  Background Color:");
		JLb_Prt_Method.setBounds(new Rectangle(0, 123, 794, 64));
		JLb_Prt_Method.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Method.setRequestFocusEnabled(true);
		JLb_Prt_Method.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Method.setOpaque(true);
		JLb_Prt_Method.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Method.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Method.setForeground(Color.black);
		JLb_Prt_Method.setAlignmentY((float) 0.5);
		JLb_Prt_Method.setBorder(null);
		JLb_Prt_Method.setBackground(Color.white);
		JLb_Prt_Method.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label1.png")));
		JLb_Prt_Cont.setText("  Font Color:");
		JLb_Prt_Cont.setBounds(new Rectangle(0, 63, 794, 60));
		JLb_Prt_Cont.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Cont.setOpaque(true);
		JLb_Prt_Cont.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Cont.setOpaque(true);
		JLb_Prt_Cont.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Cont.setForeground(Color.green);
		JLb_Prt_Cont.setBorder(null);
		JLb_Prt_Cont.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Cont.setBackground(SystemColor.text);
		JLb_Prt_Cont.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label2.png")));
		jTextField1.setFont(new java.awt.Font("Dialog", 1, 25));
		// The document is installed before setText because setDocument replaces the field's
		// content, so text set earlier would be lost.
		jTextField1.setDocument(new FixedSizePlainDocument(20));
		jTextField1.setText(((CellText)this.cellAtt).getText(this.row,this.column));
		jTextField1.setBounds(new Rectangle(408, 4, 267, 50));
		jTextField1.addFocusListener(new Cls_Panel_Fontset_jTextField1_focusAdapter(this));
		jButton1.setBounds(new Rectangle(408, 68, 267, 50));
		jButton1.setFont(new java.awt.Font("Dialog", 1, 25));
		jButton1.setActionCommand("Background Color");
		jButton1.setText("Font Color");
		jButton1.addActionListener(new Cls_Panel_Fontset_jButton1_actionAdapter(this));
		jButton2.setBounds(new Rectangle(408, 129, 267, 50));
		jButton2.setFont(new java.awt.Font("Dialog", 1, 25));
		jButton2.setText("Background Color");
		jButton2.addActionListener(new Cls_Panel_Fontset_jButton2_actionAdapter(this));
		Toolkit.getDefaultToolkit();
		// The combo box copies these localized names at construction. SetPreviewFont later
		// compares the selection against the same three strings loaded again.
		str_size[0]= g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_FONT_SMALL);
		str_size[1]= g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_FONT_MIDDLE);
		str_size[2]= g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_FONT_BIG);
		FontSizecombox=new JComboBox(str_size);
		FontSizecombox.setFont(new java.awt.Font("Dialog", 1, 25));
		FontSizecombox.setToolTipText("");
		Font f = g_cellAtt.getFont (this.row,this.column);
		// A cell without a font, or any size other than 35 and 23, selects the first item.
		if (f != null && f.getSize()==35){
			// 35 and 23 are the big and middle sizes SetPreviewFont produces, so a cell saved from
			// this panel maps back to the item it was saved with.
			FontSizecombox.setSelectedIndex(2);
		}
		else if (f != null && f.getSize()==23){
			FontSizecombox.setSelectedIndex(1);
		}else{
			FontSizecombox.setSelectedIndex(0);
		}
		FontSizecombox.setBounds(new Rectangle(408, 190, 267, 50));
		// The listener is added after the initial selection, so that selection does not run
		// SetPreviewFont. Later selection changes rebuild the preview font.
		FontSizecombox.addActionListener(new Cls_Panel_Fontset_FontSizecombox_actionAdapter(this));
		JLb_Prt_Speed1.setText("  Preview :");
		JLb_Prt_Speed1.setBounds(new Rectangle(0, 244, 794, 64));
		JLb_Prt_Speed1.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Speed1.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Speed1.setOpaque(false);
		JLb_Prt_Speed1.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Speed1.setBorder(BorderFactory.createRaisedBevelBorder());
		JLb_Prt_Speed1.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Speed1.setBorder(null);
		JLb_Prt_Speed1.setBackground(new Color(0, 200, 0));
		JLb_Prt_Speed1.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label1.png")));
		JLb_Prt_Speed9.setText("  Call Database2:");
		JLb_Prt_Speed9.setBounds(new Rectangle(0, 365, 794, 64));
		JLb_Prt_Speed9.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Speed9.setRequestFocusEnabled(true);
		JLb_Prt_Speed9.setToolTipText("");
		JLb_Prt_Speed9.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Speed9.setOpaque(false);
		JLb_Prt_Speed9.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Speed9.setDebugGraphicsOptions(0);
		JLb_Prt_Speed9.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Speed9.setForeground(Color.black);
		JLb_Prt_Speed9.setBorder(null);
		JLb_Prt_Speed9.setBackground(new Color(0, 200, 0));
		JLb_Prt_Speed10.setBackground(Color.black);
		JLb_Prt_Speed10.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Speed10.setForeground(Color.green);
		JLb_Prt_Speed10.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Speed10.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Speed10.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Speed10.setText("  Call Database3:");
		JLb_Prt_Speed10.setBounds(new Rectangle(0, 427, 794, 59));
		JLb_Prt_Speed8.setText("  Call Database1:");
		JLb_Prt_Speed8.setBounds(new Rectangle(0, 307, 794, 60));
		JLb_Prt_Speed8.setHorizontalAlignment(SwingConstants.LEADING);
		JLb_Prt_Speed8.setOpaque(true);
		JLb_Prt_Speed8.setToolTipText("");
		JLb_Prt_Speed8.setMinimumSize(new Dimension(192, 46));
		JLb_Prt_Speed8.setOpaque(false);
		JLb_Prt_Speed8.setMaximumSize(new Dimension(256, 46));
		JLb_Prt_Speed8.setForeground(Color.green);
		JLb_Prt_Speed8.setBorder(null);
		JLb_Prt_Speed8.setFont(new java.awt.Font("Dialog", 1, 25));
		JLb_Prt_Speed8.setBackground(Color.black);
		JLb_Prt_Speed8.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label2.png")));
		JLb_Prt_Speed9.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label1.png")));
		JLb_Prt_Speed10.setIcon(new ImageIcon(getClass().getResource("toolbtn/Label2.png")));
		txt_db1.setFont(new java.awt.Font("Dialog", 1, 25));
		txt_db1.setBounds(new Rectangle(408, 311, 172, 50));
		txt_db1.addFocusListener(new Cls_Panel_Fontset_txt_db1_focusAdapter(this));
		Db1Call.setBounds(new Rectangle(588, 311, 86, 50));
		Db1Call.setFont(new java.awt.Font("Dialog", Font.BOLD, 25));
		Db1Call.setText("Call");
		Db1Call.addActionListener(new Cls_Panel_Fontset_Db1Call_actionAdapter(this));
		// For an unset database, the field and button are disabled and the limit is 0. Otherwise
		// the list command is sent and the length read. The length query passes index 0 for all
		// three databases; only the list command sent just before it differs.
		if (!g_dll_callmain.IsDbsSetInFmt(0))
		{
			txt_db1.setEnabled(false);
			Db1Call.setEnabled(false);
			db1_callcode_len = 0;
		}
		else
		{
			g_dll_callmain.MainWndProcFnL(Define.WM_COMMAND, Define.IDA_DB1LIST, 0);
			db1_callcode_len=g_dll_callmain.GetDBSDataLen(0);
		}
		// Set once the limit is known and before setText, since setDocument replaces the field's
		// content.
		txt_db1.setDocument(new FixedSizePlainDocument(db1_callcode_len));
		txt_db1.setText(((CellText)this.cellAtt).getCallCode(this.row,this.column,0));
		Db2Call.setText("Call");
		Db2Call.addActionListener(new Cls_Panel_Fontset_Db2Call_actionAdapter(this));
		Db2Call.setBounds(new Rectangle(588, 369, 86, 50));
		Db2Call.setFont(new java.awt.Font("Dialog", Font.BOLD, 25));
		txt_db2.setFont(new java.awt.Font("Dialog", 1, 25));
		// Same pattern as database 1, with format index 1 and the DB2 list command.
		if (!g_dll_callmain.IsDbsSetInFmt(1))
		{
			txt_db2.setEnabled(false);
			Db2Call.setEnabled(false);
			db2_callcode_len = 0;
		}
		else
		{
			g_dll_callmain.MainWndProcFnL(Define.WM_COMMAND, Define.IDA_DB2LIST, 0);
			db2_callcode_len=g_dll_callmain.GetDBSDataLen(0);
		}
		txt_db2.setDocument(new FixedSizePlainDocument(db2_callcode_len));
		txt_db2.setText(((CellText)this.cellAtt).getCallCode(this.row,this.column,1));
		txt_db2.setBounds(new Rectangle(408, 369, 172, 50));
		txt_db2.addFocusListener(new Cls_Panel_Fontset_txt_db2_focusAdapter(this));
		Db3Call.setBounds(new Rectangle(588, 432, 86, 50));
		Db3Call.setFont(new java.awt.Font("Dialog", Font.BOLD, 25));
		Db3Call.setText("Call");
		Db3Call.addActionListener(new Cls_Panel_Fontset_Db3Call_actionAdapter(this));
		txt_db3.setFont(new java.awt.Font("Dialog", 1, 25));
		// Same pattern again, with format index 2 and the DB3 list command.
		if (!g_dll_callmain.IsDbsSetInFmt(2))
		{
			txt_db3.setEnabled(false);
			Db3Call.setEnabled(false);
			db3_callcode_len = 0;
		}
		else
		{
			g_dll_callmain.MainWndProcFnL(Define.WM_COMMAND, Define.IDA_DB3LIST, 0);
			db3_callcode_len=g_dll_callmain.GetDBSDataLen(0);
		}
		txt_db3.setDocument(new FixedSizePlainDocument(db3_callcode_len));
		txt_db3.setText(((CellText)this.cellAtt).getCallCode(this.row,this.column,2));
		txt_db3.setBounds(new Rectangle(408, 431, 172, 50));
		txt_db3.addFocusListener(new Cls_Panel_Fontset_txt_db3_focusAdapter(this));
		jLabel1.setBackground(Color.white);
		jLabel1.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel1.setOpaque(true);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Sample Text");
		jLabel1.setBounds(new Rectangle(407, 250, 267, 50));
		// With a null layout, each child is shown only at the bounds set on it above.
		Pan_Item.setLayout(null);
		jLabel2.setEnabled(true);
		jLabel2.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel2.setRequestFocusEnabled(true);
		jLabel2.setText("Text :");
		jLabel2.setBounds(new Rectangle(45, 4, 267, 50));
		jLabel3.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel3.setRequestFocusEnabled(true);
		jLabel3.setText("Fnot Color:");
		jLabel3.setBounds(new Rectangle(45, 68, 267, 50));
		jLabel4.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel4.setText("Back Color :");
		jLabel4.setBounds(new Rectangle(45, 129, 267, 50));
		jLabel5.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel5.setText("Font Size :");
		jLabel5.setBounds(new Rectangle(45, 190, 267, 50));
		jLabel6.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel6.setText("Preview :");
		jLabel6.setBounds(new Rectangle(45, 250, 267, 50));
		jLabel7.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel7.setVerifyInputWhenFocusTarget(true);
		jLabel7.setText("Call Database1 :");
		jLabel7.setBounds(new Rectangle(45, 311, 267, 50));
		jLabel8.setEnabled(true);
		jLabel8.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel8.setText("Call Database2 :");
		jLabel8.setBounds(new Rectangle(45, 369, 267, 50));
		jLabel9.setFont(new java.awt.Font("Dialog", 1, 25));
		jLabel9.setText("Call Databse3 :");
		jLabel9.setBounds(new Rectangle(45, 431, 267, 50));
		this.add(Pan_title, java.awt.BorderLayout.NORTH);
		this.add(Pan_bottom, java.awt.BorderLayout.SOUTH);
		this.add(Pan_Item, java.awt.BorderLayout.CENTER);
		this.setBackground(new Color(217, 225, 249));
		this.setBorder(border1);

		// Swing paints the first-added child on top. These controls are therefore added before the
		// wide background label strips they overlap, and moving them after the strips would hide
		// them.
		Pan_Item.add(jButton2, null);
		Pan_Item.add(jTextField1, null);
		Pan_Item.add(jButton1, null);
		Pan_Item.add(FontSizecombox, null);
		Pan_Item.add(jLabel1, null);
		Pan_Item.add(txt_db1, null);
		Pan_Item.add(Db1Call, null);
		Pan_Item.add(txt_db2, null);
		Pan_Item.add(Db2Call, null);
		Pan_Item.add(Db3Call, null);
		Pan_Item.add(txt_db3, null);
		Pan_Item.add(jLabel2, null);
		Pan_Item.add(JLb_Prt_Speed, null);
		Pan_Item.add(jLabel3, null);
		Pan_Item.add(JLb_Prt_Cont, null);
		Pan_Item.add(jLabel4, null);
		Pan_Item.add(JLb_Prt_Method, null);
		Pan_Item.add(jLabel5, null);
		Pan_Item.add(JLb_Prt_Speed6, null);
		Pan_Item.add(jLabel6, null);
		Pan_Item.add(JLb_Prt_Speed1, null);
		Pan_Item.add(jLabel8, null);
		Pan_Item.add(JLb_Prt_Speed9, null);
		Pan_Item.add(jLabel7, null);
		Pan_Item.add(JLb_Prt_Speed8, null);
		Pan_Item.add(jLabel9, null);
		Pan_Item.add(JLb_Prt_Speed10, null);
		// GetIniContent overwrites the hardcoded label and button texts. SetStartFont needs the
		// filled combo box and SetStartColor needs jLabel1, so these run last.
		GetIniContent();
		SetStartFont();
		SetStartColor();
	}
	/**
	 * event_id is the id passed as the last argument of CreateButtonToPanel: IDBW_T_SAVE is OK
	 * and IDBW_T_EXIT is Exit. Other ids do nothing.
	 */
	public void DoButtonEvent(int event_id,int event_mod)
	{
		switch(event_id){
			// Font and colors are written first. SetTableFont and SetTableColor skip the write
			// when the table has no current selection.
			case Define.IDBW_T_SAVE://OK
			//按目前的字体与颜色设置写回表格
				this.SetTableFont( );
				this.SetTableColor( );
				//数据检查
				String TempStr;
				// Each field is cut to its width limit before storing. Example: with
				// db1_callcode_len 0 (database not set), any text yields length 0, so an empty
				// call code is saved.
				int len;
				TempStr = jTextField1.getText();
				len = GetLimitedLenth( TempStr, 20);
				jTextField1.setText( TempStr.substring( 0, len));
				TempStr = txt_db1.getText();
				len = GetLimitedLenth( TempStr, db1_callcode_len);
				txt_db1.setText( TempStr.substring( 0, len));
				TempStr = txt_db2.getText();
				len = GetLimitedLenth( TempStr, db2_callcode_len);
				txt_db2.setText( TempStr.substring( 0, len));
				TempStr = txt_db3.getText();
				len = GetLimitedLenth( TempStr, db3_callcode_len);
				txt_db3.setText( TempStr.substring( 0, len));

				((CellText)this.cellAtt).setText(jTextField1.getText(), this.row,this.column);
				((CellText)this.cellAtt).setCallCode(txt_db1.getText(),this.row,this.column,0);
				((CellText)this.cellAtt).setCallCode(txt_db2.getText(),this.row,this.column,1);
				((CellText)this.cellAtt).setCallCode(txt_db3.getText(),this.row,this.column,2);
				// Both buttons return to the preset panel; only OK stores anything.
				this.frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_PRE_SET);
				break;
			case Define.IDBW_T_EXIT://Exit
				this.frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_PRE_SET);
			break;
		}
	}
	/**
	 * Compares the selected item against freshly loaded localized names: small gives 15, middle
	 * 23, big 35, and no match 23. The resulting plain Dialog font becomes g_font, which
	 * SetTableFont later writes, and is shown on jLabel1.
	 */
	private void SetPreviewFont( ){
		String str_temp = null;
		String str_small = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_FONT_SMALL);
		String str_middle= g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_FONT_MIDDLE);
		String str_big = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_FONT_BIG);

		if(str_small.compareTo((String)FontSizecombox.getSelectedItem()) == 0)
			str_temp = "15";
		else if(str_middle.compareTo((String)FontSizecombox.getSelectedItem()) == 0)
			str_temp = "23";
		else if(str_big.compareTo((String)FontSizecombox.getSelectedItem()) == 0)
			str_temp = "35";
		else
			str_temp = "23";
		g_font = new Font("Dialog" , Font.PLAIN , Integer.parseInt(str_temp));
		jLabel1. setFont(g_font);
	}
	//设置表格格子的字体
	public void SetTableFont( )
	{
		// Uses the table's selection at call time rather than the captured row and column. A
		// negative index means nothing is selected, and nothing is written.
		int column = g_table.getSelectedColumnFnV();
		int row = g_table.getSelectedRowFnV();
		if(row < 0 || column <0)
			return;

		g_cellAtt.setFont( g_font, row, column);
	}
	//设置开始的字体
	public void SetStartFont( )
	{
		int column = g_table.getSelectedColumnFnV();
		int row = g_table.getSelectedRowFnV();
		// Reads the cell font at the table's current selection.
		g_font = g_cellAtt.getFont( row, column);
		// With no cell font, g_font is built from the combo selection by SetPreviewFont instead.
		if(g_font != null)
		{
			//用字号获取
			int selItemSize = Common.FindComboData( FontSizecombox, Integer.toString( g_font.getSize()));
			if( selItemSize == -1)
				FontSizecombox.setSelectedItem( Integer.toString( g_font.getSize()));
			else
				FontSizecombox.setSelectedIndex( selItemSize);
			// The preview shows the cell's own font, which may differ in family or style from the
			// plain Dialog font SetPreviewFont builds.
			jLabel1.setFont( g_font);
		}
		else
			SetPreviewFont( );
	}

	void FontSizecombox_actionPerformed(ActionEvent e) {
		this.SetPreviewFont();
	}

	/**
	 * Opens the color chooser at the main frame's top-left corner with a fixed 567 by 430 size.
	 * isForeground tells it whether the font or the background color is being chosen. This method
	 * reads no result back itself.
	 */
	private void SetPreviewColor(boolean isForeground)
	{
		String title = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CLR_TITLE);
		Cls_colour_chs jcolour  = new Cls_colour_chs( this.frm_main, title, true,isForeground, g_dll_callmain);
		jcolour.setLocation(this.frm_main.getLocation().x,this.frm_main.getLocation().y);
		jcolour.setSize(567, 430);
		jcolour.setResizable(false);
		jcolour.show();
	}

	//设置开始的颜色
	public void SetStartColor( )
	{
		// Uses the captured row and column. With a negative index the method returns early and
		// g_font_color and g_back_color keep their earlier values.
		if(row < 0 || column <0)
			return;
		Color font_color = Color_g_cellAtt.getForeground( row, column);
		Color back_color = Color_g_cellAtt.getBackground( row, column);

		// Each color is kept only if a second getter call returns the very same object, compared
		// by reference rather than equals. Otherwise it becomes null, and null falls back to white
		// text on red.
		font_color = (font_color!=Color_g_cellAtt.getForeground( row, column))?null:font_color;
		back_color = (back_color!=Color_g_cellAtt.getBackground( row, column))?null:back_color;
		font_color = (font_color!=null)?font_color:java.awt.Color.white;
		back_color = (back_color!=null)?back_color:java.awt.Color.red;

		g_font_color = font_color;
		g_back_color = back_color;

		jLabel1.setBackground( g_back_color);
		jLabel1.setForeground( g_font_color);
	}

	//设置表格格子的颜色
	public final void SetTableColor( )
	{
		// Same selection rule as SetTableFont: the table's current selection, and no write when
		// nothing is selected.
		int column = g_table.getSelectedColumnFnV();
		int row = g_table.getSelectedRowFnV();
		if(row < 0 || column <0)
			return;
		// Written as held, so a null left by an early return in SetStartColor is passed on too.
		Color_g_cellAtt.setForeground( g_font_color, row, column);
		Color_g_cellAtt.setBackground( g_back_color, row, column);
	}

	/**
	 * Font color button: SetPreviewColor(true).
	 */
	void jButton1_actionPerformed(ActionEvent e)
	{
	// 选择字体颜色
		this.SetPreviewColor(true);
	}




	/**
	 * Background color button: SetPreviewColor(false).
	 */
	void jButton2_actionPerformed(ActionEvent e)
	{
		//选择背景颜色
		this.SetPreviewColor(false);
	}

	/**
	 * Same effect as Exit in DoButtonEvent: nothing is stored.
	 */
	void btn_exit_actionPerformed(ActionEvent e)
	{
		this.frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_PRE_SET);

	}

	/**
	 * Stores like OK in DoButtonEvent but without width truncation, so field contents are saved as
	 * they stand.
	 */
	void btn_open_actionPerformed(ActionEvent e)
	{
		this.SetTableFont( );
		this.SetTableColor( );
		((CellText)this.cellAtt).setText(jTextField1.getText(), this.row,this.column);
		((CellText)this.cellAtt).setCallCode(txt_db1.getText(),this.row,this.column,0);
		((CellText)this.cellAtt).setCallCode(txt_db2.getText(),this.row,this.column,1);
		((CellText)this.cellAtt).setCallCode(txt_db3.getText(),this.row,this.column,2);
		this.frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_PRE_SET);

	}

	// 显示文字资源更改
	void GetIniContent()
	{
		// Replaces the hardcoded texts with localized strings and the shared fonts from
		// g_dll_callmain. The font-color and back-color strings label both the row and its button,
		// and one call string labels all three Call buttons.
		String str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_TITLE);
		Pan_title.SetTitleText(str_temp);
		Pan_title.SetTitleFont(g_dll_callmain.Title_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_TEXT);
		jLabel2.setText(str_temp);
		jLabel2.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_FONTCOLOR);
		jLabel3.setText(str_temp);
		jLabel3.setFont(g_dll_callmain.prt_font);

		jButton1.setText(str_temp);
		jButton1.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_BACKCOLOR);
		jLabel4.setText(str_temp);
		jLabel4.setFont(g_dll_callmain.prt_font);

		jButton2.setText(str_temp);
		jButton2.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_FONTSIZE);
		jLabel5.setText(str_temp);
		jLabel5.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_PREVIEW);
		jLabel6.setText(str_temp);
		jLabel6.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_CALLCODE1);
		jLabel7.setText(str_temp);
		jLabel7.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_CALLCODE2);
		jLabel8.setText(str_temp);
		jLabel8.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_CALLCODE3);
		jLabel9.setText(str_temp);
		jLabel9.setFont(g_dll_callmain.prt_font);

		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_OK);
		// Relies on the buttons created in slots 6 and 7 in jbInit.
		Pan_bottom.btn_option[6].setText(str_temp);
		Pan_bottom.btn_option[6].setFont(g_dll_callmain.Bottom_font);
		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_EXIT);
		Pan_bottom.btn_option[7].setText(str_temp);
		Pan_bottom.btn_option[7].setFont(g_dll_callmain.Bottom_font);
		str_temp=g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_CALL);
		Db1Call.setText(str_temp);
		Db1Call.setFont(g_dll_callmain.prt_font);
		Db2Call.setText(str_temp);
		Db2Call.setFont(g_dll_callmain.prt_font);
		Db3Call.setText(str_temp);
		Db3Call.setFont(g_dll_callmain.prt_font);
	}

	/**
	 * Does nothing unless database 1 is set in the format. Otherwise it sends the DB1 list
	 * command, replaces the frame's shared pan_db_preset with a new Cls_Preset_Call marked with
	 * call number 1, and switches to that panel.
	 */
	void Db1Call_actionPerformed(ActionEvent e)
	{
		boolean bExist = g_dll_callmain.IsDbsSetInFmt(0);
		if(!bExist) return;
		g_dll_callmain.MainWndProcFnL(Define.WM_COMMAND, Define.IDA_DB1LIST, 0);
		frm_main.pan_db_preset = new Cls_Preset_Call(g_dll_callmain, frm_main);
		frm_main.pan_db_preset.CurrentCallNum=1;
		frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_DB_PRESET);
	}

	/**
	 * Same as Db1Call with format index 1, the DB2 list command and call number 2.
	 */
	void Db2Call_actionPerformed(ActionEvent e)
	{
		boolean bExist = g_dll_callmain.IsDbsSetInFmt(1);
		if(!bExist) return;
		g_dll_callmain.MainWndProcFnL(Define.WM_COMMAND, Define.IDA_DB2LIST, 0);
		frm_main.pan_db_preset = new Cls_Preset_Call(g_dll_callmain, frm_main);
		frm_main.pan_db_preset.CurrentCallNum=2;
		frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_DB_PRESET);
	}

	/**
	 * Same as Db1Call with format index 2, the DB3 list command and call number 3.
	 */
	void Db3Call_actionPerformed(ActionEvent e)
	{
		boolean bExist = g_dll_callmain.IsDbsSetInFmt(2);
		if(!bExist) return;
		g_dll_callmain.MainWndProcFnL(Define.WM_COMMAND, Define.IDA_DB3LIST, 0);
		frm_main.pan_db_preset = new Cls_Preset_Call(g_dll_callmain, frm_main);
		frm_main.pan_db_preset.CurrentCallNum=3;
		frm_main.SwitchPanelFnV(Define.PANEL_STYLE_SET,Define.PANEL_DB_PRESET);
	}

	//失去焦点时按长度限制截断输入
	void txt_db1_focusLost(FocusEvent e) {
		// Runs on focus loss so an over-wide call code is cut at once, using database 1's limit.
		// The db2 and db3 handlers below do the same with their own limits.
		String TempStr;
		int len;
		TempStr = txt_db1.getText();
		len = GetLimitedLenth( TempStr, db1_callcode_len);
		txt_db1.setText( TempStr.substring( 0, len));
	}
	void txt_db2_focusLost(FocusEvent e) {
		String TempStr;
		int len;
		TempStr = txt_db2.getText();
		len = GetLimitedLenth( TempStr, db2_callcode_len);
		txt_db2.setText( TempStr.substring( 0, len));
	}
	void txt_db3_focusLost(FocusEvent e) {
		String TempStr;
		int len;
		TempStr = txt_db3.getText();
		len = GetLimitedLenth( TempStr, db3_callcode_len);
		txt_db3.setText( TempStr.substring( 0, len));
	}
	/**
	 * Returns how many leading characters of TempStr fit in iLimitLen width units, for use as a
	 * substring end. ASCII digits and letters and half-width katakana (U+FF61–FF9F) count 1. Other
	 * characters that can start a Unicode identifier, kana and CJK punctuation with the ideographic
	 * space (U+3000–30FF) and the full-width forms (U+FF01–FF60, U+FFE0–FFE6) count 2. Anything
	 * else counts 1. Example: limit 3 and "ab中c" gives running widths 1, 2, 4;
	 * the third character pushes past 3, so 2 is returned and "ab" is kept.
	 */
	int GetLimitedLenth( String TempStr,int iLimitLen)
	{
		// len accumulates width units, and i is returned so that the character that pushed past
		// the limit is left out.
		int len=0;
		int i;
		for( i = 0; i < TempStr.length (); i++)
		{
			char c;
			c = TempStr.charAt (i);
			if( (c>='0' && c<='9') || (c>='a' && c<='z') || (c>='A' && c<='Z') )
			{
				//半角
				len++;
			}
			else
			{
				// Widened to long only for the range comparisons below.
				long ic = c;
				// Half-width katakana is excluded from the identifier test so that it falls
				// through to width 1.
				if( ( Character.isUnicodeIdentifierStart (c) && !(ic >= '\uff61' && ic <= '\uff9f' ) ) ||
					(ic >= '\u3000' && ic <= '\u30ff' ) ||
					(ic >= '\uff01' && ic <= '\uff60' ) ||
					(ic >= '\uffe0' && ic <= '\uffe6' )
				)
				{
					//全角
					len+=2;
				}
				else
				{
					//其他
					len++;
				}
			}
			// Breaking here leaves i at the overflowing character. Example: limit 0 and "x" give
			// len 1 at i 0, so 0 is returned and the text becomes empty.
			if( len > iLimitLen)
			{
				break;
			}
		}
		// If no character overflows, i equals the string length and the whole text is kept. An
		// empty string returns 0.
		return i;
	}

	void jTextField1_focusLost(FocusEvent e) {
		String TempStr;
		int len;
		TempStr = jTextField1.getText();
		// The button text always uses a fixed limit of 20 units, the same as the check in
		// DoButtonEvent.
		len = GetLimitedLenth( TempStr, 20);
		jTextField1.setText( TempStr.substring( 0, len));
	}
}
