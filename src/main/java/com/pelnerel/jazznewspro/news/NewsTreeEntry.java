/*
 * A named node holding an ordered list of child nodes; it is the base of news sets and items.
 */
package com.pelnerel.jazznewspro.news;

import java.util.Vector;

public class NewsTreeEntry {
	protected Vector children = new Vector();
	protected String name = null;

	public NewsTreeEntry(String name) {
		setName(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addElement(NewsTreeEntry nte) {
		children.addElement(nte);
	}

	public int getChildCount() {
		return children.size();
	}

	/**
	 * Vector.elementAt throws for an index outside 0 to size-1.
	 */
	public NewsTreeEntry getChildAt(int offs) {
		return (NewsTreeEntry)children.elementAt(offs);
	}

	public int getIndexOfChild(NewsTreeEntry nte) {
		return children.indexOf(nte);
	}

	public String toString() {
		return name;
	}
}
