/*
 * Lays out a title, a row table from Cls_table_panel and a bottom bar with OK and exit buttons,
 * taking captions from the native string table and fonts from the shared ClsDllCallmain. The
 * bottom bar reports clicks back through DoButtonEvent, which either copies the chosen row's value
 * or returns to the style panel. Title_font and Bottom_font must already be set when the panel is
 * built.
 */
package elreza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ScrollPaneLayout;

/**
 * Panel for choosing a database row. The row's value is copied into the txt_db field picked by
 * CurrentCallNum, and then the view switches back to the style panel.
 */
class Cls_Preset_Call extends JPanel implements JwButtonEvent
{
  protected int returnValue = -1;
  protected long SelRowL;
  /**
   * 1, 2 or 3 picks txt_db1, txt_db2 or txt_db3 in CallOutDBData; any other value copies nothing
   * but still switches panels.
   */
  int CurrentCallNum = 1;

  JwTitlePanel Pan_title = new JwTitlePanel();
  JButton btn_preview = new JButton();
  JButton btn_pageup = new JButton();
  JButton btn_pagedown = new JButton();
  JButton btn_next = new JButton();
  JLabel  jLabel5 = new JLabel();

  ClsDllCallmain g_dll_callmain;
  ScrollPaneLayout Scroll = new ScrollPaneLayout();
  int index = 0;
  Cls_frm_main frm_main;

	//table
  Cls_table_panel pan_table;

  /**
   * Built with this panel as its JwButtonEvent, so clicks on its buttons arrive in DoButtonEvent.
   */
  JwBottomPanel Pan_bottom = new JwBottomPanel(this);
  BorderLayout borderLayout1 = new BorderLayout();

  public Cls_Preset_Call(ClsDllCallmain g_dll_callmain,Cls_frm_main frame)
  {
    this.g_dll_callmain = g_dll_callmain;
    this.frm_main = frame;
    // Built here rather than as a field initializer because it needs the constructor's
    // g_dll_callmain, and field initializers run before the constructor body.
    pan_table = new Cls_table_panel(g_dll_callmain,false);

    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setSize(new Dimension(800,600));
    this.setLayout(borderLayout1);

    String str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_CALLOUT);
    Pan_title.SetTitleText(str_temp);
    Pan_title.SetTitleFont(g_dll_callmain.Title_font);
    Pan_title.MoveLabelToLast();

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_OK);
    // The last argument (IDBW_T_SAVE here, IDBW_T_EXIT below) matches the case values in
    // DoButtonEvent, so keep them in step.
    Pan_bottom.CreateButtonToPanel(6, null,
                                   new ImageIcon(getClass().getResource("toolbtn/open.png"))
                                   ,null,
                                   new ImageIcon(getClass().getResource("toolbtn/Open_down.png"))
                                   ,str_temp,Define.IDBW_T_SAVE);
    // btn_option is indexed by the slot passed to CreateButtonToPanel, so 6 and 7 here are the OK
    // and exit buttons.
    Pan_bottom.btn_option[6].setFont(g_dll_callmain.Bottom_font);
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_EXIT);
    Pan_bottom.CreateButtonToPanel(7, null,
                                   new ImageIcon(getClass().getResource("toolbtn/exit.png"))
                                   ,null,
                                   new ImageIcon(getClass().getResource("toolbtn/Exit_down.png"))
                                   ,str_temp,Define.IDBW_T_EXIT);
    Pan_bottom.btn_option[7].setFont(g_dll_callmain.Bottom_font);
    Pan_bottom.RegistBtnStateChangeEvent(0);
    Pan_bottom.MoveLabelToLast();

    this.add(pan_table, BorderLayout.CENTER);
    this.add(Pan_bottom, BorderLayout.SOUTH);
    this.add(Pan_title,BorderLayout.NORTH);
    this.setBackground(new Color(217,225,249));
  }

  /**
   * Ids other than IDBW_T_SAVE and IDBW_T_EXIT are ignored.
   */
  public void DoButtonEvent(int event_id,int event_mod)
  {
    switch(event_id)
    {
      case Define.IDBW_T_SAVE:
        CallOutDBData();
        break;
      case Define.IDBW_T_EXIT:
        this.frm_main.SwitchPanelFnV(Define.PANEL_DB_PRESET,Define.PANEL_STYLE_SET);
        break;
    }
  }

  /**
   * Sets captions and fonts again from the same string ids as jbInit, for the four navigation
   * buttons and bottom slots 6 and 7.
   */
  void GetIniContent()
  {
    String str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_RIGHT);
    btn_preview.setText(str_temp);
    btn_preview.setFont(g_dll_callmain.Bottom_font);
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_LEFT);
    btn_next.setText(str_temp);
    btn_next.setFont(g_dll_callmain.Bottom_font);
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_UP);
    btn_pageup.setText(str_temp);
    btn_pageup.setFont(g_dll_callmain.Bottom_font);
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_DOWN);
    btn_pagedown.setText(str_temp);
    btn_pagedown.setFont(g_dll_callmain.Bottom_font);

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_OK);
    this.Pan_bottom.btn_option[6].setText(str_temp);
    this.Pan_bottom.btn_option[6].setFont(g_dll_callmain.Bottom_font);
    
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_STL_EXIT);
    this.Pan_bottom.btn_option[7].setText(str_temp);
    this.Pan_bottom.btn_option[7].setFont(g_dll_callmain.Bottom_font);
  }
  /**
   * Resolves a row, reads one of its cells from the native data and passes the value to the
   * font-settings panel. The column is GetCallCodeNo, or 0 when that is negative. With no
   * selection at all, it shows the native not-selected error and stays on this panel.
   */
  private void CallOutDBData()
  {
	  int iItemNum;
	  int iDataNum;
	  iItemNum = pan_table.GetSelectedRow();
	  // fall back to the cell selection, offset by the current row base
	  if(iItemNum < 0)
      {
		iItemNum = pan_table.tab_cell.getSelectedRow();
		if(iItemNum >= 0)
		{
			// Example: if GetSelectedRow gives no row, the cell row is 3 and the base is 20, the
			// item is 23.
			iItemNum += pan_table.GetSelectedRowBase();
		}
      }
	  iDataNum = g_dll_callmain.GetCallCodeNo();
	  if(iItemNum >= 0)
	  {
		  String str_call_data;
		  if(iDataNum >= 0)
		  {
			  str_call_data = g_dll_callmain.GetDBSItemData(iItemNum,iDataNum);
		  }
		  else
		  {
		      str_call_data = g_dll_callmain.GetDBSItemData(iItemNum,0);
		  }
		  if(CurrentCallNum==1)
		  {
			  frm_main.Dlg_font_ins.txt_db1.setText(str_call_data);
		  }
		  if(CurrentCallNum==2)
		  {
			  frm_main.Dlg_font_ins.txt_db2.setText(str_call_data);
		  }
		  if(CurrentCallNum==3)
		  {
			  frm_main.Dlg_font_ins.txt_db3.setText(str_call_data);
		  }
		  // The panel switches back only after a value has been copied.
		  frm_main.SwitchPanelFnV(Define.PANEL_DB_PRESET,Define.PANEL_STYLE_SET);
	  }
	  else
	  {
		  g_dll_callmain.ShowNonselectedErr();
	  }
  }
  

  /**
   * Takes the same path as the bottom button IDBW_T_SAVE.
   */
  void btn_open_actionPerformed(ActionEvent e)
  {
	    CallOutDBData();
  }

  void btn_exit_actionPerformed(ActionEvent e)
  {
  }

}
