/*
 * Forwards the title font button's action events to the NewsItemPanel it was built with, which
 * runs titleFontButton_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_titleFontButton_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_titleFontButton_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.titleFontButton_actionPerformed(e);
	}
}
