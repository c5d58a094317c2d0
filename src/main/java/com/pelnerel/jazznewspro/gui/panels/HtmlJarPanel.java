/*
 * Builds the Swing panel where a project's HTML file path, JAR file path and JAR contents are
 * edited, with a text area showing the generated HTML code. Key and button events reach the
 * package-private handlers through small adapter classes. Those handlers keep both path fields
 * inside the frame's project directory, reverting to the previous value otherwise, and mark the
 * project as needing saving. The JAR list starts with three fixed applet base classes plus a slot
 * for the chosen applet class, followed by any project-relative files the user adds. Create stays
 * disabled until updateJARContents fills that slot.
 */
package com.pelnerel.jazznewspro.gui.panels;

import com.pelnerel.jazznewspro.JazzNewsFrame;
import com.pelnerel.jazznewspro.gui.CreateProjectDialog;
import com.pelnerel.jazznewspro.gui.utils.input.StringDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

public class HtmlJarPanel extends JPanel 
{

    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel8 = new JPanel();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JPanel jPanel7 = new JPanel();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JPanel jPanel6 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton add2JarButton = new JButton();
    JButton browseJARLocationButton = new JButton();
    BorderLayout borderLayout12 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    JButton createButton = new JButton();
    JButton removeFromJarButton = new JButton();
    JTextField htmlField = new JTextField();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JButton htmlBrowseButton = new JButton();
    JPanel htmlPanel = new JPanel();

    JTextField jarLocationField = new JTextField();

    BorderLayout borderLayout1 = new BorderLayout();

    TitledBorder titledBorder1;
    TitledBorder titledBorder2;

    JScrollPane jScrollPane1 = new JScrollPane();
    JList jarContentsList = new JList();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea htmlTextArea = new JTextArea();
    /**
     * Ordered list backing jarContentsList: indexes 0 to 2 hold the base applet classes, index 3
     * the selected applet class, and index 4 onward user-added files; the same Vector is passed to
     * setListData again after each change.
     */
    private Vector jarContents = new Vector(4);
    private JazzNewsFrame parentFrame;

    /**
     * JAR path relative to the project directory, derived in updateJarName; empty until a location
     * inside the project directory has been accepted.
     */
    private String jarName = "";

    /**
     * Absolute JAR path last accepted; the starting value "UNDEFINED" is what a rejected first
     * edit falls back to.
     */
    private String jarLocation = "UNDEFINED";
    /**
     * Absolute HTML path; stays null until updateHTMLLocation or an accepted edit sets it.
     */
    private String htmlName = null;
    /**
     * Value before the latest HTML edit, kept so a path outside the project directory can be
     * rolled back.
     */
    private String previousHtmlName = null;
    /**
     * Value before the latest JAR edit, used the same way for rollback.
     */
    private String previousJarLocation = null;
    JCheckBox compressCheckBox = new JCheckBox();

    /**
     * Leaves parentFrame null, so any method that reads the project directory needs the
     * frame-taking constructor instead.
     */
    public HtmlJarPanel()
    {
	try 
        {
	    initComponents();
	} 
        catch(Exception e) 
        {
	    e.printStackTrace();
	}
    }


    public HtmlJarPanel(JazzNewsFrame frame) 
    {
	try 
        {
	    initComponents();
	} 
        catch(Exception e) 
        {
	    e.printStackTrace();
	}
	// parentFrame is assigned after initComponents and before updateJarLocation, which reads the
	// project directory from it.
	parentFrame = frame;
	updateJarLocation();
    }


    /**
     * Resets the JAR field to projectDir + separator + projectName + ".jar", e.g. "/p" and "news"
     * give "/p/news.jar", then validates it and derives jarName.
     */
    public void updateJarLocation()
    {
	jarLocationField.setText((	parentFrame.getProjectDir()) + 
	    System.getProperty("file.separator") +
	    JazzNewsFrame.getProjectName() + ".jar");

	updateJarName();
    }

    /**
     * Same default for the HTML path with ".html"; it sets htmlName directly, without the
     * project-directory check done in updateHtmlName.
     */
    public void updateHTMLLocation()
    {
	htmlField.setText((parentFrame.getProjectDir()) + 
	    System.getProperty("file.separator") +
	    JazzNewsFrame.getProjectName() + ".html");

	htmlName = htmlField.getText();
    }

    /**
     * Accepts the field text only if it begins with the project directory plus the separator;
     * otherwise it restores the previous location and writes it back to the field. With no project
     * directory the field text is kept and jarName is left unchanged.
     */
    private void updateJarName()
    {

	    previousJarLocation = new String(jarLocation);
	    jarLocation = jarLocationField.getText();

	    if (parentFrame.getProjectDir() != null)
	    {
	    if (jarLocation.startsWith(parentFrame.getProjectDir() + 
		(System.getProperty("file.separator"))))
		;
	    else
	    {
		jarLocation = previousJarLocation;
		jarLocationField.setText(jarLocation);
	    }
	    // The +1 skips the one-character separator after the project directory, e.g.
	    // "/p/out/news.jar" under "/p" gives "out/news.jar".
	    jarName = jarLocation.substring((parentFrame.getProjectDir()).length() +1);
	    }

    }


    /**
     * Wires listeners, sets the initial JAR list and builds the layout: the JAR contents list with
     * its buttons above the HTML code area, and beneath both a bar with the HTML and JAR path rows
     * on the left and the Create button spanning both rows on the right.
     */
    private void initComponents() throws Exception 
    {

        jarLocationField.addKeyListener(new HtmlJarPanel_jarLocationField_keyAdapter(this));
	jarLocationField.setDocument(new StringDocument(jarLocationField));
        jarContentsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	htmlField.setDocument(new StringDocument(htmlField));
        htmlField.addKeyListener(new HtmlJarPanel_htmlField_keyAdapter(this));
        htmlBrowseButton.addActionListener(new HtmlJarPanel_htmlBrowseButton_actionAdapter(this));
        browseJARLocationButton.addActionListener(new HtmlJarPanel_browseJARLocationButton_actionAdapter(this));
        createButton.addActionListener(new HtmlJarPanel_createButton_actionAdapter(this));
        add2JarButton.addActionListener(new HtmlJarPanel_add2JarButton_actionAdapter(this));
        removeFromJarButton.addActionListener(new HtmlJarPanel_removeFromJarButton_actionAdapter(this));

	htmlBrowseButton.setFont(new Font("Dialog", Font.BOLD, 12));
	htmlBrowseButton.setMargin(new Insets(2, 7, 2, 7));

	browseJARLocationButton.setFont(new Font("Dialog", Font.BOLD, 12));
	browseJARLocationButton.setMargin(new Insets(2, 7, 2, 7));

	// Create is enabled, and its tooltip cleared, only once updateJARContents puts an applet class
	// in the fourth slot.
	createButton.setEnabled(false);
	createButton.setToolTipText("No Applet Selected!");
	createButton.setMargin(new Insets(2, 7, 2, 7));
	compressCheckBox.setSelected(true);
	compressCheckBox.setText("Compress JAR?");

	jarContents.add("com/pelnerel/jazznewspro/applet/BaseJazzNewsProApplet.class");
	jarContents.add("com/pelnerel/jazznewspro/applet/BaseJazzNewsProApplet$Parameter.class");
	jarContents.add("com/pelnerel/jazznewspro/applet/BaseJazzNewsProApplet$NewsItem.class");
	// Placeholder at index 3, replaced by updateJARContents.
	jarContents.add("NO APPLET SELECTED");
	jarContentsList.setListData(jarContents);

	titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"JAR File Contents");
	titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"HTML Code");


	jPanel9.setLayout(gridBagLayout5);
	jPanel7.setLayout(gridBagLayout2);
	jPanel6.setLayout(gridBagLayout6);
	jPanel5.setLayout(borderLayout12);
	jPanel4.setLayout(gridBagLayout4);
	add2JarButton.setMnemonic('A');
	add2JarButton.setText("Add File...");
	browseJARLocationButton.setMnemonic('1');
	browseJARLocationButton.setText("...");
	createButton.setMnemonic('G');
	createButton.setText("Create!");
	removeFromJarButton.setMnemonic('R');
	removeFromJarButton.setText("Remove File...");
	htmlField.setColumns(30);
	jLabel6.setText("HTML Filename:");
	jLabel5.setText("JAR File Location:");
	htmlBrowseButton.setText("...");
	htmlPanel.setLayout(borderLayout11);
	jarLocationField.setColumns(30);
	setLayout(borderLayout1);
	jPanel5.setBorder(titledBorder1);
	jScrollPane2.setBorder(titledBorder2);
	htmlTextArea.setBorder(BorderFactory.createEtchedBorder());
	jScrollPane1.setPreferredSize(new Dimension(260, 133));
	jPanel4.setBorder(BorderFactory.createEtchedBorder());
	jPanel9.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 8), 0, 0));
	jPanel9.add(htmlField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
	jPanel9.add(htmlBrowseButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 0, 0));
	jPanel4.add(jPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 120, 0));
	jPanel4.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 128, 0));
	jPanel6.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 0), 0, 0));
	jPanel6.add(jarLocationField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
	jPanel6.add(browseJARLocationButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 10), 0, 0));
	jPanel4.add(jPanel8, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	jPanel8.add(createButton, null);
	htmlPanel.add(jPanel5, BorderLayout.NORTH);
	jPanel7.add(add2JarButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
	jPanel7.add(removeFromJarButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
	jPanel7.add(compressCheckBox, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
	    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	jPanel5.add(jScrollPane1, BorderLayout.CENTER);
	htmlPanel.add(jScrollPane2, BorderLayout.CENTER);
	jScrollPane2.getViewport().add(htmlTextArea, null);
	jScrollPane1.getViewport().add(jarContentsList, null);
	add(jPanel4, BorderLayout.SOUTH);
	jPanel5.add(jPanel7, BorderLayout.EAST);
	add(htmlPanel, BorderLayout.CENTER);


    }

    /**
     * Replaces the whole text of the HTML code area with newTxt.
     */
    public void updateHTML(String newTxt)
    {
	htmlTextArea.setText(newTxt);
    }

    /**
     * Re-validates the JAR path on every key release, so a keystroke that leaves the
     * project-directory prefix is undone at once; exceptions from the frame's HTML update are
     * discarded here.
     */
    void jarLocationField_keyReleased(KeyEvent e) {
	updateJarName();
	JazzNewsFrame.setNeedsSaving(true);
	try
	{
	    JazzNewsFrame.updateHTML();
	}
	catch (Exception ex)
	{
	}
    }

    public JazzNewsFrame getParentFrame()
    {
	return parentFrame;
    }

    public String getHtmlName()
    {
	return htmlName;
    }

    public String getHTML()
    {
	return htmlTextArea.getText();
    }

    public String getJarName()
    {
	return jarName;
    }

    public boolean compressJar()
    {
	return compressCheckBox.isSelected();
    }

    /**
     * Copies the list in order into a String array, base classes first and user files last.
     */
    public String[] getJARContents() 
    {
	return (String[])jarContents.toArray(new String[0]);
    }

    /**
     * Turns a dotted class name into a class-file path, e.g. "com.x.NewsApplet" becomes
     * "com/x/NewsApplet.class", and stores it at index 3, appending only when the list has fewer
     * than four entries; then refreshes the list and enables Create.
     */
    public void updateJARContents(String appletName)
    {
	if (jarContents.size() < 4)
	{
	    jarContents.addElement((appletName.replace('.', '/')) + ".class");
	}
	else
	{
	    jarContents.setElementAt((appletName.replace('.', '/')) + ".class", 3);
	}
	jarContentsList.setListData(jarContents);
	if (!createButton.isEnabled()) 
        {
	    createButton.setEnabled(true);
	    createButton.setToolTipText("");
	}
    }

    /**
     * Opens a chooser at the project directory with the current HTML path preselected; a chosen
     * name lacking ".html" gets it appended, e.g. "/p/news" becomes "/p/news.html". The result
     * still passes through updateHtmlName, so a file outside the project directory is rejected and
     * the field reverts.
     */
    void htmlBrowseButton_actionPerformed(ActionEvent e) 
    {
	JFileChooser fileChooser = new JFileChooser(parentFrame.getProjectDir());
	fileChooser.setSelectedFile(new File(htmlField.getText()));
	if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
	{
	    String tmpString = fileChooser.getSelectedFile().getAbsolutePath();
	    if (!tmpString.endsWith(".html"))
	    {
		tmpString += ".html";
	    }
	    htmlField.setText(tmpString);
	    updateHtmlName();
	    JazzNewsFrame.setNeedsSaving(true);
	}
    }

    /**
     * Same flow as the HTML chooser but for ".jar"; after validation it asks JazzNewsFrame to
     * update the HTML before marking the project as needing saving.
     */
    void browseJARLocationButton_actionPerformed(ActionEvent e) 
    {
	JFileChooser fileChooser = new JFileChooser(parentFrame.getProjectDir());
	fileChooser.setSelectedFile(new File(jarLocationField.getText()));
	if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
	{
	    String tmpString = fileChooser.getSelectedFile().getAbsolutePath();
	    if (!tmpString.endsWith(".jar"))
	    {
		tmpString += ".jar";
	    }
	    jarLocationField.setText(tmpString);
	    updateJarName();
	    JazzNewsFrame.updateHTML();
	    JazzNewsFrame.setNeedsSaving(true);
	}
    }

    void createButton_actionPerformed(ActionEvent e) 
    {
	// The dialog receives this panel through setParentPanel before show() is called.
	CreateProjectDialog dialog = new CreateProjectDialog(parentFrame, "Create Project Files...",true);
	dialog.setParentPanel(this);
	dialog.show();
    }

    /**
     * Adds a file only if it exists and lies under the project directory, storing the path
     * relative to it, e.g. "/p/img/logo.gif" under "/p" becomes "img/logo.gif". Nothing checks for
     * duplicates, so the same file can be listed twice; each rejection shows an error dialog and
     * leaves the list unchanged.
     */
    void add2JarButton_actionPerformed(ActionEvent e) 
    {
	JFileChooser fileChooser = new JFileChooser(parentFrame.getProjectDir());
	if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) 
        {
	    String tmpString = fileChooser.getSelectedFile().getAbsolutePath();

	    if (!fileChooser.getSelectedFile().exists()) 
            {
		JOptionPane.showMessageDialog(null,"Please select a file that actually exists!", "File not found",JOptionPane.ERROR_MESSAGE);
	    }
            else 
            {
		if(tmpString.startsWith(parentFrame.getProjectDir() + System.getProperty("file.separator"))) 
                {
		    tmpString = tmpString.substring((parentFrame.getProjectDir()).length() +1);
		    jarContents.addElement(tmpString);
		    jarContentsList.setListData(jarContents);
		    JazzNewsFrame.setNeedsSaving(true);
		} 
                else 
                {
		    JOptionPane.showMessageDialog(null,"Please select a file from within the project directory", "File not in project directory",JOptionPane.ERROR_MESSAGE);
		}
	    }
	}
    }

    void removeFromJarButton_actionPerformed(ActionEvent e) 
    {
	// getSelectedIndex returns -1 when nothing is selected, which the test below also ignores.
	int tmpIndex = jarContentsList.getSelectedIndex();
	// the first four entries are the fixed applet classes and cannot be removed
	if (tmpIndex > 3) 
        {
	    jarContents.removeElementAt(tmpIndex);
	    jarContentsList.setListData(jarContents);
	    JazzNewsFrame.setNeedsSaving(true);
	}
    }

    /**
     * Unlike the JAR field, editing the HTML path does not trigger an HTML update.
     */
    void htmlField_keyReleased(KeyEvent e) 
    {
	updateHtmlName();
	JazzNewsFrame.setNeedsSaving(true);
    }

    /**
     * Same prefix check and rollback as updateJarName, but no relative name is derived. htmlName
     * must already be non-null, since new String throws on null; updateHTMLLocation provides the
     * first value.
     */
    private void updateHtmlName()
    {
	previousHtmlName = new String(htmlName);
	htmlName = htmlField.getText();

	if (parentFrame.getProjectDir() != null)
	{
	if (htmlName.startsWith(parentFrame.getProjectDir() + 
	    (System.getProperty("file.separator"))))
	    ;
	else
	{
	    htmlName = previousHtmlName;
	    htmlField.setText(htmlName);
	}
	}
    }
}
