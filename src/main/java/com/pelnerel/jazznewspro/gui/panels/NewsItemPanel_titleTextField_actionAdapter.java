/*
 * Forwards Enter presses in the title field to the held NewsItemPanel, whose
 * titleTextField_actionPerformed stores the title text.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_titleTextField_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_titleTextField_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.titleTextField_actionPerformed(e);
	}
}
