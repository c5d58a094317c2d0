package com.pelnerel.jazznewspro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// This class implements the actions that take place
// when the Open menu item is chosen
class JazzNewsFrame_openMenuItem_actionAdapter implements ActionListener {
  /**
   * Holds the frame whose handler runs when the menu item fires.
   */
  JazzNewsFrame adaptee;

  JazzNewsFrame_openMenuItem_actionAdapter(JazzNewsFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.openMenuItem_actionPerformed(e);
  }
}
