/*
 * Forwards each OK click on a RegistrationDialog to its package-private okButton_actionPerformed,
 * which is why this adapter shares its package.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegistrationDialog_okButton_actionAdapter implements ActionListener {
  RegistrationDialog adaptee;

  RegistrationDialog_okButton_actionAdapter(RegistrationDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
