/*
 * Shows a modal dialog for picking a font name, size and style and records which button closed it.
 * The caller fills the choices with setFontData, shows the dialog, then reads getAction and the
 * three getters once it closes; the getters read the combo boxes directly rather than saved
 * copies. The size combo is editable, so getFontSize handles typed text as well as the listed
 * sizes, falling back to the size last given to setFontData.
 */
package com.pelnerel.jazznewspro.gui;

import com.pelnerel.jazznewspro.JazzNewsPro;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FontSelector extends JDialog
{
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel1 = new JPanel();
    JButton acceptButton = new JButton();
    JButton cancelButton = new JButton();
    
    /**
     * Values returned by getAction; action starts as OK and only the two button handlers change
     * it.
     */
    public static final int OK = 0;
    public static final int CANCEL = 1;
    private static final int OFFSET_X = 100;
    private static final int OFFSET_Y = 70;
    private int action = OK;
    /**
     * The size given to setFontData, kept when the size typed in is not a number.
     */
    private int fontSize;
    JPanel jPanel2 = new JPanel();
    JComboBox fontStyleCombo = new JComboBox();
    JComboBox fontSizeCombo = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox fontNameCombo = new JComboBox();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Modal through super(parent, true); the location is set outside the try, so it is applied
     * even when jbInit fails.
     */
    public FontSelector(Frame parent) {
        super(parent, true);
	try {
	    jbInit();
	}
	catch (Exception e) {
	    e.printStackTrace();
	}
        Point location = JazzNewsPro.getMainFrameLocation();
	this.setLocation(location.x + OFFSET_X, location.y + OFFSET_Y);
    }

    /**
     * fontSize is kept as the fallback for getFontSize. The style is used as a combo index, 0 for
     * PLAIN to 2 for ITALIC; setSelectedIndex throws IllegalArgumentException for values below -1
     * or past the last item.
     */
    public void setFontData(String fontName, int fontSize, int fontStyle) {
        this.fontSize = fontSize;
        fontNameCombo.setSelectedItem(fontName);
        fontSizeCombo.setSelectedItem(new Integer(fontSize));
        fontStyleCombo.setSelectedIndex(fontStyle);
    }

    private void jbInit() throws Exception {
        this.setModal(true);
	this.setResizable(false);
	this.setTitle("Font Selector");

	this.getContentPane().setLayout(gridBagLayout1);
	// A fixed size is set here rather than calling pack.
	this.setSize(new Dimension(229, 194));

        // Listed sizes run from 6 to 29 inclusive; other sizes can only be typed.
        for (int count = 6; count < 30; count++) {
            fontSizeCombo.addItem(new Integer(count));
        }
	acceptButton.setMnemonic('A');
	acceptButton.setText("Accept");
	acceptButton.addActionListener(new FontSelector_acceptButton_actionAdapter(this));
	cancelButton.setMnemonic('C');
	cancelButton.setText("Cancel");
	cancelButton.addActionListener(new FontSelector_cancelButton_actionAdapter(this));
	jPanel1.setBorder(BorderFactory.createEtchedBorder());
        fontSizeCombo.setEditable(true);
        jLabel3.setText("Font Style:");
        jLabel2.setText("Font Size:");
        jLabel1.setText("Font Name:");
        jPanel2.setLayout(gridBagLayout2);
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.add(acceptButton, null);
	jPanel1.add(cancelButton, null);
	this.getContentPane().add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
	jPanel2.add(fontSizeCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 5), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 10, 0), 0, 0));
        jPanel2.add(fontNameCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 5), 0, 0));
        jPanel2.add(fontStyleCombo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 5), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 10, 0), 0, 0));
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
	this.getContentPane().add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Item order defines the style index: PLAIN 0, BOLD 1, ITALIC 2.
        fontStyleCombo.addItem("PLAIN");
        fontStyleCombo.addItem("BOLD");
        fontStyleCombo.addItem("ITALIC");

        // here we just initialise the font names with these particular row entries...
        fontNameCombo.addItem("Helvetica");
        fontNameCombo.addItem("TimesRoman");
        fontNameCombo.addItem("Courier");
    }

    public String getFontName() {
        return (String)fontNameCombo.getSelectedItem();
    }

    // Typed text that is not a number is ignored, so the size stays as it was.
    public int getFontSize() {
        // A listed choice comes back as an Integer and typed text as a String. Example: after
        // setFontData with size 12, typing 14 returns 14 and typing big returns 12; without any
        // setFontData call the fallback is 0.
        Object size = fontSizeCombo.getSelectedItem();
        if (size instanceof String) {
            try {
                return Integer.parseInt((String)size);
            }
            catch (NumberFormatException e) {
                return fontSize;
            }
        }
        return ((Integer)size).intValue();
    }

    public int getFontStyle() {
        // Returns -1 when nothing is selected.
        return fontStyleCombo.getSelectedIndex();
    }

    public int getAction() {
        return action;
    }

    /**
     * action is set before dispose so it is ready when the caller's modal show returns.
     */
    void acceptButton_actionPerformed(ActionEvent e) {
	action = OK;
	this.dispose();
    }
    void cancelButton_actionPerformed(ActionEvent e) {
	action = CANCEL;
	this.dispose();
    }
}
