/*
 * Forwards action events from the JAR location "..." button to
 * HtmlJarPanel.browseJARLocationButton_actionPerformed on the panel given at construction.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlJarPanel_browseJARLocationButton_actionAdapter implements ActionListener
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_browseJARLocationButton_actionAdapter(HtmlJarPanel adaptee) 
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
      adaptee.browseJARLocationButton_actionPerformed(e);
    }
}
