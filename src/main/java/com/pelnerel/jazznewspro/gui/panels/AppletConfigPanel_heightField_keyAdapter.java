/*
 * Forwards key releases in the height field to AppletConfigPanel.heightField_keyReleased; other
 * key events are ignored.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AppletConfigPanel_heightField_keyAdapter extends KeyAdapter {
	AppletConfigPanel adaptee;

	AppletConfigPanel_heightField_keyAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.heightField_keyReleased(e);
	}
}
