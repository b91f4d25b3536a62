/*
 * Main preset window. On construction it asks ClsDllCallmain for a file path, builds the
 * Cls_set_preset panel and fills it from that file's stored button presets, then places that panel
 * in the frame's centre. SwitchPanelFnV swaps the centre component among Pan_set_preset,
 * Dlg_font_ins and pan_db_preset. Closing the window resets PRESET_STATUS in the ini file and
 * exits.
 */
package elreza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class Cls_frm_main extends JFrame implements JwButtonEvent{
	int g_cur_panel;
	int g_next_panel;
	int g_cur_select = -1;
	int SelectModel = 1;
	ClsDllCallmain g_dll_callmain;
	Cls_Preset_Call pan_db_preset;
	Cls_set_preset Pan_set_preset;
	Cls_Panel_Fontset Dlg_font_ins;
	String CurrentFile = null;
	JPanel contentPane;
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;

	public Cls_frm_main(ClsDllCallmain  SclCall) {
		g_dll_callmain = SclCall;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
	private void jbInit() throws Exception {
		// initFileName must run first because it creates Pan_set_preset, which is added to the
		// centre below.
		CurrentFile = g_dll_callmain.GetFilePath();
		initFileName(CurrentFile);
		contentPane = (JPanel) this.getContentPane();
		border1 = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.RAISED, new Color(237, 255, 255),
				new Color(116, 141, 168)), BorderFactory.createEmptyBorder(1, 1, 1, 1));
		contentPane.setLayout(borderLayout1);
		this.addWindowListener(new Cls_frm_main_this_windowAdapter(this));

		contentPane.add( Pan_set_preset, BorderLayout.CENTER);

		this.setLocale(Locale.getDefault());

		this.setSize(new Dimension(800, 630));
		String str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_TITLE); //加载字符串
		this.setTitle(str_temp);
		this.setResizable(false);
	}

	/**
	 * StringTokenizer skips empty fields, so "a||b" counts 2, not 3; a doubled or trailing '|'
	 * lowers the total.
	 */
	public int TotalNum(String str) {
		StringTokenizer st = new StringTokenizer(str,"|");

		return st.countTokens();
	}
	public void initFileName(String FileName) {
		g_dll_callmain.CloseFileFnv();

		Pan_set_preset = new Cls_set_preset(this, g_dll_callmain);
		Pan_set_preset.FileName = FileName;
		// A positive count loads each record, zero loads the base format instead, and a negative
		// count is logged as FMT_EXS_ERR and ends the process.
		int dataitem = g_dll_callmain.GetBtnSetNum(FileName);
		if (dataitem > 0) {
			for (int i = 0; i < dataitem; i++) {
				String temp = g_dll_callmain.LoadOneBtnPreSet(FileName, i);
				if (temp != null) {
					// Each record must split into exactly 40 fields; any other count logs
					// FMT_STR_ERR and exits, while null records are skipped.
					if (TotalNum(temp) == 40) {
						Pan_set_preset.SetPresetBtn(temp);
						Pan_set_preset.UpdateButtonStatusFnV();
					} else {
						g_dll_callmain.WriteErrLogFile(FileName, "FMT_STR_ERR");
						System.exit(0);
					}
				}
			}
		} else if (dataitem == 0) {
			g_dll_callmain.LoadPreSetBaseFmt(FileName);
		} else {
			g_dll_callmain.WriteErrLogFile(FileName, "FMT_EXS_ERR");
			System.exit(0);
		}

	}

	/**
	 * This class never assigns Dlg_font_ins or pan_db_preset, so they have to be set before a
	 * switch adds them; a cur_panel matching no case changes nothing but still shows and repaints
	 * the frame.
	 */
	public void SwitchPanelFnV(int cur_panel, int next_panel) {
		g_cur_panel = cur_panel;
		g_next_panel = next_panel;
		switch (g_cur_panel) {
		case Define.PANEL_PRE_SET:
			getContentPane().remove(Pan_set_preset);
			getContentPane().add(Dlg_font_ins, BorderLayout.CENTER);
			break;
		case Define.PANEL_STYLE_SET:
			// For the style panel, a next panel other than the call-out or preset panel swaps nothing
			// but still repaints.
			if (g_next_panel == Define.PANEL_DB_PRESET) {
				getContentPane().remove(Dlg_font_ins);
				getContentPane().add(pan_db_preset, BorderLayout.CENTER);
			} else {
				if (g_next_panel == Define.PANEL_PRE_SET) {
					getContentPane().remove(Dlg_font_ins);
					getContentPane().add(Pan_set_preset, BorderLayout.CENTER);
				}
			}
			break;

		case Define.PANEL_DB_PRESET:
			getContentPane().remove(pan_db_preset);
			getContentPane().add(Dlg_font_ins, BorderLayout.CENTER);
			break;
		}
		this.show();
		this.repaint();
	}

		public void DoButtonEvent(int event_id, int event_mod){

	}

	void this_windowClosing(WindowEvent e) {
          // 闪光按钮恢复到初始化状态
		  g_dll_callmain.WriteIniFile("SYSTEM DATA", "PRESET_STATUS", "0");
          System.exit(0);
	}
}
