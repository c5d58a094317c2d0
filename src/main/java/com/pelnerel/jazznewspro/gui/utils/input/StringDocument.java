/*
 * Treats any non-empty text as valid; empty text still gets the empty colour.
 */
package com.pelnerel.jazznewspro.gui.utils.input;

import javax.swing.JComponent;

public class StringDocument extends BasicDocument {
	public StringDocument(JComponent parent) {
		setComponent(parent);
	}

	public boolean isValid(String newInput) {
		return true;
	}
}
