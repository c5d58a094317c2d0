package com.pelnerel.jazznewspro.gui;

import com.pelnerel.jazznewspro.JazzNewsPro;
import com.pelnerel.jazznewspro.gui.applet.AppletParameter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

/**
 * The Editor for Applet Parameters.
 * This widget, requires a Vector of AppletParameter objects.
 * From which it displays them and allows the user to
 * to edit the values of them.
 * With the getParameters() method, you will receive a Vector
 * back with the newly assigned values.
 */
public class AppletParameterEditor extends JDialog {
  JTabbedPane appletEditorPane = new JTabbedPane();
  public final static int OK = 0;
  public final static int CANCEL = 1;
  /**
   * Pixel offset from the main frame's top-left corner at which the dialog appears.
   */
  private final static int LOCATION_OFFSET_X = 100, LOCATION_OFFSET_Y = 70;
  /**
   * Defaults to OK, so a dialog closed by the window frame, not a button, still reports OK.
   */
  private int action = OK;
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  Vector origParams;

  /**
   * One tab is added per parameter, in Vector order; okButton_actionPerformed relies on tab index
   * matching parameter index. Components are built before tabs are added, and the dialog is modal.
   */
  public AppletParameterEditor(Vector params) {
  try {
       initComponents();
     }
     catch(Exception e) {
       e.printStackTrace();
     }
     for(int iter = 0; iter < params.size(); iter++) {
       AppletParameter p = (AppletParameter)params.elementAt(iter);
       appletEditorPane.add(new AppletParameterEditorPanel(p), p.getName());
     }
    Point location = JazzNewsPro.getMainFrameLocation();
    this.setLocation(location.x + LOCATION_OFFSET_X, location.y + LOCATION_OFFSET_Y);
    // The caller's Vector is kept, not copied, so OK writes the new values into the caller's own
    // AppletParameter objects.
    origParams = params;
  }
  private void initComponents() throws Exception {
  titledBorder1 = new TitledBorder("");
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    okButton.setMnemonic('O');
    okButton.setText("OK");
    okButton.addActionListener(new AppletParameterEditor_okButton_actionAdapter(this));
    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new AppletParameterEditor_cancelButton_actionAdapter(this));
    // Being modal, show() blocks until a button disposes the dialog, so getAction and
    // getParameters are read afterward.
    this.setModal(true);
    this.getContentPane().add(appletEditorPane, BorderLayout.CENTER);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(okButton, null);
    jPanel1.add(cancelButton, null);
    this.setSize(new Dimension(303, 240));
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    action = CANCEL;
    this.dispose();
  }
  /**
   * All panels are validated before any value is written, so one bad integer leaves every
   * parameter unchanged and the dialog stays open.
   */
  void okButton_actionPerformed(ActionEvent e) {
    action = OK;
    Component[] tempComponentArray = appletEditorPane.getComponents();
    for(int iter = 0; iter < origParams.size(); iter++) {
      // make sure the number parameters are valid
      if(!((AppletParameterEditorPanel)tempComponentArray[iter]).validateInput()) {
        String tempParamName = ((AppletParameter)origParams.elementAt(iter)).getName();
        JOptionPane.showMessageDialog(null,
          "Invalid Integer value for parameter `" + tempParamName + "`", "Invalid Parameter Value!",
          JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    // Values are set on the existing objects; setElementAt stores the same reference back at the
    // same index.
    for(int iter = 0; iter < origParams.size(); iter++) {
      AppletParameter tempParam = (AppletParameter)origParams.elementAt(iter);
      tempParam.setValue(((AppletParameterEditorPanel)tempComponentArray[iter]).getValue());
      origParams.setElementAt(tempParam, iter);
    }
    this.dispose();
  }

  /**
   * To find out why the editor was closed,
   * call this method. It will tell you
   * if it was OK or it was CANCEL
   */
  public int getAction() {
    return action;
  }
  /**
   * After the editor is closed call this to get the changed
   * parameters.
   */
  public Vector getParameters() {
    return origParams;
  }
}
