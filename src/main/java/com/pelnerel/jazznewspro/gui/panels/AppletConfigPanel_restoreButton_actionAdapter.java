/*
 * Forwards the Restore Defaults button's action events to
 * AppletConfigPanel.restoreButton_actionPerformed, passing the event through unchanged.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletConfigPanel_restoreButton_actionAdapter implements ActionListener {
	AppletConfigPanel adaptee;

	AppletConfigPanel_restoreButton_actionAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.restoreButton_actionPerformed(e);
	}
}
