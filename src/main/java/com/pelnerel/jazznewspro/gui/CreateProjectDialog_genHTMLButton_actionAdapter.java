/*
 * Forwards the Generate HTML button's action events to genHTMLButton_actionPerformed on the
 * CreateProjectDialog given to its constructor.
 */
package com.pelnerel.jazznewspro.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateProjectDialog_genHTMLButton_actionAdapter implements ActionListener {
    CreateProjectDialog adaptee;
    CreateProjectDialog_genHTMLButton_actionAdapter(CreateProjectDialog adaptee) {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.genHTMLButton_actionPerformed(e);
    }
}
