/*
 * Forwards action events from the Remove File button to
 * HtmlJarPanel.removeFromJarButton_actionPerformed on the panel given at construction.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlJarPanel_removeFromJarButton_actionAdapter implements ActionListener
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_removeFromJarButton_actionAdapter(HtmlJarPanel adaptee) 
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
      adaptee.removeFromJarButton_actionPerformed(e);
    }
}
