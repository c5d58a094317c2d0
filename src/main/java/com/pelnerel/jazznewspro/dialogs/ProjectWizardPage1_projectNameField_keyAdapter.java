/*
 * Passes key releases in the name field to projectNameField_keyReleased, so syncing reads the
 * field's text after the keystroke.
 */
package com.pelnerel.jazznewspro.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProjectWizardPage1_projectNameField_keyAdapter extends KeyAdapter {
  ProjectWizardPage1 adaptee;

  ProjectWizardPage1_projectNameField_keyAdapter(ProjectWizardPage1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.projectNameField_keyReleased(e);
  }
}
