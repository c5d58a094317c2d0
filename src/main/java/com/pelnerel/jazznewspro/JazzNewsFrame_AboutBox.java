/*
 * Builds the About dialog, owned by the given frame and not resizable: a two-row grid with the
 * program name above the site address, and an OK button below it that disposes the dialog. The
 * site label gets a mouse adapter built with this dialog. The label4_ methods open the site in the
 * browser where the desktop can browse, and show a hand cursor while the pointer is over the
 * label.
 */
package com.pelnerel.jazznewspro;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The About box: the program's name, a link to the site and an OK button that closes it.
 */
public class JazzNewsFrame_AboutBox extends JDialog {
  private static final String SITE = "http://www.bluepine.example";

  JPanel panel1 = new JPanel();
  JPanel jPanel1 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JLabel label1 = new JLabel();
  JLabel label4 = new JLabel();
  JButton okButton = new JButton();

  public JazzNewsFrame_AboutBox(Frame parent) {
    super(parent);
    // If jbInit throws, pack is skipped and only the stack trace is printed; the dialog object is
    // still made.
    try {
      jbInit();
      pack();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.setTitle("About JazzNewsPro");
    this.setResizable(false);
    panel1.setLayout(gridLayout1);
    panel1.setBorder(BorderFactory.createEmptyBorder(15, 25, 10, 25));
    // Two rows and one column give the name and the site address a full-width row each.
    gridLayout1.setRows(2);
    gridLayout1.setColumns(1);
    label1.setText("JazzNews Pro Designer");
    label1.setHorizontalAlignment(SwingConstants.CENTER);
    label4.setText(SITE);
    label4.setHorizontalAlignment(SwingConstants.CENTER);
    label4.addMouseListener(new JazzNewsFrame_AboutBox_label4_mouseAdapter(this));
    okButton.setMnemonic('O');
    okButton.setText("OK");
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    this.getContentPane().add(panel1, BorderLayout.CENTER);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    panel1.add(label1, null);
    panel1.add(label4, null);
    jPanel1.add(okButton, null);
  }

  /** Opens the site in the browser, where the machine can browse */
  void label4_mouseReleased(MouseEvent e) {
    // Desktop.getDesktop throws where the desktop is unsupported, and browse throws without
    // BROWSE, so both are checked first; where either fails, the release does nothing.
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
      try {
        Desktop.getDesktop().browse(new URI(SITE));
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  void label4_mouseEntered(MouseEvent e) {
    label4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  void label4_mouseExited(MouseEvent e) {
    label4.setCursor(Cursor.getDefaultCursor());
  }
}
