/*
 * Forwards the body colour button's action events to the NewsItemPanel it was built with, which
 * runs bodyColourButton_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_bodyColourButton_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_bodyColourButton_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.bodyColourButton_actionPerformed(e);
	}
}
