package elreza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;

import jwTable.DefaultCellAttribute;
import jwTable.MultiSpanCellTable;

/**
 * The preset grid (panel Define.PANEL_PRE_SET): a cell for each preset button of FileName. Style
 * edits the selected cell on Cls_Panel_Fontset, and Save writes every cell that has text back to
 * FileName.
 */
class Cls_set_preset extends JPanel implements JwButtonEvent
{
  String FileName;
  ClsDllCallmain g_dll_callmain;
  Cls_frm_main frm_main;
  JwTitlePanel Pan_title = new JwTitlePanel();
  JwBottomPanel Pan_bottom = new JwBottomPanel(this);
  DefaultCellAttribute cellAtt = new DefaultCellAttribute(Define.LISTROWS, 4);
  MultiSpanCellTable table = new MultiSpanCellTable(cellAtt);
  BorderLayout borderLayout1 = new BorderLayout();

  public Cls_set_preset(Cls_frm_main frame, ClsDllCallmain SclCall)
  {
    frm_main = frame;
    g_dll_callmain = SclCall;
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
    this.setSize(new Dimension(800, 600));
    this.setLayout(borderLayout1);
    String str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_PRT_TITLE);
    Pan_title.SetTitleText(str_temp);
    Pan_title.SetTitleFont(g_dll_callmain.Title_font);
    Pan_title.MoveLabelToLast();

    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_PRT_STYLE);
    Pan_bottom.CreateButtonToPanel(6, null,
                                   new ImageIcon(getClass().getResource("toolbtn/open.png")),
                                   null,
                                   new ImageIcon(getClass().getResource("toolbtn/Open_down.png")),
                                   str_temp, Define.IDBW_T_STYLE);
    Pan_bottom.btn_option[6].setFont(g_dll_callmain.Bottom_font);
    str_temp = g_dll_callmain.LoadStringFnI(Define.IDS_PRESET_PRT_SAVE);
    Pan_bottom.CreateButtonToPanel(7, null,
                                   new ImageIcon(getClass().getResource("toolbtn/exit.png")),
                                   null,
                                   new ImageIcon(getClass().getResource("toolbtn/Exit_down.png")),
                                   str_temp, Define.IDBW_T_SAVE);
    Pan_bottom.btn_option[7].setFont(g_dll_callmain.Bottom_font);
    Pan_bottom.RegistBtnStateChangeEvent(0);
    Pan_bottom.MoveLabelToLast();

    table.setRowHeight(Define.ROWHEIGHT);
    // A cell is selected through both the row and the column selection.
    table.getSelectionModel().addListSelectionListener(new Cls_set_preset_table_listSelectionAdapter(this));
    table.getColumnModel().getSelectionModel().addListSelectionListener(new Cls_set_preset_table_listSelectionAdapter(this));

    this.add(Pan_title, BorderLayout.NORTH);
    this.add(table, BorderLayout.CENTER);
    this.add(Pan_bottom, BorderLayout.SOUTH);
    this.setBackground(new Color(217, 225, 249));
    UpdateButtonStatusFnV();
  }

  /**
   * Puts one preset record (40 fields joined by "|", see SaveOneBtnPreSet) into the cell at its
   * position: field 0 is the text, 2 to 4 the call codes, 7 the background and 8 the font colour
   * as RGB, 9 the font size and 10 the position, row x 4 + column.
   */
  public void SetPresetBtn(String record)
  {
    StringTokenizer st = new StringTokenizer(record, "|");
    String field[] = new String[st.countTokens()];
    for (int i = 0; i < field.length; i++)
    {
      // An empty value is stored as one space.
      field[i] = st.nextToken().trim();
    }
    int pos = Integer.parseInt(field[10]);
    int row = pos / 4;
    int column = pos % 4;
    cellAtt.setText(field[0], row, column);
    cellAtt.setCallCode(field[2], row, column, 0);
    cellAtt.setCallCode(field[3], row, column, 1);
    cellAtt.setCallCode(field[4], row, column, 2);
    cellAtt.setBackground(new Color(Integer.parseInt(field[7])), row, column);
    cellAtt.setForeground(new Color(Integer.parseInt(field[8])), row, column);
    cellAtt.setFont(new Font("Dialog", Font.PLAIN, Integer.parseInt(field[9])), row, column);
  }

  /**
   * Style needs a selected cell.
   */
  public void UpdateButtonStatusFnV()
  {
    Pan_bottom.btn_option[6].setEnabled(table.getSelectedRowFnV() >= 0
                                        && table.getSelectedColumnFnV() >= 0);
  }

  void table_valueChanged(ListSelectionEvent e)
  {
    UpdateButtonStatusFnV();
  }

  public void DoButtonEvent(int event_id, int event_mod)
  {
    switch (event_id)
    {
      case Define.IDBW_T_STYLE:
        frm_main.Dlg_font_ins = new Cls_Panel_Fontset(g_dll_callmain, frm_main, cellAtt, table);
        frm_main.SwitchPanelFnV(Define.PANEL_PRE_SET, Define.PANEL_STYLE_SET);
        break;
      case Define.IDBW_T_SAVE:
        SavePresetFnV();
        break;
    }
  }

  /**
   * Empties FileName, then writes one record for each cell that has text.
   */
  void SavePresetFnV()
  {
    g_dll_callmain.DeleteBtnPreSet(FileName);
    for (int row = 0; row < Define.LISTROWS; row++)
    {
      for (int column = 0; column < 4; column++)
      {
        String text = cellAtt.getText(row, column);
        if (text.length() == 0)
        {
          continue;
        }
        g_dll_callmain.SaveOneBtnPreSet(FileName, text, 0,
            cellAtt.getCallCode(row, column, 0), cellAtt.getCallCode(row, column, 1),
            cellAtt.getCallCode(row, column, 2), "", "",
            cellAtt.getBackground(row, column).getRGB() & 0xFFFFFF,
            cellAtt.getForeground(row, column).getRGB() & 0xFFFFFF,
            cellAtt.getFont(row, column).getSize(), row * 4 + column, 0, 0);
      }
    }
  }
}
