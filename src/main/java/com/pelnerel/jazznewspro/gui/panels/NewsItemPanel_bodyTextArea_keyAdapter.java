package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards typed keys in the body text area to the panel.
 */
class NewsItemPanel_bodyTextArea_keyAdapter extends KeyAdapter {
	NewsItemPanel adaptee;

	NewsItemPanel_bodyTextArea_keyAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyTyped(KeyEvent e) {
		adaptee.bodyTextArea_keyTyped(e);
	}
}
