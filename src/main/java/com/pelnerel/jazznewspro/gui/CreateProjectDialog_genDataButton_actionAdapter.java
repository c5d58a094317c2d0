/*
 * Forwards the Generate Data File button's action events to genDataButton_actionPerformed on the
 * CreateProjectDialog given to its constructor.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateProjectDialog_genDataButton_actionAdapter implements ActionListener {
    CreateProjectDialog adaptee;
    CreateProjectDialog_genDataButton_actionAdapter(CreateProjectDialog adaptee) {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.genDataButton_actionPerformed(e);
    }
}
