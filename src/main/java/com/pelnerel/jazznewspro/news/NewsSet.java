/*
 * Groups news items under a name with an enabled flag. It writes the group as its name, then its
 * item count, then each item's own record. Every child must be a NewsItem, because writeNewsItems
 * casts each one.
 */
package com.pelnerel.jazznewspro.news;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class NewsSet extends NewsTreeEntry {
	private boolean enabled = true;

	public NewsSet(String name) {
		super(name);
	}

	public NewsSet(String name, int noItems) {
		this(name);

		// Items are named "News Item 1" to "News Item n"; a count of zero or less adds none.
		for (int i=1;i<=noItems;i++)
			addNewsItem(new NewsItem("News Item "+i));
	}

	public void write(FileOutputStream f) throws IOException {
		writeInt(f,name.getBytes().length);
		f.write(name.getBytes());

		// The count tells a reader how many item records follow.
		writeInt(f,children.size());

		writeNewsItems(f);
	}

	public void writeNewsItems(FileOutputStream f) throws IOException {
		for (int i=0;i<children.size();i++)
			((NewsItem)children.elementAt(i)).write(f);
	}

	// Writes i as four bytes, most significant first.
	private void writeInt(FileOutputStream f, int i)
                        throws IOException {
        	f.write((i & 0xFF000000) >> 24);
        	f.write((i & 0x00FF0000) >> 16);
        	f.write((i & 0x0000FF00) >> 8);
        	f.write((i & 0x000000FF));
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addNewsItem(NewsItem ni) {
		children.addElement(ni);
	}

	/**
	 * Returns the live list, so changes made through it alter this set.
	 */
	public Vector getNewsItems() {
		return children;
	}

	public void setNewsItems(Vector v) {
		children = v;
	}

	public int countNewsItems() {
		return children.size();
	}

	public void deleteNewsItem(NewsItem ni) {
		children.removeElement(ni);
	}

	public String toString() {
		return enabled ? name : name+" (disabled)";
	}
}
