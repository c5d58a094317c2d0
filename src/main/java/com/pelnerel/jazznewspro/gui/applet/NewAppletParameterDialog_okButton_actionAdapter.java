/*
 * Routes OK-button clicks to NewAppletParameterDialog.okButton_actionPerformed, which validates
 * the input and builds the parameter; that handler is package-private, so this adapter stays in
 * its package.
 */
package com.pelnerel.jazznewspro.gui.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAppletParameterDialog_okButton_actionAdapter implements ActionListener
{
  NewAppletParameterDialog adaptee;

  NewAppletParameterDialog_okButton_actionAdapter(NewAppletParameterDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.okButton_actionPerformed(e);
  }
}
