/*
 * Forwards the Delete button's action events to
 * AppletConfigPanel.deleteParamButton_actionPerformed, passing the event through unchanged.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletConfigPanel_deleteParamButton_actionAdapter implements ActionListener {
	AppletConfigPanel adaptee;

	AppletConfigPanel_deleteParamButton_actionAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteParamButton_actionPerformed(e);
	}
}
