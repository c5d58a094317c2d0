/*
 * Forwards mouse releases on the parameter table to
 * AppletConfigPanel.appletParamTable_mouseReleased, which resyncs the Edit and Delete buttons.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AppletConfigPanel_appletParamTable_mouseAdapter extends MouseAdapter {
	AppletConfigPanel adaptee;

	AppletConfigPanel_appletParamTable_mouseAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.appletParamTable_mouseReleased(e);
	}
}
