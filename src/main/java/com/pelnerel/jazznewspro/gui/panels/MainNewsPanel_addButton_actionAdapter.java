/*
 * Forwards each Add button action event to MainNewsPanel.addButton_actionPerformed on the panel
 * given to the constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainNewsPanel_addButton_actionAdapter implements ActionListener {
  MainNewsPanel adaptee;

  MainNewsPanel_addButton_actionAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addButton_actionPerformed(e);
  }
}
