package com.pelnerel.jazznewspro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// This class implements the actions that take place
// when the Close menu item is chosen
class JazzNewsFrame_closeMenuItem_actionAdapter implements ActionListener {
  /**
   * Holds the frame whose handler runs when the menu item fires.
   */
  JazzNewsFrame adaptee;

  JazzNewsFrame_closeMenuItem_actionAdapter(JazzNewsFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.closeMenuItem_actionPerformed(e);
  }
}
