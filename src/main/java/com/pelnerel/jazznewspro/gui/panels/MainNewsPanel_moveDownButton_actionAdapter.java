/*
 * Forwards each Move Down button action to MainNewsPanel.moveDownButton_actionPerformed, which
 * swaps the selected set with the one below it.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainNewsPanel_moveDownButton_actionAdapter implements ActionListener {
  MainNewsPanel adaptee;

  MainNewsPanel_moveDownButton_actionAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.moveDownButton_actionPerformed(e);
  }
}
