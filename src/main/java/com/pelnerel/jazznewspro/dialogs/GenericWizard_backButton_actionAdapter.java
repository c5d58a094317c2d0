/*
 * Forwards each action event to the back-button handler of the wizard passed in, which runs
 * performBackButtonAction and then decrements page.
 */
package com.pelnerel.jazznewspro.dialogs;

import java.awt.event.ActionEvent;

class GenericWizard_backButton_actionAdapter
	implements java.awt.event.ActionListener {
	
	GenericWizard adaptee;
	
	GenericWizard_backButton_actionAdapter(GenericWizard adaptee) {
		
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.backButton_actionPerformed(e);
	}
}
