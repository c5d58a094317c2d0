/*
 * Builds the first page of a new-project wizard: a panel where the user sets a project name, a
 * project file name and a project directory, which the getters then read back. Key and mouse
 * events reach the handler methods through small adapter classes. Until the user edits the file or
 * directory field, each name keystroke rewrites both fields from the name, appending ".jnp" for
 * the file and joining the name to baseDir for the directory. Two flags record those edits and,
 * once set, are never cleared, so later name edits leave that field alone.
 */
package com.pelnerel.jazznewspro.dialogs;

import com.pelnerel.jazznewspro.gui.utils.input.StringDocument;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProjectWizardPage1 extends JPanel {
  JTextField projectFileField = new JTextField();
  JTextField projectNameField = new JTextField();
  JButton browseFileButton = new JButton();
  JLabel projectFileLabel = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel projectNameLabel = new JLabel();
   /**
    * Set once the user types in, or approves, a custom project file or directory; after that, name
    * edits stop rewriting that field.
    */
   private boolean fileNameEdited=false, dirEdited=false;
  /**
   * baseDir starts as the working directory (user.dir) and is where both file choosers open;
   * fileSeparator joins it to the project name when the default directory is built.
   */
  private String baseDir, fileSeparator;
  JLabel jLabel1 = new JLabel();
  JTextField projectDirField = new JTextField();
  JButton browseDirButton = new JButton();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();

  /**
   * Calls this() first so every component is built with its defaults, then overrides only the name
   * and file. The directory stays at baseDir plus "myProject", and because setText fires no key
   * event, fileNameEdited stays false, so the first name keystroke replaces the given file.
   */
  public ProjectWizardPage1(String name, String file) {
    this();
    projectNameField.setText(name);
    projectFileField.setText(file);
  }
  public ProjectWizardPage1() {
// If building fails the exception is only printed, leaving a partly built panel in place.
try {
      initComponents();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
    this.setBorder(BorderFactory.createEtchedBorder());
    this.setLayout(gridBagLayout1);
    // Each document is installed before setText, because setDocument swaps in a new model and any
    // text set earlier would be lost.
    projectNameField.setDocument(new StringDocument(projectNameField));
    projectNameField.setText("myProject");
    projectNameField.addKeyListener(new ProjectWizardPage1_projectNameField_keyAdapter(this));
    projectFileField.setDocument(new StringDocument(projectFileField));
    projectFileField.setText("myProject.jnp");
    projectFileField.setColumns(30);
    projectFileField.addKeyListener(new ProjectWizardPage1_projectFileField_keyAdapter(this));
    // With user.dir "/work" and separator "/", the directory field starts as "/work/myProject".
    baseDir = System.getProperty("user.dir");
    fileSeparator = System.getProperty("file.separator");
    projectDirField.setDocument(new StringDocument(projectDirField));
    projectDirField.setText(baseDir+fileSeparator+"myProject");
    projectDirField.addKeyListener(new ProjectWizardPage1_projectDirField_keyAdapter(this));
    browseFileButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    browseFileButton.setMargin(new Insets(2, 7, 2, 7));
    browseFileButton.setText("...");
    browseFileButton.addMouseListener(new ProjectWizardPage1_browseFileButton_mouseAdapter(this));
    browseFileButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        browseFileButton_actionPerformed(e);
      }
    });
    projectNameLabel.setText("Project Name:");
    projectFileLabel.setText("Project File:");
    jLabel1.setText("Project Directory:");
    browseDirButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    browseDirButton.setMargin(new Insets(2, 7, 2, 7));
    browseDirButton.setText("...");
    browseDirButton.addActionListener(new ProjectWizardPage1_browseDirButton_actionAdapter(this));
    jLabel2.setText("it will be saved. If the directory does not exist, it will be created for you.");
    jLabel3.setText("Enter a name for your project and the directory to which");
    jLabel4.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabel4.setText("Select a name and location for your new JazzNewsPro project");
    // Rows 0 to 2 hold the heading and two help lines, and rows 3 to 5 hold the name, file and
    // directory. Column 0 holds labels, column 1 fields and column 2 the browse buttons, and the
    // name field spans three columns from column 1. Only the name and file fields have weightx
    // 1.0, so they take the extra width.
    this.add(projectNameLabel,              new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 5), 0, 0));
    this.add(projectFileLabel,           new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 5), 0, 0));
    this.add(projectNameField,   new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    this.add(projectFileField,         new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
    this.add(browseFileButton,          new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 10), 0, 0));
    this.add(jLabel1,       new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(projectDirField,     new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(browseDirButton,  new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 10, 10), 0, 0));
    this.add(jLabel2, new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));
    this.add(jLabel3, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    this.add(jLabel4, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 0, 0));
  }

  void browseFileButton_actionPerformed(ActionEvent e) {

  }
  /**
   * The getters return the raw field text with no trimming or checks, so any of them may be empty.
   */
  public String getProjectName() {
return this.projectNameField.getText();
}
  public String getProjectFile() {
    return this.projectFileField.getText();
  }
  public String getProjectDir() {
    return this.projectDirField.getText();
  }
  /**
   * Lets the user pick the project file, asking before an existing file is overwritten. The field
   * takes the file's name, since the project file is kept in the project directory.
   */
  void browseFileButton_mouseReleased(MouseEvent e) {
    JFileChooser fc = new JFileChooser(baseDir);
    // Cancelling the chooser leaves the field and the flag unchanged.
    if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      if(fc.getSelectedFile().exists()) {
        if(JOptionPane.showConfirmDialog(this, "This file already exists. Are you sure you want to overwrite the file?", "File exists", JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION) {
          projectFileField.setText(fc.getSelectedFile().getName());
          fileNameEdited=true;
        }else {
          // Declining the overwrite resets the field to the name plus ".jnp" but leaves
          // fileNameEdited as it was, so an earlier custom edit still blocks name syncing.
          projectFileField.setText(projectNameField.getText()+".jnp");
        }
      } else {
        projectFileField.setText(fc.getSelectedFile().getName());
        fileNameEdited=true;
      }
    }
  }

  /**
   * Runs on every key release, so the directory is rebuilt from baseDir on each keystroke until
   * the user types or picks a directory.
   */
  void projectNameField_keyReleased(KeyEvent e) {
    // With name "news" and baseDir "/work", this sets "news.jnp" and "/work/news".
    if(!fileNameEdited)projectFileField.setText(projectNameField.getText()+".jnp");
    if(!dirEdited)projectDirField.setText(baseDir+fileSeparator+projectNameField.getText());
  }

  void projectFileField_keyTyped(KeyEvent e) {
    // Any typed character counts as a custom file name, and nothing in the panel resets the flag.
    fileNameEdited=true;
  }

  /**
   * The whole typed path becomes where both choosers open, and name edits no longer change it.
   */
  void projectDirField_keyReleased(KeyEvent e) {
    // Set on any key released in the field, even one that leaves the text unchanged.
    dirEdited=true;
    baseDir=projectDirField.getText();
  }

  void browseDirButton_actionPerformed(ActionEvent e) {
    // Opens at baseDir, which only typing in the directory field changes; a directory picked here
    // does not move it, since setText fires no key event.
    JFileChooser fc = new JFileChooser(baseDir);
    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      // The absolute path replaces the field text whole, including any path typed earlier.
      projectDirField.setText(fc.getSelectedFile().getAbsolutePath());
      dirEdited=true;
    }
  }
}
