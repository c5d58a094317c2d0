/*
 * Tests the applet configuration tab on one shared project. The test methods are prefixed a to e,
 * so the fixed name order runs the checks of the defaults before the delete, restore and edit
 * tests change the table. Setup starts the program, makes a project and picks the default applet.
 * Helpers select table rows and replay a mouse release to the panel's own adapter, and render a
 * parameter as type, value and mandatory flag. The last test copies a second applet class into a
 * folder relative to the working directory and reads the applet list into a new panel, with and
 * without the jar.
 */
package com.pelnerel.jazznewspro.gui.panels;

import static com.pelnerel.jazznewspro.Designer.*;
import static org.junit.Assert.*;

import com.pelnerel.jazznewspro.applet.ExtraParameterApplet;
import com.pelnerel.jazznewspro.gui.AppletParameterEditor;
import com.pelnerel.jazznewspro.gui.applet.AppletParameter;
import com.pelnerel.jazznewspro.gui.applet.AppletParameterTableModel;
import com.pelnerel.jazznewspro.gui.applet.JazzNewsBoolean;
import com.pelnerel.jazznewspro.gui.applet.JazzNewsInteger;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The applet configuration tab; the defaults are checked before Delete and Edit change them */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppletConfigIT {
  /**
   * The frame's own panel, shared by the ordered tests, so each test sees the changes of the one
   * before.
   */
  static AppletConfigPanel panel;

  @BeforeClass
  public static void startWithAProject() {
    start();
    newProject("Config");
    panel = frame.getAppletConfigPanel();
    chooseApplet();
  }

  static AppletParameterTableModel table() {
    return (AppletParameterTableModel) panel.appletParamTable.getModel();
  }

  /** Selects the rows of those parameters and releases the mouse on the table, as a click does */
  static void selectRows(String... names) {
    edt(() -> {
      // Cleared first because addRowSelectionInterval adds to the selection, so only the named
      // rows end up selected.
      panel.appletParamTable.clearSelection();
      for (int i = 0; i < table().getRowCount(); i++) {
        if (Arrays.asList(names).contains(table().getAppletParameter(i).getName())) {
          panel.appletParamTable.addRowSelectionInterval(i, i);
        }
      }
      // The release goes only to the panel's own adapter, standing in for the click that follows a
      // selection made with the mouse.
      for (MouseListener l : panel.appletParamTable.getMouseListeners()) {
        if (l instanceof AppletConfigPanel_appletParamTable_mouseAdapter) {
          l.mouseReleased(new MouseEvent(panel.appletParamTable, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
        }
      }
    });
  }

  static String row(String name) {
    AppletParameter p = parameter(name);
    // Null when the parameter is absent, which the delete test relies on; e.g. Random Start gives
    // Boolean false false.
    return p == null ? null : p.getType() + " " + p.getValue() + " " + p.getMandatory();
  }

  @Test
  public void aChoosingTheAppletShowsItsParametersAndTheJarAndHtmlFollow() {
    assertTrue(panel.appletDescriptionTextArea.getText().contains("scrolls"));
    assertEquals("Boolean false false", row("Random Start"));
    assertEquals("Boolean false false", row("Random Order"));
    assertEquals("Boolean false false", row("Body Text For Link"));
    assertEquals("Integer -1 false", row("Seconds to Update"));
    assertEquals("Integer 16777215 true", row("Background Colour"));
    assertTrue(parameter("Random Order").getValue() instanceof JazzNewsBoolean);
    // The applet class must be the fourth jar entry, index 3.
    assertEquals("com/pelnerel/jazznewspro/applet/JazzNewsProApplet.class", frame.getJARPanel().getJARContents()[3]);
    // Typed text takes effect on key release, and the generated HTML must then carry the new width
    // and height.
    type(panel.widthField, "320", KeyEvent.KEY_RELEASED);
    type(panel.heightField, "90", KeyEvent.KEY_RELEASED);
    String html = frame.getJARPanel().getHTML();
    assertTrue(html, html.contains("code=" + APPLET + "\n") && html.contains("width=320\n") && html.contains("height=90>\n"));
  }

  @Test
  public void bAddNewParameterChecksItsValueByType() {
    press(panel.addParamButton);
    JDialog d = dialog("New Applet Parameter");
    JComboBox type = find(d, JComboBox.class, null);
    JTextField name = find(d, JTextField.class, null);
    // OK with an empty name field is refused.
    press(d, "OK");
    answer("No parameter name", JOptionPane.OK_OPTION);
    edt(() -> {
      name.setText("Count");
      // Index 1 is the Integer type, as the refusal of ten shows; with index 2 the value is
      // refused as a String until hello is set.
      type.setSelectedIndex(1);
      all(d, JTextField.class).get(1).setText("ten");
    });
    press(d, "OK");
    answer("Invalid Integer value", JOptionPane.OK_OPTION);
    edt(() -> type.setSelectedIndex(2));
    press(d, "OK");
    answer("Invalid String value", JOptionPane.OK_OPTION);
    edt(() -> all(d, JTextField.class).get(1).setText("hello"));
    press(d, "OK");
    closed(d);
    assertEquals("String hello false", row("Count"));

    press(panel.addParamButton);
    JDialog d2 = dialog("New Applet Parameter");
    edt(() -> {
      find(d2, JTextField.class, null).setText("Flag");
      // The first combo box keeps its default type, which the result shows is Boolean, and the
      // second holds the value.
      all(d2, JComboBox.class).get(1).setSelectedItem("true");
    });
    press(d2, "OK");
    closed(d2);
    assertTrue(((JazzNewsBoolean) parameter("Flag").getValue()).getBooleanValue());
  }

  @Test
  public void cDeleteKeepsMandatoryParametersAndRestoreBringsTheDefaultsBack() {
    // Background Colour is mandatory, so it survives the delete; Random Start is optional and
    // goes.
    for (String name : new String[] {"Background Colour", "Random Start"}) {
      selectRows(name);
      press(panel.deleteParamButton);
    }
    assertNotNull(row("Background Colour"));
    assertNull(row("Random Start"));
    press(panel.restoreButton);
    answer("Really restore default parameters?", JOptionPane.YES_OPTION);
    // Restore gives exactly the five defaults, which drops Count and Flag added by the earlier
    // test.
    assertEquals(5, table().getRowCount());
    assertEquals("Boolean false false", row("Random Start"));
  }

  @Test
  public void dEditChangesTheSelectedValuesOnlyOnAValidOk() {
    String before = row("Random Order") + row("Seconds to Update");
    // Each row gives the Boolean choice, the Integer text and the button to press; null means OK
    // is expected to be refused and the dialog is then cancelled. abc is refused, 30 is kept by OK
    // and 99 is dropped by Cancel.
    for (String[] edit : new String[][] {{"true", "abc", null}, {"true", "30", "OK"}, {"false", "99", "Cancel"}}) {
      selectRows("Random Order", "Seconds to Update");
      press(panel.editParamButton);
      JDialog d = dialog(x -> x instanceof AppletParameterEditor);
      // Two parameters were selected, and the editor must show two tabs.
      assertEquals(2, find(d, JTabbedPane.class, null).getTabCount());
      edt(() -> {
        find(d, JComboBox.class, null).setSelectedItem(edit[0]);
        find(d, JTextField.class, null).setText(edit[1]);
      });
      if (edit[2] == null) {
        press(d, "OK");
        assertEquals("Invalid Integer value for parameter `Seconds to Update`",
            answer("Invalid Parameter Value!", JOptionPane.OK_OPTION));
        press(d, "Cancel");
        // After a refused OK and a Cancel both values are unchanged.
        assertEquals(before, row("Random Order") + row("Seconds to Update"));
      } else {
        press(d, edit[2]);
      }
      closed(d);
    }
    assertEquals("Boolean true false", row("Random Order"));
    assertEquals("Integer 30 false", row("Seconds to Update"));
    assertTrue(parameter("Seconds to Update").getValue() instanceof JazzNewsInteger);
  }

  /** A panel that read the applet list as the frame's did at start */
  static List<Object> listed(AppletConfigPanel[] read) {
    // The new panel is passed back through read[0] so the caller can click its list later; the
    // lambda cannot assign a local variable, so a one-element array is used.
    return on(() -> {
      read[0] = new AppletConfigPanel(frame);
      read[0].readAppletList();
      List<Object> names = new ArrayList<Object>();
      for (int i = 0; i < read[0].appletList.getModel().getSize(); i++) {
        names.add(read[0].appletList.getModel().getElementAt(i));
      }
      return names;
    });
  }

  @Test
  public void eAppletsInTheFolderBesideTheJarAreListedOnceAndStayWithoutTheJar() throws Exception {
    // Relative to the working directory, and mirroring the applet package, as the folder beside
    // the jar.
    File folder = new File("com/pelnerel/jazznewspro/applet");
    File jar = new File("JazzNewsPro.jar"), away = new File("JazzNewsPro.jar.away");
    folder.mkdirs();
    Files.copy(ExtraParameterApplet.class.getResourceAsStream("ExtraParameterApplet.class"),
        new File(folder, "ExtraParameterApplet.class").toPath(), StandardCopyOption.REPLACE_EXISTING);
    try {
      AppletConfigPanel[] read = new AppletConfigPanel[1];
      // The folder's applet is listed first and each class only once.
      assertEquals(Arrays.asList(ExtraParameterApplet.class.getName(), APPLET), listed(read));
      edt(() -> {
        read[0].appletList.setSelectedIndex(1);
        // Selecting index 1, APPLET, and clicking loads its parameters into the table.
        read[0].appletList.dispatchEvent(new MouseEvent(read[0].appletList, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
      });
      assertEquals(5, (int) on(() -> read[0].appletParamTable.getModel().getRowCount()));

      // With the jar renamed away, only the applet in the folder is listed.
      assertTrue(jar.renameTo(away));
      assertEquals(Arrays.asList(ExtraParameterApplet.class.getName()), listed(read));
    } finally {
      // Puts the jar back and removes the copied class and then its folders, deepest first,
      // because File.delete removes only empty directories.
      away.renameTo(jar);
      for (String made : new String[] {folder + "/ExtraParameterApplet.class", folder.getPath(),
          "com/pelnerel/jazznewspro", "com/pelnerel", "com"}) {
        new File(made).delete();
      }
    }
  }
}
