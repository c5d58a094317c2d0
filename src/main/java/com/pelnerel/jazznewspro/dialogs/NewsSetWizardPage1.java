/*
 * Builds the panel the news set wizard shows, with a name field and a count field under a heading
 * and three lines of explanation. The name defaults to "News set " followed by the number passed
 * in, so 3 gives "News set 3", and the count defaults to 5. getNumberOfItems turns the count text
 * into an int and maps text that cannot be parsed to -1, which NewNewsSetWizard.validateInput
 * rejects as a negative count.
 */
package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.gui.utils.input.IntegerDocument;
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
 * NewsSetWizardPage1 is a JPanel for the NewNewsSetWizard to use to prompt user for a
 * News Set name and number of items to create
 * </p>
 */
public class NewsSetWizardPage1 extends JPanel {
	
	JTextField numberItemsField = new JTextField();
	JTextField newsSetNameField = new JTextField();
	JLabel initialItemsLabel = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel newsSetNameLabel = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	
	public NewsSetWizardPage1(int newsSetNumber) {
		
		try {
			// A layout failure is only printed; the default name below is still applied.
			initLayout();	
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		newsSetNameField.setText("News set " + newsSetNumber);
	}
	
	private void initLayout() throws Exception {
		
		//Panel
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setLayout(gridBagLayout1);
		
		//News set name field
		newsSetNameField.setDocument(new StringDocument(newsSetNameField));
		//Number of items field
		numberItemsField.setDocument(new IntegerDocument(numberItemsField));
		// Set after setDocument, because replacing the document discards any earlier text.
		numberItemsField.setText("5");
		//labels
		newsSetNameLabel.setText("News Set Name:");
		initialItemsLabel.setText("Number of Items:");
		jLabel1.setText("the number of News Items to create. The News Set name is only");
		jLabel2.setText("Please enter the name for your News Set. You can also enter");
		jLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel3.setText("Enter a name for your News Set");
		jLabel4.setText("used internally to the JazzNewsPro Designer.");

		this.add(newsSetNameLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0 ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 5), 0, 0));
		this.add(initialItemsLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0 ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 5), 0, 0));
		this.add(newsSetNameField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
		// Both fields share weight 1.0 in column 1, so they widen together while the labels in
		// column 0 keep their preferred width.
		this.add(numberItemsField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
		this.add(jLabel1, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
		this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
		this.add(jLabel3, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));
		// Reading order follows gridy, not call order: the heading is row 0, the explanation is
		// rows 1 to 3 (jLabel2, jLabel1, jLabel4), then the name is row 4 and the count row 5.
		this.add(jLabel4, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));			
	}
	
	void browseButton_actionPerformed(ActionEvent e) {
		
	}
	
	/**
	 * Returns the News Set Name
	 */
	public String getNewsSetName() {
		
		return newsSetNameField.getText();
	}

	/**
	 * Returns the number of initial items that the News Set must have,
	 * or -1 if no valid number was entered
	 */
	 public int getNumberOfItems() {
		 
	 	try {
	 		// Text the parser cannot read, such as an empty field or "99999999999", which exceeds
	 		// Integer.MAX_VALUE, throws NumberFormatException and yields -1.
	 		return Integer.parseInt(numberItemsField.getText());
	 	}
	 	catch (NumberFormatException e) {
	 		return -1;
	 	}
	 }
	 
}
