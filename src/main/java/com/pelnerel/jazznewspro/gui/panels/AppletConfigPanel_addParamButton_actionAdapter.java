/*
 * Forwards the Add button's action events to AppletConfigPanel.addParamButton_actionPerformed,
 * passing the event through unchanged.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletConfigPanel_addParamButton_actionAdapter implements ActionListener {
	AppletConfigPanel adaptee;

	AppletConfigPanel_addParamButton_actionAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addParamButton_actionPerformed(e);
	}
}
