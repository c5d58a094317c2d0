/*
 * Round-trips a project through Save, Save As and Open in the designer's windows and checks that
 * every set and item field comes back. It also checks that a failed save, a cut-short file, a
 * declined overwrite and a cancelled prompt leave the project and its files as they were. The
 * private static registered flag is set to true through reflection after start.
 */
package com.pelnerel.jazznewspro;

import static com.pelnerel.jazznewspro.Designer.*;
import static org.junit.Assert.*;

import com.pelnerel.jazznewspro.news.NewsItem;
import com.pelnerel.jazznewspro.news.NewsSet;

import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Save, Save As and Open, for a registered user */
public class SaveOpenIT {
  @BeforeClass
  public static void startAsARegisteredUser() throws Exception {
    start();
    // The test itself begins behind the registration check
    Field registered = JazzNewsPro.class.getDeclaredField("registered");
    registered.setAccessible(true);
    registered.set(null, true);
  }

  /**
   * Sixteen values: the item's name from toString, then each field that Save should keep.
   */
  static List<Object> fieldsOf(NewsItem i) {
    return Arrays.asList(i.toString(), i.getTitle(), i.getTitleColour(), i.getTitleFontName(), i.getTitleFontSize(),
        i.getTitleFontStyle(), i.getBody(), i.getBodyColour(), i.getBodyFontName(), i.getBodyFontSize(),
        i.getBodyFontStyle(), i.getLinkColour(), i.getURL(), i.getFrameTarget(), i.getScrollDelay(), i.getPause());
  }

  /**
   * Flattens the project into each set's name followed by its items' field lists, so equals checks
   * the order as well.
   */
  static List<Object> project() {
    List<Object> all = new ArrayList<Object>();
    for (Object set : sets()) {
      all.add(set.toString());
      for (Object item : ((NewsSet) set).getNewsItems()) {
        all.add(fieldsOf((NewsItem) item));
      }
    }
    return all;
  }

  @Test
  public void saveThenCloseThenOpenBringsBackEverySetAndItemField() {
    File dir = newProject("Saved");
    // Accented names check that text survives the trip through the file.
    newSet("Älpha", 2);
    newSet("Beta", 1);
    select();
    type(find(shownPanel(), JTextField.class, null), "Savéd", KeyEvent.KEY_RELEASED);
    // k counts items across both sets, 1 to 3, so each item gets distinct values; for k = 2 the
    // title colour is 0x020202, the title style 2 and the body style 0.
    int k = 1;
    for (Object set : sets()) {
      for (Object o : ((NewsSet) set).getNewsItems()) {
        NewsItem i = (NewsItem) o;
        i.setName("Itém " + k);
        i.setTitle("Títle " + k);
        i.setTitleColour(0x010101 * k);
        i.setTitleFontName("Courier");
        i.setTitleFontSize(20 + k);
        i.setTitleFontStyle(k % 3);
        i.setBody("Body " + k + "\nsecond line");
        i.setBodyColour(0x020202 * k);
        i.setBodyFontName("TimesRoman");
        i.setBodyFontSize(8 + k);
        i.setBodyFontStyle((k + 1) % 3);
        i.setLinkColour(0x030303 * k);
        i.setURL("http://example.org/" + k);
        i.setFrameTarget("_frame" + k);
        i.setScrollDelay(k);
        i.setPause(1000 * k);
        k++;
      }
    }
    List<Object> saved = project();
    menu("Save Project");
    // The file keeps the name given in the wizard, although the project is now called Savéd.
    File file = new File(dir, "Saved.jnp");
    assertTrue(file.length() > 0);
    menu("Close Project");
    assertTrue(sets().isEmpty());

    menu("Open Project...");
    JFileChooser chooser = choose(file);
    // The chooser's filter passes folders and .jnp files only.
    assertTrue(chooser.getFileFilter().accept(dir));
    assertTrue(chooser.getFileFilter().accept(file));
    assertFalse(chooser.getFileFilter().accept(new File(dir, "notes.txt")));
    assertEquals(saved, project());
    assertEquals("Savéd", JazzNewsFrame.getProjectName());
    assertEquals("JazzNews Pro Designer (Savéd)", frame.getTitle());
    assertEquals(new File(dir, "Savéd.html").getPath(), frame.getJARPanel().getHtmlName());
    assertEquals("Savéd.jar", frame.getJARPanel().getJarName());
  }

  @Test
  public void aSaveThatFailsAndAFileThatIsCutShortAreReportedAndChangeNothing() throws Exception {
    File dir = newProject("Failing");
    newSet("Set", 1);
    menu("Save Project As...");
    // The folder named missing does not exist, so the write fails and the title keeps its unsaved
    // "*".
    choose(new File(new File(dir, "missing"), "Failing.jnp"));
    answer("Error saving project!", JOptionPane.OK_OPTION);
    assertTrue(frame.getTitle().endsWith("*"));

    File cut = new File(dir, "Cut.jnp");
    Files.write(cut.toPath(), new byte[] {0, 0, 0, 10, 'C', 'u', 't'});
    menu("Open Project...");
    // The project has changes, so Open first offers to save; No goes on to the chooser.
    answer("Save current project?", JOptionPane.NO_OPTION);
    choose(cut);
    answer("Error reading file!", JOptionPane.OK_OPTION);
    // After the read error, the open project is unchanged.
    assertEquals("Failing", JazzNewsFrame.getProjectName());
    assertEquals(1, sets().size());
  }

  @Test
  public void saveAsAsksBeforeOverwritingAndOpenOffersToSaveFirst() {
    File dir = newProject("Again");
    newSet("Set", 1);
    File file = new File(dir, "Copy.jnp");
    menu("Save Project As...");
    choose(file);
    long length = file.length();
    assertTrue(length > 0);

    newSet("More", 1);
    menu("Save Project As...");
    choose(file);
    // Answering No to overwriting leaves the file at its first length.
    answer("File already exists", JOptionPane.NO_OPTION);
    assertEquals(length, file.length());

    menu("Open Project...");
    // Cancel here stops the Open, so the second set and the "*" remain.
    answer("Save current project?", JOptionPane.CANCEL_OPTION);
    assertEquals(2, sets().size());
    assertTrue(frame.getTitle().endsWith("*"));

    // Save goes on to the file saved as
    menu("Save Project");
    assertTrue(file.length() > length);
    assertFalse(new File(dir, "Again.jnp").exists());
  }
}
