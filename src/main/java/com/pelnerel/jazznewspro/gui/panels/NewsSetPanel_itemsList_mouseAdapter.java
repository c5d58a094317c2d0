/*
 * Forwards only mouse clicks on the news item list to itemsList_mouseClicked; the other mouse
 * events keep MouseAdapter's empty methods.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NewsSetPanel_itemsList_mouseAdapter extends MouseAdapter {
  NewsSetPanel adaptee;

  NewsSetPanel_itemsList_mouseAdapter(NewsSetPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.itemsList_mouseClicked(e);
  }
}
