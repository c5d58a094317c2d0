/*
 * Forwards the title colour button's action events to the NewsItemPanel it was built with, which
 * runs titleColourButton_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_titleColourButton_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_titleColourButton_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.titleColourButton_actionPerformed(e);
	}
}
