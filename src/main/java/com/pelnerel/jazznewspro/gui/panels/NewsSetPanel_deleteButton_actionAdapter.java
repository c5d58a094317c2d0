/*
 * Forwards each action event from the Delete button to deleteButton_actionPerformed on the panel
 * given to its constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsSetPanel_deleteButton_actionAdapter implements ActionListener {
  NewsSetPanel adaptee;

  NewsSetPanel_deleteButton_actionAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteButton_actionPerformed(e);
  }
}
