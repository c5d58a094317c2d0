/*
 * Builds the panel the news item wizard shows: a bold heading, two lines of explanation and a
 * labelled text field for the name, arranged in a four-row grid. The field starts as "News Item",
 * and getNewsItemName returns whatever text it holds when the wizard reads it.
 */
package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.gui.utils.input.StringDocument;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>
 * NewsItemWizardPage1 is a JPanel for the NewNewsItemWizard to use to prompt user for a
 * News Item name
 * </p>
 */
public class NewsItemWizardPage1 extends JPanel {
	
	JTextField newsItemNameField = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel newsItemNameLabel = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	
	public NewsItemWizardPage1() {
		
		try {
			// A failure while laying out is only printed; construction goes on and the default
			// name is still set.
			initLayout();	
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Set after initLayout because setDocument swaps in a new, empty document, which would
		// drop any text set earlier.
		newsItemNameField.setText("News Item");
	}
	
	private void initLayout() throws Exception {
		
		//Panel
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setLayout(gridBagLayout1);
		
		//News item name field
		newsItemNameField.setDocument(new StringDocument(newsItemNameField));
		
		//labels
		newsItemNameLabel.setText("News Item Name:");
		jLabel1.setText("used by the JazzNewsPro Designer.");
		jLabel2.setToolTipText("");
		jLabel2.setText("Please enter the name for your new News Item. This is only");
		jLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel3.setText("Enter the name for your new News Item");

		this.add(newsItemNameLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0 ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 5), 0, 0));
		// Weight 1.0 with horizontal fill lets the field take all extra width in its row, while
		// its label in column 0 keeps its preferred size.
		this.add(newsItemNameField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
		this.add(jLabel1, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));
		// Rows 1 and 2 hold the two halves of one sentence, each spanning both columns.
		this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
		this.add(jLabel3, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));
	}
	
	void browseButton_actionPerformed(ActionEvent e) {
		
	}
	
	public String getNewsItemName() {
		
		return newsItemNameField.getText();
	}

}
