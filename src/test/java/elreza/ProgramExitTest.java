/*
 * Runs programs in child JVMs and checks how they end. editorFolder builds a temporary folder
 * holding copies of Jwprtdll.dll and of Jwprtdll.ini with PRESET_FILE replaced. run starts the
 * current JRE's java there with the compiled classes on its class path, collects the output and
 * requires exit code 0, and log reads the Preset.log left in the folder. The tests cover the log
 * entry for a malformed or missing preset file, the ini written when CloseWindowMain closes the
 * window, and PrtCallMain's printed line.
 */
package elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs that end the program, each run as its own process: the editor in a folder of its own
 * with the stand-in and an ini naming the preset file, PrtCallMain in the working directory.
 */
public class ProgramExitTest
{
  /**
   * A log line has the year, month, day and time, then the padded dashes that come before the
   * message.
   */
  static final String TIME = "\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}      ------      ";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  File editorFolder(String presetFile) throws Exception
  {
    // Each call makes a new folder, so two runs in one test never share an ini or a log.
    File dir = tmp.newFolder();
    Files.copy(Paths.get("Jwprtdll.dll"), dir.toPath().resolve("Jwprtdll.dll"));
    String ini = new String(Files.readAllBytes(Paths.get("Jwprtdll.ini")), StandardCharsets.UTF_8);
    // .* stops at the line end, so only the value of the first PRESET_FILE line is replaced.
    ini = ini.replaceFirst("PRESET_FILE=.*", "PRESET_FILE=" + presetFile);
    Files.write(dir.toPath().resolve("Jwprtdll.ini"), ini.getBytes(StandardCharsets.UTF_8));
    return dir;
  }

  /**
   * Runs mainClass in dir and returns what it printed; it must end with exit code 0.
   */
  static String run(File dir, String mainClass, String... options) throws Exception
  {
    // These paths are relative to the working directory, so from target/run they are
    // target/classes and target/test-classes.
    String classes = new File("../classes").getAbsolutePath() + File.pathSeparator
        + new File("../test-classes").getAbsolutePath();
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    // Options come before -cp and the class name, so they go to the JVM and not to the program.
    command.addAll(Arrays.asList(options));
    command.add("-cp");
    command.add(classes);
    command.add(mainClass);
    // The child runs in dir, where it finds its ini and library, and stderr is merged so that a
    // stack trace shows in the output.
    Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
    // The test fails if the process has not ended within 60 seconds.
    assertTrue(mainClass + " did not end", process.waitFor(60, TimeUnit.SECONDS));
    String output = new String(readAll(process), StandardCharsets.UTF_8);
    assertEquals(output, 0, process.exitValue());
    return output;
  }

  static byte[] readAll(Process process) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    // Reading continues until read returns -1 at the end of the process output.
    while ((n = process.getInputStream().read(buffer)) > 0)
    {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  static String log(File dir) throws Exception
  {
    return new String(Files.readAllBytes(dir.toPath().resolve("Preset.log")), StandardCharsets.UTF_8);
  }

  @Test
  public void aBadRecordOrAMissingFileIsLoggedAndEndsTheEditor() throws Exception
  {
    File dir = editorFolder("bad.pst");
    Files.write(dir.toPath().resolve("bad.pst"), "Apple|0|A001\n".getBytes(StandardCharsets.UTF_8));
    run(dir, "elreza.ClsDllCallmain");
    // matches takes the whole file, so the log must hold exactly this one entry.
    assertTrue(log(dir), log(dir).matches(TIME + "bad.pst has a record in a wrong format\\."));

    dir = editorFolder("none.pst");
    run(dir, "elreza.ClsDllCallmain");
    assertTrue(log(dir), log(dir).matches(TIME + "none.pst cannot be read\\."));
  }

  @Test
  public void closingTheWindowWritesPresetStatus0() throws Exception
  {
    File dir = editorFolder("Sample.pst");
    Files.copy(Paths.get("Sample.pst"), dir.toPath().resolve("Sample.pst"));
    run(dir, "elreza.CloseWindowMain");
    String ini = new String(Files.readAllBytes(dir.toPath().resolve("Jwprtdll.ini")), StandardCharsets.UTF_8);
    // The ini is written with CRLF line ends, and PRESET_FILE keeps the value it was given.
    assertTrue(ini, ini.contains("PRESET_STATUS=0\r\n"));
    assertTrue(ini, ini.contains("PRESET_FILE=Sample.pst\r\n"));
  }

  @Test
  public void prtCallMainHandsTheOpenCommandOver() throws Exception
  {
    // java.library.path=. lets the process load its native library from the working directory.
    String output = run(new File("."), "elreza.PrtCallMain", "-Djava.library.path=.");
    assertEquals("Jwprtdll: opened Sample.pst, 5 records\n", output);
  }
}
