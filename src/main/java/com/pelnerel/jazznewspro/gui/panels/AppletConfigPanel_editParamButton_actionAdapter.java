/*
 * Forwards the Edit button's action events to AppletConfigPanel.editParamButton_actionPerformed,
 * passing the event through unchanged.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletConfigPanel_editParamButton_actionAdapter implements ActionListener {
	AppletConfigPanel adaptee;

	AppletConfigPanel_editParamButton_actionAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.editParamButton_actionPerformed(e);
	}
}
