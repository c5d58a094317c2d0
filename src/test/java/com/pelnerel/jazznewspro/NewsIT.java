/*
 * Integration tests that drive the designer through its windows with the Designer helpers and
 * check the project model behind them. One program is started for the whole class and its frame is
 * shared, so each test first makes its own project through the wizard and works only on that.
 * Dialogs opened by a press are found by title and answered from the test thread, and the checks
 * read the sets, items or frame state right after each action.
 */
package com.pelnerel.jazznewspro;

import static com.pelnerel.jazznewspro.Designer.*;
import static org.junit.Assert.*;

import com.pelnerel.jazznewspro.gui.panels.MainNewsPanel;
import com.pelnerel.jazznewspro.gui.panels.NewsItemPanel;
import com.pelnerel.jazznewspro.gui.panels.NewsSetPanel;
import com.pelnerel.jazznewspro.news.NewsItem;
import com.pelnerel.jazznewspro.news.NewsSet;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/** New Project, news sets, news items, editing an item, and Close */
public class NewsIT {
  @BeforeClass
  public static void startProgram() {
    // start runs the program only once per JVM, so this class shares the frame with any other
    // class that calls it.
    start();
  }

  @Test
  public void newProjectWizardMakesTheFolderAndTheProjectFollows() {
    File dir = newProject("Demo");
    assertTrue(dir.isDirectory());
    assertEquals("JazzNews Pro Designer (Demo)", frame.getTitle());
    assertTrue(JazzNewsFrame.newSetMenuItem.isEnabled() && JazzNewsFrame.closeMenuItem.isEnabled());
    assertTrue(JazzNewsFrame.jTabbedPane1.isEnabledAt(1) && JazzNewsFrame.jTabbedPane1.isEnabledAt(2));
    // The HTML page goes in the project folder under the project name, while the JAR name carries
    // no folder.
    assertEquals(dir + File.separator + "Demo.html", frame.getJARPanel().getHtmlName());
    assertEquals("Demo.jar", frame.getJARPanel().getJarName());
  }

  @Test
  public void wizardsGiveTheirMessageForAnEmptyNameOrABadCountAndTakeAChosenFile() {
    File dir = newProject("Messages");
    menu("New Project...");
    JDialog project = dialog("New Project Wizard (Page 1 of 1)");
    List<JTextField> f = all(project, JTextField.class);
    JButton browseFile = find(project, JButton.class, "...");
    // The browse button listens for a mouse release. The event is queued with invokeLater because
    // the chooser it opens is modal, and choose answers that chooser from here; afterwards the
    // file field holds only the file name.
    SwingUtilities.invokeLater(() -> browseFile.dispatchEvent(
        new MouseEvent(browseFile, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
    choose(new File(dir, "chosen.jnp"));
    assertEquals("chosen.jnp", on(() -> f.get(1).getText()));
    String[] titles = {"No project name", "No file name", "No project directory"};
    // Each pass leaves just field i empty, so for i = 0 (name empty, file and folder "x") the "No
    // project name" message must appear.
    for (int i = 0; i < 3; i++) {
      int empty = i;
      edt(() -> {
        for (int k = 0; k < 3; k++) {
          f.get(k).setText(k == empty ? "" : "x");
        }
      });
      press(project, "Finish");
      answer(titles[i], JOptionPane.OK_OPTION);
    }
    press(project, "Cancel");

    menu("New News Set...");
    JDialog set = dialog("New News Set Wizard (Page 1 of 1)");
    List<JTextField> s = all(set, JTextField.class);
    edt(() -> s.get(0).setText(""));
    press(set, "Finish");
    answer("No news set name", JOptionPane.OK_OPTION);
    // A name is there now, so only the non-numeric count is reported.
    edt(() -> {
      s.get(0).setText("Set");
      s.get(1).setText("many");
    });
    press(set, "Finish");
    answer("No initial items count", JOptionPane.OK_OPTION);
    edt(() -> s.get(1).setText("1"));
    press(set, "Finish");
    closed(set);

    // The set must be selected for New News Item to add to it; the wizard is cancelled after its
    // message, so the set keeps its one item.
    select(sets().get(0));
    menu("New News Item...");
    JDialog item = dialog("New News Item Wizard (Page 1 of 1)");
    edt(() -> find(item, JTextField.class, null).setText(""));
    press(item, "Finish");
    answer("No news item name", JOptionPane.OK_OPTION);
    press(item, "Cancel");
    closed(item);
    assertEquals(1, ((NewsSet) sets().get(0)).countNewsItems());
  }

  @Test
  public void newsSetsAreAddedMovedDeletedDisabledAndTheProjectRenamed() {
    newProject("Sets");
    NewsSet alpha = newSet("Alpha", 2);
    assertEquals("[News Item 1, News Item 2]", alpha.getNewsItems().toString());
    MainNewsPanel main = (MainNewsPanel) shownPanel();
    // Beta is added with the main panel's Add button instead of the menu, and it goes last.
    NewsSet beta = newSet(find(main, JButton.class, "Add"), "Beta", 0);
    JList<?> list = find(main, JList.class, null);
    // Row 1 is Beta, so Move Up puts it first and Move Down puts it back.
    edt(() -> list.setSelectedIndex(1));
    press(main, "Move Up");
    assertEquals(Arrays.asList(beta, alpha), sets());
    press(main, "Move Down");
    assertEquals(Arrays.asList(alpha, beta), sets());
    // enableAll(true), as the frame calls it, turns both move buttons on whatever the selection
    for (int end = 0; end < 2; end++) {
      int row = end;
      edt(() -> {
        list.setSelectedIndex(row);
        main.enableAll(true);
      });
      press(main, row == 0 ? "Move Up" : "Move Down");
      // Row 0 with Move Up and row 1 with Move Down are the ends of the list, so the order stays
      // the same.
      assertEquals(Arrays.asList(alpha, beta), sets());
    }
    // Row 1 (Beta) is still selected; the confirmation for a set carries the same title as the one
    // for an item.
    press(main, "Delete");
    answer("Delete this news item?", JOptionPane.OK_OPTION);
    assertEquals(Arrays.asList(alpha), sets());

    select(alpha);
    NewsSetPanel setPanel = (NewsSetPanel) shownPanel();
    // The first list on the applet tab holds the enabled sets, so disabling Alpha empties it.
    JList<?> selectedNews = all(frame.getAppletConfigPanel(), JList.class).get(0);
    assertEquals(1, selectedNews.getModel().getSize());
    press(find(setPanel, JCheckBox.class, "Enabled?"));
    assertFalse(alpha.getEnabled());
    assertEquals(0, selectedNews.getModel().getSize());

    // Passing no entries selects only the root, whose panel edits the project name; its listener
    // acts on key release.
    select();
    JTextField title = find(shownPanel(), JTextField.class, null);
    assertTrue(title.isEnabled());
    type(title, "Renamed", KeyEvent.KEY_RELEASED);
    assertEquals("Renamed", JazzNewsFrame.getProjectName());
    // startsWith, since the title may end in a "*" once the project has changed.
    assertTrue(frame.getTitle().startsWith("JazzNews Pro Designer (Renamed)"));
  }

  @Test
  public void newsItemsAreAddedMovedDeletedAndRenamedInTheTree() {
    newProject("Items");
    NewsSet set = newSet("Set", 2);
    select(set);
    menu("New News Item...");
    JDialog d = dialog("New News Item Wizard (Page 1 of 1)");
    // The wizard's one text field is the item name; new items are appended after the two the set
    // started with.
    edt(() -> find(d, JTextField.class, null).setText("Extra"));
    press(d, "Finish");
    closed(d);
    NewsSetPanel panel = (NewsSetPanel) shownPanel();
    press(panel, "Add");
    JDialog d2 = dialog("New News Item Wizard (Page 1 of 1)");
    edt(() -> find(d2, JTextField.class, null).setText("Fourth"));
    press(d2, "Finish");
    closed(d2);
    assertEquals("[News Item 1, News Item 2, Extra, Fourth]", set.getNewsItems().toString());

    JList<?> list = find(panel, JList.class, null);
    // Index 3 is Fourth. Move Up swaps it with Extra and Move Down swaps them back, which leaves
    // Fourth as the one Delete removes.
    edt(() -> list.setSelectedIndex(3));
    press(panel, "Move Up");
    assertEquals("[News Item 1, News Item 2, Fourth, Extra]", set.getNewsItems().toString());
    press(panel, "Move Down");
    assertEquals("[News Item 1, News Item 2, Extra, Fourth]", set.getNewsItems().toString());
    press(panel, "Delete");
    answer("Delete this news item?", JOptionPane.OK_OPTION);
    assertEquals("[News Item 1, News Item 2, Extra]", set.getNewsItems().toString());

    NewsItem first = (NewsItem) set.getNewsItems().get(0);
    TreePath path = select(set, first);
    // Starting an edit puts a text field editor inside the tree; stopEditing commits its text as
    // the item's name.
    edt(() -> JazzNewsFrame.newsTree.startEditingAtPath(path));
    JTextField editor = find(JazzNewsFrame.newsTree, JTextField.class, null);
    edt(() -> {
      editor.setText("Renamed");
      JazzNewsFrame.newsTree.stopEditing();
    });
    assertEquals("Renamed", first.toString());
  }

  @Test
  public void editsOfANewsItemAreKeptInTheItem() {
    newProject("Edit");
    NewsItem item = (NewsItem) newSet("Set", 1).getNewsItems().get(0);
    select(sets().get(0), item);
    NewsItemPanel panel = (NewsItemPanel) shownPanel();
    List<JTextField> fields = all(panel, JTextField.class);
    JTextField title = fields.get(0), url = fields.get(1);
    // postActionEvent fires the field's action listeners as Enter would, which stores the title
    // and the URL.
    edt(() -> {
      title.setText("Big news");
      title.postActionEvent();
      url.setText("http://example.org/big");
      url.postActionEvent();
    });
    JTextArea body = find(panel, JTextArea.class, null);
    // The body is stored on a key: the text is set short of its end, and the typed 't' completes
    // "All of it".
    edt(() -> body.setText("All of i"));
    key(body, 't');
    assertEquals(Arrays.asList("Big news", "All of it", "http://example.org/big"),
        Arrays.asList(item.getTitle(), item.getBody(), item.getURL()));
    press(panel, "Clear");
    assertEquals("", item.getURL());

    List<JButton> colourButtons = all(panel, JButton.class);
    // Only the three Colour buttons are kept, in layout order: title, body, link.
    colourButtons.removeIf(b -> !b.getText().contains("Colour"));
    String[] dialogs = {"Select colour for the Title", "Select colour for the Body Text", "Select colour for the Link"};
    int[] colours = {0xFF8000, 0x008000, 0x0000FF};
    for (int i = 0; i < 3; i++) {
      press(colourButtons.get(i));
      JDialog d = dialog(dialogs[i]);
      int colour = colours[i];
      edt(() -> find(d, JColorChooser.class, null).setColor(new Color(colour)));
      // The chooser's OK text comes from UIManager, because it depends on the look and feel and
      // the locale.
      press(d, UIManager.getString("ColorChooser.okText"));
      closed(d);
    }
    assertEquals(Arrays.asList(0xFF8000, 0x008000, 0x0000FF),
        Arrays.asList(item.getTitleColour(), item.getBodyColour(), item.getLinkColour()));

    List<JButton> fontButtons = all(panel, JButton.class);
    fontButtons.removeIf(b -> !b.getText().equals("Font"));
    for (int i = 0; i < 2; i++) {
      press(fontButtons.get(i));
      JDialog d = dialog("Font Selector");
      List<JComboBox> c = all(d, JComboBox.class);
      int k = i;
      // The combos are size, name and style. Pass 0 gives the title Courier 20 with style index 1,
      // and pass 1 gives the body TimesRoman 21 with index 2.
      edt(() -> {
        c.get(0).setSelectedItem(20 + k);
        c.get(1).setSelectedItem(k == 0 ? "Courier" : "TimesRoman");
        c.get(2).setSelectedIndex(1 + k);
      });
      press(d, "Accept");
      closed(d);
    }
    assertEquals(Arrays.asList("Courier", 20, 1, "TimesRoman", 21, 2),
        Arrays.asList(item.getTitleFontName(), item.getTitleFontSize(), item.getTitleFontStyle(),
            item.getBodyFontName(), item.getBodyFontSize(), item.getBodyFontStyle()));
    press(fontButtons.get(0));
    JDialog sizeTyped = dialog("Font Selector");
    List<JComboBox> c = all(sizeTyped, JComboBox.class);
    // A size of "big" is not a number, so the title keeps size 20 while its style still changes to
    // 2.
    edt(() -> {
      c.get(0).setSelectedItem("big");
      c.get(2).setSelectedIndex(2);
    });
    press(sizeTyped, "Accept");
    closed(sizeTyped);
    assertEquals(Arrays.asList(20, 2), Arrays.asList(item.getTitleFontSize(), item.getTitleFontStyle()));

    List<JComboBox> combos = all(panel, JComboBox.class);
    edt(() -> {
      combos.get(0).setSelectedItem("_blank");
      combos.get(1).setSelectedItem("3");
    });
    // The pause field holds "300" and the typed '0' makes it "3000", stored as the int 3000; the
    // delay combo's "3" is stored as 3.
    edt(() -> fields.get(4).setText("300"));
    key(fields.get(4), '0');
    assertEquals(Arrays.asList("_blank", 3, 3000),
        Arrays.asList(item.getFrameTarget(), item.getScrollDelay(), item.getPause()));
  }

  @Test
  public void closeOffersToSaveAndEmptiesTheProjectAndTheNextProjectShowsItsPanels() {
    newProject("Closing");
    NewsSet old = newSet("Set", 1);
    select(old, old.getNewsItems().get(0));
    // The item panel and then the set panel are shown before Close; the last checks show each
    // again for the next project.
    select(old);
    menu("Close Project");
    // Cancel on the save prompt stops the Close; No closes without saving.
    answer("Save current project?", JOptionPane.CANCEL_OPTION);
    assertEquals(1, sets().size());
    menu("Close Project");
    answer("Save current project?", JOptionPane.NO_OPTION);
    assertTrue(sets().isEmpty());
    // With no project, the root reads "No News Sets" and the shown panel's name field is empty.
    assertEquals("No News Sets", JazzNewsFrame.newsTree.getModel().getRoot().toString());
    assertEquals("", JazzNewsFrame.getProjectName());
    assertEquals("", find(shownPanel(), JTextField.class, null).getText());

    newProject("Next");
    NewsSet set = newSet("Set", 1);
    select(set);
    assertTrue(shownPanel() instanceof NewsSetPanel);
    select(set, set.getNewsItems().get(0));
    assertTrue(shownPanel() instanceof NewsItemPanel);
  }
}
