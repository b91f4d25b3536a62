/*
 * Checks two jobs of ClsDllCallmain and PrtCallMain. The first is the error log that
 * WriteErrLogFile appends to the file named by FileName. The second is the UTF2ASC and ASC2UTF
 * conversions between strings and zero-terminated byte arrays. The log test shifts the JVM's
 * default time zone so that the local hour is 15, writes two entries and matches the whole file
 * against one pattern. The charset test runs the same byte arrays through both classes.
 */
package elreza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ErrorLogAndCharsetTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void logEntriesFollowEachOtherWithTheHourOfTheDay() throws Exception
  {
    // A zone where it is now 15 o'clock, so that a 12-hour clock would write 3.
    int utcHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
    // This is the number of hours to add to UTC to reach 15. At UTC 20 it is (15 - 20 + 24) % 24 =
    // 19, which is over 12 and so is written as GMT-5. At UTC 10 it is 5, written as GMT+5.
    int offset = (15 - utcHour + 24) % 24;
    TimeZone zone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset > 12 ? "-" + (24 - offset) : "+" + offset)));
    ClsDllCallmain dll = new ClsDllCallmain();
    dll.FileName = new File(tmp.getRoot(), "Preset.log").getPath();
    try
    {
      dll.WriteErrLogFile("first.pst", "FMT_STR_ERR");
      dll.WriteErrLogFile(null, "FMT_EXS_ERR");
    }
    finally
    {
      // The default zone is process-wide, so it is put back even when a write fails.
      TimeZone.setDefault(zone);
    }
    // ISO-8859-1 maps every byte to one char, so reading the log never fails to decode.
    String log = new String(Files.readAllBytes(new File(dll.FileName).toPath()), "ISO-8859-1");
    String entry = "\\d+-\\d+-\\d+ (\\d+):\\d+:\\d+      ------      ";
    Matcher m = Pattern.compile(entry + "first\\.pst has a record in a wrong format\\.\r\n"
                                + entry + " cannot be read\\.").matcher(log);
    assertTrue(log, m.matches());
    // The hour may pass 15 between choosing the zone and writing the entry, so 16 is accepted too.
    assertTrue(log, m.group(1).equals("15") || m.group(1).equals("16"));
  }

  @Test
  public void charsetHelpersOfBothClasses() throws Exception
  {
    byte[] hangul = { 0x5C, (byte)0xD5 };
    byte[] gbk = "中文".getBytes("GBK");
    // ClsDllCallmain
    assertArrayEquals("Ab1".getBytes("US-ASCII"), ClsDllCallmain.UTF2ASC("Ab1"));
    assertEquals("Ab1", ClsDllCallmain.ASC2UTF("Ab1".getBytes("US-ASCII")));
    assertArrayEquals(gbk, ClsDllCallmain.UTF2ASC("中文"));
    assertEquals("中文", ClsDllCallmain.ASC2UTF(gbk));
    assertArrayEquals(hangul, ClsDllCallmain.UTF2ASC("한"));
    assertArrayEquals(new byte[] { 0 }, ClsDllCallmain.UTF2ASC(""));
    // Decoding stops at the first zero byte, so the 0x42 after it is dropped.
    assertEquals("A", ClsDllCallmain.ASC2UTF(new byte[] { 0x41, 0, 0x42 }));
    // A last byte of more than 7 bits, with no terminator: half-width katakana in Shift-JIS.
    assertEquals("A\uff71", ClsDllCallmain.ASC2UTF(new byte[] { 0x41, (byte)0xB1 }));
    // PrtCallMain
    assertArrayEquals("Ab1".getBytes("US-ASCII"), PrtCallMain.UTF2ASC("Ab1"));
    assertEquals("Ab1", PrtCallMain.ASC2UTF("Ab1".getBytes("US-ASCII")));
    assertArrayEquals(gbk, PrtCallMain.UTF2ASC("中文"));
    assertEquals("中文", PrtCallMain.ASC2UTF(gbk));
    assertArrayEquals(hangul, PrtCallMain.UTF2ASC("한"));
    assertEquals("A", PrtCallMain.ASC2UTF(new byte[] { 0x41, 0, 0x42 }));
    assertEquals("A\uff71", PrtCallMain.ASC2UTF(new byte[] { 0x41, (byte)0xB1 }));
    // Bytes that no charset decodes end the decoding.
    assertEquals("A", PrtCallMain.ASC2UTF(new byte[] { 0x41, (byte)0xFF, (byte)0xD8, 0x42 }));
  }
}
