/*
 * Forwards key releases in the HTML path field to HtmlJarPanel.htmlField_keyReleased, ignoring
 * other key events.
 */
package com.pelnerel.jazznewspro.gui.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HtmlJarPanel_htmlField_keyAdapter extends KeyAdapter
{
    HtmlJarPanel adaptee;

    HtmlJarPanel_htmlField_keyAdapter(HtmlJarPanel adaptee)
    {
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.htmlField_keyReleased(e);
    }
}
