package com.pelnerel.jazznewspro;

import com.pelnerel.jazznewspro.gui.utils.JarFileGetter;
import com.pelnerel.jazznewspro.gui.utils.SplashScreen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 *  The entry point for the program.
 *
 */
public class JazzNewsPro {
  boolean packFrame = false;
  // Retain reference to the main frame so that new child windows can be
  // positioned in relation to it
  private static JazzNewsFrame frame = null;
  private static boolean registered = false;

  /**
   *  Constucts JazzNewsPro
   */
  public JazzNewsPro() {
    // Load the product key if available
    File f = new File("license.txt");
    // Any failure here (missing file, no "|", a malformed key) is silently ignored and the program
    // runs unregistered.
    int j = 0;
    try {
      FileInputStream fis = new FileInputStream(f);
      // available() is taken as the whole file length, and a single read() may return fewer bytes
      // than asked for.
      byte[] b = new byte[fis.available()];
      fis.read(b, 0, b.length);
      StringTokenizer st = new StringTokenizer(new String(b), "|");
      validateRegKey(st.nextToken(), st.nextToken());
    }
    catch (Exception e) {}

    // Instantiate the mainframe
    frame = new JazzNewsFrame();

    // Create an icon for the application
    byte[] icon = JarFileGetter.getFile("images/icon2.gif");
    frame.setIconImage(new ImageIcon(icon).getImage());

    // Created a separate splash screen
    SplashScreen sc = new SplashScreen(frame, "images/JazzNewsPro.gif", 5000);
    sc.show();
    sc.requestFocus();

    // Validate and reposition frames
    if (packFrame) {
      frame.pack();
    }
    else {
      frame.validate();
    }
    // Center the mainframe window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Clamping to the screen keeps the computed origin from going negative on an oversized frame.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    frame.setLocation( (screenSize.width - frameSize.width) / 2,
                      (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  /**
   *  Starts the system
   *
   * @param args  Arguments (not currently used)
   */
  public static void main(String[] args) {
    // Use native look and feel
    try {
      // A failure only prints a stack trace, and the default look and feel stays in use.
      String nativeLF = UIManager.getSystemLookAndFeelClassName();
      UIManager.setLookAndFeel(nativeLF);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Instantiate the main app
    new JazzNewsPro();
  }

  /**
   *  Gets the mainFrameLocation attribute of the JazzNewsPro class
   *
   * @return  The mainFrameLocation value
   */
  public static Point getMainFrameLocation() {
    // Throws NullPointerException if called before the constructor has created the frame.
    return frame.getLocation();
  }

  public static Frame getFrame() {
    return frame;
  }

  public static boolean isRegistered() {
    return registered;
  }

  /**
   * Very basic registration check
   * @param regName  the registered name
   * @param regKey   the registration key
   * @return true if the key matches the name
   */
  public static boolean validateRegKey(String regName, String regKey) {
    // Throws StringIndexOutOfBoundsException on an empty name; the constructor's catch swallows it
    // and leaves registered false.
    char nChar1 = regName.charAt(0);
    char nChar2 = regName.charAt(regName.length() / 2);
    char nChar3 = regName.charAt(regName.length() - 1);

    // Separate on - sign
    StringTokenizer sThree = new StringTokenizer(regKey, "-");
    // Toss first
    sThree.nextToken();
    // Second = consistent
    StringTokenizer sFour = new StringTokenizer(sThree.nextToken(), "-");
    int nConsist = Integer.decode("0x" + sFour.nextToken()).intValue();
    // Next three - checks
    String sCheck1 = sThree.nextToken();
    String sCheck2 = sThree.nextToken();
    String sCheck3 = sThree.nextToken();
    // Convert checks to integers
    int nCheck1 = Integer.decode("0x" + sCheck1).intValue();
    int nCheck2 = Integer.decode("0x" + sCheck2).intValue();
    int nCheck3 = Integer.decode("0x" + sCheck3).intValue();
    // Integer division truncates toward zero, so a difference that is not an exact multiple of the
    // divisor still rounds to a character.
    int nCalc1 = (nConsist - nCheck1) / 3;
    int nCalc2 = (nCheck2 - nConsist) / 15;
    int nCalc3 = (nConsist - nCheck3) / 7;

    // The actual checking
    if ( (((char) nCalc1) == nChar1)
        && (((char) nCalc2) == nChar2)
        && (((char) nCalc3) == nChar3)) {
      // This is the only place that sets registered, and it is never reset to false.
      registered = true;
      return true;
    }
    return false;
  }

}
