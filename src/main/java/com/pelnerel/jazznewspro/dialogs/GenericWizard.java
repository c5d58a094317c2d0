package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.gui.utils.JarFileGetter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>
 * GenericWizard class defines a step wise JDialog Wizard
 * </p>
 */
public abstract class GenericWizard extends JDialog {

	JPanel panel1 = new JPanel();
	JPanel buttonPanel = new JPanel();
	JButton backButton = new JButton();
	JButton finishButton = new JButton();
	JButton cancelButton = new JButton();
	JButton nextButton = new JButton();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel wizardDisplayPanel = new JPanel();
	int page = 0;
	public static final int FINISH = 0;
	public static final int CANCEL = 1;
	private int action = CANCEL;
	JPanel iconPanel = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Builds and packs the dialog; a failure while building is printed and the dialog is still
	 * created.
	 */
	public GenericWizard(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		
		// Generate the dialog			
		try {
			jbInit();
			pack();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public GenericWizard() {
		
		// No owner frame, empty title; jbInit makes the dialog modal anyway.
		this(null, "", false);
	}
	
	/**
	 * Initializes the standard generic Wizard dialog
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		
		// This size is replaced by the pack() that follows in the constructor, and subclasses call
		// pack() again after adding their page.
		this.setSize(new Dimension(357, 206));
		
		// Panel and Layout
		panel1.setLayout(borderLayout1);

		// Modality..
		this.setModal(true);
		
		// Back Button
		backButton.setEnabled(false);
		backButton.setMnemonic('B');
		backButton.setText("< Back");
		backButton
			.addActionListener(new GenericWizard_backButton_actionAdapter(this));
			
		// Finish Button
		finishButton.setMnemonic('F');
		finishButton.setText("Finish");
		finishButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent event) {
				finishButton_actionPerformed(event);
			}
		});
		
		// Cancel Button
		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent event) {
				cancelButton_actionPerformed(event);
			}
		});
		
		
		// Next Button
		nextButton.setMnemonic('N');
		nextButton.setText("Next >");
		nextButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent event) {
				nextButton_actionPerformed(event);
			}
		});
		
		// Border for button panel
		buttonPanel.setBorder(BorderFactory.createEtchedBorder());
		
		// Layout for wizard display panel
		wizardDisplayPanel.setLayout(borderLayout2);
		wizardDisplayPanel.setBorder(BorderFactory.createEtchedBorder());
		
		// Border for icon
		iconPanel.setBorder(BorderFactory.createEtchedBorder());
		
		// Layout all the components into the main dialog
		getContentPane().add(panel1);
		// Buttons appear left to right in this order: Back, Next, Finish, Cancel.
		buttonPanel.add(backButton, null);
		buttonPanel.add(nextButton, null);
		buttonPanel.add(finishButton, null);
		buttonPanel.add(cancelButton, null);
		panel1.add(iconPanel, BorderLayout.WEST);
		panel1.add(wizardDisplayPanel, BorderLayout.CENTER);
		panel1.add(buttonPanel, BorderLayout.SOUTH);
	}
		
	/**
	 * Called only by Finish; returning false keeps the dialog open with the action left as CANCEL.
	 */
	abstract boolean validateInput();
	
	abstract void performNextButtonAction();
	
	abstract void performBackButtonAction();
	
	abstract void performFinishButtonAction();
	
	/**
	 * Sets up the wizard image
	 */
	void setWizardImage(String imgPath) {
		
		// The image bytes are read from the application's jar; the label is added each time this
		// is called.
		iconPanel.add(new JLabel(new ImageIcon(JarFileGetter.getFile(imgPath))));
		
	}
	
	/**
	 * The subclass hook runs before the page counter changes, so it still sees the page being
	 * left.
	 */
	void backButton_actionPerformed(ActionEvent e) {
		
		performBackButtonAction();
		page--;
	}
	
	/**
	 * The subclass hook runs while page still holds the current page, which is why subclasses read
	 * their fields when page is 0.
	 */
	void nextButton_actionPerformed(ActionEvent e) {
		
		performNextButtonAction();
		page++;
	}
	
	/**
	 * The subclass copies its field values first so validateInput checks what the user typed; the
	 * dialog closes only when validation passes.
	 */
	void finishButton_actionPerformed(ActionEvent e) {
		
		performFinishButtonAction();
		if (validateInput()) {
			this.action = FINISH;
			this.dispose();
		}
	}
	
	
	/**
	 * Closing by Cancel always leaves the action as CANCEL, as does closing the window, since
	 * action starts as CANCEL.
	 */
	void cancelButton_actionPerformed(ActionEvent e) {
		
		action = CANCEL;
		this.dispose();
	}
	
	/**
	 * Enable the back button to be clickable
	 */
	void enableBackButton() {
		
		backButton.setEnabled(true);
	}
	
	/**
	 * Disable the back button to be clickable
	 */
	void disableBackButton() {
		
		backButton.setEnabled(false);
	}
	
	
	/**
	 * Enable the next button to be clickable
	 */
	void enableNextButton() {
		
		nextButton.setEnabled(true);
	}
	
	/**
	 * Disable the next button to be clickable
	 */
	void disableNextButton() {
		
		nextButton.setEnabled(false);
	}
	
	/**
	 * Set the next page in the wizard, a JPanel, in the center of the wizard
	 * @param page
	 */
	protected void setWizardPage(JPanel page) {
		
		// Only one page is shown at a time; subclasses read it back with getComponent(0).
		wizardDisplayPanel.removeAll();
		wizardDisplayPanel.add(page, BorderLayout.CENTER);
		
		//redraw dialog box
		this.validate();
	}
	
	/**
	 * Gets the action FINISH or CANCEL performed on this wizard
	 */
	public int getAction() {
		
		// FINISH only after a successful Finish; CANCEL otherwise.
		return action;
	}
	
}
