/*
 * Forwards action events from the HTML "..." button to
 * HtmlJarPanel.htmlBrowseButton_actionPerformed on the panel given at construction.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlJarPanel_htmlBrowseButton_actionAdapter implements ActionListener
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_htmlBrowseButton_actionAdapter(HtmlJarPanel adaptee) 
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
      adaptee.htmlBrowseButton_actionPerformed(e);
    }
}
