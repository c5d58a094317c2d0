/*
 * Forwards each selection change on the panel's news set list to
 * MainNewsPanel.itemsList_valueChanged, which enables or disables the move buttons.
 */
package com.pelnerel.jazznewspro.gui.panels;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class MainNewsPanel_itemsList_listSelectionAdapter implements ListSelectionListener {
  MainNewsPanel adaptee;

  MainNewsPanel_itemsList_listSelectionAdapter(MainNewsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void valueChanged(ListSelectionEvent e) {
    adaptee.itemsList_valueChanged(e);
  }
}
