/*
 * A Swing panel for choosing an applet class, setting its width and height, and editing its
 * parameter list in a table. readAppletList collects class file names from a directory and from a
 * jar. registerApplets instantiates each one as a BaseJazzNewsProApplet and records two parallel
 * copies of its parameters, defaults and saved, in the same order as the names shown in
 * appletList. Clicking an applet writes the table back into the previous applet's saved slot, then
 * loads the new one. Edits mark the frame as needing saving, and choosing an applet or typing a
 * size also calls JazzNewsFrame.updateHTML.
 */
package com.pelnerel.jazznewspro.gui.panels;

import com.pelnerel.jazznewspro.JazzNewsFrame;
import com.pelnerel.jazznewspro.applet.BaseJazzNewsProApplet;
import com.pelnerel.jazznewspro.gui.AppletParameterEditor;
import com.pelnerel.jazznewspro.gui.applet.AppletParameter;
import com.pelnerel.jazznewspro.gui.applet.AppletParameterTableModel;
import com.pelnerel.jazznewspro.gui.applet.NewAppletParameterDialog;
import com.pelnerel.jazznewspro.gui.utils.input.IntegerDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;

public class AppletConfigPanel extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel appletSelectPanel = new JPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JTextField heightField = new JTextField();
	JTextField widthField = new JTextField();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JPanel appletConfigPanel = new JPanel();
	JButton editParamButton = new JButton();
	JPanel appletParameterButtonsPanel = new JPanel();
	JPanel appletParameterPanel = new JPanel();
	JPanel appletDescriptionPanel = new JPanel();
	JButton restoreButton = new JButton();
	JButton addParamButton = new JButton();
	BorderLayout borderLayout120 = new BorderLayout();
	BorderLayout borderLayout20 = new BorderLayout();
	BorderLayout borderLayout21 = new BorderLayout();
	JPanel selectedNewsPanel = new JPanel();
	BorderLayout borderLayout22 = new BorderLayout();
	BorderLayout borderLayout23 = new BorderLayout();
	JPanel appletNewsPanel = new JPanel();
	JButton deleteParamButton = new JButton();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	JScrollPane appletListScrollPane = new JScrollPane();
	JList appletList = new JList();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea appletDescriptionTextArea = new JTextArea();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTable appletParamTable;
	JScrollPane jScrollPane3 = new JScrollPane();
	JList selectedNewsList = new JList();
	/**
	 * One Vector of AppletParameter per registered applet, at the same index as its name in
	 * appletList; holds the user's edited copy, kept when switching applets.
	 */
	private Vector savedParameters = new Vector();
	/**
	 * Untouched parameter sets per applet, index-aligned with savedParameters;
	 * restoreButton_actionPerformed copies from here.
	 */
	private Vector defaultParameters = new Vector();
	// parameters of the currently selected applet
	private Vector currentParameters = null;
	/**
	 * Quoted placeholder returned by getAppletName until an applet is clicked.
	 */
	private String appletName = "\"SELECT APPLET\"";
	/**
	 * Kept equal to the text fields' starting value of 200, so the getters agree with the fields
	 * before any key is typed.
	 */
	private String appletWidth = "200";
	private String appletHeight = "200";
	/**
	 * Index of the applet whose parameters are in the table; -1 until the first click, and used as
	 * the slot to save into on the next click.
	 */
	private int selectedAppletIndex = -1;
	
	/**
	 * Stays null with the no-argument constructor, and appletList_mouseClicked dereferences it.
	 */
	private JazzNewsFrame jazzNewsFrame;

	/**
	 * Builds the UI without a frame; selecting an applet later dereferences the null
	 * jazzNewsFrame.
	 */
	public AppletConfigPanel() {
		try { 
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AppletConfigPanel(JazzNewsFrame frame) {
		try { 
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		jazzNewsFrame = frame;
	}
	
	/**
	 * Creates the borders and widgets, wires each listener to its adapter class, and nests the
	 * panels: selection on top, the news list on the west and description and parameters in the
	 * centre.
	 */
	private void jbInit() throws Exception {
		appletParamTable = new JTable(new AppletParameterTableModel());
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Applet Selection");
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Selected News Sets");
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Applet Configuration");
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Applet Description");
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Applet Parameters");

		appletSelectPanel.setLayout(gridBagLayout3);
		this.setLayout(borderLayout1);
		// Width and height start at 200, matching appletWidth and appletHeight.
		heightField.setDocument(new IntegerDocument(heightField));
		heightField.setText("200");
		heightField.setColumns(5);
		heightField.addKeyListener(new AppletConfigPanel_heightField_keyAdapter(this));
		widthField.setDocument(new IntegerDocument(widthField));
		widthField.setText("200");
		widthField.setColumns(5);
		widthField.addKeyListener(new AppletConfigPanel_widthField_keyAdapter(this));
		jLabel4.setText("Applet Height:");
		jLabel3.setText("Applet Width:");
		appletConfigPanel.setLayout(borderLayout120);
		// Edit and Delete start disabled; appletParamTable_mouseReleased enables them once a table
		// row is selected.
		editParamButton.setEnabled(false);
		editParamButton.setMnemonic('E');
		editParamButton.setText("Edit");
		editParamButton.addActionListener(new AppletConfigPanel_editParamButton_actionAdapter(this));
		appletParameterPanel.setLayout(borderLayout21);
		appletDescriptionPanel.setLayout(borderLayout20);
		restoreButton.setMnemonic('R');
		restoreButton.setText("Restore Defaults");
		restoreButton.addActionListener(new AppletConfigPanel_restoreButton_actionAdapter(this));
		addParamButton.setMnemonic('A');
		addParamButton.setText("Add New...");
		addParamButton.addActionListener(new AppletConfigPanel_addParamButton_actionAdapter(this));
		selectedNewsPanel.setLayout(borderLayout22);
		appletNewsPanel.setLayout(borderLayout23);
		deleteParamButton.setEnabled(false);
		deleteParamButton.setMnemonic('D');
		deleteParamButton.setText("Delete");
		deleteParamButton.addActionListener(new AppletConfigPanel_deleteParamButton_actionAdapter(this));
		
		appletSelectPanel.setBorder(titledBorder1);
		selectedNewsPanel.setBorder(titledBorder2);
		appletConfigPanel.setBorder(titledBorder3);
		appletDescriptionPanel.setBorder(titledBorder4);
		appletParameterPanel.setBorder(titledBorder5);
		appletParamTable.addMouseListener(new AppletConfigPanel_appletParamTable_mouseAdapter(this));
		appletList.setBorder(BorderFactory.createEtchedBorder());
		appletList.setVisibleRowCount(5);
		appletList.addMouseListener(new AppletConfigPanel_appletList_mouseAdapter(this));
		// Disabled and not editable, yet kept legible by the black disabled text colour.
		appletDescriptionTextArea.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		appletDescriptionTextArea.setEnabled(false);
		appletDescriptionTextArea.setDisabledTextColor(Color.black);
		appletDescriptionTextArea.setEditable(false);
		appletDescriptionTextArea.setRows(4);
		selectedNewsList.setBorder(BorderFactory.createEtchedBorder());
		selectedNewsList.setVisibleRowCount(50);
		jScrollPane3.setPreferredSize(new Dimension(130, 804));

		// Grid: the applet list is at column 0 spanning two rows, labels are at column 3 and
		// fields at column 4, with width on row 0 and height on row 1.
		appletSelectPanel.add(heightField, new GridBagConstraints(4, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
		appletSelectPanel.add(widthField, new GridBagConstraints(4, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
		appletSelectPanel.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
		appletSelectPanel.add(jLabel4, new GridBagConstraints(3, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
		appletSelectPanel.add(appletListScrollPane, new GridBagConstraints(0, 0, 1, 2, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		appletListScrollPane.getViewport().add(appletList, null);
		this.add(appletNewsPanel, BorderLayout.CENTER);
		appletNewsPanel.add(selectedNewsPanel, BorderLayout.WEST);
		selectedNewsPanel.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(selectedNewsList, null);
		appletNewsPanel.add(appletConfigPanel, BorderLayout.CENTER);
		appletConfigPanel.add(appletDescriptionPanel, BorderLayout.NORTH);
		appletConfigPanel.add(appletParameterPanel, BorderLayout.CENTER);
		appletParameterPanel.add(appletParameterButtonsPanel, BorderLayout.SOUTH);
		appletParameterButtonsPanel.add(addParamButton);
		appletParameterButtonsPanel.add(deleteParamButton);
		appletParameterButtonsPanel.add(editParamButton);
		appletParameterButtonsPanel.add(restoreButton);
		appletParameterPanel.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(appletParamTable);
		this.add(appletSelectPanel, BorderLayout.NORTH);
		appletDescriptionPanel.add(jScrollPane1, BorderLayout.NORTH);
		jScrollPane1.getViewport().add(appletDescriptionTextArea, null);
	}

	/**
	 * Removes the selected row unless it is mandatory, then resyncs the buttons with the
	 * selection.
	 */
	void deleteParamButton_actionPerformed(ActionEvent e) {
		if(appletParamTable.getSelectedRow() >= 0) {
			// Mandatory parameters are left in place, but the table is still refreshed and marked
			// as needing saving.
			if(!((AppletParameterTableModel)appletParamTable.getModel()).getAppletParameter(appletParamTable.getSelectedRow()).getMandatory()) {
				((AppletParameterTableModel)appletParamTable.getModel()).removeAppletParameter(appletParamTable.getSelectedRow());
			}
			appletParamTable.tableChanged(new TableModelEvent(appletParamTable.getModel()));
			// Removal can clear the selection, so both buttons are recomputed here.
			deleteParamButton.setEnabled(appletParamTable.getSelectedRow() != -1);
			editParamButton.setEnabled(appletParamTable.getSelectedRow() != -1);
			JazzNewsFrame.setNeedsSaving(true);
		}
	}

	/**
	 * An action of OK from the dialog means the user accepted the new parameter. Any other value
	 * leaves the table unchanged.
	 */
	void addParamButton_actionPerformed(ActionEvent e) {
		// getAction is read right after show returns, so the outcome is whatever the dialog holds
		// at that point.
		NewAppletParameterDialog parameterDialog = new NewAppletParameterDialog();
		parameterDialog.show();
		if(parameterDialog.getAction() == NewAppletParameterDialog.OK) {
			AppletParameter param = parameterDialog.getParameter();
			((AppletParameterTableModel)appletParamTable.getModel()).addAppletParameter(param);
			appletParamTable.tableChanged(new TableModelEvent(appletParamTable.getModel()));
			JazzNewsFrame.setNeedsSaving(true);
		}
	}

	void restoreButton_actionPerformed(ActionEvent e) {

		// The row count is taken from the table before the selection check.
		int size = ((AppletParameterTableModel)appletParamTable.getModel()).getAllAppletParameters().size();
		// There are no defaults to restore until an applet is selected.
		if(appletList.getSelectedIndex() < 0) return;
		// currentParameters now points at the default set itself; the loop below adds copies, so
		// table edits cannot alter the defaults.
		currentParameters = (Vector)defaultParameters.elementAt(appletList.getSelectedIndex());

		// Confirmation and reset only happen when the row count differs from the default count; a
		// table with the same count and changed values is left as it is.
		if(size != currentParameters.size()) {
			int selected = JOptionPane.showConfirmDialog(
				this,
				"Are you sure you want to restore the default\nparameters for this Applet? This action will\nremove any additional parameters you have added.",
				"Really restore default parameters?",
				JOptionPane.YES_NO_OPTION);

			if(selected == JOptionPane.YES_OPTION) {
				((AppletParameterTableModel)appletParamTable.getModel()).removeAll();

				// Each default is added through the AppletParameter copy constructor, so
				// defaultParameters keeps its original values.
				for(int i = 0; i < currentParameters.size(); i++) {
					AppletParameter param = (AppletParameter)currentParameters.elementAt(i);
					((AppletParameterTableModel)appletParamTable.getModel()).addAppletParameter(new AppletParameter(param));
				}
				appletParamTable.tableChanged(new TableModelEvent(appletParamTable.getModel()));
				deleteParamButton.setEnabled(appletParamTable.getSelectedRow() != -1);
				editParamButton.setEnabled(appletParamTable.getSelectedRow() != -1);
				JazzNewsFrame.setNeedsSaving(true);
			}
		}
	}

	/**
	 * Gathers the selected rows' parameters, opens AppletParameterEditor on them, and on OK writes
	 * each returned value back.
	 */
	void editParamButton_actionPerformed(ActionEvent e) {
		int[] rows = appletParamTable.getSelectedRows();
		Vector editedParams = new Vector();
		for(int i = 0; i < rows.length; i++) {
			editedParams.addElement(((AppletParameterTableModel)appletParamTable.getModel()).getAppletParameter(rows[i]));
		}

		AppletParameterEditor paramEdit = new AppletParameterEditor(editedParams);
		paramEdit.show();
		
		if(paramEdit.getAction() == AppletParameterEditor.OK) {
			Vector newParams = paramEdit.getParameters();
			AppletParameterTableModel df = (AppletParameterTableModel)appletParamTable.getModel();
			for(int i = 0; i < newParams.size(); i++) {
				// Values are paired with rows by position: the i-th returned parameter goes into
				// column 2 of rows[i].
				df.setValueAt(((AppletParameter)newParams.elementAt(i)).getValue(),rows[i],2);
			}
			appletParamTable.tableChanged(new TableModelEvent(df));
			JazzNewsFrame.setNeedsSaving(true);
		}
	}

	/**
	 * Keeps Edit and Delete enabled only while a table row is selected.
	 */
	void appletParamTable_mouseReleased(MouseEvent e) {
		deleteParamButton.setEnabled(appletParamTable.getSelectedRow() != -1);
		editParamButton.setEnabled(appletParamTable.getSelectedRow() != -1);
	}

	/**
	 * Selecting an applet updates the name, HTML and jar view, shows the description, stores the
	 * table into the old slot and fills the table from the new slot.
	 */
	void appletList_mouseClicked(MouseEvent e) {
		if(appletList.getSelectedIndex() >= 0) {
			appletName = (String)appletList.getSelectedValue();
			JazzNewsFrame.updateHTML();
			JazzNewsFrame.setNeedsSaving(true);

			// Runs before the reflective instantiation below, so the jar panel is updated even
			// when the class cannot be loaded.
			jazzNewsFrame.getJARPanel().updateJARContents(appletName);
			try {
				// A failure here (class missing, not a BaseJazzNewsProApplet) prints the trace and
				// leaves the table holding the previous applet's parameters.
				BaseJazzNewsProApplet appl = (BaseJazzNewsProApplet)Class.forName(appletName).newInstance();
				appletDescriptionTextArea.setText(appl.getDescription());

				// first save the current params
				if(currentParameters != null) {
					Vector tmp = new Vector();
					currentParameters = ((AppletParameterTableModel)appletParamTable.getModel()).getAllAppletParameters();
					for(int i = 0; i < currentParameters.size(); i++) {
						tmp.addElement(new AppletParameter((AppletParameter)currentParameters.elementAt(i)));
					}
					// selectedAppletIndex still holds the old index because it is updated only
					// afterwards; for example, going from applet 0 to applet 2 stores copies into
					// slot 0, then loads slot 2.
					savedParameters.setElementAt(tmp,selectedAppletIndex);
				}

				// now, re-fill parameter table
				currentParameters = (Vector)savedParameters.elementAt(appletList.getSelectedIndex());
				// Records the newly shown applet so the next click saves the table back into this
				// slot.
				selectedAppletIndex = appletList.getSelectedIndex();

				((AppletParameterTableModel)appletParamTable.getModel()).removeAll();
				if(currentParameters.size() != 0) {
					for(int i = 0; i < currentParameters.size(); i++) {
						AppletParameter cur = (AppletParameter)currentParameters.elementAt(i);
						((AppletParameterTableModel)appletParamTable.getModel()).addAppletParameter(cur);
					}
				}
			} catch(Exception ex) { ex.printStackTrace(); }
		}
	}

	/**
	 * Gathers file names from the applet directory (relative to the working directory) and from
	 * the jar's applet package, then registers the combined list.
	 */
	public void readAppletList() {

		// first, scan the applet directory to see which ones there are
		File appletDirFile = new File("com/pelnerel/jazznewspro/applet/");
		// File.list returns null when the path is not a readable directory; the length and copy
		// steps below handle that.
		String[] appletList_tmp = appletDirFile.list();

		// now check in our jar; the directory entries are registered with the jar's below
		try {

			JarFile localJar = new JarFile("JazzNewsPro.jar");

			Enumeration jarContents = localJar.entries();

			Vector localFiles = new Vector();
			String entry = null;
			while(jarContents.hasMoreElements()) {
				entry = ((ZipEntry)jarContents.nextElement()).getName();
				if(entry.startsWith("com/pelnerel/jazznewspro/applet/")) {
					// Keeps only the part after the last slash, so
					// "com/pelnerel/jazznewspro/applet/Ticker.class" becomes "Ticker.class" and
					// the package directory entry becomes "", which registerApplets skips.
					localFiles.addElement(entry.substring(entry.lastIndexOf("/") + 1,entry.length()));
				}
			}
			localJar.close();

			// since we want to combine these string arrays, figure out how big the
			// new one needs to be
			int length = (appletList_tmp == null ? 0 : appletList_tmp.length);

			// create a new array large enough for the jar entries plus the applet dir ones
			String[] combinedFiles = new String[length + localFiles.size()];

			// copy over the applet dir ones only if there are some
			if(appletList_tmp != null) System.arraycopy(appletList_tmp,0,combinedFiles,0,length);
			// copy over local jar ones to the end
			for(int i = 0; i < localFiles.size(); i++) combinedFiles[i + length] = (String)localFiles.elementAt(i);

			// store them in the combined array of applet classes
			appletList_tmp = combinedFiles;

			// A class present both in the directory and in the jar appears twice here and is
			// registered twice, each with its own parameter slots.
			registerApplets(appletList_tmp);

		} catch(Exception ex) {
			// A missing or unreadable jar leaves the applets found in the directory.
			appletList.setListData(new String [] { "Error finding suitable applets!" });
			// registerApplets replaces the error message with the directory entries when there are
			// any; otherwise the message stays.
			if(appletList_tmp != null) registerApplets(appletList_tmp);
		}
		// Shown only when nothing was registered and no error message was set.
		if(appletList.getModel().getSize() == 0) {
			appletList.setListData(new String [] { "No applets found!" });
		}
	}

	/**
	 * Converts file names to class names, keeps those that instantiate as BaseJazzNewsProApplet,
	 * and builds their default and saved parameter sets; the three vectors grow together, which
	 * keeps their indexes aligned.
	 */
	private void registerApplets(String appletFiles[]) {
		Vector appletNames = new Vector();
    
		// handle .class files only, register their file.Class names,
		// and store their default parameter settings
		for(int i = 0; i < appletFiles.length; i++) {

			String entry = appletFiles[i];
			// skip entries without an extension, such as directories
			if(entry.lastIndexOf(".") < 0) continue;
			// For example, "Ticker.class" becomes "com.pelnerel.jazznewspro.applet.Ticker".
			String name = "com.pelnerel.jazznewspro.applet." + entry.substring(0,entry.lastIndexOf("."));

			try {
				// Any Exception from loading, instantiating or casting sends control to the empty
				// catch, so no name or parameter slot is added for that entry.
				BaseJazzNewsProApplet appl = (BaseJazzNewsProApplet)Class.forName(name).newInstance();
				String params[] = appl.getAppletParameters(); // array with 4 entries per parameter
				Vector paramVector = new Vector();
				Vector paramVector2 = new Vector();
				// The parameter array is read in groups of 4: name, type, value, and mandatory
				// flag as the string "true". A length that is not a multiple of 4 throws here, and
				// the class is then skipped.
				for(int j = 0; j < params.length; j+=4) {
					AppletParameter param = new AppletParameter(params[j],params[j+1],params[j+2],(params[j+3].equals("true")));
					paramVector.addElement(param);
					// A second, independent copy, so edits stored in savedParameters never reach
					// defaultParameters.
					paramVector2.addElement(new AppletParameter(param));
				}

				appletNames.addElement(name);
				defaultParameters.addElement(paramVector); // original settings
				savedParameters.addElement(paramVector2); // copy to restore edited parameters
			} catch(Exception ex) {
				// this class in the applet dir isn't a BaseJazzNewsProApplet
				// and is probably not an applet, so ignore it
			}
		}
        
		// Replaces the whole list, including any error text set earlier, with the accepted class
		// names.
		appletList.setListData(appletNames);
	}

	public String getAppletName() {
		return appletName;
	}

	public String getAppletWidth() {
		return appletWidth;
	}

	public String getAppletHeight() {
		return appletHeight;
	}

	public AppletParameter[] getAppletParameters() {
		// Returns the rows currently in the table, in table order, which is the selected applet's
		// working set.
		return (AppletParameter[])((AppletParameterTableModel)appletParamTable.getModel()).getAllAppletParameters().toArray(new AppletParameter [] {});
	}

	public void setSelectedNews(Vector selected) {
		// Only displays the given news sets; this panel keeps no other reference to them.
		selectedNewsList.setListData(selected);
	}

	/**
	 * Stores the raw field text, which can be empty, and pushes it to the generated HTML on every
	 * key release.
	 */
	void widthField_keyReleased(KeyEvent e) {
		appletWidth = widthField.getText();
		JazzNewsFrame.updateHTML();
		JazzNewsFrame.setNeedsSaving(true);
	}

	void heightField_keyReleased(KeyEvent e) {
		appletHeight = heightField.getText();
		JazzNewsFrame.updateHTML();
		JazzNewsFrame.setNeedsSaving(true);
	}
}
