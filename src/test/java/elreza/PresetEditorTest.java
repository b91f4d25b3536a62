/*
 * Drives the preset editor's Swing windows from end to end. openEditor points the ini's
 * PRESET_FILE at a file, calls ClsDllCallmain.main and returns the showing Cls_frm_main. openStyle
 * then selects a grid cell and opens its style panel. The onEventThread rule runs each test body
 * inside invokeAndWait and rethrows its failure, and closeWindows disposes every window after each
 * test. Modal colour dialogs are driven by a ColourDialogUser queued before the click that opens
 * them. The last test skips the windows and checks the ordering of ClsDllCallmain's message queue.
 */
package elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.SwingUtilities;

import jwTable.DefaultCellAttribute;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * The jobs of the preset editor, started as ClsDllCallmain.main starts it, on the Jwprtdll
 * stand-in and its sample data in the working directory (target/run). Each test runs on the
 * event dispatch thread, as Swing asks.
 */
public class PresetEditorTest
{
  /**
   * Each test gets a fresh folder for the preset files it creates, and JUnit deletes the folder
   * afterwards.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Rule
  public TestRule onEventThread = new TestRule()
  {
    public Statement apply(final Statement base, Description description)
    {
      return new Statement()
      {
        public void evaluate() throws Throwable
        {
          // run cannot throw a checked Throwable, and a local captured by the Runnable must be
          // final, so the failure is kept in a one-element array.
          final Throwable thrown[] = new Throwable[1];
          SwingUtilities.invokeAndWait(new Runnable()
          {
            public void run()
            {
              try
              {
                base.evaluate();
              }
              catch (Throwable t)
              {
                thrown[0] = t;
              }
            }
          });
          if (thrown[0] != null)
          {
            // Rethrowing on the test thread lets JUnit report the test's own failure rather than
            // the wrapper that invokeAndWait would put around it.
            throw thrown[0];
          }
        }
      };
    }
  };

  /**
   * Uses the modal colour dialog once it shows: queued before the click that opens it, it runs
   * in the dialog's own event loop.
   */
  abstract static class ColourDialogUser implements Runnable
  {
    /**
     * The dialog is set once it is found, and the test reads it after the click that opened the
     * dialog returns.
     */
    Cls_colour_chs dialog;

    public void run()
    {
      for (Window window : Window.getWindows())
      {
        if (window instanceof Cls_colour_chs && window.isShowing())
        {
          dialog = (Cls_colour_chs)window;
          use(dialog);
          return;
        }
      }
      // When no dialog is showing yet, this queues itself again so it retries on a later turn of
      // the event loop, which the modal dialog keeps running.
      SwingUtilities.invokeLater(this);
    }

    abstract void use(Cls_colour_chs dialog);
  }

  @After
  public void closeWindows()
  {
    // Both openEditor and ColourDialogUser pick the first showing window of a type, so disposing
    // every window keeps them from finding one left by an earlier test.
    for (Window window : Window.getWindows())
    {
      window.dispose();
    }
  }

  /**
   * Starts the editor on presetFile through the ini's PRESET_FILE, which is set back afterwards.
   */
  static Cls_frm_main openEditor(String presetFile) throws Exception
  {
    ClsDllCallmain dll = new ClsDllCallmain();
    // The current value is remembered so it can be written back after main returns.
    String sample = dll.GetResIniFile("SYSTEM DATA", "PRESET_FILE");
    dll.WriteIniFile("SYSTEM DATA", "PRESET_FILE", presetFile);
    try
    {
      ClsDllCallmain.main(new String[0]);
    }
    finally
    {
      dll.WriteIniFile("SYSTEM DATA", "PRESET_FILE", sample);
    }
    // After main returns, the editor window is looked up among the showing frames; if there is
    // none, the test fails.
    for (Frame frame : Frame.getFrames())
    {
      if (frame instanceof Cls_frm_main && frame.isShowing())
      {
        return (Cls_frm_main)frame;
      }
    }
    throw new AssertionError("no main window");
  }

  static Cls_Panel_Fontset openStyle(Cls_frm_main frame, int row, int column)
  {
    // Selecting a cell enables the grid's Style button, option 6, which stays disabled while
    // nothing is selected.
    frame.Pan_set_preset.table.changeSelection(row, column, false, false);
    frame.Pan_set_preset.Pan_bottom.btn_option[6].doClick();
    assertTrue(frame.Dlg_font_ins.isShowing());
    return frame.Dlg_font_ins;
  }

  @Test
  public void openingFillsTheGridFromEachRecord() throws Exception
  {
    Cls_frm_main frame = openEditor("Sample.pst");
    DefaultCellAttribute cells = frame.Pan_set_preset.cellAtt;
    assertEquals("Preset Editor", frame.getTitle());
    // Cherry|0|A003|B02| | | |255|16777215|35|5|...
    assertEquals("Cherry", cells.getText(1, 1));
    assertEquals("A003", cells.getCallCode(1, 1, 0));
    assertEquals("B02", cells.getCallCode(1, 1, 1));
    assertEquals("", cells.getCallCode(1, 1, 2));
    // The record's 255 and 16777215 are read as RGB ints, so 0x0000FF gives blue and 0xFFFFFF
    // gives white.
    assertEquals(new Color(0, 0, 255), cells.getBackground(1, 1));
    assertEquals(Color.white, cells.getForeground(1, 1));
    assertEquals(35, cells.getFont(1, 1).getSize());
    // Lemon, at the last position 39
    assertEquals("Lemon", cells.getText(9, 3));
    assertEquals("", cells.getCallCode(9, 3, 0));
    // A position with no record stays blank.
    assertEquals("", cells.getText(0, 2));

    // The table shows the cell with its own font and colours.
    Component shown = frame.Pan_set_preset.table.prepareRenderer(
        frame.Pan_set_preset.table.getCellRenderer(1, 1), 1, 1);
    assertEquals(new Color(0, 0, 255), shown.getBackground());
    assertEquals(Color.white, shown.getForeground());
    assertEquals(35, shown.getFont().getSize());
    frame.dispose();

    // An empty preset file opens an empty grid.
    File empty = tmp.newFile("empty.pst");
    frame = openEditor(empty.getPath());
    // Each of the LISTROWS × 4 cells must be blank.
    for (int row = 0; row < Define.LISTROWS; row++)
    {
      for (int column = 0; column < 4; column++)
      {
        assertEquals("", frame.Pan_set_preset.cellAtt.getText(row, column));
      }
    }
  }

  @Test
  public void styleEditsTheSelectedCellOnOkAndKeepsItOnExit() throws Exception
  {
    Cls_frm_main frame = openEditor("Sample.pst");
    Cls_set_preset grid = frame.Pan_set_preset;
    assertFalse("Style without a selected cell", grid.Pan_bottom.btn_option[6].isEnabled());

    Cls_Panel_Fontset style = openStyle(frame, 1, 1);
    assertEquals("Cherry", style.jTextField1.getText());
    assertEquals("A003", style.txt_db1.getText());
    assertEquals("B02", style.txt_db2.getText());
    assertFalse(style.txt_db3.isEnabled());
    assertEquals("Large", style.FontSizecombox.getSelectedItem());

    style.jTextField1.setText("Changed");
    // Option 7 is Exit, which returns to the grid with the cell unchanged.
    style.Pan_bottom.btn_option[7].doClick();
    assertTrue(grid.isShowing());
    assertEquals("Cherry", grid.cellAtt.getText(1, 1));

    style = openStyle(frame, 1, 1);
    // 20 width units: letters count 1, the two kanji 2 each.
    style.jTextField1.setText("ABCDEFGHIJ漢字KLMNOPQRST");
    // A call code is cut to the longest value of database 1's first column, 4 characters.
    style.txt_db1.setText("A0123");
    style.FontSizecombox.setSelectedItem("Small");
    style.Pan_bottom.btn_option[6].doClick();
    assertTrue(grid.isShowing());
    // The text is cut at 20 units: ten letters (10), two kanji (4) and KLMNOP (6) make 20, so QRST
    // is dropped.
    assertEquals("ABCDEFGHIJ漢字KLMNOP", grid.cellAtt.getText(1, 1));
    // A0123 is cut to four characters.
    assertEquals("A012", grid.cellAtt.getCallCode(1, 1, 0));
    assertEquals("B02", grid.cellAtt.getCallCode(1, 1, 1));
    // Small is size 15, and the background was not edited, so it stays blue.
    assertEquals(15, grid.cellAtt.getFont(1, 1).getSize());
    assertEquals(new Color(0, 0, 255), grid.cellAtt.getBackground(1, 1));

    // Half-width katakana count 1, full-width punctuation and spaces 2.
    style = openStyle(frame, 1, 1);
    style.jTextField1.setText("ｱｲｳｴｵｶｷｸｹｺ。　ABCDEFG");
    style.Pan_bottom.btn_option[6].doClick();
    // Ten half-width katakana (10), the full stop and the space (2 each) and ABCDEF (6) reach 20,
    // so G is dropped.
    assertEquals("ｱｲｳｴｵｶｷｸｹｺ。　ABCDEF", grid.cellAtt.getText(1, 1));

    // A cell without a font opens on the first size, its preview built from it.
    grid.cellAtt.setFont(null, 3, 0);
    style = openStyle(frame, 3, 0);
    assertEquals("Small", style.FontSizecombox.getSelectedItem());
    assertEquals(15, style.jLabel1.getFont().getSize());
  }

  @Test
  public void colourDialogAppliesOnOkAndKeepsOnExit() throws Exception
  {
    Cls_frm_main frame = openEditor("Sample.pst");
    Cls_Panel_Fontset style = openStyle(frame, 0, 0);

    ColourDialogUser user = new ColourDialogUser()
    {
      void use(Cls_colour_chs dialog)
      {
        dialog.jB_Yellow.doClick();
        // btn_open applies the chosen colour and closes the dialog.
        dialog.btn_open.doClick();
      }
    };
    // The user is queued before the click because doClick on the colour button does not return
    // until the modal dialog closes.
    SwingUtilities.invokeLater(user);
    style.jButton1.doClick();
    assertEquals(Color.yellow, user.dialog.lab_top.getForeground());
    assertFalse(user.dialog.isShowing());
    assertEquals(Color.yellow, style.g_font_color);
    assertEquals(Color.yellow, style.jLabel1.getForeground());

    user = new ColourDialogUser()
    {
      void use(Cls_colour_chs dialog)
      {
        dialog.jB_Black.doClick();
        // btn_exit closes without applying, so the dialog previewed black but the style panel
        // keeps its red background.
        dialog.btn_exit.doClick();
      }
    };
    SwingUtilities.invokeLater(user);
    style.jButton2.doClick();
    assertEquals(Color.black, user.dialog.lab_top.getBackground());
    assertEquals(Color.red, style.g_back_color);

    // OK writes both colours into cell 0,0: the applied yellow text and the kept red background.
    style.Pan_bottom.btn_option[6].doClick();
    assertEquals(Color.yellow, frame.Pan_set_preset.cellAtt.getForeground(0, 0));
    assertEquals(Color.red, frame.Pan_set_preset.cellAtt.getBackground(0, 0));
  }

  @Test
  public void callPutsTheSelectedRowsCallCodeIntoTheField() throws Exception
  {
    Cls_frm_main frame = openEditor("Sample.pst");
    Cls_Panel_Fontset style = openStyle(frame, 0, 1);

    // Db1Call opens the list of database 1's items in pan_db_preset, one page of LISTROWS rows at
    // a time.
    style.Db1Call.doClick();
    Cls_Preset_Call call = frame.pan_db_preset;
    assertTrue(call.isShowing());
    Cls_table_panel list = call.pan_table;
    assertEquals("NAME", list.tab_cell.getColumnName(1));
    assertEquals(Define.LISTROWS, list.tab_cell.getRowCount());
    assertEquals("A001", list.tab_cell.getValueAt(0, 0));

    // The second page, its third row: item 12.
    list.scr_page.setValue(Define.LISTROWS);
    assertEquals("A011", list.tab_cell.getValueAt(0, 0));
    list.tab_cell.setRowSelectionInterval(2, 2);
    // GetSelectedRow counts items from zero across pages. This page starts at item 10 (A011), so
    // its third row is 10 + 2 = 12, whose code A013 goes into txt_db1.
    assertEquals(12, list.GetSelectedRow());
    call.Pan_bottom.btn_option[6].doClick();
    assertTrue(style.isShowing());
    assertEquals("A013", style.txt_db1.getText());

    // OK with no row leaves the list shown; Exit leaves the field as it was.
    style.Db1Call.doClick();
    call = frame.pan_db_preset;
    call.Pan_bottom.btn_option[6].doClick();
    assertTrue(call.isShowing());
    call.Pan_bottom.btn_option[7].doClick();
    assertTrue(style.isShowing());
    assertEquals("A013", style.txt_db1.getText());
  }

  @Test
  public void saveWritesTheGridThatOpensAgain() throws Exception
  {
    File preset = tmp.newFile("save.pst");
    // The sample is copied so that saving does not change the Sample.pst that other tests open.
    Files.copy(Paths.get("Sample.pst"), preset.toPath(), StandardCopyOption.REPLACE_EXISTING);
    Cls_frm_main frame = openEditor(preset.getPath());
    Cls_Panel_Fontset style = openStyle(frame, 2, 0);
    style.jTextField1.setText("Kiwi");
    style.Pan_bottom.btn_option[6].doClick();
    // Option 7 of the grid writes the preset file.
    frame.Pan_set_preset.Pan_bottom.btn_option[7].doClick();
    // The grid's cells are kept from the frame before it is disposed, to compare with the grid
    // opened from the written file.
    DefaultCellAttribute saved = frame.Pan_set_preset.cellAtt;
    frame.dispose();

    // The copied sample's records plus Kiwi make six lines.
    assertEquals(6, Files.readAllLines(preset.toPath()).size());
    DefaultCellAttribute opened = openEditor(preset.getPath()).Pan_set_preset.cellAtt;
    assertEquals("Kiwi", opened.getText(2, 0));
    for (int row = 0; row < Define.LISTROWS; row++)
    {
      for (int column = 0; column < 4; column++)
      {
        // This names the cell in assertion messages.
        String cell = row + "," + column;
        assertEquals(cell, saved.getText(row, column), opened.getText(row, column));
        for (int code = 0; code < 3; code++)
        {
          assertEquals(cell, saved.getCallCode(row, column, code), opened.getCallCode(row, column, code));
        }
        // Fonts are compared by size only.
        assertEquals(cell, saved.getFont(row, column).getSize(), opened.getFont(row, column).getSize());
        assertEquals(cell, saved.getForeground(row, column), opened.getForeground(row, column));
        assertEquals(cell, saved.getBackground(row, column), opened.getBackground(row, column));
      }
    }
  }

  @Test
  public void postedMessagesGoInOrderToTheirProcedureAndSentOnesAtOnce()
  {
    ClsDllCallmain dll = new ClsDllCallmain();
    // Database 1 has 25 items, database 2 has 4.
    dll.CSendMessage(7, Define.WM_COMMAND, Define.IDA_DB1LIST, 0);
    assertEquals(25, dll.GetDBSItemNum());
    dll.CPostMessage(3, Define.WM_COMMAND, Define.IDBW_T_DB2, 0);
    // A posted message waits in the queue until ProcMsgInqueue runs.
    assertEquals(25, dll.GetDBSItemNum());
    dll.ProcMsgInqueue();
    assertEquals(4, dll.GetDBSItemNum());

    dll.CPostMessage(3, Define.WM_COMMAND, Define.IDBW_T_DB2, 0);
    dll.CPostMessage(1, Define.WM_COMMAND, Define.IDA_DB1LIST, 0);
    // Posted DB2 first and then DB1, the messages run in that order and not by their first
    // argument, so database 1's 25 items are the last count.
    dll.ProcMsgInqueue();
    assertEquals(25, dll.GetDBSItemNum());
  }
}
