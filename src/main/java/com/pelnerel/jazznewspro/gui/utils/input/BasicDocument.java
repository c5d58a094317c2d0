/*
 * Holds the text of an input component and recolours that component after every insert or removal,
 * by whether the text passes the subclass check isValid(String). The result is cached for
 * isValid(). setComponent must run before any edit, since validateInput writes to parent.
 */
package com.pelnerel.jazznewspro.gui.utils.input;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public abstract class BasicDocument extends PlainDocument {
	JComponent parent = null;
	Color valid = new Color(240,242,209);
	Color invalid = new Color(136,31,90);
	Color empty = new Color(137,219,234);
	Color black = Color.black;
	Color white = Color.white;
	/**
	 * Last validation result; false for empty text as well as for rejected text.
	 */
	boolean validb = false;


	public void setComponent(JComponent parent) {
		this.parent = parent;	
		// Colours the component at once; any failure here is ignored.
		try { validateInput(); } catch (Exception e) { }
	}

 	public boolean isValid() {
		return validb;
	}

	protected void validateInput() throws BadLocationException {
		String newInput = null;
	
		if (getLength() == 0) {
			// Empty text sets only the background and leaves the foreground as it was.
			parent.setBackground(empty);
			validb = false;
			return;
		}
		newInput = getText(0,getLength());

		try {
			if (isValid(newInput)) {
				parent.setBackground(valid);
				parent.setForeground(black);
				validb = true;
			} else {
				parent.setBackground(invalid);
				parent.setForeground(white);
				validb = false;
			}
		} catch (Exception e) {
			parent.setBackground(invalid);
			parent.setForeground(white);
			validb = false;
		}
	}

	public void insertString(int offs, String str, AttributeSet a) 
			throws BadLocationException {
		super.insertString(offs, str, a);
		validateInput();
	}

	public void remove(int offs, int len) throws BadLocationException {
		super.remove(offs, len);
		validateInput();
	}

	public abstract boolean isValid(String input);
}
