/*
 * Forwards each action event it receives to browseFileButton_actionPerformed on the
 * ProjectWizardPage1 instance given at construction.
 */
package com.pelnerel.jazznewspro.dialogs;

import java.awt.event.ActionEvent;

class ProjectWizardPage1_browseFileButton_actionAdapter implements java.awt.event.ActionListener {
	
	ProjectWizardPage1 adaptee;

	ProjectWizardPage1_browseFileButton_actionAdapter(ProjectWizardPage1 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.browseFileButton_actionPerformed(e);
	}
	
}
