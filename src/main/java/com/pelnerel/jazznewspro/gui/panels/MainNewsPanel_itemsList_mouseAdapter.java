/*
 * Passes mouse clicks on the news set list to MainNewsPanel.itemsList_mouseClicked; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainNewsPanel_itemsList_mouseAdapter extends MouseAdapter {
  MainNewsPanel adaptee;

  MainNewsPanel_itemsList_mouseAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.itemsList_mouseClicked(e);
  }
}
