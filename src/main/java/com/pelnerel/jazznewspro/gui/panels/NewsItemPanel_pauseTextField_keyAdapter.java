package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards released keys in the pause field to the panel.
 */
class NewsItemPanel_pauseTextField_keyAdapter extends KeyAdapter {
	NewsItemPanel adaptee;

	NewsItemPanel_pauseTextField_keyAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.pauseTextField_keyReleased(e);
	}
}
