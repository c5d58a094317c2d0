/*
 * Tests the HTML and JAR tab and its Create Project Files dialog, with each test making a new
 * project in the one running program. Path fields and file choosers may point only inside the
 * project folder: a path outside is undone, and a path inside is kept relative to the folder. The
 * jar contents list keeps its first four entries, and the dialog writes the page, the jar and the
 * data file, asking before it overwrites.
 */
package com.pelnerel.jazznewspro.gui.panels;

import static com.pelnerel.jazznewspro.Designer.*;
import static org.junit.Assert.*;

import com.pelnerel.jazznewspro.Designer;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** The HTML and JAR tab and the Create Project Files dialog */
public class HtmlJarIT {
  static HtmlJarPanel panel;

  @BeforeClass
  public static void startProgram() {
    start();
    panel = frame.getJARPanel();
  }

  /**
   * Presses the browse button and answers the chooser it opens with the file; the call is
   * qualified because this method's own name hides Designer.choose.
   */
  static void choose(AbstractButton browse, File file) {
    press(browse);
    Designer.choose(file);
  }

  @Test
  public void pathsOutsideTheProjectFolderAreUndone() {
    File dir = newProject("Paths");
    tab(2);
    String html = panel.getHtmlName();
    // Typed text applies on key release; a path outside the project folder is undone in both the
    // stored name and the field.
    type(panel.htmlField, "/tmp/elsewhere.html", KeyEvent.KEY_RELEASED);
    assertEquals(html, panel.getHtmlName());
    assertEquals(html, panel.htmlField.getText());
    // A name chosen without an extension gets .html, in the project folder.
    choose(panel.htmlBrowseButton, new File(dir, "page"));
    assertEquals(new File(dir, "page.html").getPath(), panel.getHtmlName());

    type(panel.jarLocationField, "/tmp/elsewhere.jar", KeyEvent.KEY_RELEASED);
    // The jar name stays at the project's default.
    assertEquals("Paths.jar", panel.getJarName());
    type(panel.jarLocationField, dir + File.separator + "lib" + File.separator + "news.jar", KeyEvent.KEY_RELEASED);
    // A path inside the project folder is kept relative to it, and the page's archive attribute
    // follows.
    assertEquals("lib" + File.separator + "news.jar", panel.getJarName());
    assertTrue(panel.getHTML().contains("archive=lib" + File.separator + "news.jar\n"));
    choose(panel.browseJARLocationButton, new File("/tmp/other"));
    assertEquals("lib" + File.separator + "news.jar", panel.getJarName());
    // An outside choice is undone; the field shows the full path of the relative jar name that was
    // kept.
    assertEquals(new File(dir, "lib" + File.separator + "news.jar").getPath(), panel.jarLocationField.getText());
  }

  @Test
  public void addFileTakesProjectFilesAndRemoveFileKeepsTheFourAppletEntries() throws Exception {
    File dir = newProject("Entries");
    tab(2);
    // Tries to remove each of indices 0 to 3; all four entries must remain.
    for (int i = 0; i < 4; i++) {
      int index = i;
      edt(() -> panel.jarContentsList.setSelectedIndex(index));
      press(panel.removeFromJarButton);
    }
    assertEquals(4, panel.getJARContents().length);
    File extra = new File(dir, "extra.txt");
    Files.write(extra.toPath(), "x".getBytes());
    choose(panel.add2JarButton, extra);
    // A file from the project folder is added after the four entries, by its name relative to the
    // folder.
    assertEquals("extra.txt", panel.getJARContents()[4]);

    File outside = new File("outside.txt").getAbsoluteFile();
    Files.write(outside.toPath(), "x".getBytes());
    choose(panel.add2JarButton, outside);
    // A file outside the project folder is refused with a message and not added.
    answer("File not in project directory", JOptionPane.OK_OPTION);
    assertEquals(5, panel.getJARContents().length);

    edt(() -> panel.jarContentsList.setSelectedIndex(4));
    press(panel.removeFromJarButton);
    assertEquals(4, panel.getJARContents().length);
  }

  @Test
  public void createWritesThePageTheJarAndTheDataFileAndAsksBeforeOverwriting() throws Exception {
    File dir = newProject("Site");
    newSet("Set", 2);
    chooseApplet();
    tab(2);
    // Compression is off, so every jar entry must be STORED, as checked below.
    edt(() -> panel.compressCheckBox.setSelected(false));
    press(panel.createButton);
    JDialog d = dialog("Create Project Files...");
    List<JLabel> marks = all(d, JLabel.class);
    // Before anything is generated, every status label shows the same icon, the one the first
    // label holds.
    Icon cross = marks.get(0).getIcon();
    for (JLabel mark : marks) {
      assertSame(cross, mark.getIcon());
    }

    press(d, "Generate HTML");
    answer("Success!", JOptionPane.OK_OPTION);
    File page = new File(dir, "Site.html");
    // The page on disk must equal the panel's HTML exactly, read back in the platform charset.
    assertEquals(panel.getHTML(), new String(Files.readAllBytes(page.toPath())));
    press(d, "Generate JAR");
    answer("Success!", JOptionPane.OK_OPTION);
    List<String> entries = new ArrayList<String>();
    try (JarFile jar = new JarFile(new File(dir, "Site.jar"))) {
      for (ZipEntry e : jar.stream().toArray(ZipEntry[]::new)) {
        entries.add(e.getName());
        assertEquals(ZipEntry.STORED, e.getMethod());
      }
    }
    // The jar holds exactly the listed contents, in the same order.
    assertEquals(Arrays.asList(panel.getJARContents()), entries);
    press(d, "Generate Data File");
    answer("Success!", JOptionPane.OK_OPTION);
    assertTrue(new File(dir, "jazznewspro.dat").length() > 0);
    for (JLabel mark : marks) {
      // After all three files are generated, no label shows the first icon any more.
      assertNotSame(cross, mark.getIcon());
    }

    // The page now exists, so generating again asks first, and No must leave the old content.
    Files.write(page.toPath(), "old".getBytes());
    press(d, "Generate HTML");
    answer("Overwrite file?", JOptionPane.NO_OPTION);
    assertEquals("old", new String(Files.readAllBytes(page.toPath())));
    press(d, "Finished!");
    closed(d);
  }
}
