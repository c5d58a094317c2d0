/*
 * Forwards mouse clicks on the applet list to AppletConfigPanel.appletList_mouseClicked; other
 * mouse events are ignored.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AppletConfigPanel_appletList_mouseAdapter extends MouseAdapter {
	AppletConfigPanel adaptee;

	AppletConfigPanel_appletList_mouseAdapter(AppletConfigPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.appletList_mouseClicked(e);
	}
}
