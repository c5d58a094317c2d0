/*
 * Integration tests that start the designer once, beside a licence file holding a key the tests
 * expect to be rejected, then drive the menus and dialogs through the static helpers of Designer.
 * The class setup writes the licence before start so the program finds it at start-up. It also
 * keeps the splash window that is still showing, so the first test can check it and then see it
 * close. The tests share the one running frame and the licence file. Exit is tested in child JVMs,
 * so the program's own exit ends only that child process.
 */
package com.pelnerel.jazznewspro;

import static com.pelnerel.jazznewspro.Designer.*;
import static org.junit.Assert.*;

import com.pelnerel.jazznewspro.gui.utils.SplashScreen;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start, Register, About and Exit, and Save and Open for an unregistered user */
public class StartIT {
  /**
   * Resolved against the working directory of the test JVM; the tests expect the program to read
   * and delete this same file.
   */
  static final File LICENSE = new File("license.txt");
  /**
   * The splash window found showing right after start, or null if none was; the first test checks
   * it and waits for it to close.
   */
  static Window splash;

  @BeforeClass
  public static void startBesideALicenceWithAWrongKey() throws Exception {
    // Written before start so a licence is present at start-up; the tests expect this key not to
    // register the user.
    Files.write(LICENSE.toPath(), "Tester|0-100-1-2-3".getBytes());
    start();
    // Picks the first SplashScreen window that is still showing, or null, as the value handed back
    // through on.
    splash = on(() -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof SplashScreen && w.isShowing()) {
          return w;
        }
      }
      return null;
    });
  }

  @Test
  public void startShowsTheSplashThenTheWindowWithItsTabsAndApplets() {
    assertNotNull(splash);
    // The splash label carries the splash image, and the test expects it to be 400 wide.
    assertEquals(400, find(splash, JLabel.class, null).getIcon().getIconWidth());
    assertEquals("JazzNews Pro Designer", frame.getTitle());
    assertEquals(32, frame.getIconImage().getWidth(null));
    JTabbedPane tabs = find(frame, JTabbedPane.class, null);
    assertEquals(3, tabs.getTabCount());
    assertEquals("Create HTML / JAR", tabs.getTitleAt(2));
    // At least one list on the applet configuration panel must hold exactly one entry, equal to
    // APPLET.
    assertTrue(all(frame.getAppletConfigPanel(), JList.class).stream()
        .anyMatch(l -> on(() -> l.getModel().getSize() == 1 && APPLET.equals(l.getModel().getElementAt(0)))));
    assertFalse(JazzNewsPro.isRegistered());
    // The returned item is unused; the lookup serves as a check that the Register item is still in
    // the menu bar.
    find(frame.getJMenuBar(), JMenuItem.class, "Register JazzNewsPro...");
    closed(splash);
  }

  @Test
  public void anInvalidKeyIsRefusedAndTheLicenceRemoved() throws Exception {
    // A licence present before registering lets the test check that refusing the key also deletes
    // the existing file.
    Files.write(LICENSE.toPath(), "old|key".getBytes());
    menu("Register JazzNewsPro...");
    JDialog d = dialog("Registering JazzNews Pro...");
    // The first two text fields in container order are filled as name and key.
    List<JTextField> f = all(d, JTextField.class);
    edt(() -> {
      f.get(0).setText("Tester");
      f.get(1).setText("0-100-1-2-3");
    });
    press(d, "OK");
    assertEquals("The registration key you entered is invalid!", answer("Invalid Key!", JOptionPane.OK_OPTION));
    closed(d);
    assertFalse(LICENSE.exists());
    assertFalse(JazzNewsPro.isRegistered());
    find(frame.getJMenuBar(), JMenuItem.class, "Register JazzNewsPro...");
  }

  @Test
  public void saveAndOpenAreRefusedToAnUnregisteredUser() {
    // A fresh project folder that must stay empty, showing that none of the refused saves wrote
    // anything.
    File dir = newProject("Unregistered");
    for (String item : new String[] {"Save Project", "Save Project As...", "Open Project..."}) {
      menu(item);
      // The refusal text must start with Saving for both save items and with Opening for the open
      // item.
      assertTrue(answer("Not a registered user!", JOptionPane.OK_OPTION).startsWith(item.startsWith("Save") ? "Saving" : "Opening"));
    }
    assertEquals(0, dir.list().length);
  }

  @Test
  public void aboutBoxIsCentredOverTheFrameAndItsLinkReactsToTheMouse() {
    menu("About JazzNewsPro...");
    JDialog d = dialog("About JazzNewsPro");
    // The dialog's centre must match the frame's centre within one pixel, allowing for halving odd
    // sizes; e.g. frame x 100 and width 801 give 500, and dialog x 300 and width 401 give 300 +
    // 200 = 500.
    assertEquals(frame.getX() + frame.getWidth() / 2, d.getX() + d.getWidth() / 2, 1);
    assertEquals(frame.getY() + frame.getHeight() / 2, d.getY() + d.getHeight() / 2, 1);
    JLabel link = find(d, JLabel.class, "http://www.bluepine.example");
    // Entering and leaving are sent straight to the label, so its listener can switch the cursor
    // without a real pointer.
    edt(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false)));
    assertEquals(Cursor.HAND_CURSOR, link.getCursor().getType());
    edt(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false)));
    assertEquals(Cursor.DEFAULT_CURSOR, link.getCursor().getType());
    press(d, "OK");
    closed(d);
  }

  @Test
  public void exitAndClosingTheWindowEndTheProgram() throws Exception {
    for (String way : new String[] {"menu", "window"}) {
      // Runs Exiting in a new JVM from the same Java installation, with the program jar and the
      // test classes, both relative to the working directory, on the class path; inheritIO puts
      // the child's output in the test log.
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
          "JazzNewsPro.jar" + File.pathSeparator + "test-classes", Exiting.class.getName(), way)
          .inheritIO().start();
      // The child must end within a minute and with status 0. The fallback in Exiting quits with 3
      // after 30 seconds, so a program that does not close fails on the status instead of hanging
      // the test.
      assertTrue(way, p.waitFor(60, TimeUnit.SECONDS));
      assertEquals(way, 0, p.exitValue());
    }
  }

  /** Starts the program in a JVM of its own and leaves it by the menu or by closing the window */
  public static class Exiting {
    public static void main(String[] args) throws Exception {
      start();
      // The menu argument uses the Exit item; any other argument sends a window-closing event to
      // the frame.
      if (args[0].equals("menu")) {
        menu("Exit");
      } else {
        edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      }
      // Reached only if the program did not end the JVM itself; status 3 reports that to the
      // parent test.
      Thread.sleep(30000);
      System.exit(3);
    }
  }
}
