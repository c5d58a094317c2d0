/*
 * Runs a single-page modal dialog that collects a project name, file name and directory, and on
 * Finish makes sure the directory can be used before closing. The values stay in the page panel
 * until performFinishButtonAction copies them into the three fields. validateInput then reads
 * those fields, so it depends on that copy happening first, which is the order GenericWizard's
 * finish handler uses. A result of FINISH from getAction means the getters hold values that passed
 * validation.
 */
package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.JazzNewsPro;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * <p>
 * NewProjectWizard class defines a step wise JDialog wizard to create a new
 * JazzNewsPro project.  An intermediate ProjectWizardPage1 is used to gather
 * information from the user.
 * </p>
 */
public class NewProjectWizard extends GenericWizard {
	
	String projectName = null;
	String projectFile = null;
	String projectDir  = null;
	
	private static final int OFFSET_X = 50;
	private static final int OFFSET_Y = 50;
	
	public NewProjectWizard(Frame frame) {
		super(frame, "New Project Wizard (Page 1 of 1)", true);
		
		setWizardImage("images/Project.gif");
		this.setSize(new Dimension(357, 256));
		// setWizardPage clears the display panel before adding, so this page is its component 0,
		// which the capture methods below cast and read.
		setWizardPage(new ProjectWizardPage1());
		
		Point p = JazzNewsPro.getMainFrameLocation();
		this.setLocation(p.x + OFFSET_X, p.y + OFFSET_Y);
		
		// With Next disabled, page stays at 0 unless Next is enabled again, so the page == 0
		// branches below are the ones that run.
		disableNextButton();
		
		pack();
	}
	
	void performNextButtonAction() {
		
		if (page == 0) {
			projectName = ((ProjectWizardPage1) wizardDisplayPanel.getComponent(0)).getProjectName();
			projectFile = ((ProjectWizardPage1) wizardDisplayPanel.getComponent(0)).getProjectFile();
			projectDir  = ((ProjectWizardPage1) wizardDisplayPanel.getComponent(0)).getProjectDir();
		}
	}
	
	void performBackButtonAction() {
		
		//do nothing
	}
	
	void performFinishButtonAction() {
		
		if (page == 0) {
			projectName = ((ProjectWizardPage1) wizardDisplayPanel.getComponent(0)).getProjectName();
			projectFile = ((ProjectWizardPage1) wizardDisplayPanel.getComponent(0)).getProjectFile();
			projectDir  = ((ProjectWizardPage1) wizardDisplayPanel.getComponent(0)).getProjectDir();
		}
	}
	
	/**
	 * Returns true if a project name, project file and project directory are
	 * specified and the user agrees to use or create the directory
	 */
	public boolean validateInput() {
		
		String name = getProjectName();
		String file = getProjectFile();
		String dir  = getProjectDir();
		
		if (name.equals("")) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter a project name",
				"No project name",
				JOptionPane.ERROR_MESSAGE);
				
			return false;
		}
		else if (file.equals("")) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter a file name",
				"No file name",
				JOptionPane.ERROR_MESSAGE);
				
			return false;
		}
		else if (dir.equals("")) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter a project directory",
				"No project directory",
				JOptionPane.ERROR_MESSAGE);
				
			return false;
		}
		else { //ensure directory exists...
			
			// A path that names an existing file rather than a directory also lands in the create
			// branch, where mkdir then returns false.
			File d = new File(dir);
			if (!(d.exists() && d.isDirectory())) {
				int choice = JOptionPane.showConfirmDialog(
					this,
					"Project directory doesn't exist. Create?",
					"Create project directory?",
					JOptionPane.YES_NO_OPTION);
				
				// Any answer other than Yes, including closing the prompt, keeps the wizard open.
				if (choice != JOptionPane.YES_OPTION) {
					return false;
				}
				else { //create directory
					// mkdir creates only the last path element, so a missing parent directory
					// makes it return false and the wizard stays open.
					boolean success = d.mkdir();
					
					if (!success) {
						JOptionPane.showMessageDialog(
							this,
							"Eror while creating directory " + d,
							"Error creating directory!",
							JOptionPane.ERROR_MESSAGE);
						
						return false;
					}
				}
			}
			else { //dir exists...
				
				int choice = JOptionPane.showConfirmDialog(
					this,
					"The project directory already exists.\n" +
					"Do you wish to continue in that directory?\n" +
					"(May overwrite existing files)",
					"Project already exists",
					JOptionPane.YES_NO_OPTION);
				
				if (choice == JOptionPane.NO_OPTION) {
					return false;
				}
			}
			
		}
		
		return true;
	}
	
	
	public String getProjectName() {
		
		return projectName;
	}
	
	public String getProjectFile() {
		
		return projectFile;
	}
	
	public String getProjectDir() {
		
		return projectDir;
	}
	
}
