/*
 * Forwards mouse releases on the file browse button to the page's browseFileButton_mouseReleased;
 * other mouse events fall to MouseAdapter's empty methods.
 */
package com.pelnerel.jazznewspro.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProjectWizardPage1_browseFileButton_mouseAdapter extends MouseAdapter {
  ProjectWizardPage1 adaptee;

  ProjectWizardPage1_browseFileButton_mouseAdapter(ProjectWizardPage1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.browseFileButton_mouseReleased(e);
  }
}
