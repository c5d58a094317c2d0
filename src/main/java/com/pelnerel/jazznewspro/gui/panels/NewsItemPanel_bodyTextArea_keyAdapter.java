package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards released keys in the body text area to the panel.
 */
class NewsItemPanel_bodyTextArea_keyAdapter extends KeyAdapter {
	NewsItemPanel adaptee;

	NewsItemPanel_bodyTextArea_keyAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.bodyTextArea_keyReleased(e);
	}
}
