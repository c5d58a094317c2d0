package com.pelnerel.jazznewspro;

import com.pelnerel.jazznewspro.gui.applet.AppletParameter;
import com.pelnerel.jazznewspro.gui.applet.AppletParameterTableModel;
import com.pelnerel.jazznewspro.news.NewsSet;
import com.pelnerel.jazznewspro.news.NewsTreeModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

/**
 * Drives the designer as a user does, from the test thread. A modal dialog blocks the event that
 * opens it, so buttons are pressed with invokeLater and the dialog is answered from here.
 */
public class Designer {
  /**
   * One frame for the whole JVM, shared by every test that calls start.
   */
  public static JazzNewsFrame frame;

  /** Starts the program as its main method does, once per JVM */
  public static JazzNewsFrame start() {
    // The program starts only once, so tests share its state and each one opens its own project.
    if (frame == null) {
      JazzNewsPro.main(new String[0]);
      frame = (JazzNewsFrame) JazzNewsPro.getFrame();
    }
    return frame;
  }

  /**
   * On the event thread, r runs at once, since invokeAndWait would throw there. An exception from
   * r comes back wrapped in a RuntimeException.
   */
  public static void edt(Runnable r) {
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> T on(Callable<T> c) {
    // The array carries the result out of the lambda, and invokeAndWait makes it visible to this
    // thread.
    Object[] out = new Object[1];
    edt(() -> {
      try {
        out[0] = c.call();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    return (T) out[0];
  }

  /** Presses a button or menu item; a dialog that it opens stays open to be answered */
  public static void press(AbstractButton b) {
    // invokeLater keeps a modal dialog from blocking this thread. The empty edt call still runs,
    // because the dialog keeps pumping events, so press returns once the click has run or its
    // dialog is up.
    SwingUtilities.invokeLater(b::doClick);
    edt(() -> {});
  }

  public static void press(Container c, String text) {
    press(find(c, AbstractButton.class, text));
  }

  public static void menu(String text) {
    press(find(frame.getJMenuBar(), JMenuItem.class, text));
  }

  public static <T extends Component> List<T> all(Component c, Class<T> type) {
    List<T> out = new ArrayList<T>();
    edt(() -> collect(c, type, out));
    return out;
  }

  private static <T extends Component> void collect(Component c, Class<T> type, List<T> out) {
    if (type.isInstance(c)) {
      out.add(type.cast(c));
    }
    // A JMenu keeps its items in a popup, not as children, so getMenuComponents is needed to reach
    // them.
    Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
        : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
    for (Component k : kids) {
      collect(k, type, out);
    }
  }

  /** The first component of the type whose text is the given one, or the first at all for null */
  public static <T extends Component> T find(Component c, Class<T> type, String text) {
    // Depth first, parent before children. Only buttons and labels have text, so other types match
    // only a null text.
    for (T t : all(c, type)) {
      String s = t instanceof AbstractButton ? ((AbstractButton) t).getText()
          : t instanceof JLabel ? ((JLabel) t).getText() : null;
      if (text == null || text.equals(s)) {
        return t;
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " " + text);
  }

  public static <T> T waitFor(Callable<T> c) {
    // Polls every 50 ms on the event thread for up to 10 s. Null and FALSE both mean not yet.
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      T t = on(c);
      if (t != null && !Boolean.FALSE.equals(t)) {
        return t;
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    throw new AssertionError("timed out");
  }

  public static JDialog dialog(Predicate<JDialog> p) {
    return waitFor(() -> {
      for (Window w : Window.getWindows()) {
        // isShowing skips hidden or disposed dialogs that getWindows still lists.
        if (w instanceof JDialog && w.isShowing() && p.test((JDialog) w)) {
          return (JDialog) w;
        }
      }
      return null;
    });
  }

  public static JDialog dialog(String title) {
    return dialog(d -> title.equals(d.getTitle()));
  }

  /** The showing dialog that holds a component of the type */
  public static JDialog dialogWith(Class<? extends Component> type) {
    return dialog(d -> !all(d, type).isEmpty());
  }

  public static void closed(Window w) {
    waitFor(() -> !w.isShowing());
  }

  /** Answers the option pane with that title and returns its message */
  public static String answer(String title, int option) {
    JDialog d = dialog(title);
    JOptionPane pane = find(d, JOptionPane.class, null);
    String message = String.valueOf(pane.getMessage());
    // Setting the value closes the pane's dialog as a button click does; closed then waits for it
    // to go.
    edt(() -> pane.setValue(option));
    closed(d);
    return message;
  }

  /** Chooses the file in the file chooser that is showing, and returns the chooser */
  public static JFileChooser choose(File file) {
    JDialog d = dialogWith(JFileChooser.class);
    JFileChooser chooser = find(d, JFileChooser.class, null);
    edt(() -> {
      chooser.setSelectedFile(file);
      // Acts as the approve button: it stores the result and closes the chooser.
      chooser.approveSelection();
    });
    closed(d);
    return chooser;
  }

  /** Sets a field's text and sends it the key event that its listener waits for */
  public static void type(JTextComponent f, String text, int id) {
    edt(() -> {
      f.setText(text);
      // KeyEvent rejects a KEY_TYPED event without VK_UNDEFINED and a real char, and a pressed or
      // released one without a key code.
      f.dispatchEvent(new KeyEvent(f, id, System.currentTimeMillis(), 0,
          id == KeyEvent.KEY_TYPED ? KeyEvent.VK_UNDEFINED : KeyEvent.VK_A,
          id == KeyEvent.KEY_TYPED ? '\0' : KeyEvent.CHAR_UNDEFINED));
    });
  }

  /** Types one key into a field as the keyboard does: pressed, typed, released */
  public static void key(JTextComponent f, char c) {
    edt(() -> {
      // The typed event inserts the char, so a listener on release sees the new text: "All of i"
      // and 't' give "All of it".
      for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_TYPED, KeyEvent.KEY_RELEASED}) {
        f.dispatchEvent(new KeyEvent(f, id, System.currentTimeMillis(), 0,
            id == KeyEvent.KEY_TYPED ? KeyEvent.VK_UNDEFINED : KeyEvent.getExtendedKeyCodeForChar(c),
            c));
      }
    });
  }

  /** Makes a new project in a new folder beside the jar through the wizard, and returns the folder */
  public static File newProject(String name) {
    // The nanoTime suffix gives each call a folder that does not exist yet, under the working
    // directory.
    File dir = new File(name + System.nanoTime()).getAbsoluteFile();
    menu("New Project...");
    JDialog d = dialog("New Project Wizard (Page 1 of 1)");
    List<JTextField> f = all(d, JTextField.class);
    edt(() -> {
      // The fields are in the wizard's order: project name, file name, directory.
      f.get(0).setText(name);
      f.get(1).setText(name + ".jnp");
      f.get(2).setText(dir.getPath());
    });
    press(d, "Finish");
    // The wizard asks before it makes the folder, because the folder does not exist yet.
    answer("Create project directory?", JOptionPane.YES_OPTION);
    closed(d);
    return dir;
  }

  /** Adds a news set through the wizard that the given button or menu item opens */
  public static NewsSet newSet(AbstractButton opener, String name, int items) {
    press(opener);
    JDialog d = dialog("New News Set Wizard (Page 1 of 1)");
    List<JTextField> f = all(d, JTextField.class);
    edt(() -> {
      f.get(0).setText(name);
      f.get(1).setText("" + items);
    });
    press(d, "Finish");
    closed(d);
    List<?> sets = sets();
    // The new set is taken to be the last one in the model.
    return (NewsSet) sets.get(sets.size() - 1);
  }

  public static NewsSet newSet(String name, int items) {
    return newSet(find(frame.getJMenuBar(), JMenuItem.class, "New News Set..."), name, items);
  }

  public static List<?> sets() {
    return on(() -> new ArrayList<Object>(((NewsTreeModel) JazzNewsFrame.newsTree.getModel()).getNewsSets()));
  }

  /** The panel that the news tab shows beside the tree */
  public static Component shownPanel() {
    return on(() -> frame.configurationPanel.getComponent(0));
  }

  /** Selects the path from the tree's root to the given entries */
  public static TreePath select(Object... entries) {
    // A TreePath starts at the root, so the root is put first. With no entries, the root alone is
    // selected.
    Object[] path = new Object[entries.length + 1];
    path[0] = on(() -> JazzNewsFrame.newsTree.getModel().getRoot());
    System.arraycopy(entries, 0, path, 1, entries.length);
    TreePath p = new TreePath(path);
    edt(() -> JazzNewsFrame.newsTree.setSelectionPath(p));
    return p;
  }

  public static final String APPLET = "com.pelnerel.jazznewspro.applet.JazzNewsProApplet";

  /** Shows the tab of the main window: a field takes keys only while it shows */
  public static void tab(int index) {
    edt(() -> find(frame, JTabbedPane.class, null).setSelectedIndex(index));
  }

  /** Chooses the applet in the list on the applet configuration tab, as a click does */
  public static void chooseApplet() {
    tab(1);
    for (JList<?> list : all(frame.getAppletConfigPanel(), JList.class)) {
      if (on(() -> list.getModel().getSize() > 0 && APPLET.equals(list.getModel().getElementAt(0)))) {
        edt(() -> {
          list.setSelectedIndex(0);
          // setSelectedIndex does not reach the list's mouse listeners, so a single click at (5,5)
          // is dispatched as well.
          list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
      }
    }
  }

  /** The applet parameter of that name in the applet configuration table */
  public static AppletParameter parameter(String name) {
    // The first table is the parameter table. The result is null when no row has that name.
    AppletParameterTableModel m = (AppletParameterTableModel)
        find(frame.getAppletConfigPanel(), JTable.class, null).getModel();
    return on(() -> {
      for (int i = 0; i < m.getRowCount(); i++) {
        if (m.getAppletParameter(i).getName().equals(name)) {
          return m.getAppletParameter(i);
        }
      }
      return null;
    });
  }
}
