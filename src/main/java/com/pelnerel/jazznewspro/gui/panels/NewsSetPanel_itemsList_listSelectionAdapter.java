/*
 * Forwards each selection change in the news item list to itemsList_valueChanged on the panel
 * given to its constructor.
 */
package com.pelnerel.jazznewspro.gui.panels;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class NewsSetPanel_itemsList_listSelectionAdapter implements ListSelectionListener {
  NewsSetPanel adaptee;

  NewsSetPanel_itemsList_listSelectionAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void valueChanged(ListSelectionEvent e) {
    adaptee.itemsList_valueChanged(e);
  }
}
