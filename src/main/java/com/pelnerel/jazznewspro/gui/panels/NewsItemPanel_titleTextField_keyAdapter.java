/*
 * Forwards each key typed in the title field to titleTextField_keyTyped; press and release events
 * are ignored.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NewsItemPanel_titleTextField_keyAdapter extends KeyAdapter {
	NewsItemPanel adaptee;

	NewsItemPanel_titleTextField_keyAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyTyped(KeyEvent e) {
		adaptee.titleTextField_keyTyped(e);
	}
}
