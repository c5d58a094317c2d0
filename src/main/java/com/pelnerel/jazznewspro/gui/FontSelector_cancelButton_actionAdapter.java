/*
 * Forwards each action event from a cancel button to the FontSelector's package-private
 * cancelButton_actionPerformed, passing the event through unchanged.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSelector_cancelButton_actionAdapter implements ActionListener {
  FontSelector adaptee;

  FontSelector_cancelButton_actionAdapter(FontSelector adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
