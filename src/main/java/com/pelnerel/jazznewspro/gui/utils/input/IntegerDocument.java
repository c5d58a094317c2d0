/*
 * Accepts text that parses as a decimal int within an inclusive range, by default the whole int
 * range.
 */
package com.pelnerel.jazznewspro.gui.utils.input;

import javax.swing.JComponent;

public class IntegerDocument extends BasicDocument {
	private int minValue = Integer.MIN_VALUE;
	private int maxValue = Integer.MAX_VALUE;

	public IntegerDocument(JComponent parent) {
		setComponent(parent);
	}

	public IntegerDocument(JComponent parent, int maxValue) {
		this(parent);
		this.maxValue = maxValue;
	}

	public IntegerDocument(JComponent parent,int minValue,int maxValue) {
		this(parent, maxValue);
		this.minValue = minValue;
	}

	public boolean isValid(String newInput) {
		int newNumber = 0;

		try {
			newNumber = Integer.parseInt(newInput);
		} catch (NumberFormatException e) { return false; }

		// With bounds 1 and 12, "12" passes, while "13" and "-" fail.
		if (newNumber <= maxValue && newNumber >= minValue)
			return true;
		return false;
	}

}
