/*
 * Forwards each toggle of the Enabled checkbox to enabledCheckbox_actionPerformed on the panel
 * given to its constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsSetPanel_enabledCheckbox_actionAdapter implements ActionListener {
  NewsSetPanel adaptee;

  NewsSetPanel_enabledCheckbox_actionAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.enabledCheckbox_actionPerformed(e);
  }
}
