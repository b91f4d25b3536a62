/*
 * Loads a native library when the class initializes and declares native methods, among them the
 * main and toolbar procedures that messages go to. CPostMessage queues messages in four parallel
 * arrays that ProcMsgInqueue later drains in arrival order, while CSendMessage dispatches at once.
 * Static helpers convert between Java strings and byte arrays, trying several charsets per
 * character. main sets the look and feel, builds an instance, whose constructor calls ClassSet,
 * and sends the open menu command to the main procedure.
 */
package elreza;

import java.awt.Canvas;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

import javax.swing.UIManager;

public class PrtCallMain {
	
	static{
		// If the library fails to load, the error is printed and the class still initializes; each
		// native call then throws UnsatisfiedLinkError.
		try
		{			
			System.loadLibrary("Jwprtdll");
		}
		catch (UnsatisfiedLinkError error)
		{
			System.out.println("error load library");
			error.printStackTrace();  
		}
	}
	
	public native void MainWndProcFnL(int msg, int wParam, long lParam);
	
	public native void ToolBarWndProcFnL(int msg, int wParam, long lParam);
	
	public native void ClassSet();
	
	public native boolean InitDll();
	
	public native void SetMainWnd(Canvas wnd);
	
	/**
	 * Calls ClassSet first, so every instance has made that native call before any message can be
	 * dispatched through it.
	 */
	public PrtCallMain()
	{
		ClassSet();
	}
	
	public native void SkipClassBL(boolean skip);
	
	public native int GetDBSDataNum();
	
	public native long GetDBSItemNum();
	
	public native String GetDBSColumnNames(int index);
	
	public native boolean IsDbsSetInFmt(int index);
	
	public native int SearchDataInBuf(int index, String str);
	
	public native String GetCallDBFileName(int index);
	
	public native String GetDBSItemData(int rowindex, int columnindex);
	
	public native void SetDBSItemData(String str, int rowindex, int columnindex);
	
	public native int GetDBSDataLen(int index);
	
	public native int GetDBSDataType(int index);
	
	public native void DoSelectBatchItemFnV(int index);
	
	public native int GetInputDataNum();
	
	public native String GetInputDataTitle(int index);
	
	public native void SetInputData(String data, int index);
	
	public native String GetInputData(int index);
	
	public native void SetOpenFile(String Path);
	
	public native String GetOpenFilePath();
	
	public native int GetOpenFileType();
	
	public native void SetOpenFileType(int index);
	
	public native int GetTotalBtnNum();
	
	public native String GetButtonAttr(int index);
		
	public native void SetHstWndRect(int left,int top,int right,int bottom);
	//-----------------------------------------------------------------------------------
	protected int[] g_wndQueue = new int[100];
    /**
     * The four parallel arrays form a queue of at most 100 pending messages, with index 0 as the
     * head and g_msgInqueue as the count; a 101st pending post throws
     * ArrayIndexOutOfBoundsException.
     */
    protected int[] g_msgQueue = new int[100];   
    protected int[] g_wParamQueue = new  int[100];
    protected long[] g_lParamQueue = new long[100];
    protected int g_msgInqueue = 0;
    
    /**
     * Stores the message at the tail without dispatching it. Wnd is read only later, where 1
     * selects the main procedure and any other value selects the toolbar one.
     */
    public void CPostMessage(int Wnd, int msg, int wParam, long lParam)
    {
    	g_wndQueue[g_msgInqueue] = Wnd;
    	g_msgQueue[g_msgInqueue] = msg;
        g_wParamQueue[g_msgInqueue] = wParam;
        g_lParamQueue[g_msgInqueue] = lParam;
	    g_msgInqueue++;
    }

    /**
     * Unlike CPostMessage, this dispatches at once and ignores Wnd, always calling the main
     * procedure with SkipClassBL set to true before the call and false after it.
     */
    public void CSendMessage(int Wnd, int msg, int wParam, long lParam)
    {
    	SkipClassBL(true);
        MainWndProcFnL(msg, wParam, lParam);
    	SkipClassBL(false);
    }

    /**
     * Drains the queue in arrival order. Because the loop rereads g_msgInqueue, a message posted
     * during a dispatch is handled in the same call.
     */
    public void ProcMsgInqueue()
    {
    	if(g_msgInqueue == 0) return;
    	
    	while (g_msgInqueue > 0)
    	{       		
    		if(g_wndQueue[0] == 1)
    		{
    			MainWndProcFnL(g_msgQueue[0], g_wParamQueue[0], g_lParamQueue[0]);
    		}
    		else
    		{
    			ToolBarWndProcFnL(g_msgQueue[0], g_wParamQueue[0], g_lParamQueue[0]);
    		}
    		
            g_msgInqueue--;

            // Shifts each remaining entry down by one to keep the head at 0. With three queued,
            // after the first dispatch the count is 2, and entries 1 and 2 move to 0 and 1.
            for(int i = 0; i < g_msgInqueue; i++)
            {
            	g_wndQueue[i] =     g_wndQueue[i + 1];
                g_msgQueue[i] =     g_msgQueue[i + 1];
                g_wParamQueue[i] =  g_wParamQueue[i + 1];
                g_lParamQueue[i] =  g_lParamQueue[i + 1];
            }
    	}
    }
	
	/**
	 * Decodes the bytes with the platform default charset, then round-trips the text through
	 * Shift_JIS, so characters Shift_JIS cannot hold come back as '?'. Blank text is returned as
	 * it is, and null is returned if the runtime lacks SJIS.
	 */
	public static String ByteToString(byte[] temp)
	{
		String strOut = null;
		String strIn = new String(temp);
		
		if(strIn == null || strIn.trim().equals("") == true) return strIn;		
		try{
			byte[] b = strIn.getBytes("SJIS");
			strOut = new String(b,"SJIS");
		}catch(UnsupportedEncodingException ex){;}
		
		return strOut;
	}	
	/**
	 * null gives an empty array, and blank text gives its default-charset bytes. Other text goes
	 * through the same Shift_JIS round trip and is then encoded with the platform default charset.
	 */
	public static byte[] StringToByte(String strIn)
	{	
		String strOut = null;
		byte[] Result;
		
		if(strIn == null || strIn.trim().equals("") == true){
			
			Result = (strIn == null) ? new byte[0] : strIn.getBytes();
			return Result;
		}
		try{
			byte[] b = strIn.getBytes("SJIS");
			strOut = new String(b,"SJIS");
		}catch(UnsupportedEncodingException ex){}
		
		Result = strOut.getBytes();
		return Result;
	}
	
	//-----------------------------------------------------------------------------------
    // multi-charset byte string -> String
    public static String ASC2UTF(byte[] temp)
	{
	    int Bindex =0;
		String Result = "";
		
	    final String[] charsetNames = {"ASCII", "GB2312-80", "GBK", "SHIFT-JIS", "UTF-16LE"};		
		int currentCharset = 0;
		int Bytecount =0;
	    
		// Decoding stops at the first zero byte or at the end of the array, whichever comes first.
		while (Bindex < temp.length && temp[Bindex]!= 0)
		{ 
			final String charFmt = charsetNames[currentCharset];
			// The window starts at 1 byte and grows to 2, while a second byte is left in the array,
			// when a decode fails and the next charset is tried. After a success it resets to ASCII
			// and 1 byte; for example, 0x41 gives 'A' and advances 1. Only the first decoded
			// character is kept.
			if(Bytecount < 2 && Bindex + Bytecount < temp.length)Bytecount ++;
		    final Charset charset = Charset.forName(charFmt);
		    final CharsetDecoder decoder = charset.newDecoder();
		    final ByteBuffer bytebuf = ByteBuffer.wrap(temp,Bindex,Bytecount);
		    
		    CharBuffer buf = null;
		    try 
		    {
		            buf = decoder.decode(bytebuf);
		            currentCharset = 0;
		    }
		    catch (CharacterCodingException ex) 
		    {
		    	currentCharset++;
		    	// When no charset decodes the bytes, decoding stops there.
		    	if(currentCharset == charsetNames.length) break;
		    	continue;
		    }
		    
		    Result += String.valueOf(buf.charAt(0));
		    
		    Bindex = Bindex + Bytecount;
		    Bytecount = 0;
		}
		
		return Result;
	}
    
    public static byte[] UTF2ASC(String Str){
    	
		final String[] charsetNames = {"ASCII", "GB2312-80", "GBK", "SHIFT-JIS", "UTF-16LE"};		
		boolean encoded = false;
		int currentCharset = 0;
		int i,j,byteArraylen = 0;		
		// Each char encodes to at most 2 bytes.
		byte[] Result1 = new byte[Str.length() * 2];
		char[] charbuf =new char[1];    
		
		for (i = 0; i < Str.length(); i++) 
		{
			currentCharset = 0;
			encoded = false;			
			charbuf[0]= Str.charAt(i);
			CharBuffer Chars = CharBuffer.wrap(charbuf);			
			// Charsets are tried in order for each char, and the first one that encodes it wins; a
			// char that no charset can encode adds no bytes.
			while (!encoded && currentCharset < charsetNames.length) 
			{
				final Charset utfCharset = Charset.forName(charsetNames[currentCharset]);
				final CharsetEncoder encoder = utfCharset.newEncoder();
				ByteBuffer utfBytes = null;
				try 
				{
					utfBytes = encoder.encode(Chars);
					encoded = true;
					final byte[] tmpResult = utfBytes.array();					
					for(j = 0;j<tmpResult.length;j++)
					{
						// Zero bytes are dropped from every encoding, so a charset that pads with
						// zeros, such as UTF-16LE, keeps only its nonzero bytes.
						if(tmpResult[j]!=0)
						{
							Result1[byteArraylen]=tmpResult[j];
							byteArraylen++;
						}
					}
				} 
				catch (CharacterCodingException ex) 
				{
					currentCharset ++;
				}
			}
		}
		
	    // Copies only the written bytes, so the result is as long as the bytes kept, not twice the
	    // string length.
	    byte[] Result = new byte[byteArraylen];
		for(j=0;j<byteArraylen;j++){
			Result[j] = Result1[j];
		}
		
	    return Result;
    }
	//-----------------------------------------------------------------------------------
	
	public static void main(String[] args) {

		// A failure to set the system look and feel is printed, and startup goes on with the
		// default.
		try
		{
		      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {
		      e.printStackTrace();
		}
		
		PrtCallMain PrtCall = new PrtCallMain();
		// This starts the open command.
		PrtCall.MainWndProcFnL(Define.WM_COMMAND,Define.IDM_OPEN,0);
	}

}
