/*
 * Forwards the scroll speed combo's action events to the held NewsItemPanel, which parses them in
 * scrollCombo_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_scrollCombo_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_scrollCombo_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.scrollCombo_actionPerformed(e);
	}
}
