/*
 * Routes Cancel-button clicks to NewAppletParameterDialog.cancelButton_actionPerformed, which
 * records CANCEL and disposes the dialog; that handler is package-private, so this adapter stays
 * in its package.
 */
package com.pelnerel.jazznewspro.gui.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAppletParameterDialog_cancelButton_actionAdapter implements ActionListener
{
  NewAppletParameterDialog adaptee;

  NewAppletParameterDialog_cancelButton_actionAdapter(NewAppletParameterDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cancelButton_actionPerformed(e);
  }
}
