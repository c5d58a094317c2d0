/*
 * Forwards each action event from the Move Down button to moveDownButton_actionPerformed on the
 * panel given to its constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsSetPanel_moveDownButton_actionAdapter implements ActionListener {
  NewsSetPanel adaptee;

  NewsSetPanel_moveDownButton_actionAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.moveDownButton_actionPerformed(e);
  }
}
