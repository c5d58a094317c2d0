/*
 * Forwards the Generate JAR button's action events to genJARButton_actionPerformed on the
 * CreateProjectDialog given to its constructor.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateProjectDialog_genJARButton_actionAdapter implements ActionListener {
    CreateProjectDialog adaptee;
    CreateProjectDialog_genJARButton_actionAdapter(CreateProjectDialog adaptee) {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.genJARButton_actionPerformed(e);
    }
}
