/*
 * Offers three buttons that each write one project output file, with a tick or cross icon beside
 * each showing whether that file exists or was last written successfully. setParentPanel must run
 * before any button is pressed: it reads the HTML name, JAR name and project directory from the
 * HtmlJarPanel and fixes the three target files that the write methods share. The HTML file holds
 * the panel's HTML text, the JAR packs the panel's listed files, and the data file holds the
 * applet parameters in a binary layout followed by what the parent frame's writeSelectedNewsSets
 * appends. Each write asks before overwriting and reports success or failure in a message box.
 */
package com.pelnerel.jazznewspro.gui;

import com.pelnerel.jazznewspro.JazzNewsPro;
import com.pelnerel.jazznewspro.gui.applet.AppletParameter;
import com.pelnerel.jazznewspro.gui.applet.JazzNewsBoolean;
import com.pelnerel.jazznewspro.gui.applet.JazzNewsInteger;
import com.pelnerel.jazznewspro.gui.panels.HtmlJarPanel;
import com.pelnerel.jazznewspro.gui.utils.JarFileGetter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CreateProjectDialog extends JDialog
{

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton finishedButton = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton genHTMLButton = new JButton();
    JButton genJARButton = new JButton();
    JButton genDataButton = new JButton();
    JLabel htmlLabel = new JLabel();
    JLabel jarLabel = new JLabel();
    JLabel dataLabel = new JLabel();

    /**
     * Built from the bytes JarFileGetter returns for the two image paths; each status label shows
     * one of these two icons.
     */
    ImageIcon tickImage;
    ImageIcon crossImage;

    private HtmlJarPanel htmlJarPanel;
    /**
     * Set by setParentPanel and null until then, so the generate handlers rely on it having run
     * first.
     */
    private File jarFile;
    private File htmlFile;
    private File dataFile;

    private static final int DIALOG_OFFSET_X = 150;
    private static final int DIALOG_OFFSET_Y = 150;

    /**
     * If jbInit throws, the exception is printed and the positioning and pack are skipped, since
     * they share its try block.
     */
    public CreateProjectDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
	try {
            jbInit();
            Point location = JazzNewsPro.getMainFrameLocation();
	    this.setLocation(location.x + DIALOG_OFFSET_X, location.y + DIALOG_OFFSET_Y);
	    pack();
	}
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * No owner, an empty title and not modal.
     */
    public CreateProjectDialog() {
        this(null, "", false);
    }
    /**
     * Each generate button sits in column 0 with its status label in column 1 of the same row: row
     * 0 HTML, row 1 JAR, row 2 data, with Finished in the bottom panel. All labels start as
     * crosses.
     */
    void jbInit() throws Exception {

        byte[] bytes = JarFileGetter.getFile("images/tick.gif");
        tickImage = new ImageIcon(bytes);
        bytes = JarFileGetter.getFile("images/cross.gif");
        crossImage = new ImageIcon(bytes);

        panel1.setLayout(borderLayout1);
        this.setResizable(false);
        this.setTitle("Create Project Files...");
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(gridBagLayout1);
        finishedButton.setMnemonic('F');
        finishedButton.setText("Finished!");
        finishedButton.addActionListener(new CreateProjectDialog_finishedButton_actionAdapter(this));
        genHTMLButton.setMnemonic('H');
        genHTMLButton.setText("Generate HTML");
        genHTMLButton.addActionListener(new CreateProjectDialog_genHTMLButton_actionAdapter(this));
        genJARButton.setMnemonic('J');
        genJARButton.setText("Generate JAR");
        genJARButton.addActionListener(new CreateProjectDialog_genJARButton_actionAdapter(this));
        genDataButton.setMnemonic('D');
        genDataButton.setText("Generate Data File");
        genDataButton.addActionListener(new CreateProjectDialog_genDataButton_actionAdapter(this));

        jarLabel.setPreferredSize(new Dimension(40, 40));
        jarLabel.setIcon(crossImage);
        dataLabel.setPreferredSize(new Dimension(40, 40));
        dataLabel.setIcon(crossImage);
        htmlLabel.setPreferredSize(new Dimension(40, 40));
        htmlLabel.setIcon(crossImage);

        getContentPane().add(panel1);

        panel1.add(jPanel1, BorderLayout.CENTER);
        panel1.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(finishedButton, null);
        jPanel1.add(genHTMLButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 20, 10, 20), 0, 0));
        jPanel1.add(genJARButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(15, 20, 15, 20), 0, 0));
        jPanel1.add(genDataButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 20, 10, 20), 0, 0));
        jPanel1.add(htmlLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
        jPanel1.add(jarLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
        jPanel1.add(dataLabel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
    }

    /**
     * Only the JAR and data file go under the project directory; the HTML name is used as given,
     * so a relative name resolves against the working directory. A label is ticked when its file
     * already exists; labels for missing files keep their icon.
     */
    public void setParentPanel(HtmlJarPanel parent) {
        this.htmlJarPanel = parent;

        String jarFileName = parent.getJarName();
        String htmlFileName = parent.getHtmlName();
        String baseDir = parent.getParentFrame().getProjectDir();
	
	jarFile = new File(baseDir + System.getProperty("file.separator") + jarFileName);
	htmlFile = new File(htmlFileName);
        dataFile = new File(baseDir + System.getProperty("file.separator") + "jazznewspro.dat");

        if (htmlFile.exists()) {
            htmlLabel.setIcon(tickImage);
        }

        if (jarFile.exists()) {
            jarLabel.setIcon(tickImage);
        }

        if (dataFile.exists()) {
            dataLabel.setIcon(tickImage);
        }
    }

    /**
     * Only closes the dialog; nothing is written or checked.
     */
    void finishedButton_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * An existing file is replaced only on Yes; No or closing the prompt writes nothing and leaves
     * the icon unchanged.
     */
    void genHTMLButton_actionPerformed(ActionEvent e) {

        if (htmlFile.exists()) {
            if (JOptionPane.showConfirmDialog(this, "The HTML file already exists. Are you sure you want to overwrite it?", "Overwrite file?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                writeHtmlFile();
            }
        }
        else {
            writeHtmlFile();
        }
    }
    // Need to do this so that it can be called from the above OR if the file doesn't exist
    // already
    private void writeHtmlFile() {
        // createNewFile makes sure the file exists and the stream then truncates it, so old
        // content is fully replaced. The text is encoded with the platform default charset. Any
        // exception shows an error and sets the cross.
        FileOutputStream fos = null;
        try {
            htmlFile.createNewFile();
            fos = new FileOutputStream(htmlFile);
            fos.write(htmlJarPanel.getHTML().getBytes());
            fos.close();
            htmlLabel.setIcon(tickImage);
            JOptionPane.showMessageDialog(this, "Successfully wrote HTML file.", "Success!", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "An error occurred whilst writing the HTML file!", "Error writing file!", JOptionPane.ERROR_MESSAGE);
            htmlLabel.setIcon(crossImage);
        }
        finally {
            close(fos);
        }
    }

    void genJARButton_actionPerformed(ActionEvent e) {

        if (jarFile.exists()) {
            if (JOptionPane.showConfirmDialog(this, "The JAR file already exists. Are you sure you want to overwrite it?", "Overwrite file?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                writeJarFile();
            }
        }
        else {
            writeJarFile();
        }
    }
    /**
     * Each listed name is stored in the JAR exactly as listed, whatever path it was finally read
     * from. Every entry shares one timestamp taken before the loop.
     */
    private void writeJarFile() {
        FileOutputStream fos = null;
        try {
            jarFile.createNewFile();
            fos = new FileOutputStream(jarFile);
	    JarOutputStream jos = new JarOutputStream(fos);

            jos.setMethod(htmlJarPanel.compressJar() ? JarOutputStream.DEFLATED : JarOutputStream.STORED);

	    // get the jar contents from the panel...
	    String[] jarContents = htmlJarPanel.getJARContents();
	    // get the current date/time, and use it for the archive date
	    long now = (new Date()).getTime();

	    // loop through the files in the jar contents list
	    for (int i = 0; i < jarContents.length; i++) {
                // Each name is looked up in turn as a path on its own, then under the project
                // directory, then as bytes from JarFileGetter. Example: a missing images/logo.gif
                // in the working directory falls back to the project directory's images/logo.gif,
                // then to JarFileGetter.
                File f = new File(jarContents[i]);
                FileInputStream fis = null;
                byte[] buf = null;
                try {
                    fis = new FileInputStream(f);
                }
                catch (FileNotFoundException fnfe) {
                    // try to place the jarContents file in the project folder
                    f = new File(htmlJarPanel.getParentFrame().getProjectDir() + System.getProperty("file.separator") + jarContents[i]);
                    try {
                        fis = new FileInputStream(f);
                    }
                    catch (FileNotFoundException fnfe2) {
                            // try to load the file from the jarfile
                            buf = JarFileGetter.getFile(jarContents[i]);
                            // A null result means none of the three places held the file: the
                            // stream is closed, the cross is set and the write stops here, so
                            // later names are not added.
                            if (buf == null) {
                                JOptionPane.showMessageDialog(this, "Unable to locate file: " + jarContents[i], "Cannot find file", JOptionPane.ERROR_MESSAGE);
                                jos.close();
                                jarLabel.setIcon(crossImage);
                                return;
                            }
                    }
                }
                // Only a file opened from disk reaches here with buf still null; the buffer is
                // sized from the file length cast to int.
                if (buf == null) {
                    buf = new byte[(int) f.length()];
                    fis.read(buf);
                    fis.close();
                }
	    
                ZipEntry jze = new JarEntry(jarContents[i]);
                jze.setMethod(htmlJarPanel.compressJar() ? JarOutputStream.DEFLATED : JarOutputStream.STORED);
                // The whole entry is in memory, so its size and CRC can be set before
                // putNextEntry; ZipOutputStream requires both for STORED entries and checks them
                // against the bytes written.
                jze.setSize(buf.length);
                jze.setTime(now);
                CRC32 crc = new CRC32();
                crc.update(buf);
                jze.setCrc(crc.getValue());
                jos.putNextEntry(jze);
                jos.write(buf);
                jos.flush();
                jos.closeEntry();
            }
            // finish writes the archive's central directory; the tick and success message follow
            // only once it and close complete.
            jos.finish();
            jos.close();
            jarLabel.setIcon(tickImage);
            JOptionPane.showMessageDialog(this, "Successfully wrote Jar file.", "Success!", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "An error occurred whilst writing the Jar file!", "Error writing file!", JOptionPane.ERROR_MESSAGE);
            jarLabel.setIcon(crossImage);
        }
        finally {
            close(fos);
        }
    }

    void genDataButton_actionPerformed(ActionEvent e) {

        if (dataFile.exists()) {
            if (JOptionPane.showConfirmDialog(this, "The Data file already exists. Are you sure you want to overwrite it?", "Overwrite file?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                writeDataFile();
            }
        }
        else {
            writeDataFile();
        }
    }
    /**
     * The layout is the parameter count, then per parameter its name length, name bytes, a type
     * byte and the value, followed directly by what writeSelectedNewsSets appends, so a reader
     * must parse every parameter to reach that part.
     */
    private void writeDataFile() {
        FileOutputStream fos = null;
        try {
            dataFile.createNewFile();
            fos = new FileOutputStream(dataFile);

            AppletParameter[] params = htmlJarPanel.getParentFrame().getAppletConfigPanel().
                                                                     getAppletParameters();

            writeInt(fos, params.length);

            for (int count = 0; count < params.length; count++) {
                // The length is the byte count in the platform encoding that getBytes uses.
                writeInt(fos, params[count].getName().getBytes().length);
                fos.write(params[count].getName().getBytes());

                // Type byte is 1 for Integer, 2 for String and 0 for any other type name, compared
                // ignoring case.
                int type = 0;
                if (params[count].getType().equalsIgnoreCase("Integer")) {
                    type = 1;
                }
                if (params[count].getType().equalsIgnoreCase("String")) {
                    type = 2;
                }

                fos.write(type);

                // The value's bytes follow its runtime class, not the type byte: a String as an
                // int length then bytes, a JazzNewsInteger as one int, a JazzNewsBoolean as one
                // byte 1 or 0, anything else as nothing. Example: name speed, type Integer, value
                // 10, in an ASCII-compatible encoding, gives 00 00 00 05, the five name bytes, 01,
                // then 00 00 00 0A.
                Object value = params[count].getValue();

                if (value instanceof String) {
                    writeInt(fos, ((String)value).getBytes().length);
                    fos.write(((String)value).getBytes());
                }
                if (value instanceof JazzNewsInteger) {
                    writeInt(fos, ((JazzNewsInteger)value).getIntValue());
                }
                if (value instanceof JazzNewsBoolean) {
                    fos.write(((JazzNewsBoolean)value).getBooleanValue() ? 1 : 0);
                }
            }
            htmlJarPanel.getParentFrame().writeSelectedNewsSets(fos);
            fos.close();
            dataLabel.setIcon(tickImage);
            JOptionPane.showMessageDialog(this, "Successfully wrote Data file.", "Success!", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, "An error occurred whilst writing the Data file!", "Error writing file!", JOptionPane.ERROR_MESSAGE);
            dataLabel.setIcon(crossImage);
        }
        finally {
            close(fos);
        }
    }

    /**
     * Closes a file that a write may have left open; closing one already closed does nothing.
     */
    private void close(FileOutputStream fos) {
        // An IOException on close is swallowed so this can run in a finally block without
        // throwing.
        try {
            if (fos != null) {
                fos.close();
            }
        }
        catch (IOException e) {
        }
    }

    /**
     * Writes i as four bytes, most significant first. A shifted value may carry sign bits for
     * negative input, but write keeps only the low eight bits. Example: 258 gives 00 00 01 02 and
     * -1 gives FF FF FF FF.
     */
    void writeInt(FileOutputStream fos, int i) throws IOException {
        fos.write((i & 0xFF000000) >> 24); fos.write((i & 0x00FF0000) >> 16);
        fos.write((i & 0x0000FF00) >> 8); fos.write(i & 0x000000FF);
    }
}
