/*
 * Swing panel for editing an ordered list of news sets and the project title. The list shows the
 * Vector handed to setNewsSets. Delete and the move buttons change that same Vector in place, pass
 * it back through setNewsSets to refresh the display, and ask JazzNewsFrame to update its tree.
 * Add instead swaps in a Vector returned by JazzNewsFrame, and all three mark the project as
 * needing saving. Selection changes and clicks toggle the move buttons, each key release in the
 * title field writes the title to JazzNewsFrame, and small adapter classes forward every listener
 * event to a package-private handler here.
 */
package com.pelnerel.jazznewspro.gui.panels;

import com.pelnerel.jazznewspro.JazzNewsFrame;
import com.pelnerel.jazznewspro.news.NewsSet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;

public class MainNewsPanel extends JPanel {
  /**
   * Held by reference, not copied, so edits here change the caller's Vector; elements are cast to
   * NewsSet when moved.
   */
  private Vector newsSets = null;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel1 = new JPanel();
  JList itemsList = new JList();
  TitledBorder titledBorder1;
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton addButton = new JButton();
  JButton deleteButton = new JButton();
  JButton moveUpButton = new JButton();
  JButton moveDownButton = new JButton();
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder2;
  JTextField projectTitleTextField = new JTextField();

  /**
   * Skips jbInit, so no components are laid out or wired and newsSets stays null.
   */
  public MainNewsPanel() {
  }

  /**
   * Construct the panel
   */
  public MainNewsPanel(Vector newsSets) {
    // jbInit runs first so the list and field exist with their listeners before data and the title
    // are loaded; a failure is only printed and construction goes on.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    setNewsSets(newsSets);
    projectTitleTextField.setText(JazzNewsFrame.getProjectName());
  }

  /**
   * The edit handlers call this again after changing the Vector so the list display is rebuilt
   * from its new contents.
   */
  public void setNewsSets(Vector newsSets){
    this.newsSets = newsSets;
    itemsList.removeAll();
    itemsList.setListData(newsSets);
  }

  /**
   * Component initialization
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"News Sets");
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Project Title");
    this.setLayout(gridBagLayout1);
    itemsList.setBorder(BorderFactory.createEtchedBorder());
    itemsList.setMinimumSize(new Dimension(100, 100));
    itemsList.setPreferredSize(new Dimension(150, 150));
    itemsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    itemsList.addListSelectionListener(new MainNewsPanel_itemsList_listSelectionAdapter(this));
    itemsList.addMouseListener(new MainNewsPanel_itemsList_mouseAdapter(this));
    jPanel1.setBorder(titledBorder1);
    jPanel1.setLayout(gridBagLayout2);
    addButton.setMnemonic('A');
    addButton.setText("Add");
    addButton.addActionListener(new MainNewsPanel_addButton_actionAdapter(this));
    deleteButton.setMnemonic('D');
    deleteButton.setText("Delete");
    deleteButton.addActionListener(new MainNewsPanel_deleteButton_actionAdapter(this));
    moveUpButton.setMnemonic('U');
    moveUpButton.setText("Move Up");
    moveUpButton.addActionListener(new MainNewsPanel_moveUpButton_actionAdapter(this));
    moveDownButton.setToolTipText("");
    moveDownButton.setMnemonic('M');
    moveDownButton.setText("Move Down");
    moveDownButton.addActionListener(new MainNewsPanel_moveDownButton_actionAdapter(this));
    jPanel2.setBorder(titledBorder2);
    // The title field starts disabled; enableAll(true) is what turns it on.
    projectTitleTextField.setEnabled(false);
    projectTitleTextField.setColumns(20);
    projectTitleTextField.addKeyListener(new MainNewsPanel_projectTitleTextField_keyAdapter(this));
    this.add(jPanel1,          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The list takes column 0 across four rows and grows both ways, while the four buttons stack
    // in column 1, one per row.
    jPanel1.add(itemsList, new GridBagConstraints(0, 0, 1, 4, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(addButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    jPanel1.add(deleteButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    jPanel1.add(moveUpButton, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    jPanel1.add(moveDownButton, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    this.add(jPanel2,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(projectTitleTextField, null);
  }

  void itemsList_mouseClicked(MouseEvent e) {
    //enable/disable switches
    int index = itemsList.getSelectedIndex();
    // With no selection the index is -1, so Move Up stays on, and Move Down stays on unless the
    // list is empty (size 0 also gives -1); the action handlers check the index themselves.
    // Example: in a list of 3, index 2 turns Move Up on and Move Down off.
    moveUpButton.setEnabled(index!=0);
    moveDownButton.setEnabled(index != itemsList.getModel().getSize()-1);
  }

  void deleteButton_actionPerformed(ActionEvent e) {
    if (itemsList.getSelectedIndex() != -1) {
      // The prompt names the item by its string form; only OK deletes, while Cancel or closing the
      // dialog leaves the list as it is.
      if (JOptionPane.showConfirmDialog(this, "Are you sure you want to delete " + itemsList.getModel().getElementAt(itemsList.getSelectedIndex()), "Delete this news item?", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
        // Removes from the shared Vector first, then refreshes the list, the tree and the dirty
        // flag in that order.
        newsSets.removeElementAt(itemsList.getSelectedIndex());
        setNewsSets(newsSets);
        JazzNewsFrame.updateTree(false);
        JazzNewsFrame.setNeedsSaving(true);
      }
    }

  }

  /**
   * Swaps the selected set with the one above it; the first set, or no selection, is left alone,
   * since enableAll may have turned the button on there.
   */
  void moveUpButton_actionPerformed(ActionEvent e) {
    int selectionIndex = itemsList.getSelectedIndex();
    if(selectionIndex > 0){
      //gets the object at the selected index
      NewsSet thisset = (NewsSet)newsSets.elementAt(selectionIndex);
      //removes it from the list
      newsSets.removeElementAt(selectionIndex);
      //inserts it(from the reference) back into the list, one before the old position
      newsSets.insertElementAt(thisset, selectionIndex-1);
      //sets the news listing
      setNewsSets(newsSets);
      JazzNewsFrame.updateTree(false);
      // Rebuilding the list model clears the selection, so it is set again on the item's new
      // position. Example: [A, B, C] with C at 2 becomes [A, C, B] and index 1 is selected.
      itemsList.setSelectedIndex(selectionIndex-1);
      JazzNewsFrame.setNeedsSaving(true);
    }
  }

  void moveDownButton_actionPerformed(ActionEvent e) {
    int selectionIndex = itemsList.getSelectedIndex();
    // Both bounds are needed: -1 means nothing is selected, and the last item has nowhere to go.
    if(selectionIndex != -1 && selectionIndex < newsSets.size() - 1){
      //gets the object at the selected index
      NewsSet thisset = (NewsSet)newsSets.elementAt(selectionIndex);
      //removes it from the list
      newsSets.removeElementAt(selectionIndex);
      //inserts it(from the reference) back into the list, one after the old position
      newsSets.insertElementAt(thisset, selectionIndex+1);
      //sets the news listing
      setNewsSets(newsSets);
      JazzNewsFrame.updateTree(false);
      // Example: [A, B, C] with A at 0 becomes [B, C] after removal and [B, A, C] after the insert
      // at 1, and index 1 is selected again so the moved set stays highlighted.
      itemsList.setSelectedIndex(selectionIndex+1);
      JazzNewsFrame.setNeedsSaving(true);
    }
  }

  void itemsList_valueChanged(ListSelectionEvent e) {
    //enable/disable switches
    int index = itemsList.getSelectedIndex();
    // Same rule as itemsList_mouseClicked, run on every selection change, including those made by
    // setSelectedIndex in the move handlers.
    moveUpButton.setEnabled(index!=0);
    moveDownButton.setEnabled(index != itemsList.getModel().getSize()-1);
  }

  void addButton_actionPerformed(ActionEvent e) {
    // The Vector returned by JazzNewsFrame.newNewsSet replaces the panel's reference from now on;
    // unlike delete and move, the tree is not updated here.
    this.setNewsSets(JazzNewsFrame.newNewsSet());
    JazzNewsFrame.setNeedsSaving(true);
  }

  /**
   * Switches every button and the title field together and reloads the field from the project
   * name, so a move button can be on where the selection allows no move.
   */
  public void enableAll(boolean enable){
    addButton.setEnabled(enable);
    deleteButton.setEnabled(enable);
    moveUpButton.setEnabled(enable);
    moveDownButton.setEnabled(enable);
    projectTitleTextField.setEnabled(enable);
    projectTitleTextField.setText(JazzNewsFrame.getProjectName());
  }

  /**
   * Runs on every key release, so the project name follows the field text as it is typed; the
   * project is not marked as needing saving.
   */
  void projectTitleTextField_keyReleased(KeyEvent e) {
    //put the text into the project settings
    JazzNewsFrame.setProjectName(projectTitleTextField.getText());
  }


  /**
   * Clears only the displayed text; the project name held by JazzNewsFrame keeps its value until
   * the next key release in the field.
   */
  public void clearProjectNameField(){
    projectTitleTextField.setText("");
  }

}
