/*
 * Tests the applet against a data file produced through the designer's own Create dialog. The
 * class setup builds a project with one enabled set of two fully styled items and one disabled
 * set, and sets two applet parameters. It then generates the data file and copies it into a
 * separate applet-data folder, which most tests serve the applet from. The applet helper starts
 * the applet as a host would: proxy stubs supply the document base and a context that records the
 * last showDocument call in the shared field shown, and a URL handler hands out at most three
 * bytes per read. Painting into an offscreen image and scanning it for the item colours lets the
 * tests follow scrolling and link highlighting without a screen. The last test regenerates the
 * project's data file and decodes its format directly.
 */
package com.pelnerel.jazznewspro.applet;

import static com.pelnerel.jazznewspro.Designer.*;
import static org.junit.Assert.*;

import com.pelnerel.jazznewspro.gui.applet.AppletParameter;
import com.pelnerel.jazznewspro.gui.applet.AppletParameterTableModel;
import com.pelnerel.jazznewspro.gui.applet.JazzNewsBoolean;
import com.pelnerel.jazznewspro.gui.applet.JazzNewsInteger;
import com.pelnerel.jazznewspro.news.NewsItem;
import com.pelnerel.jazznewspro.news.NewsSet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** The applet, reading the data file that the designer's Generate Data File wrote */
public class JazzNewsProAppletIT {
  /**
   * Project folder made in setup; the last test generates the data file in it again.
   */
  static File project;
  /**
   * Absolute, so the file URI built in applet() holds a full path; this copy stays fixed when a
   * later test regenerates the project's own file.
   */
  static File written = new File("applet-data").getAbsoluteFile();
  /**
   * The last showDocument request, written as URL, a space and target; tests clear it before each
   * click.
   */
  static String shown;

  @BeforeClass
  public static void designerWritesTheDataFile() throws Exception {
    start();
    project = newProject("Applet");
    // Only the two items of this set should reach the applet; the Hidden set is disabled, so its
    // single item must be left out.
    NewsSet shownSet = newSet("Shown", 2);
    newSet("Hidden", 1).setEnabled(false);
    for (int i = 0; i < 2; i++) {
      NewsItem item = (NewsItem) shownSet.getNewsItems().get(i);
      // The accented character checks that the text survives being written to and read from the
      // data file.
      item.setTitle("Títle " + i);
      item.setBody("Body " + i);
      // Title colours differ per item, 0xAA0000 and 0xAA0001, so the read-back can tell them
      // apart; the pixel scans look for the first item's exact colour only.
      item.setTitleColour(0xAA0000 + i);
      item.setBodyColour(0x00AA00);
      item.setLinkColour(0x0000AA);
      item.setTitleFontName("Courier");
      item.setTitleFontSize(20);
      item.setTitleFontStyle(1);
      item.setURL("http://example.org/" + i);
      item.setFrameTarget("_blank");
      item.setScrollDelay(10);
      item.setPause(100);
    }
    chooseApplet();
    // Body Text For Link makes body lines clickable too, and the paint test reads the background
    // colour back at the image's corner.
    parameter("Body Text For Link").setValue(new JazzNewsBoolean(true));
    parameter("Background Colour").setValue(new JazzNewsInteger(0x102030));
    generateDataFile();
    written.mkdirs();
    Files.copy(new File(project, "jazznewspro.dat").toPath(), new File(written, "jazznewspro.dat").toPath(),
        StandardCopyOption.REPLACE_EXISTING);
  }

  static void generateDataFile() {
    press(find(frame.getJARPanel(), javax.swing.JButton.class, "Create!"));
    JDialog d = dialog("Create Project Files...");
    // Checked before pressing because the dialog asks about overwriting only when the file already
    // exists, so the answer step must be taken only then.
    boolean exists = new File(project, "jazznewspro.dat").exists();
    press(d, "Generate Data File");
    if (exists) {
      answer("Overwrite file?", JOptionPane.YES_OPTION);
    }
    answer("Success!", JOptionPane.OK_OPTION);
    press(d, "Finished!");
    closed(d);
  }

  /** The applet as a host starts it, with its document base in the folder, served as a network does */
  static JazzNewsProApplet applet(File folder) throws Exception {
    // A custom handler takes the place of the file protocol, so the applet reads through
    // openConnection below; the path is reopened there as a plain file URL.
    URL page = new URL(null, new File(folder, "page.html").toURI().toString(), new URLStreamHandler() {
      protected URLConnection openConnection(URL u) throws IOException {
        InputStream in = new URL("file", "", u.getPath()).openStream();
        return new URLConnection(u) {
          public void connect() {}

          /** A few bytes a read, however many are asked for */
          public InputStream getInputStream() {
            return new FilterInputStream(in) {
              public int read(byte[] b, int off, int len) throws IOException {
                // Caps each read at three bytes, so the applet's reading code must cope with short
                // reads as from a network stream; e.g. a request for 1024 bytes returns at most 3.
                return super.read(b, off, Math.min(len, 3));
              }
            };
          }
        };
      }
    });
    ClassLoader loader = JazzNewsProAppletIT.class.getClassLoader();
    // Only showDocument is recorded; every other context call returns null.
    AppletContext context = (AppletContext) Proxy.newProxyInstance(loader, new Class<?>[] {AppletContext.class},
        (proxy, method, args) -> {
          if (method.getName().equals("showDocument")) {
            shown = args[0] + " " + args[1];
          }
          return null;
        });
    // The stub answers getDocumentBase with the page URL and getAppletContext with the recording
    // context, and returns null for anything else.
    AppletStub stub = (AppletStub) Proxy.newProxyInstance(loader, new Class<?>[] {AppletStub.class},
        (proxy, method, args) -> method.getName().equals("getDocumentBase") ? page
            : method.getName().equals("getAppletContext") ? context : null);
    JazzNewsProApplet applet = new JazzNewsProApplet();
    applet.setStub(stub);
    applet.init();
    // The size and the appletWidth and appletHeight fields are set by hand, because no host lays
    // the applet out; 200 by 100 matches the test images.
    applet.setSize(200, 100);
    applet.appletWidth = 200;
    applet.appletHeight = 100;
    // A failed init leaves no items to start with, so the first item is picked only when error is
    // false.
    if (!applet.error) {
      applet.getInitialNewsItem();
    }
    return applet;
  }

  /** The topmost row of the image holding the colour, or -1 */
  static int top(BufferedImage image, int rgb) {
    // Scans rows from the top, and each row left to right, ignoring alpha; the first match ends
    // the search. E.g. a body line drawn from row 40 down gives 40.
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) {
          return y;
        }
      }
    }
    return -1;
  }

  @Test
  public void appletReadsTheItemsOfEnabledSetsAndScrollsThemUpPausingAtTheTop() throws Exception {
    JazzNewsProApplet applet = applet(written);
    assertFalse(applet.error);
    // Two items: those of the enabled set only.
    assertEquals(2, applet.numberOfItems);
    BaseJazzNewsProApplet.NewsItem item = applet.newsItems[1];
    // Integer.toHexString drops leading zeros, so 0x00AA00 appears as aa00 and 0x0000AA as aa.
    assertEquals("Títle 1|Body 1|aa0001|aa00|aa|Courier|20|1|http://example.org/1|_blank|10|100",
        String.join("|", item.title, item.body, Integer.toHexString(item.titleColor.getRGB() & 0xFFFFFF),
            Integer.toHexString(item.bodyColor.getRGB() & 0xFFFFFF), Integer.toHexString(item.linkColor.getRGB() & 0xFFFFFF),
            item.titleFont.getName(), "" + item.titleFont.getSize(), "" + item.titleFont.getStyle(),
            item.url, item.target, "" + item.delay, "" + item.pause));
    assertEquals(Boolean.TRUE, applet.getAppletParameter("Body Text For Link"));

    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    List<Integer> bodyTops = new ArrayList<Integer>();
    boolean titleInItsColour = false;
    // After each of 160 paints, records the top row in the body colour and whether the first
    // title's colour appeared anywhere.
    for (int frame = 0; frame < 160; frame++) {
      applet.paint(g);
      bodyTops.add(top(image, 0x00AA00));
      titleInItsColour |= top(image, 0xAA0000) >= 0;
    }
    // The bottom-right pixel must show the Background Colour set in the designer.
    assertEquals(0x102030, image.getRGB(199, 99) & 0xFFFFFF);
    assertTrue(titleInItsColour);
    int still = 0, up = 0;
    for (int i = 1; i < bodyTops.size(); i++) {
      // Frames where the body is missing (-1) or starts at row 0 are skipped, so a move to the
      // next item or a body cut off at the top is not taken as a move down.
      if (bodyTops.get(i - 1) > 0 && bodyTops.get(i) > 0) {
        assertTrue(bodyTops.toString(), bodyTops.get(i) <= bodyTops.get(i - 1));
        still += bodyTops.get(i).equals(bodyTops.get(i - 1)) ? 1 : 0;
        up += bodyTops.get(i) < bodyTops.get(i - 1) ? 1 : 0;
      }
    }
    // Still frames must number at least 100 / 10 = 10, the item's pause over its scroll delay, and
    // upward moves must exceed 20.
    assertTrue(bodyTops.toString(), still >= 100 / 10 && up > 20);
  }

  @Test
  public void clickOnATitleUnderTheMouseAsksTheHostToShowItsUrl() throws Exception {
    JazzNewsProApplet applet = applet(written);
    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    int title = -1;
    // Paints until the first item's title starts in rows 0 to 50, giving up after 200 frames.
    for (int frame = 0; frame < 200 && (title < 0 || title > 50); frame++) {
      applet.paint(g);
      title = top(image, 0xAA0000);
    }
    assertTrue(title >= 0 && title <= 50);
    // The pointer goes five rows below the title's top, inside its line.
    MouseEvent over = new MouseEvent(applet, MouseEvent.MOUSE_MOVED, 0, 0, 10, title + 5, 0, false);
    applet.mouseMoved(over);
    applet.paint(g);
    // Link colour appearing after the move shows that the title under the mouse is highlighted.
    assertTrue(top(image, 0x0000AA) >= 0);
    shown = null;
    applet.mousePressed(over);
    assertEquals("http://example.org/0 _blank", shown);

    // With "Body Text For Link" a body line under the mouse is a link too
    applet.mouseExited(over);
    applet.paint(g);
    int body = top(image, 0x00AA00);
    MouseEvent overBody = new MouseEvent(applet, MouseEvent.MOUSE_MOVED, 0, 0, 10, body + 3, 0, false);
    applet.mouseMoved(overBody);
    applet.paint(g);
    // The link colour now starts below the title, so the highlighted line is the body.
    assertTrue(top(image, 0x0000AA) > title);
    shown = null;
    applet.mousePressed(overBody);
    assertEquals("http://example.org/0 _blank", shown);
  }

  @Test
  public void aSuspendedAppletResumesAndStops() throws Exception {
    JazzNewsProApplet applet = applet(written);
    // thread is private in BaseJazzNewsProApplet, so reflection reads it to watch its state.
    Field thread = BaseJazzNewsProApplet.class.getDeclaredField("thread");
    thread.setAccessible(true);
    applet.start();
    Thread run = (Thread) thread.get(applet);
    applet.suspendThread();
    // Each step waits for the thread to enter or leave WAITING, because the change happens on the
    // applet's own thread and not at once.
    waitFor(() -> run.getState() == Thread.State.WAITING);
    applet.unsuspendThread();
    waitFor(() -> run.getState() != Thread.State.WAITING);
    applet.suspendThread();
    waitFor(() -> run.getState() == Thread.State.WAITING);
    applet.stop();
    // Stop must let the thread end; join waits at most five seconds before the check.
    run.join(5000);
    assertFalse(run.isAlive());
  }

  @Test
  public void nextItemWrapsAroundAndARandomStartPicksAnyItem() throws Exception {
    JazzNewsProApplet applet = applet(written);
    // Without a random start, the first item is where the applet starts.
    assertSame(applet.newsItems[0], applet.currentNewsItem);
    applet.getNextNewsItem();
    assertSame(applet.newsItems[1], applet.currentNewsItem);
    applet.getNextNewsItem();
    // After the last item, the next one wraps back to index 0.
    assertSame(applet.newsItems[0], applet.currentNewsItem);

    // Random Start was written as 0 to the data file, so the private randomStart flag is switched
    // on by reflection.
    Field randomStart = JazzNewsProApplet.class.getDeclaredField("randomStart");
    randomStart.setAccessible(true);
    randomStart.set(applet, true);
    Set<Object> started = new HashSet<Object>();
    // With two items, 64 uniform random picks would miss one of them with a chance of 2 in 2^64,
    // so the set should end up holding both.
    for (int i = 0; i < 64; i++) {
      applet.getInitialNewsItem();
      started.add(applet.currentNewsItem);
    }
    assertEquals(new HashSet<Object>(java.util.Arrays.asList(applet.newsItems)), started);
  }

  @Test
  public void aMissingDataFileShowsFileProblems() throws Exception {
    // A folder with no data file in it, so loading fails and error is set.
    File empty = new File("applet-empty").getAbsoluteFile();
    empty.mkdirs();
    JazzNewsProApplet applet = applet(empty);
    assertTrue(applet.error);
    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    applet.paint(image.getGraphics());
    // Something must be drawn in pure red when the data file is missing.
    assertTrue(top(image, 0xFF0000) >= 0);
  }

  @Test
  public void dataFileHoldsTypedParametersThenOnlyTheEnabledSetsItems() throws Exception {
    AppletParameterTableModel table = (AppletParameterTableModel)
        find(frame.getAppletConfigPanel(), JTable.class, null).getModel();
    // An extra String parameter with an accented value puts the third value type into the file.
    edt(() -> table.addAppletParameter(new AppletParameter("Note", "String", "héllo", false)));
    generateDataFile();
    Map<String, String> params = new HashMap<String, String>();
    try (DataInputStream in = new DataInputStream(new FileInputStream(new File(project, "jazznewspro.dat")))) {
      // The file starts with a parameter count. Each parameter is a length-prefixed name, a type
      // byte and a value: one byte for type 0 (Boolean), a four-byte int for type 1 (Integer) and
      // a length-prefixed string for type 2 (String).
      int count = in.readInt();
      for (int i = 0; i < count; i++) {
        // new String uses the platform charset, so accented text matches only if the file was
        // written in that same encoding.
        String name = new String(in.readNBytes(in.readInt()));
        int type = in.read();
        params.put(name, type + " " + (type == 0 ? "" + in.read()
            : type == 1 ? "" + in.readInt() : new String(in.readNBytes(in.readInt()))));
      }
      assertEquals("0 1", params.get("Body Text For Link"));
      assertEquals("0 0", params.get("Random Start"));
      assertEquals("1 " + 0x102030, params.get("Background Colour"));
      assertEquals("2 héllo", params.get("Note"));
      // Six: the five default parameters plus Note.
      assertEquals(6, params.size());
      // After the parameters come the item count, 2 for the enabled set only, and then each item
      // starting with its length-prefixed name and title.
      assertEquals(2, in.readInt());
      assertEquals("News Item 1", new String(in.readNBytes(in.readInt())));
      assertEquals("Títle 0", new String(in.readNBytes(in.readInt())));
    }
  }
}
