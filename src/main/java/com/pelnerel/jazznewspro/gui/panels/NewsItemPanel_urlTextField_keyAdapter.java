/*
 * Forwards each key typed in the URL field to urlTextField_keyTyped; press and release events are
 * ignored.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NewsItemPanel_urlTextField_keyAdapter extends KeyAdapter {
	NewsItemPanel adaptee;

	NewsItemPanel_urlTextField_keyAdapter (NewsItemPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyTyped(KeyEvent e) {
		adaptee.urlTextField_keyTyped(e);
	}
}
