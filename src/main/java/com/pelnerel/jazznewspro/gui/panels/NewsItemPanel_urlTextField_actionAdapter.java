/*
 * Forwards Enter presses in the URL field to the held NewsItemPanel, whose
 * urlTextField_actionPerformed stores the URL text.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_urlTextField_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_urlTextField_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.urlTextField_actionPerformed(e);
	}
}
