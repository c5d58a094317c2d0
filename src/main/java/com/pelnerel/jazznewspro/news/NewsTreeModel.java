/*
 * Exposes a tree of NewsTreeEntry nodes to Swing through TreeModel, answering each query by
 * casting the node and asking it about its children. Listeners are stored but never notified by
 * this class; edits instead trigger JazzNewsFrame.updateTree.
 */
package com.pelnerel.jazznewspro.news;

import com.pelnerel.jazznewspro.JazzNewsFrame;

import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class NewsTreeModel implements TreeModel {
	private Vector listeners = new Vector();
	private NewsTreeEntry root = new NewsTreeEntry("No News Sets");

	public void setRootTitle(String title) {
		root.setName(title);
	}

	public void addNewsSet(NewsSet set) {
		root.addElement(set);
	}

	public Object getRoot() {
		return root;
	}

	/**
	 * Returns the root's live child list, so adding to it changes the tree.
	 */
	public Vector getNewsSets() {
		return root.children;
	}

	public void setRoot(NewsTreeEntry nte) {
		root = nte;
	}

	public Object getChild(Object parent, int index) {
		return ((NewsTreeEntry)parent).getChildAt(index);
	}

	public int getChildCount(Object parent) {
		return ((NewsTreeEntry)parent).getChildCount();
	}

	public boolean isLeaf(Object node) {
		// A news set with no items also reports itself as a leaf.
		return ((NewsTreeEntry)node).getChildCount() == 0;
	}

	public void valueForPathChanged(TreePath tp, Object object) {
		// Only item renames are stored; an edited value on any other node is dropped, though the
		// tree is still refreshed.
		if (tp.getLastPathComponent() instanceof NewsItem)
			((NewsItem)tp.getLastPathComponent()).setName((String)object);
		JazzNewsFrame.updateTree(true);
	}

	public int getIndexOfChild(Object parent, Object child) {
		return ((NewsTreeEntry)parent).getIndexOfChild((NewsTreeEntry)child);
	}

	public void addTreeModelListener(TreeModelListener tml) {
		listeners.addElement(tml);
	}

	public void removeTreeModelListener(TreeModelListener tml) {
		listeners.removeElement(tml);
	}
}
