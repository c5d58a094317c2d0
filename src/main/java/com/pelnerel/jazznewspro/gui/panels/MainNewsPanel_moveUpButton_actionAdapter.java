/*
 * Forwards each Move Up button action to MainNewsPanel.moveUpButton_actionPerformed, which swaps
 * the selected set with the one above it.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainNewsPanel_moveUpButton_actionAdapter implements ActionListener {
  MainNewsPanel adaptee;

  MainNewsPanel_moveUpButton_actionAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.moveUpButton_actionPerformed(e);
  }
}
