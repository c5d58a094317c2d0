/*
 * Routes selection events from the type combo to typeComboBox_actionPerformed, which replaces the
 * value editor; that handler is package-private, so this adapter stays in the same package.
 */
package com.pelnerel.jazznewspro.gui.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAppletParameterDialog_typeComboBox_actionAdapter implements ActionListener
{
  NewAppletParameterDialog adaptee;

  NewAppletParameterDialog_typeComboBox_actionAdapter(NewAppletParameterDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.typeComboBox_actionPerformed(e);
  }
}
