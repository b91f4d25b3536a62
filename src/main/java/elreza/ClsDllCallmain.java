/*
 * Bridges the Swing UI to a native library: a static block loads it from the working directory,
 * and the class declares many native methods, among them main and toolbar window procedures that
 * the Java code calls. Java helpers on top of these build the UI fonts and button captions from
 * the resource ini and append timestamped lines to a log file. They also keep a fixed FIFO of
 * posted messages that ProcMsgInqueue later hands to one of the two window procedures. Static
 * helpers convert between strings and bytes, either through an SJIS round trip or by trying ASCII,
 * GB2312, GBK and Shift-JIS in turn, with UTF-16LE as a last resort when encoding. main sends an
 * IDM_OPEN command, loads fonts and captions, then shows the main frame.
 */
package elreza;

import java.awt.Canvas;
import java.awt.Font;
import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Calendar;


public class ClsDllCallmain {

  static 
  {  
    try
    {  		    	
		      // The path is built from the working directory with the platform's separator, so the
		      // DLL must sit where the JVM was started.
		      System.load(System.getProperty("user.dir") + File.separator + "Jwprtdll.dll");
    }
    catch (UnsatisfiedLinkError error)
    {
      // A failed load is only printed, so the class still initializes, and each native method then
      // throws UnsatisfiedLinkError when it is first called.
      System.out.println("error load library");
      error.printStackTrace();
    }
  }

  /**
   * The four arrays form one fixed 100-slot FIFO: slot i of each holds the target, message, wParam
   * and lParam of one posted message, with the oldest at slot 0.
   */
  protected int g_wndQueue[];
  protected int g_msgQueue[];
  protected int g_wParamQueue[];
  protected long g_lParamQueue[];

  /**
   * Number of pending messages; slots 0 to g_msgInqueue-1 are filled, and it is also the slot the
   * next post writes to.
   */
  protected int g_msgInqueue;

  protected Font prt_font;
  protected String ButOK; 
  protected String ButCancel; 
  protected Font Title_font;
  protected Font Bottom_font;
  protected Calendar c;

  /**
   * Relative name, so WriteErrLogFile appends to a file in the JVM's working directory.
   */
  protected String FileName = "Preset.log";

  public ClsDllCallmain()
  {
    g_wndQueue = new int[100];
    g_msgQueue = new int[100];
    g_wParamQueue = new int[100];
    g_lParamQueue = new long[100];
    g_msgInqueue = 0;
    try
    {
      ClassSet();
    }
    catch (Exception error)
    {
      System.out.println("error load log File.");
    }    
  }

  public native void ClassSet();

  public native void MainWndProcFnL(int msg, int wParam, long lParam);

  public native void ToolBarWndProcFnL(int msg, int wParam, long lParam);

  public native boolean InitDll();

  public native void SetMainWnd(Canvas Can);

  public native void SkipClassBL(boolean Skip);

  public native int GetDBSDataNum();

  public native long GetDBSItemNum();

  public native String GetDBSColumnNames(int iNum);

  public native boolean IsDbsSetInFmt(int iNum);

  public native int SearchDataInBuf(int pos, String s);

  public native String GetCallDBFileName(int pos);

  public native String GetDBSItemData(int ipos, int iCol);

  public native void SetDBSItemData(String sCode, int ipos,int iCol);

  public native int GetDBSDataLen(int iDataNum);

  public native int GetDBSDataType(int iDataNum);

  public native void DoSelectBatchItemFnV(int iPrtNum);

  public native void PrepareListPrint(int ipageNum);

  public native void FinishListPrint(int ipageNum);

  public native void ListDlgcommandFnB(int commandId, long controlId);

  public native int GetListPrtStatus(int pos);

  public native long GetListPrtNumber(int pos);

  public native void OrderOneList(int iPos);

  public native int GetInputDataNum();

  public native String GetInputDataTitle(int pos);

  public native void SetInputData(String sInput, int pos);

  public native String GetInputData(int itemData);

  public native String GetDbInputData(int itemData);

  public native String GetFilePath();

  public native void SetOpenFile(String tempStr);
  
  public native void SetOpenBthFile(String tempStr);
  
  public native String GetOpenFilePath();

  public native String GetLogFileName(int num);

  public native int GetOpenFileType();

  public native void SetOpenFileType(int num);

  public native void SetPrtModel(int num);

  public native int GetTotalBtnNum();

  public native String GetButtonAttr(int iNum);
  
  public native String GetSelectBtnAttr(int iNum);

  public native int GetFmtItemNum();

  public native int IsDb1KeyInput(int iNum);

  public native int IsDb2KeyInput(int iNum);
  
  public native int IsDb3KeyInput(int iNum);

  public native void WriteIniFile(String sSection, String sEntry, String sSetData);
  
  public native void CallDataByScan(int iInType,String str);

  public native void CheckFileFnV(int iInType);

  public native String GetIniFile(String sSection, String sEntry);

  public native String GetResIniFile(String sSection, String sEntry);

  public native String LoadStringFnI(int iStringId);
 
  public native void SaveButSetting(int Type,int Selectid);

  public native void SetPrintNumber(int printNumber);
  
  public native void SetHstWndRect(int lwidth,int lHeight,int rwidth,int rHeight);

  public native void CloseFileFnv();

  public native void SaveLogFile();

  public native void LoadLogFile();

  public native void CloseBthFile();

  public native void OpenBthFile(String tempString);
  
  public native void SetDbsPrtFirst();

  public native void SetPrtModeBack();

  public native void DeleteBtnPreSet(String sKeyName);
  
  public native void WriteLogFile(String sLogString);
  
  public native void SavePageName(String sKeyName,String sPageId, String sPagePrt,
		         String sPagePercent,String sPageCopy,String PageLabel,String sDb1Input,String sDb2Input,String sDb3Input);
  
  public native void SaveOneBtnPreSet(String sKeyName,String sbtnTitle, int iType1, String sDbName1, 
		  String sDbName2, String sDbName3, String sLabelName, String sLabelBack, int iFrameColor,
          int iFont, int iFontSize, int iPreBt, int iPreDb, int iPreLabel);
  
  public native String LoadOneBtnPreSet(String sKeyName,int pos);
  
  public native String LoadPreSetBaseFmt(String sKeyName);
  
  public native String PreviewLabel(String fmtName,int llength,int width);
  
  public native String GetLogFileFnS(int type);
  
  public native void CallBthItem(int iNum);
  
  public native String MainView(int tempInt1,int tempInt2);
  
  public native int GetInpItemType(int iNum);
  
  public native int GetCallCodeNo();
  
  public native int GetBtnSetNum(String sKeyName);
  
  public native void ShowNonselectedErr();
  
  /**
   * Fonts come from the resource ini's FONT SETTING section. A missing FONTSIZE replaces both name
   * and size with defaults, even when FONTNAME was present, and a size that is not a number makes
   * parseInt throw NumberFormatException.
   */
  public void IniPrtFont()
  {
    String prt_font = GetResIniFile("FONT SETTING","FONTNAME");
    String prt_size = GetResIniFile("FONT SETTING","FONTSIZE");
    if(prt_size == null)
    {
      prt_font = "MS PGothic";
      prt_size = "20";
    }
    int size = Integer.parseInt(prt_size);
    this.prt_font = new Font(prt_font,Font.BOLD,size);
    // Integer division runs before the multiply: size 20 gives 16 here and 20/6*10 = 30 for the
    // title, while size 25 gives 16 and 40.
    this.Bottom_font = new Font(prt_font,Font.PLAIN,size/10*8);
    this.Title_font = new Font(prt_font,Font.PLAIN,size/6*10);
  }
  
  /**
   * ErrStr is a key in the resource ini's ERROR_MSG section, and its text follows TempStr when
   * TempStr is given. Each call opens, appends and closes the file, and any exception only prints
   * a message.
   */
  public void WriteErrLogFile(String TempStr, String ErrStr)
  {
	  int pos = 1;
	  String temp;
	  try
	  {
		  String str_temp =  GetResIniFile("ERROR_MSG",ErrStr);	   
		  c = Calendar.getInstance();
   		  int yyyy = c.get(Calendar.YEAR);
   		  // Calendar.MONTH counts from 0, hence the +1.
   		  int mm   = c.get(Calendar.MONTH)+1;
   		  int dd   = c.get(Calendar.DATE);
   		  // Nothing is zero-padded, so 14:05:07 is written as "14:5:7".
   		  int hour = c.get(Calendar.HOUR_OF_DAY);
   		  int minute =c.get(Calendar.MINUTE);
   		  int second =c.get(Calendar.SECOND);
		  
   		  if(TempStr != null)
   		  {
   			  temp  = Integer.toString(yyyy) +"-"+ Integer.toString(mm) +"-"+ Integer.toString(dd)+" "
   			      + Integer.toString(hour)+":"+Integer.toString(minute)+":"+Integer.toString(second)
   			      + "      ------      " + TempStr + str_temp;
   		  }
   		  else
   		  {
   			  temp  = Integer.toString(yyyy) +"-"+ Integer.toString(mm) +"-"+ Integer.toString(dd)+" "
   			          + Integer.toString(hour)+":"+Integer.toString(minute)+":"+Integer.toString(second)
   			          + "      ------      " + str_temp;
   		  }   		  
   		  RandomAccessFile rf1 = new RandomAccessFile(FileName,"rw");   		   
   		  // append at the end of the file
   		  pos = (int) rf1.length();
   		  rf1.seek(pos);
   		  // The CRLF goes before the new entry, not after it, so an empty file's first entry
   		  // starts at byte 0 and the file never ends with a line break.
   		  if(pos > 0)
   		  {
   			  rf1.write('\r');
   			  rf1.write('\n');
   		  }
   		  // getBytes uses the platform default charset.
   		  rf1.write(temp.getBytes());
   		  rf1.close();		     
	  }
	  catch(Exception error)
	  {
		  System.out.println("write log File error."); 
	  }
  }
  
  public void IniCommon()
  {
    ButOK = GetResIniFile("COMMON","BUTTONOK"); 
    ButCancel = GetResIniFile("COMMON","BUTTONCALCEL"); 
  }

  /**
   * Queues a message without dispatching it. Precondition: fewer than 100 messages are pending,
   * since the count is used directly as the slot index.
   */
  public void CPostMessage(int Wnd,int msg,int wParam,long lParam)
  {
    g_wndQueue[g_msgInqueue] = Wnd;
    g_msgQueue[g_msgInqueue] = msg;
    g_wParamQueue[g_msgInqueue] = wParam;
    g_lParamQueue[g_msgInqueue] = lParam;
    g_msgInqueue++;
  }

  /**
   * Dispatches at once, bypassing the queue, and always to the main window procedure; the native
   * skip flag is set true for the call and back to false afterwards, so these three calls must
   * stay in this order.
   */
  public void CSendMessage(int Wnd,int msg,int wParam,long lParam)
  {
    SkipClassBL(true);	    
    MainWndProcFnL(msg,wParam,lParam);	    
    SkipClassBL(false);	    
  }

  /**
   * Drains the queue oldest first: target 1 goes to MainWndProcFnL and any other target to
   * ToolBarWndProcFnL. For example, posting to 2 and then to 1 makes the toolbar call first and
   * the main call second.
   */
  public void ProcMsgInqueue()
  {
    if(g_msgInqueue == 0)
    {
      return;
    }
    else
    {
      while(g_msgInqueue>0)
      {
        if(g_wndQueue[0] == 1)
        {
          MainWndProcFnL(g_msgQueue[0],g_wParamQueue[0],g_lParamQueue[0]);
        }
        else
        {
          ToolBarWndProcFnL(g_msgQueue[0],g_wParamQueue[0],g_lParamQueue[0]);
        }
        // The count drops before the shift so the loop copies exactly the remaining entries: with
        // 3 pending, slots 1 and 2 move to 0 and 1, keeping the next message in slot 0.
        g_msgInqueue--;
        for(int i=0;i<g_msgInqueue;i++)
        {
          g_wndQueue[i] = g_wndQueue[i+1];
          g_msgQueue[i] = g_msgQueue[i+1];
          g_wParamQueue[i] = g_wParamQueue[i+1];
          g_lParamQueue[i] = g_lParamQueue[i+1];
        }
      }
    }
  }
  
  /**
   * Decodes with the platform default charset, then round-trips through SJIS, so characters SJIS
   * cannot hold come back as '?'. A blank string is returned as decoded, and null is returned only
   * if SJIS is unsupported.
   */
  public static String ByteToString(byte[] s) 
  {
      String strOut = null;
      String strIn = new String(s);
      if(strIn == null || strIn.trim().equals(""))
      {    	  
          return strIn;
      }
      try 
      {    	  
          byte[] b = strIn.getBytes("SJIS");
          strOut = new String(b,"SJIS");
      } catch (UnsupportedEncodingException e) 
      {    	  
      }
      
      return strOut;
  }

  /**
   * null gives an empty array and a blank string gives its default-charset bytes. Other text is
   * round-tripped through SJIS, which turns characters outside SJIS into '?', and the result is
   * encoded with the platform default charset, not SJIS.
   */
  public static byte[] StringToByte(String s) {
      String strOut = null;
      byte[] Result;
      if(s == null || s.trim().equals(""))
      {
    	  Result = (s == null) ? new byte[0] : s.getBytes();
    	  return Result;
      }
      try {
          byte[] b = s.getBytes("SJIS");
          strOut = new String(b,"SJIS");
      } catch (UnsupportedEncodingException e) 
      {    	            
      }

      Result = strOut.getBytes();
      return Result;
  }

  /**
   * Decodes a zero-terminated buffer one character at a time. Each position is tried as one ASCII
   * byte first, then as a two-byte pair (one byte at the array's end) against each later
   * charset, and only the first char decoded is kept. If none fits, the whole result is "0".
   * For example, {0x41, 0x00} gives "A".
   */
  public static String ASC2UTF(byte[] b)
  {
	  String[] charsetNames = {"ASCII","GB2312-80","GBK","SHIFT-JIS","SHIFT-JIS"};
	  int Bindex = 0;
	  int Cindex = 0;
	  int Bytecount = 0;
	  int currentCharset = 0;
	  String Result = "";
	  
	  while(Bindex < b.length)
	  {
		  if(b[Bindex] == 0)
		  {
			  break;
		  }
		  String charFmt = charsetNames[currentCharset];  
		  // Bytecount grows by one on each try at the same position, up to 2 and never past the
		  // array end: ASCII is tried with one byte, and later charsets with two, or with one if
		  // only one byte is left.
		  if(Bytecount<2 && Bindex+Bytecount<b.length)
		  {
			  Bytecount ++;	  
		  }
		  Charset charset = Charset.forName(charFmt);
		  CharsetDecoder decoder = charset.newDecoder();
		  ByteBuffer bytebuf = ByteBuffer.wrap( b, Bindex, Bytecount );
		  CharBuffer charBuf = null;
		  try 
		  {
		      charBuf = decoder.decode( bytebuf );
		      // Success sends the next position back to ASCII.
		      currentCharset = 0;			      
		  } 
		  catch ( CharacterCodingException e ) 
		  {
			  currentCharset ++;
			  
			  // Once the last of the five names has failed at one position, the whole call gives
			  // "0" and drops anything already decoded.
			  if(charsetNames.length < currentCharset+1)
			  {
				  return "0";
			  }
		      continue;		      
		  }
		  
		  Result += charBuf.charAt(0);
		  // Advances by all the bytes that were decoded, even when they made more than one char
		  // and only the first was kept.
		  Bindex+=Bytecount;
		  Bytecount=0;
	  }	  
	  return Result;
  }
  
  /**
   * Encodes each char with the first charset in the list that accepts it and joins the results.
   * Null or empty input gives a one-byte array holding 0, and a char that no charset accepts adds
   * no bytes.
   */
  public static byte[] UTF2ASC(String Str)
  {
	  String[] charsetNames = {"ASCII","GB2312-80","GBK","SHIFT-JIS","UTF-16LE"}; 
	  boolean encoded = false;
	  int currentCharset = 0;
	  int byteArraylen = 0;
	  byte[] Result1;
	  char[] charbuf = new char[1];
	  byte[] Result;
	  if(Str == null || Str.equals(""))
	  {
		  Result = new byte[1];
		  Result[0] = 0;
		  return Result;
	  }
	  else
	  {
		  // Each char encodes to at most 2 bytes.
		  Result1 = new byte[Str.length() * 2];
		  for(int i=0;i<Str.length();i++)
		  {
			  currentCharset = 0;
			  encoded = false;			  
			  charbuf[0] = Str.charAt(i);
			  CharBuffer Chars = CharBuffer.wrap( charbuf );
			  while(!encoded && currentCharset < charsetNames.length)		  
			  {
			      Charset utfCharset = Charset.forName(charsetNames[currentCharset]);
			      CharsetEncoder encoder = utfCharset.newEncoder();
			      ByteBuffer utfBytes = null;
			      
			      try 
				  {
			    	  utfBytes = encoder.encode(Chars);
				      encoded = true;
				      // array() is the encoder's whole backing array, which can run past the
				      // encoded bytes. Skipping zeros drops that unused tail, but it also drops
				      // real zero bytes, such as the zero high byte a UTF-16LE code unit can have.
				      byte[] tmpResult = utfBytes.array();
				      for(int j=0;j < tmpResult.length;j++)
				      {
				    	  if(tmpResult[j] != 0)
				    	  {
				    		  Result1[byteArraylen] = tmpResult[j];
				    		  byteArraylen ++;			    		  
				    	  }
				      }			      
				  } 
				  catch ( CharacterCodingException e ) 
				  {
				      currentCharset++;
				      continue;
				  }
			  }
		  }
	  }
	  // Trims the buffer to the bytes actually written.
	  Result = new byte[byteArraylen];
	  for(int i=0;i<byteArraylen;i++)
	  {
		  Result[i] = Result1[i];
	  }
	  return Result;
  }
  
  public static void main(String[] args) 
  {
	  try
	  {	
		  javax.swing.UIManager.setLookAndFeel(
		          javax.swing.UIManager.getSystemLookAndFeelClassName());
		  
	  }
	  catch(Exception e)
	  {
	      e.printStackTrace();
	  }
	  // The library was loaded when this class initialized, before main ran, and the constructor
	  // calls ClassSet.
	  ClsDllCallmain DllCall = new ClsDllCallmain();
      DllCall.MainWndProcFnL(Define.WM_COMMAND,Define.IDM_OPEN,0);
      // Fonts and captions must be set before the frame is built, because panels such as
      // Cls_Preset_Call read Title_font and Bottom_font while they are being built.
      DllCall.IniPrtFont();
      DllCall.IniCommon();
      new Cls_frm_main(DllCall).setVisible(true);
  }
  
}
