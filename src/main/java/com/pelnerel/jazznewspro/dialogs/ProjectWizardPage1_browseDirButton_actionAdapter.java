/*
 * Forwards each action on the directory browse button to
 * ProjectWizardPage1.browseDirButton_actionPerformed on the page it was built with.
 */
package com.pelnerel.jazznewspro.dialogs;

import java.awt.event.ActionEvent;

class ProjectWizardPage1_browseDirButton_actionAdapter implements java.awt.event.ActionListener {
  ProjectWizardPage1 adaptee;

  ProjectWizardPage1_browseDirButton_actionAdapter(ProjectWizardPage1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.browseDirButton_actionPerformed(e);
  }
}
