/*
 * Edits the ordered list of news items in one NewsSet. It shows the items in a single-selection
 * list, with buttons to add, delete, move up and move down, and a checkbox for the set's enabled
 * flag. Each edit changes the set's item Vector in place, then calls setNewsSet to redraw from
 * that same Vector, then calls static JazzNewsFrame methods to refresh the tree and, for most
 * edits, to mark unsaved changes. Swing events reach the handlers here through small adapter
 * classes that each forward one event type.
 */
package com.pelnerel.jazznewspro.gui.panels;

import com.pelnerel.jazznewspro.JazzNewsFrame;
import com.pelnerel.jazznewspro.news.NewsItem;
import com.pelnerel.jazznewspro.news.NewsSet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;

public class NewsSetPanel extends JPanel {
  /**
   * The set being edited; it stays null until setNewsSet runs, and every handler dereferences it,
   * so a set must be loaded before any button is used.
   */
  private NewsSet newsSet = null;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel1 = new JPanel();
  JList itemsList = new JList();
  TitledBorder titledBorder1;
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton addButton = new JButton();
  JButton deleteButton = new JButton();
  JButton moveUpButton = new JButton();
  JButton moveDownButton = new JButton();
  JCheckBox enabledCheckbox = new JCheckBox();


  /**
   * Builds no components and loads no set, because initUi is not called.
   */
  public NewsSetPanel() {
  }

  /**
   * The layout is built before the set is loaded because setNewsSet fills itemsList and the
   * checkbox; if initUi throws, the stack trace is printed and loading still goes ahead.
   */
  public NewsSetPanel(NewsSet n) {
    try {
      initUi();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

    setNewsSet(n);
  }


  /**
   * The list shows the set's own Vector, so handlers call this again after changing that Vector to
   * redraw; n must not be null.
   */
  public void setNewsSet(NewsSet n) {
    newsSet = n;
    showItems(n.getNewsItems());
    enabledCheckbox.setSelected(n.getEnabled());
  }


  /**
   * The list's entries come from setListData, which installs a new model over the given Vector.
   */
  private void showItems(Vector items) {
    itemsList.removeAll();
    itemsList.setListData(items);
  }


  public NewsSet getNewsSet() {
    return newsSet;
  }


  /**
   * The list fills column 0 across five grid rows and stretches both ways; the four buttons and
   * the checkbox stack in column 1, rows 0 to 4.
   */
  private void initUi() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"News Items");
    this.setLayout(gridBagLayout1);
    itemsList.setBorder(BorderFactory.createEtchedBorder());
    itemsList.setMinimumSize(new Dimension(100, 100));
    itemsList.setPreferredSize(new Dimension(170, 250));
    itemsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    itemsList.addListSelectionListener(new NewsSetPanel_itemsList_listSelectionAdapter(this));
    itemsList.addMouseListener(new NewsSetPanel_itemsList_mouseAdapter(this));
    jPanel1.setBorder(titledBorder1);
    jPanel1.setLayout(gridBagLayout2);
    addButton.setMnemonic('A');
    addButton.setText("Add");
    addButton.addActionListener(new NewsSetPanel_addButton_actionAdapter(this));
    deleteButton.setMnemonic('D');
    deleteButton.setText("Delete");
    deleteButton.addActionListener(new NewsSetPanel_deleteButton_actionAdapter(this));
    moveUpButton.setMnemonic('U');
    moveUpButton.setText("Move Up");
    moveUpButton.addActionListener(new NewsSetPanel_moveUpButton_actionAdapter(this));
    moveDownButton.setToolTipText("");
    moveDownButton.setMnemonic('M');
    moveDownButton.setText("Move Down");
    moveDownButton.addActionListener(new NewsSetPanel_moveDownButton_actionAdapter(this));
    enabledCheckbox.setText("Enabled?");
    enabledCheckbox.addActionListener(new NewsSetPanel_enabledCheckbox_actionAdapter(this));
    this.add(jPanel1,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(itemsList,            new GridBagConstraints(0, 0, 1, 5, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(addButton,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    jPanel1.add(deleteButton,   new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    jPanel1.add(moveUpButton,     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    jPanel1.add(moveDownButton,      new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
    jPanel1.add(enabledCheckbox,  new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

  }


  /**
   * Same rule as itemsList_valueChanged: Move Up is disabled on the first row and Move Down on the
   * last; with 3 items, selecting index 2 disables Move Down because 2 == 3 - 1.
   */
  void itemsList_mouseClicked(MouseEvent e) {
    int index = itemsList.getSelectedIndex();

    moveUpButton.setEnabled(index != 0);
    moveDownButton.setEnabled(index != itemsList.getModel().getSize() - 1);
  }

  /**
   * Asks for confirmation, naming the selected item by its string form, then removes it from the
   * set by index; Cancel, or no selection (index -1), changes nothing.
   */
  void deleteButton_actionPerformed(ActionEvent e) {
    if (itemsList.getSelectedIndex() != -1) {
      int response = JOptionPane.showConfirmDialog(this,
                                  "Are you sure you want to delete " +
                                  itemsList.getModel().getElementAt(itemsList.getSelectedIndex()),
                                  "Delete this news item?", JOptionPane.OK_CANCEL_OPTION);
      if (response == JOptionPane.OK_OPTION) {
        newsSet.getNewsItems().removeElementAt(itemsList.getSelectedIndex());
        setNewsSet(newsSet);
        JazzNewsFrame.updateTree(false);
        JazzNewsFrame.setNeedsSaving(true);
      }
    }
  }

  /**
   * Moves the item by removing it and inserting it one place earlier; for [A, B, C] with index 2,
   * removal gives [A, B] and insertion at 1 gives [A, C, B].
   */
  void moveUpButton_actionPerformed(ActionEvent e) {
    int index = itemsList.getSelectedIndex();
    if (index != -1) {
      Vector newsItems = newsSet.getNewsItems();
      NewsItem n = (NewsItem)newsItems.elementAt(index);
      newsItems.removeElementAt(index);
      newsItems.insertElementAt(n, index - 1);
      newsSet.setNewsItems(newsItems);
      setNewsSet(newsSet);
      JazzNewsFrame.updateTree(false);
      // This must come after setNewsSet, because the new list model clears the selection, so the
      // moved item is selected again here.
      itemsList.setSelectedIndex(index - 1);
      JazzNewsFrame.setNeedsSaving(true);
    }
  }

  /**
   * Mirror of the Move Up handler; for [A, B, C] with index 0, removal gives [B, C] and insertion
   * at 1 gives [B, A, C].
   */
  void moveDownButton_actionPerformed(ActionEvent e) {
    int index = itemsList.getSelectedIndex();
    if (index != -1) {
      Vector newsItems = newsSet.getNewsItems();
      NewsItem n = (NewsItem)newsItems.elementAt(index);
      newsItems.removeElementAt(index);
      newsItems.insertElementAt(n, index + 1);
      newsSet.setNewsItems(newsItems);
      setNewsSet(newsSet);
      JazzNewsFrame.updateTree(false);
      itemsList.setSelectedIndex(index + 1);
      JazzNewsFrame.setNeedsSaving(true);
    }
  }

  /**
   * Runs on every selection change, including the ones made by setSelectedIndex in the move
   * handlers, so the button states follow each move.
   */
  void itemsList_valueChanged(ListSelectionEvent e) {
    int index = itemsList.getSelectedIndex();

    moveUpButton.setEnabled(index != 0);
    moveDownButton.setEnabled(index != itemsList.getModel().getSize() - 1);
  }

  /**
   * Copies the checkbox state into the set, then redraws the list and refreshes the tree.
   */
  void enabledCheckbox_actionPerformed(ActionEvent e) {
    newsSet.setEnabled(enabledCheckbox.isSelected());
    setNewsSet(newsSet);
    JazzNewsFrame.updateTree(false);
  }

  /**
   * Displays whatever Vector JazzNewsFrame.newNewsItem returns; newsSet itself is not touched
   * here.
   */
  void addButton_actionPerformed(ActionEvent e) {
     showItems(JazzNewsFrame.newNewsItem());
    JazzNewsFrame.setNeedsSaving(true);
  }
}
