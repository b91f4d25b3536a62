/*
 * A Swing text model that caps a field's text by weight: ASCII letters, digits and narrow
 * characters count 1, and wide characters count 2. insertString asks GetLimitedLenthCls how many
 * characters fit, then inserts only that part of the new text.
 */
package elreza;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FixedSizePlainDocument extends PlainDocument
	{
		int maxSize;
		
		public FixedSizePlainDocument(int maxSize){
			this.maxSize = maxSize;
		}
		
		// 半角を1、全角を2として数え、上限内に収まる文字数を返す
		private int GetLimitedLenthCls(String TempStr, int iLimitLen){
			int len;
			int i;

			len = 0;
			for(i=0; i<TempStr.length(); i++)
			{
				char c = TempStr.charAt( i );
				if( ( c >= '0' && c <= '9' ) || ( c >= 'a' && c <= 'z' ) || ( c >= 'A' && c <= 'Z' ) )
					len++;
				else
				{
					long ic = c;
					// Half-width katakana count 1; kana, CJK punctuation, the ideographic space and the
					// full-width forms (digits, letters, punctuation, signs) count 2.
					if( ( ic >= 0xff61 && ic <= 0xff9f ) || ( !Character.isUnicodeIdentifierStart( c ) && !( ic >= 0x3000 && ic <= 0x30ff ) &&
					  !( ic >= 0xff01 && ic <= 0xff60 ) && !( ic >= 0xffe0 && ic <= 0xffe6 ) ) )	//SHIFT-JISとUTF16-LEの半角と全角のチェック
						len++;	// SHIFT-JISの半角文字
					else
						len += 2;	// SHIFT-JISの漢字
				}
				if(len > iLimitLen)	// サイズオーバーしたら終了
					break;
			}

			// Returns the index of the first character that pushed the count past the limit, or
			// the full length when every character fits.
			return i;
		}
		
		public void insertString(int offs, String str, AttributeSet a)
		throws BadLocationException {
			
			// The count runs over the current text with str appended. For example, with maxSize 4,
			// text "ab" and inserting "あい", the count goes 1, 2, 4, then 6 at index 3, so len is 3
			// and only 3 − 2 = 1 character, "あ", goes in; a result of 0 or less inserts nothing.
			int len = GetLimitedLenthCls(getText(0,getLength()) + str, maxSize);
			int allowlen = len - getLength();

			if (allowlen > 0)
			{
				str = str.substring(0, allowlen);
				super.insertString(offs, str, a);
			}
		}
	}
