/*
 * Forwards the clear button's action events to the NewsItemPanel it holds, which empties the URL
 * via clearButton_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_clearButton_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_clearButton_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.clearButton_actionPerformed(e);
	}
}
