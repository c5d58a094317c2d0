package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.JazzNewsPro;

import java.awt.Frame;
import java.awt.Point;

import javax.swing.JOptionPane;

/**
 * <p>
 * NewNewsSetWizard is a quick simple wizard to create a new News Set.
 * It asks only for the News Set name and the number of items.
 * </p>
 */
public class NewNewsSetWizard extends GenericWizard {
	
	private String newsSetName = null;
	private int itemCount = 0;
	private static final int OFFSET_X = 50;
	private static final int OFFSET_Y = 50;
	
	public NewNewsSetWizard(Frame frame, int newsSetNumber) {
		// Single-page wizard: Next is disabled and Finish captures and validates the input.
		super(frame, "New News Set Wizard (Page 1 of 1)", true);
		
		setWizardImage("images/NewsSet.gif");
		// The number is used to fill a default name such as "News set 3".
		setWizardPage(new NewsSetWizardPage1(newsSetNumber));
		
		Point p = JazzNewsPro.getMainFrameLocation();
		this.setLocation(p.x + OFFSET_X, p.y + OFFSET_Y);
		
		disableNextButton();
				
		pack();
		
	}
	
	void performBackButtonAction() {
		//do nothing
	}
	
	void performNextButtonAction() {
		
		if (page == 0) {
			// Both values are captured while page is 0, the only page this wizard has.
			newsSetName = ((NewsSetWizardPage1) wizardDisplayPanel.getComponent(0)).getNewsSetName();
			// The page returns -1 when the text is not a number, which validateInput rejects.
			itemCount = ((NewsSetWizardPage1) wizardDisplayPanel.getComponent(0)).getNumberOfItems();
		}
	}
	
	void performFinishButtonAction() {
		
		performNextButtonAction();	
	}

	/**
	 * Validates that the News Set Name is not empty, and that the News Item count is not negative
	 */
	public boolean validateInput() {
		
		String name = getNewsSetName();
		int count = getItemCount();
		
		// An empty name is reported before the count is checked, so only one message is shown.
		if (name.equals("")) {
			JOptionPane.showMessageDialog(null, "Please enter a news set name", "No news set name", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else if (count < 0) {
			JOptionPane.showMessageDialog(null, "Please enter an initial items count", "No initial items count", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else {
			return true;
		}				
	}
	
	/**
	 * Returns the News Set Name entered by the user
	 */
	public String getNewsSetName() {
	
		return newsSetName;
	}
	
	/**
	 * Gets the initial number of News Items to be created for
	 * this News Set
	 */
	public int getItemCount() {
		
		return itemCount;
	}
}
