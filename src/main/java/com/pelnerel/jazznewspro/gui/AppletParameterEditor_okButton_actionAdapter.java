/*
 * Sends each OK button action to AppletParameterEditor.okButton_actionPerformed, which checks
 * every panel before writing values back.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletParameterEditor_okButton_actionAdapter implements ActionListener {
  AppletParameterEditor adaptee;

  AppletParameterEditor_okButton_actionAdapter(AppletParameterEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
