/*
 * Modal dialog for defining one applet parameter: a name, a type chosen from Boolean, Integer or
 * String, and a value whose editor changes with the type. Changing the type combo replaces the
 * value editor and records editorType. Pressing OK checks the name and the value for that editor,
 * builds a non-mandatory AppletParameter and disposes the dialog; Cancel only records CANCEL.
 * Because the dialog is modal, the caller's setVisible(true) returns only after disposal, and
 * getAction and getParameter then give the outcome.
 */
package com.pelnerel.jazznewspro.gui.applet;

import com.pelnerel.jazznewspro.JazzNewsPro;
import com.pelnerel.jazznewspro.gui.utils.input.IntegerDocument;
import com.pelnerel.jazznewspro.gui.utils.input.StringDocument;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * <p>Description: Dialog from which new Applet Parameters can be
 * specified/created</p>
 */

public class NewAppletParameterDialog extends JDialog {
  /**
   * Editor kinds whose values 0 to 2 must equal the indexes of Boolean, Integer and String in
   * typeComboBox, because typeComboBox_actionPerformed uses the selected index directly as the
   * editor type.
   */
  private static final int BOOLEAN_EDITOR=0;
  private static final int INTEGER_EDITOR=1;
  private static final int STRING_EDITOR=2;

  /**
   * Starts as BOOLEAN_EDITOR to match the combo's first item and the Boolean editor that
   * initComponents installs.
   */
  private int editorType=BOOLEAN_EDITOR;

  public static final int OK=0;
  public static final int CANCEL=1;
  private static final int LOCATION_OFFSET_X=100;
  private static final int LOCATION_OFFSET_Y=70;

  /**
   * Starts as OK and only the Cancel handler sets CANCEL; an OK press that fails validation leaves
   * it unchanged and keeps the dialog open.
   */
  private int action=OK;

  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  JPanel jPanel2 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField nameTextField = new JTextField();
  JLabel jLabel1 = new JLabel();
  JComboBox typeComboBox = new JComboBox();

  /** The custom editor component */
  JComponent valueComponent;

  /** The Applet Parameter which this dialog represents */
  private AppletParameter parameter;

  /** Default constructor */
  public NewAppletParameterDialog() {
    try
    {
      // Errors while building the components are printed and swallowed, so the dialog is still
      // positioned and returned.
      initComponents();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    //set this dialog's location to be a certain amount of pixels from the
    //main frame's location
    Point mainFrameLocation=JazzNewsPro.getMainFrameLocation();
    setLocation(mainFrameLocation.x+LOCATION_OFFSET_X,
      mainFrameLocation.y+LOCATION_OFFSET_Y);
  }

  private void initComponents() throws Exception
  {
    titledBorder1 = new TitledBorder("");
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    okButton.setMnemonic('O');
    okButton.setText("OK");
    okButton.addActionListener(new NewAppletParameterDialog_okButton_actionAdapter(this));
    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new NewAppletParameterDialog_cancelButton_actionAdapter(this));
    // Modal, so showing the dialog blocks the caller until one of the button handlers calls
    // dispose.
    this.setModal(true);
    this.setTitle("New Applet Parameter");
    jPanel2.setLayout(gridBagLayout1);
    jLabel3.setText("Value:");
    jLabel2.setText("Type:");
    nameTextField.setColumns(15);
    nameTextField.setDocument(new StringDocument(nameTextField));
    jLabel1.setText("Name:");
    typeComboBox.addItem("Boolean");
    typeComboBox.addItem("Integer");
    typeComboBox.addItem("String");
    // The listener is added after the three items, so filling the combo, which selects its first
    // item, does not trigger an editor swap.
    typeComboBox.addActionListener(new NewAppletParameterDialog_typeComboBox_actionAdapter(this));
    this.getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);
    jPanel1.add(okButton, null);
    jPanel1.add(cancelButton, null);

    // The starting editor matches editorType's initial BOOLEAN_EDITOR; it goes into grid cell
    // (1,2), the same cell typeComboBox_actionPerformed reuses for each new editor.
    valueComponent=getBooleanEditor();

    this.getContentPane().add(jPanel2,  java.awt.BorderLayout.CENTER);
    jPanel2.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 5), 0, 0));
    jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 5), 0, 0));
    jPanel2.add(nameTextField,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 5), 0, 0));
    jPanel2.add(typeComboBox,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(valueComponent,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Fixed size rather than pack; swapping editors later re-lays out the content but does not
    // resize the dialog.
    this.setSize(new Dimension(303, 240));
  }

  /** Returns the custom editor for Booleans */
  JComboBox getBooleanEditor(){
    // A new combo on each call, so its selection starts at true; okButton_actionPerformed reads
    // the chosen item back as the String value.
    JComboBox booleanCombo=new JComboBox();
    booleanCombo.addItem("true");
    booleanCombo.addItem("false");
    return booleanCombo;
  }

  /** Returns the custom editor for Integers */
  JTextField getIntegerEditor(){
    JTextField editor=new JTextField();
    // Even with IntegerDocument as the text model, okButton_actionPerformed still parses the text,
    // so an empty field is rejected there.
    editor.setDocument(new IntegerDocument(editor));
    editor.setColumns(15);
    return editor;
  }

  /** Returns the custom editor for Strings */
  JTextField getStringEditor(){
    JTextField editor=new JTextField();
    editor.setDocument(new StringDocument(editor));
    editor.setColumns(15);
    return editor;
  }

  /** User clicked 'Cancel' button */
  void cancelButton_actionPerformed(ActionEvent e) {
    action=CANCEL;
    // parameter is not assigned on this path, so a dialog cancelled before any successful OK
    // returns null from getParameter.
    dispose();
  }

  /** User clicked 'Ok' button */
  void okButton_actionPerformed(ActionEvent e) {
    String name=nameTextField.getText();

    // An empty name shows an error and leaves the dialog open; no return is needed because the
    // rest of the handler sits in the else branch.
    if(name==null || name.equals("")){
      JOptionPane.showMessageDialog(this,
        "Please enter a name for this Applet Parameter",
        "No parameter name",
        JOptionPane.ERROR_MESSAGE);
    }
    else {
      String value=null;

      // editorType, not the combo's current selection, decides how valueComponent is read, so each
      // cast must match the editor that typeComboBox_actionPerformed installed.
      switch(editorType){
        case BOOLEAN_EDITOR:
          value=(String)((JComboBox)valueComponent).getSelectedItem();
          break;
        case INTEGER_EDITOR:
          value=((JTextField)valueComponent).getText();

          // Check if integer value is valid
          try {
            // The parse only checks validity and its result is discarded; AppletParameter parses
            // the same text again. For example, 42 passes, while an empty field, 4x2 or 2147483648
            // shows the error and returns with the dialog still open.
            Integer.parseInt(value);
          }
          catch(NumberFormatException n){
            JOptionPane.showMessageDialog(this,
              "The value is invalid. Please enter a valid Integer value.",
              "Invalid Integer value",
              JOptionPane.ERROR_MESSAGE);

            return;
          }

          break;
        case STRING_EDITOR:
          value=((JTextField)valueComponent).getText();

          // Empty text is refused for String parameters; a single space is accepted because the
          // text is not trimmed.
          if(value==null || value.equals("")){
            JOptionPane.showMessageDialog(this,
              "The value is invalid. Please enter a valid String value.",
              "Invalid String value",
              JOptionPane.ERROR_MESSAGE);

            return;
          }

          break;
      }


      action=OK;
      // The type is the combo's display text, such as Integer, which AppletParameter compares
      // case-insensitively to decide whether to convert the value to a JazzNewsBoolean or a
      // JazzNewsInteger; mandatory is false for every parameter made here.
      parameter=new AppletParameter(nameTextField.getText(),
            (String)typeComboBox.getSelectedItem(),
            value,
            false);

      dispose();
    }


  }

  /** Returns the action performed by the user */
  public int getAction() {
    return action;
  }

  /* Returns the created AppletParameter */
  public AppletParameter getParameter(){
    return parameter;
  }

  void typeComboBox_actionPerformed(ActionEvent e) {
    // The old editor is removed before the field is reassigned, because after the switch the
    // reference to it is gone; any value typed into it is discarded.
    jPanel2.remove(valueComponent); // Remove old component from dialog

    /* Get custom editor for this java type */
    switch(typeComboBox.getSelectedIndex()){
      case BOOLEAN_EDITOR:
        valueComponent=getBooleanEditor();
        break;
      case INTEGER_EDITOR:
        valueComponent=getIntegerEditor();
        break;
      case STRING_EDITOR:
        valueComponent=getStringEditor();
        break;
    }

    // Set right after the switch so editorType and valueComponent change together;
    // okButton_actionPerformed relies on this value to pick the cast for valueComponent.
    editorType=typeComboBox.getSelectedIndex();

    //add new custom editor to dialog
    jPanel2.add(valueComponent,
      new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // validate re-lays out the container so the new editor appears where the removed one was.
    validate();
  }
}
