/*
 * Forwards the Accept button's action events to acceptButton_actionPerformed, which sets the
 * action to OK and closes the FontSelector.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSelector_acceptButton_actionAdapter implements ActionListener {
    FontSelector adaptee;
    FontSelector_acceptButton_actionAdapter(FontSelector adaptee) {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.acceptButton_actionPerformed(e);
    }
}
