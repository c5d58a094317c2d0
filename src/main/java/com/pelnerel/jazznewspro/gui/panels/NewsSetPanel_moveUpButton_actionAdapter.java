/*
 * Forwards each action event from the Move Up button to moveUpButton_actionPerformed on the panel
 * given to its constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsSetPanel_moveUpButton_actionAdapter implements ActionListener {
  NewsSetPanel adaptee;

  NewsSetPanel_moveUpButton_actionAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.moveUpButton_actionPerformed(e);
  }
}
