package com.pelnerel.jazznewspro.gui;

import com.pelnerel.jazznewspro.gui.applet.AppletParameter;
import com.pelnerel.jazznewspro.gui.utils.input.IntegerDocument;
import com.pelnerel.jazznewspro.gui.utils.input.StringDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One tab of the AppletParameterEditor: an editor for a parameter's value, made for its type and
 * starting at its current value.
 */
public class AppletParameterEditorPanel extends JPanel {
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();

  /** The custom editor component */
  JComponent valueComponent;

  /** The Applet Parameter which this panel edits */
  private AppletParameter parameter;

  public AppletParameterEditorPanel(AppletParameter parameter) {
    this.parameter = parameter;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jLabel1.setText("Value:");
    // The value must be non-null. Its text is the editor's starting content, such as "true".
    String value = parameter.getValue().toString();

    // Types are compared ignoring case. A combo set to a value other than "true" or "false" keeps
    // "true" selected.
    if(parameter.getType().equalsIgnoreCase("boolean")) {
      JComboBox booleanCombo = new JComboBox();
      booleanCombo.addItem("true");
      booleanCombo.addItem("false");
      booleanCombo.setSelectedItem(value);
      valueComponent = booleanCombo;
    }
    else {
      JTextField editor = new JTextField();
      if(parameter.getType().equalsIgnoreCase("integer")) {
        editor.setDocument(new IntegerDocument(editor));
      }
      else {
        editor.setDocument(new StringDocument(editor));
      }
      editor.setColumns(15);
      // The text is set after setDocument, because a new document would drop text set before it.
      editor.setText(value);
      valueComponent = editor;
    }

    this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 5), 0, 0));
    this.add(valueComponent, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  /** Returns false only when an Integer parameter's text is not an int */
  public boolean validateInput() {
    try {
      // The value is built and thrown away; only the exception matters.
      getValue();
    }
    catch(NumberFormatException n) {
      return false;
    }
    return true;
  }

  /**
   * Returns the edited value, converted by AppletParameter to the class it holds for the type, so
   * the data file encodes it the same way.
   */
  public Object getValue() {
    // A combo only for boolean, a text field for every other type.
    String text = (valueComponent instanceof JComboBox)
        ? (String)((JComboBox)valueComponent).getSelectedItem()
        : ((JTextField)valueComponent).getText();
    // A fresh AppletParameter does the conversion, so the edited parameter itself stays unchanged.
    return new AppletParameter(parameter.getName(), parameter.getType(), text,
        parameter.getMandatory().booleanValue()).getValue();
  }
}
