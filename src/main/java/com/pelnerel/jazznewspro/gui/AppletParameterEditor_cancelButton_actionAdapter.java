/*
 * Sends each Cancel button action to AppletParameterEditor.cancelButton_actionPerformed, which
 * records CANCEL and disposes the dialog.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletParameterEditor_cancelButton_actionAdapter implements ActionListener {
  AppletParameterEditor adaptee;

  AppletParameterEditor_cancelButton_actionAdapter(AppletParameterEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
