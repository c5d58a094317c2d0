/*
 * Forwards the frame target combo's action events to the held NewsItemPanel, which stores them in
 * targetCombo_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_targetCombo_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_targetCombo_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.targetCombo_actionPerformed(e);
	}
}
