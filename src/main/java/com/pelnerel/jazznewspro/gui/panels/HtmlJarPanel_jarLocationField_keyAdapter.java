/*
 * Forwards key releases in the JAR location field to HtmlJarPanel.jarLocationField_keyReleased,
 * ignoring other key events.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HtmlJarPanel_jarLocationField_keyAdapter extends KeyAdapter
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_jarLocationField_keyAdapter(HtmlJarPanel adaptee)
    {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.jarLocationField_keyReleased(e);
    }
}
