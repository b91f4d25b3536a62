/*
 * Holds only compile-time constants shared by the rest of the program: panel numbers, list sizes,
 * string keys grouped by area, toolbar button numbers, event kinds, message and menu command
 * numbers, and a run of preset editor ids. Nothing here runs or keeps state; PrtCallMain passes
 * WM_COMMAND with IDM_OPEN to its native main procedure at startup. BUT_COMMAND lists thirteen of
 * the button numbers in its own order, leaving out NULL, FUNC, EXIT, ORDERALL and every number
 * from 17 to 25.
 */
package elreza;

/**
 * Used only through its static members. Every value is a compile-time constant that Java copies
 * into each class reading it, so changing one means recompiling those classes too.
 */
public class Define
{
	/**
	 * The panel numbers run from 0 to 13 with no gaps and no repeats, so each panel is told apart
	 * by its value alone; a new panel takes 14 to keep that true.
	 */
	public static final int PANEL_MAIN = 0;          
	public static final int PANEL_MANUAL_PRINT = 1;   // 手動印刷
	public static final int PANEL_DB_CALL = 2;               
	public static final int PANEL_FILE_OPEN = 3;            
	public static final int PANEL_PRE_SET = 4;             
	public static final int PANEL_PRE_PRINT = 5;           
	public static final int PANEL_STYLE_SET = 6;             
	public static final int PANEL_PRINT_SET = 7;            
	public static final int PANEL_OPTION_SET = 8;           
	public static final int PANEL_FMT_COUNT = 9;            
	public static final int PANEL_BTN_SET = 10;             
	public static final int PANEL_DB_PRESET = 11;           
	public static final int PANEL_BTH_PRINT = 12;           
	public static final int PANEL_DBS_PRINT = 13; 
	
	/**
	 * With LISTROWS at 10, a full list is 10 × 42 = 420 tall at ROWHEIGHT, or 10 × 41 = 410 at
	 * DBS_ROWHEIGHT; the two heights differ by one.
	 */
	public static final int ROWHEIGHT = 42;
	public static final int DBS_ROWHEIGHT = 41;
	public static final int LISTROWS = 10;
	
	//開くファイル
	public static final int TYPE_FILE = 0;           
	/**
	 * Only these two open types have names, 0 and 1.
	 */
	public static final int TYPE_FOLDER = 1;        

	// Print 
	public static final String PRINT_CONDITION = "PRINT CONDITION";
	/**
	 * The print keys are plain strings, some with spaces such as "FONT SETTING". String keys match
	 * only when they are exactly equal, so case and spacing must stay as written.
	 */
	public static final String PRINT_FONTSETTING = "FONT SETTING";
	public static final String PRINT_COMMON = "COMMON";
	public static final String PRINT_ALLSETTING = "ALL SETTING";
	public static final String PRINT_COUNTER = "COUNTER";
	public static final String PRINT_BUTTONSET = "BUTTON_SET";
	
	public static final String PRINT_MAIN = "PRT_MAIN";
	
	public static final String PRINT_BATCH = "BATCH_PRINT";
	public static final String PRINT_DBS = "DBS_PRINT";
	public static final String PRINT_MANUAL = "MANUAL_PRINT";
	public static final String PRINT_PRESET = "PRESET_PRINT";
	
	// SET
	public static final String PRINT_LANGUAGE = "FONT LANGUAGE";
	public static final String PRINT_FONTNAME = "FONTNAME";
	public static final String PRINT_FONTSIZE = "FONTSIZE";
	
	public static final String PRINT_SPEED = "SPEED";
	public static final String PRINT_CONTRAST = "CONTRAST";
	
	public static final String PRINT_OPTION = "OPTION";

	// Order
	public static final String PRT_TITLE = "PRTTITLE";
	/**
	 * Every key in this group is a distinct string, so each setting or button is found by its own
	 * key; the button keys begin with BUTTON instead of PRT.
	 */
	public static final String PRT_SPEED = "PRTSPEED";
	public static final String PRT_CONTRAST = "PRTCONTRAST";
	public static final String PRT_METHOD = "PRTMETHOD";
	public static final String PRT_DIRECT = "PRTDIRECT";
	public static final String PRT_THERMAL = "PRTTHERMAL";
	public static final String PRT_GAP = "PRTGAP";
	public static final String PRT_MARK = "PRTMARK";
	public static final String PRT_YES = "PRTYES";
	public static final String PRT_NO = "PRTNO";
	public static final String PRT_TAKEUP = "PRTTAKEUP";
	public static final String PRT_PEEL = "PRTPEEL";
	public static final String PRT_CUT = "PRTCUT";
	/**
	 * Some button values differ from their constant names, for example PRT_BUTPAGEDOWN holds
	 * "BUTTONDOWN". Keep each value exactly as written, since renaming a constant does not change
	 * the key it stands for.
	 */
	public static final String PRT_BUTOK = "BUTTONOK";
	public static final String PRT_BUTCANCEL = "BUTTONCALCEL";
	public static final String PRT_BUTPAGEUP = "BUTTONPAGEUP";
	public static final String PRT_BUTPAGEDOWN = "BUTTONDOWN";
	public static final String PRT_BUTEXIT = "BUTTONEXIT";
	public static final String PRT_BUTSAVE = "BUTTONSAVE";
	
	public static final String PRT_BUTTONOPEN = "BUTTONOPEN";
	
	public static final String PRT_BUTTONALLSET = "BUTTONALLSET";
	public static final String PRT_BUTTONPRTSET = "BUTTONPRTSET";
	public static final String PRT_BUTTONPRINT = "BUTTONPRINT";
	
	// MAIN
	public static final String PRT_MAIN_MANUAL = "MANUAL";
	/**
	 * Eight constants in the groups from here down, from PRT_MAIN_TITLE to COUNT_TITLE, all hold
	 * "TITLE". The key alone cannot tell these groups apart, and a string switch can have only one
	 * "TITLE" case, so the group has to come from context.
	 */
	public static final String PRT_MAIN_TITLE = "TITLE";
	public static final String PRT_MAIN_PRESET = "PRESET";
	public static final String PRT_MAIN_BATCH = "BATCH";
	public static final String PRT_MAIN_TERMINAL = "TERMINAL";
	public static final String PRT_MAIN_DATABASE = "DATABASE";

	// BUTTON SET
	public static final String BUT_SET_INUSE = "INUSE";
	public static final String BUT_SET_TITLE = "TITLE";
	public static final String BUT_SET_REMOVE = "REMOVE";
	public static final String BUT_SET_CANUSE = "CANUSE";

	// PRT BATCH
	public static final String PRT_BATCH_TITLE = "TITLE";
	
	// PRT DBS
	public static final String PRT_DBS_TITLE = "TITLE";
	
	// PRT MANUAL
	public static final String PRT_MANUAL_TITLE = "TITLE";

	// PRT PRESET
	public static final String PRT_PRESET_TITLE = "TITLE";

	// SET MAIN DATA
	//--------------------------------------------------------------|
	
	public static final String SET_TITLE = "TITLE";
	public static final String SET_PRTSETTING = "PRTSETTING";
	public static final String SET_PRTOTHERSETTING = "PRTOTHERSETTING";
	public static final String SET_COUNTERSETTING = "COUNTERSETTING";
	public static final String SET_CHECKSETTING = "CHECKSETTING";
	public static final String SET_BUTTONSETTING = "BUTTONSETTING";

	//--------------------------------------------------------------|
		
	// COUNT BACTH
	public static final String COUNT_TITLE = "TITLE";
	/**
	 * Besides COUNT_TITLE, the counter group has four more keys, each a distinct string.
	 */
	public static final String COUNT_CURRENTVALUE = "CURRENTVALUE";
	public static final String COUNT_VARIATION = "VARIATION";
	public static final String COUNT_MINIMUM = "MINIMUM";
	public static final String COUNT_MAXIMUM = "MAXIMUM";

	//--------------------------------------------------------------|
	// ID_BUTTON
	//--------------------------------------------------------------|
	
	public static final int IDBW_T_NULL = 1;
	/**
	 * The button numbers run from 1 to 26 with no gaps, starting at IDBW_T_NULL, so 0 is never a
	 * named button. They are listed in numeric order, not grouped by purpose.
	 */
	public static final int IDBW_T_BTH = 2;				// バッチ印刷
	public static final int IDBW_T_HISTORY = 3;
	public static final int IDBW_T_DB1 = 4;
	public static final int IDBW_T_FUNC = 5;			// FUNC
	public static final int IDBW_T_DB3 = 6;
	public static final int IDBW_T_OPEN = 7;			// 開く
	public static final int IDBW_T_DB2 = 8;
	public static final int IDBW_T_BTHON = 9;
	public static final int IDBW_T_SCALE1 = 10;
	public static final int IDBW_T_VIEWTOTAL = 11;
	public static final int IDBW_T_INSLB1 = 12;
	public static final int IDBW_T_INSLB2 = 13;
	public static final int IDBW_T_INSLB3 = 14;
	public static final int IDBW_T_INSLB_PIECE = 15;
	public static final int IDBW_T_EXIT = 16;			// 終了
	public static final int IDBW_T_ALL_SET = 17;		// 全体設定
	public static final int IDBW_T_PRINT_SET = 18;		// 詳細設定
	public static final int IDBW_T_PRESET = 19;			// プリセット
	public static final int IDBW_T_RESIZE = 20;			// サイズ変更
	public static final int IDBW_T_MOVE = 21;			// 移動
	public static final int IDBW_T_STYLE = 22;			// スタイル
	public static final int IDBW_T_DELETE = 23;			// 削除
	public static final int IDBW_T_SAVE = 24;			// 保存
	public static final int IDBW_T_PRINT = 25;			// 印刷
	public static final int IDBW_T_ORDERALL = 26;
	
	//--------------------------------------------------------------|
	// BUTTON ACTION ID
	//--------------------------------------------------------------|
	
	public static final int BTN_EVENT_ACTION = 0x00;		// 動作
	public static final int BTN_EVENT_STATE_CHANGE = 0x01;	// 状態変化
	
	//--------------------------------------------------------------|
	// CTRL ID
	//--------------------------------------------------------------|
	
	// main    pb:push button
	public static final int WM_COMMAND = 0x0111;
	/**
	 * WM_COMMAND is the Windows command message number 0x0111 (273), and the IDM_ values travel as
	 * its wParam. For example, main sends IDM_OPEN.
	 */
	public static final int IDM_OPEN = 2000;			// メニュー_開く
	/**
	 * The menu ids are not in numeric order: 2000, 2001, 2040, 2019 and 2043 here, plus 2045 to
	 * 2047 under BATCH PRINT. A new id must be checked against all of them, not just the next
	 * value in line.
	 */
	public static final int IDM_OPENBATCH = 2001;		// メニュー_種類別フォルダを開く
	public static final int IDM_PRINT = 2040;			// メニュー_印刷
	public static final int IDM_LISTHST = 2019;			// メニュー_印刷の指定
	public static final int IDM_BATPRINT = 2043;		// メニュー_バッチ印刷 
	/**
	 * IDPB_PRINT, 9101, sits well apart from the 2000-range menu ids and the 3000-range list ids,
	 * so it cannot clash with them.
	 */
	public static final int IDPB_PRINT = 9101;
	
	// main ==> tool
	public static final int[] BUT_COMMAND = {
		IDBW_T_HISTORY, IDBW_T_OPEN, IDBW_T_DB1, IDBW_T_DB2, IDBW_T_DB3,
		IDBW_T_BTH, IDBW_T_BTHON, IDBW_T_SCALE1, IDBW_T_VIEWTOTAL, IDBW_T_INSLB1,
		IDBW_T_INSLB2, IDBW_T_INSLB3, IDBW_T_INSLB_PIECE
	};

	// BATCH PRINT
	public static final int IDA_DB1LIST = 3001;
	/**
	 * The DB list ids 3001 to 3003 and the DB print menu ids 2045 to 2047 each rise by one from
	 * db1 to db3, so db n is the db1 value plus n − 1; for example, db3 print is 2045 + 2 = 2047.
	 */
	public static final int IDA_DB2LIST = 3002;
	public static final int IDA_DB3LIST = 3003;
	public static final int IDM_DB1PRINT = 2045;		// メニュー_db1
	public static final int IDM_DB2PRINT = 2046;		// メニュー_db2
	public static final int IDM_DB3PRINT = 2047;		// メニュー_db3
	/**
	 * DT_PRINTNO is 0x0A, that is 10, and DT_STATUS below is 0x20, that is 32.
	 */
	public static final int DT_PRINTNO = 0x0A;			// 印刷の指定のデータ・タイプ
	
	public static final int DT_STATUS = 0x20;			// ステータスバー表示

	// TOOLBAR
	public static final int IDS_PRESET_PRT_TITLE = 44000;
	/**
	 * The preset ids from 44000 to 44045 form one unbroken run across the toolbar, color, style,
	 * size and callout groups. A new id in the middle means renumbering every later one to keep
	 * the run unbroken.
	 */
	public static final int IDS_PRESET_PRT_RESIZE = 44001;
	public static final int IDS_PRESET_PRT_MOVE = 44002;
	public static final int IDS_PRESET_PRT_STYLE = 44003;
	public static final int IDS_PRESET_PRT_DELETE = 44004;
	public static final int IDS_PRESET_PRT_SAVE = 44005;
	public static final int IDS_PRESET_PRT_EXIT = 44006;
	
	// COLOR
	public static final int IDS_PRESET_CLR_TEXT = 44007;
	/**
	 * Sixteen named colors follow CLR_TEXT, taking 44008 to 44023.
	 */
	public static final int IDS_PRESET_CLR_YELLOW = 44008;
	public static final int IDS_PRESET_CLR_ORANGE = 44009;
	public static final int IDS_PRESET_CLR_BLUE = 44010;
	public static final int IDS_PRESET_CLR_SKYBLUE = 44011;
	public static final int IDS_PRESET_CLR_NAVBLUE = 44012;
	public static final int IDS_PRESET_CLR_LIGHTGREEN = 44013;
	public static final int IDS_PRESET_CLR_PINK = 44014;
	public static final int IDS_PRESET_CLR_ROYALBLUE = 44015;
	public static final int IDS_PRESET_CLR_LIGHTBLUE = 44016;
	public static final int IDS_PRESET_CLR_GREEN = 44017;
	public static final int IDS_PRESET_CLR_RED = 44018;
	public static final int IDS_PRESET_CLR_SANDYBROWN = 44019;
	public static final int IDS_PRESET_CLR_SILVER = 44020;
	public static final int IDS_PRESET_CLR_WHITE = 44021;
	public static final int IDS_PRESET_CLR_GRAY = 44022;
	public static final int IDS_PRESET_CLR_BLACK = 44023;
	
	// STYLE
	public static final int IDS_PRESET_STL_TITLE = 44024;
	public static final int IDS_PRESET_STL_TEXT = 44025;
	public static final int IDS_PRESET_STL_FONTCOLOR = 44026;
	public static final int IDS_PRESET_STL_BACKCOLOR = 44027;
	public static final int IDS_PRESET_STL_FONTSIZE = 44028;
	public static final int IDS_PRESET_STL_PREVIEW = 44029;
	public static final int IDS_PRESET_STL_CALLCODE1 = 44030;
	public static final int IDS_PRESET_STL_CALLCODE2 = 44031;
	public static final int IDS_PRESET_STL_CALLCODE3 = 44032;
	public static final int IDS_PRESET_STL_CALL = 44033;
	public static final int IDS_PRESET_STL_OK = 44034;
	public static final int IDS_PRESET_STL_EXIT = 44035;
	
	/**
	 * IDS_PRESET_CLR_TITLE is 44036, after the style block rather than beside the other color ids;
	 * the four direction ids follow at 44037 to 44040.
	 */
	public static final int IDS_PRESET_CLR_TITLE = 44036;
	public static final int IDS_PRESET_STL_RIGHT = 44037;
	public static final int IDS_PRESET_STL_LEFT = 44038;
	public static final int IDS_PRESET_STL_UP = 44039;
	public static final int IDS_PRESET_STL_DOWN = 44040;
	
	public static final int IDS_PRESET_TITLE = 44041;
	
	// SIZE
	public static final int IDS_PRESET_FONT_SMALL = 44042;
	public static final int IDS_PRESET_FONT_MIDDLE = 44043;
	public static final int IDS_PRESET_FONT_BIG = 44044;
	
	// CALL OUT
	public static final int IDS_PRESET_CALLOUT = 44045;
}
