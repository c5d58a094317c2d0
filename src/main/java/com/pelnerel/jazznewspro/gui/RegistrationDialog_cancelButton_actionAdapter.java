/*
 * Forwards each Cancel click on a RegistrationDialog to its package-private
 * cancelButton_actionPerformed, which is why this adapter shares its package.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegistrationDialog_cancelButton_actionAdapter implements ActionListener {
  RegistrationDialog adaptee;

  RegistrationDialog_cancelButton_actionAdapter(RegistrationDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
