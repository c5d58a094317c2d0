/*
 * Forwards action events from the Create button to HtmlJarPanel.createButton_actionPerformed on
 * the panel given at construction.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlJarPanel_createButton_actionAdapter implements ActionListener
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_createButton_actionAdapter(HtmlJarPanel adaptee) 
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
      adaptee.createButton_actionPerformed(e);
    }
}
