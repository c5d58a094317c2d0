/*
 * Forwards key releases in the width field to AppletConfigPanel.widthField_keyReleased; other key
 * events are ignored.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AppletConfigPanel_widthField_keyAdapter extends KeyAdapter {
	AppletConfigPanel adaptee;

	AppletConfigPanel_widthField_keyAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}


	public void keyReleased(KeyEvent e) {
		adaptee.widthField_keyReleased(e);
	}
}
