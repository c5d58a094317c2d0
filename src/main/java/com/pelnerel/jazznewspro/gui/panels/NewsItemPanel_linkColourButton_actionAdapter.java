/*
 * Forwards the link colour button's action events to the NewsItemPanel it was built with, which
 * runs linkColourButton_actionPerformed.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsItemPanel_linkColourButton_actionAdapter implements ActionListener {
	NewsItemPanel adaptee;

	NewsItemPanel_linkColourButton_actionAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.linkColourButton_actionPerformed(e);
	}
}
