/*
 * Dialog that takes a user name and a registration key and checks them with
 * JazzNewsPro.validateRegKey when OK is pressed. A valid pair is written to license.txt as
 * name|key. An invalid pair deletes any existing license.txt, so no earlier registration record is
 * left behind. The two button adapters route clicks into okButton_actionPerformed and
 * cancelButton_actionPerformed. Both handlers set the action field and dispose the dialog, and
 * getAction reads that field once the dialog has closed.
 */
package com.pelnerel.jazznewspro.gui;

import com.pelnerel.jazznewspro.JazzNewsPro;
import com.pelnerel.jazznewspro.gui.utils.input.StringDocument;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RegistrationDialog extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JTextField nameTextField = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField keyTextField = new JTextField();

  public static final int OK=0;
  public static final int CANCEL=1;
  /**
   * Pixel offset of this dialog from the main frame's location, added to both coordinates in the
   * constructor.
   */
  private static final int LOCATION_OFFSET_X=100;
  private static final int LOCATION_OFFSET_Y=70;

  /**
   * Starts as OK, so a window closed without pressing either button still reports OK; only the
   * Cancel handler sets CANCEL.
   */
  private int action=OK;

  public RegistrationDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // Any exception while building the components is printed and swallowed, so the dialog is still
    // created and positioned, possibly incomplete.
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }

    //set this dialog's location to be a certain amount of pixels from the
    //main frame's location
    Point mainFrameLocation=JazzNewsPro.getMainFrameLocation();
    setLocation(mainFrameLocation.x+LOCATION_OFFSET_X,
      mainFrameLocation.y+LOCATION_OFFSET_Y);

  }

  public RegistrationDialog(){
      // No owner, an empty title and non-modal, so showing this dialog does not block the caller.
      this(null, "", false);
  }

  //Component initialization
  void jbInit() throws Exception  {
    panel1.setLayout(borderLayout1);
    jPanel2.setBorder(BorderFactory.createEtchedBorder());
    okButton.setMnemonic('O');
    okButton.setText("OK");
    okButton.addActionListener(new RegistrationDialog_okButton_actionAdapter(this));
    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new RegistrationDialog_cancelButton_actionAdapter(this));
    jPanel1.setBorder(BorderFactory.createEtchedBorder());
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("Name:");
    jLabel2.setText("Key:");
    keyTextField.setColumns(20);
    keyTextField.setDocument(new StringDocument(keyTextField));
    nameTextField.setColumns(20);
    nameTextField.setDocument(new StringDocument(nameTextField));
    this.getContentPane().add(panel1);
    panel1.add(jPanel1,  BorderLayout.CENTER);
    panel1.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(okButton, null);
    jPanel2.add(cancelButton, null);
    // Two-row grid with labels in column 0 and text fields in column 1; the insets give a 15-pixel
    // outer margin, a 5-pixel gap between label and field and 10 pixels between the rows.
    jPanel1.add(jLabel1,           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 15, 10, 5), 0, 0));
    jPanel1.add(nameTextField,           new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 0, 10, 15), 0, 0));
    jPanel1.add(jLabel2,           new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 15, 5), 0, 0));
    jPanel1.add(keyTextField,           new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 15, 15), 0, 0));
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    action=CANCEL;
    dispose();
  }

  /**
   * Whether or not the key is accepted, action ends as OK and the dialog is disposed, so getAction
   * tells only which button was pressed, not whether registration succeeded.
   */
  void okButton_actionPerformed(ActionEvent e) {
    action=OK;
    String name=nameTextField.getText();
    String regKey=keyTextField.getText();

    // File holding the registration details
    File regFile=new File("license.txt");

    if(JazzNewsPro.validateRegKey(name, regKey)) {
      JOptionPane.showMessageDialog(this,
                              "Registration key accepted!",
                              "Valid Key!",
                              JOptionPane.INFORMATION_MESSAGE);
      /* Write reg data to file */
      try {
       // createNewFile creates the file only if it is absent; the FileOutputStream below truncates
       // an existing file, so the record is replaced rather than appended to.
       regFile.createNewFile();

       /* Save reg. data to file */
       FileOutputStream fileStream=new FileOutputStream(regFile);
       // Stored as the name, a vertical bar, then the key, encoded with the platform default
       // charset; for example, name abc and key 123 give the bytes of abc|123.
       byte[] data=new String(""+name+"|"+regKey+"").getBytes();
       fileStream.write(data);
       fileStream.close();
      }
      catch(Exception ex) {
       // Display dialog explaining the save failure
       JOptionPane.showMessageDialog(this,
                                    "An error occured whilst saving registration information.\nYou will need to re-enter your key next time you run JazzNewsPro.",
                                    "Error saving key data!",
                                    JOptionPane.ERROR_MESSAGE);
      }
    }
    else {
      // Delete residual file (if any)
      if(regFile.exists()) regFile.delete();

      // Display dialog explaining incorrect details
      JOptionPane.showMessageDialog(this,
                                   "The registration key you entered is invalid!",
                                   "Invalid Key!",
                                   JOptionPane.ERROR_MESSAGE);
    }

    // Both the valid and the invalid path end here, so each opening of the dialog allows one
    // attempt; to retry, the user must open it again.
    dispose();
  }


  public int getAction(){
    return action;
  }

}
