/*
 * Passes key releases in the project title field to
 * MainNewsPanel.projectTitleTextField_keyReleased; pressed and typed keys keep KeyAdapter's empty
 * defaults.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainNewsPanel_projectTitleTextField_keyAdapter extends KeyAdapter {
  MainNewsPanel adaptee;

  MainNewsPanel_projectTitleTextField_keyAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.projectTitleTextField_keyReleased(e);
  }
}
