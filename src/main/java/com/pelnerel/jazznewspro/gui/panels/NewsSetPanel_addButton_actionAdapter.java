/*
 * Forwards each action event from the Add button to addButton_actionPerformed on the panel given
 * to its constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsSetPanel_addButton_actionAdapter implements ActionListener {
  NewsSetPanel adaptee;

  NewsSetPanel_addButton_actionAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addButton_actionPerformed(e);
  }
}
