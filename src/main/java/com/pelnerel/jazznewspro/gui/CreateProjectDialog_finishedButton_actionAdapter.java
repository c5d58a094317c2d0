/*
 * Forwards the Finished button's action events to finishedButton_actionPerformed on the
 * CreateProjectDialog given to its constructor, which closes it.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateProjectDialog_finishedButton_actionAdapter implements ActionListener {
    CreateProjectDialog adaptee;
    CreateProjectDialog_finishedButton_actionAdapter(CreateProjectDialog adaptee) {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.finishedButton_actionPerformed(e);
    }
}
