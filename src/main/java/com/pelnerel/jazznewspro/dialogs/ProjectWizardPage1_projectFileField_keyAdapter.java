/*
 * Passes typed keys in the project file field to projectFileField_keyTyped; presses and releases
 * fall to KeyAdapter's empty methods.
 */
package com.pelnerel.jazznewspro.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProjectWizardPage1_projectFileField_keyAdapter extends KeyAdapter {
  ProjectWizardPage1 adaptee;

  ProjectWizardPage1_projectFileField_keyAdapter(ProjectWizardPage1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.projectFileField_keyTyped(e);
  }
}
