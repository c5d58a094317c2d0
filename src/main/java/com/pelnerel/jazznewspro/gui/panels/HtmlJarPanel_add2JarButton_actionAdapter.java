/*
 * Forwards action events from the Add File button to HtmlJarPanel.add2JarButton_actionPerformed on
 * the panel given at construction.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlJarPanel_add2JarButton_actionAdapter implements ActionListener
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_add2JarButton_actionAdapter(HtmlJarPanel adaptee) 
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) 
    {
      adaptee.add2JarButton_actionPerformed(e);
    }
}
