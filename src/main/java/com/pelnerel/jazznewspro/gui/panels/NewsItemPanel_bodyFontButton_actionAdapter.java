/*
 * Forwards the body font button's action events to the NewsItemPanel it was built with, which runs
 * bodyFontButton_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_bodyFontButton_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_bodyFontButton_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bodyFontButton_actionPerformed(e);
	}
}
