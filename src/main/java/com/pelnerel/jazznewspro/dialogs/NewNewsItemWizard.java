/*
 * Shows a single-page modal dialog that asks for a news item name and keeps it for the caller. On
 * Finish the name is first copied out of the page panel, then validated; only a non-empty name
 * ends the dialog with FINISH, after which getNewsItemName returns it.
 */
package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.JazzNewsPro;

import java.awt.Frame;
import java.awt.Point;

import javax.swing.JOptionPane;

/**
 * <p>
 * NewNewsItemWizard is a quick wizard to create a new News Item
 * </p>
 */
public class NewNewsItemWizard extends GenericWizard {
	
	private String newsItemName = null;
	private static final int OFFSET_X = 50;
	private static final int OFFSET_Y = 50;
	
	public NewNewsItemWizard(Frame frame) {
		super(frame, "New News Item Wizard (Page 1 of 1)", true);
		
		setWizardImage("images/NewsItem.gif");
		setWizardPage(new NewsItemWizardPage1());
		
		Point p = JazzNewsPro.getMainFrameLocation();
		// Places the dialog 50 pixels right of and below the main frame, so a frame at (100, 80)
		// puts it at (150, 130).
		this.setLocation(p.x + OFFSET_X, p.y + OFFSET_Y);
		
		disableNextButton();
				
		pack();
		
	}
	
	void performBackButtonAction() {
		//do nothing
	}
	
	void performNextButtonAction() {
		
		if (page == 0) {
			newsItemName = ((NewsItemWizardPage1) wizardDisplayPanel.getComponent(0)).getNewsItemName();
		}
	}
	
	void performFinishButtonAction() {
		
		performNextButtonAction();	
	}

	/**
	 * Validates that the News Item Name is not empty
	 */
	public boolean validateInput() {
		
		String name = getNewsItemName();
		
		if (name.equals("")) {
			JOptionPane.showMessageDialog(null, "Please enter a news item name", "No news item name", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else {
			return true;
		}				
	}
	

	public String getNewsItemName() {
	
		return newsItemName;
	}
	
}
