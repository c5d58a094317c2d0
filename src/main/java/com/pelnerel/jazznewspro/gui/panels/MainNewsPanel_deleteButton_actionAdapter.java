/*
 * Forwards each Delete button action to MainNewsPanel.deleteButton_actionPerformed, which asks for
 * confirmation before removing the selected set.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainNewsPanel_deleteButton_actionAdapter implements ActionListener {
  MainNewsPanel adaptee;

  MainNewsPanel_deleteButton_actionAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteButton_actionPerformed(e);
  }
}
