/*
 * Builds the designer's main window: a menu bar and a tabbed pane whose first tab splits a news
 * tree from a configuration area, plus two more tabs for applet settings and HTML/JAR output.
 * Project state (name, file, directory, unsaved flag) and most widgets live in static fields, so
 * panels and wizards can call static helpers such as newNewsSet, updateTree and setNeedsSaving
 * without a frame reference. Selecting a tree node swaps the right-hand area to a main, set or
 * item editor, and edits come back through updateTree, which rebuilds the tree model, refreshes
 * the applet's selected-news list and marks the project unsaved. Projects are saved and opened as
 * a binary stream of big-endian 4-byte ints and length-prefixed strings. Save, Save As and Open
 * first check registration, and Open and Close offer to save unsaved work.
 */
package com.pelnerel.jazznewspro;

import com.pelnerel.jazznewspro.dialogs.GenericWizard;
import com.pelnerel.jazznewspro.dialogs.NewNewsItemWizard;
import com.pelnerel.jazznewspro.dialogs.NewNewsSetWizard;
import com.pelnerel.jazznewspro.dialogs.NewProjectWizard;
import com.pelnerel.jazznewspro.gui.ExampleFileFilter;
import com.pelnerel.jazznewspro.gui.RegistrationDialog;
import com.pelnerel.jazznewspro.gui.panels.AppletConfigPanel;
import com.pelnerel.jazznewspro.gui.panels.HtmlJarPanel;
import com.pelnerel.jazznewspro.gui.panels.MainNewsPanel;
import com.pelnerel.jazznewspro.gui.panels.NewsItemPanel;
import com.pelnerel.jazznewspro.gui.panels.NewsSetPanel;
import com.pelnerel.jazznewspro.news.NewsItem;
import com.pelnerel.jazznewspro.news.NewsSet;
import com.pelnerel.jazznewspro.news.NewsTreeEntry;
import com.pelnerel.jazznewspro.news.NewsTreeModel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * The static fields hold one shared project and one shared set of widgets, so the code works with
 * a single frame, which setWindowTitle reaches through JazzNewsPro.getFrame() rather than through
 * this.
 */
public class JazzNewsFrame extends JFrame {
  private static final String FRAME_TITLE = "JazzNews Pro Designer";
  
  JPanel contentPane;
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu fileMenu = new JMenu();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenu aboutMenu = new JMenu();
  JMenuItem jMenuAboutAbout = new JMenuItem();
  /**
   * Static so the static setStatusBar can reach it; initComponents calls it before the label is
   * added to the content pane.
   */
  static JLabel statusBar = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuItem newProjectMenuItem = new JMenuItem();
  /**
   * The Save, Save As and Close items are static so static helpers such as
   * setProjectMenuItemsEnabled and newNewsSet can toggle them.
   */
  static JMenuItem saveMenuItem = new JMenuItem();
  static JMenuItem saveAsMenuItem = new JMenuItem();
  JMenuItem openMenuItem = new JMenuItem();
  
  static JMenuItem closeMenuItem = new JMenuItem();
  
  /**
   * Kept as a field and reused by each saveProject call; the finally block there closes whichever
   * stream is current.
   */
  private FileOutputStream outputStream = null;
  
  /**
   * Joined with projectDir and the platform file separator to form the Save path; set by the
   * new-project wizard, Save As and Open, and reset to an empty string on Close.
   */
  private String projectFileName = null;
  /**
   * Read by setWindowTitle and written into the project file; null until a project is created or
   * opened.
   */
  private static String projectName = null;
  /**
   * Drives the title's trailing asterisk and the save prompt shown before Open and Close.
   */
  private static boolean needsSaving = false;
  private String projectDir = null;
  
  private static AppletConfigPanel appletConfigPanel;
  private static HtmlJarPanel htmlJarPanel;
  
  /**
   * Starts at 1 and is passed to each new-set wizard; it rises only when a wizard ends with FINISH
   * and is never reset by New Project or Close.
   */
  private static int newSetCount = 1;
  
  /**
   * Shared by every readString call, so a string must fit in 65536 bytes; a longer or negative
   * length makes readNBytes throw, which Open reports as a read error.
   */
  private byte[] buffer = new byte[65536];
  
  /**
   * After selectNewsEntry runs, at most one of these three panel fields refers to a panel, namely
   * the one shown in configurationPanel.
   */
  private NewsItemPanel newsItemPanel;
  private static NewsSetPanel newsSetPanel;
  private MainNewsPanel mainNewsPanel;
  
  JMenu newsMenu = new JMenu();
  static JMenuItem newSetMenuItem = new JMenuItem();
  JMenuItem newItemMenuItem = new JMenuItem();
  /**
   * The last non-null tree selection; updateTree expands this path or its parent.
   */
  private static TreePath selectedPath;
  
  /**
   * Tab 0 is the news tree, tab 1 applet configuration and tab 2 HTML/JAR;
   * setProjectMenuItemsEnabled toggles tabs 1 and 2 by these indices.
   */
  static JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel newsPanel = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JSplitPane jSplitPane1 = new JSplitPane();
  JPanel configurationPanel = new JPanel();
  JPanel treePanel = new JPanel();
  JScrollPane treeScrollPane = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  TitledBorder titledBorder1;
  /**
   * Many changes replace this tree's model with a new NewsTreeModel around the same root instead
   * of firing change events, which makes the JTree reload everything.
   */
  static JTree newsTree = new JTree(new NewsTreeModel());
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  JMenuItem registerMenuItem = new JMenuItem();
  
  public JazzNewsFrame() {
    // Needed so processWindowEvent receives the window-closing event.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      initComponents();
   }
    
    catch(Exception e) {
      // A failure while building the UI is only printed, and construction goes on with whatever
      // was built.
      e.printStackTrace();
    }
    
    Vector<NewsSet> newsSets = ((NewsTreeModel)newsTree.getModel()).getNewsSets();
    mainNewsPanel = new MainNewsPanel(newsSets);
    // The main panel stays disabled until a project is created or opened.
    mainNewsPanel.enableAll(false);
    configurationPanel.removeAll();
    configurationPanel.add(mainNewsPanel, BorderLayout.CENTER);
    
    // Runs after initComponents, which is where appletConfigPanel is created.
    appletConfigPanel.readAppletList();
    
    validate();
    
    // updateHTML reads both static panels, so it must follow their creation.
    updateHTML();
    
    setStatusBar("Ready...");
  }
  
  /**
   * The menu items start disabled and are enabled once a project exists; the tab order set here
   * fixes the indices that setEnabledAt uses.
   */
  private void initComponents() throws Exception {
    setStatusBar("Initializing...");
    
    contentPane = (JPanel) getContentPane();
    
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(165, 163, 151)), "Applet Selection");
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(165, 163, 151)), "Applet Configuration");
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(165, 163, 151)), "Selected News Sets");
    titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(165, 163, 151)), "Applet Description");
    titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
        new Color(165, 163, 151)), "Applet Parameters");
    
    contentPane.setLayout(borderLayout1);
    setSize(new Dimension(650, 580));
    setTitle(FRAME_TITLE);
    
    fileMenu.setMnemonic('F');
    fileMenu.setText("File");
    
    jMenuFileExit.setText("Exit");
    jMenuFileExit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuFileExit_actionPerformed(e);
      }
    });
    
    aboutMenu.setMnemonic('A');
    aboutMenu.setText("About");

    jMenuAboutAbout.setMnemonic('A');
    jMenuAboutAbout.setText("About JazzNewsPro...");
    jMenuAboutAbout.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuAboutAbout_actionPerformed(e);
      }
    });
    
    newProjectMenuItem.setText("New Project...");
    // Each accelerator uses the Ctrl modifier and fires on key press, as the false release flag
    // gives.
    newProjectMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK, false));
    newProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newProjectMenuItem_actionPerformed(e);
      }
    });
    
    saveMenuItem.setEnabled(false);
    saveMenuItem.setText("Save Project");
    saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK, false));
    saveMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveMenuItem_actionPerformed(e);
      }
    });
    
    saveAsMenuItem.setEnabled(false);
    saveAsMenuItem.setText("Save Project As...");
    saveAsMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveAsMenuItem_actionPerformed(e);
      }
    });
    
    openMenuItem.setText("Open Project...");
    openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK, false));
    openMenuItem.addActionListener(new JazzNewsFrame_openMenuItem_actionAdapter(this));
    
    closeMenuItem.setEnabled(false);
    closeMenuItem.setText("Close Project");
    closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_MASK, false));
    closeMenuItem.addActionListener(new JazzNewsFrame_closeMenuItem_actionAdapter(this));
    
    newsMenu.setText("News");

    newSetMenuItem.setEnabled(false);
    newSetMenuItem.setText("New News Set...");
    newSetMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK, false));
    newSetMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newSetMenuItem_actionPerformed(e);
      }
    });

    newItemMenuItem.setEnabled(false);
    newItemMenuItem.setText("New News Item...");
    newItemMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_2, InputEvent.CTRL_MASK, false));
    newItemMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newItemMenuItem_actionPerformed(e);
      }
    });
    
    newsPanel.setLayout(borderLayout4);

    newsTree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent tse) {
        TreePath path = tse.getNewLeadSelectionPath();
        // The new lead path is null when the selection is cleared; selectNewsEntry ignores that
        // case.
        selectNewsEntry(path);
      }
    });

    configurationPanel.setLayout(borderLayout3);
    treePanel.setMinimumSize(new Dimension(150, 1000));
    treePanel.setPreferredSize(new Dimension(150, 1000));
    treePanel.setLayout(borderLayout2);
    // Editable so node titles can be changed in place in the tree.
    newsTree.setEditable(true);

    // Both panels get this frame and are stored statically for updateHTML, setProjectName and
    // updateAppletSelectedNews.
    appletConfigPanel = new AppletConfigPanel(this);
    htmlJarPanel = new HtmlJarPanel(this);

    registerMenuItem.setMnemonic('R');
    registerMenuItem.setText("Register JazzNewsPro...");
    registerMenuItem.addActionListener(new JazzNewsFrame_registerMenuItem_actionAdapter(this));
    
    fileMenu.add(newProjectMenuItem);
    fileMenu.addSeparator();
    fileMenu.add(openMenuItem);
    fileMenu.add(closeMenuItem);
    fileMenu.add(saveMenuItem);
    fileMenu.add(saveAsMenuItem);
    fileMenu.addSeparator();
    fileMenu.add(jMenuFileExit);
    
    // Unregistered users get a Register item; removeRegisterMenuItem takes it out after a
    // successful registration.
    if (!JazzNewsPro.isRegistered()) {
      aboutMenu.add(registerMenuItem);
    }
    
    aboutMenu.add(jMenuAboutAbout);
    jMenuBar1.add(fileMenu);
    jMenuBar1.add(newsMenu);
    jMenuBar1.add(aboutMenu);
    setJMenuBar(jMenuBar1);
    contentPane.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(newsPanel, "News Sets / Items");
    newsPanel.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(treePanel, JSplitPane.LEFT);
    treePanel.add(treeScrollPane, BorderLayout.CENTER);
    treeScrollPane.getViewport().add(newsTree, null);
    jSplitPane1.add(configurationPanel, JSplitPane.RIGHT);
    // The adds here fix tab order: news at 0, applet configuration at 1, HTML/JAR at 2.
    jTabbedPane1.add(appletConfigPanel,
        "JazzNews Applet Configuration");
    jTabbedPane1.add(htmlJarPanel, "Create HTML / JAR");
    // Tabs 1 and 2 stay disabled until setProjectMenuItemsEnabled(true).
    jTabbedPane1.setEnabledAt(1, false);
    jTabbedPane1.setEnabledAt(2, false);
    newsMenu.add(newSetMenuItem);
    newsMenu.add(newItemMenuItem);
    contentPane.add(statusBar, BorderLayout.SOUTH);
  }
  
  public void jMenuFileExit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }
  
  public void jMenuAboutAbout_actionPerformed(ActionEvent e) {
    JazzNewsFrame_AboutBox dlg = new JazzNewsFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Centres the dialog on the frame: for a 650-wide frame at x=100 and a 300-wide dialog, x =
    // (650-300)/2 + 100 = 275.
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Modal, so show blocks until the dialog is closed.
    dlg.setModal(true);
    dlg.show();
  }
  
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Closing the window takes the same path as File > Exit and ends the JVM with status 0.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      jMenuFileExit_actionPerformed(null);
    }
  }
  
  public static void setStatusBar(String text) {
    statusBar.setText(text);
  }
  
  void newProjectMenuItem_actionPerformed(ActionEvent e) {
    NewProjectWizard npw = new NewProjectWizard(this);
    
    npw.show();
    
    // FINISH means the user confirmed. Cancelling leaves the current project untouched.
    if (npw.getAction() == GenericWizard.FINISH) {
      projectName = npw.getProjectName();
      projectFileName = npw.getProjectFile();
      projectDir = npw.getProjectDir();
      // Sets the title directly without an asterisk, because needsSaving is not changed here.
      setTitle(FRAME_TITLE + " (" + projectName + ")");
      // Enables Save, Save As, New Set, Close and tabs 1 and 2, so the new project can be saved at
      // once.
      setProjectMenuItemsEnabled(true);
      
      // A fresh model drops every set of the previous project.
      NewsTreeModel treeModel = new NewsTreeModel();
      treeModel.setRootTitle("News Sets");
      newsTree.setModel(treeModel);
      newsTree.treeDidChange();
      
      Vector<NewsSet> newsSets = ((NewsTreeModel)newsTree.getModel()).getNewsSets();
      mainNewsPanel = new MainNewsPanel(newsSets);
      configurationPanel.removeAll();
      configurationPanel.add(mainNewsPanel, BorderLayout.CENTER);
      // The set and item panels of the old project are no longer shown.
      newsItemPanel = null;
      newsSetPanel = null;
      newItemMenuItem.setEnabled(false);
      mainNewsPanel.enableAll(true);
      
      // Runs after projectName is set, so the locations and the HTML reflect the new project.
      htmlJarPanel.updateJarLocation();
      htmlJarPanel.updateHTMLLocation();
      updateHTML();
    }
  }
  
  /**
   * A wizard action of FINISH means the user confirmed. Only then is a set added and the numbering
   * counter advanced. The selected-news list, the Save items and the unsaved flag are updated on
   * cancel as well. Returns the model's current sets either way.
   */
  public static Vector newNewsSet() {
    // The running count goes to the wizard, which receives it as a constructor argument.
    NewNewsSetWizard newsSetWizard = new NewNewsSetWizard(JazzNewsPro.getFrame(), newSetCount);
    newsSetWizard.show();
    if (newsSetWizard.getAction() == GenericWizard.FINISH) {
      NewsSet newsSet = new NewsSet(newsSetWizard.getNewsSetName(), newsSetWizard.getItemCount());
      ((NewsTreeModel)newsTree.getModel()).addNewsSet(newsSet);
      // Wrapping the same root in a new model forces the JTree to reload and show the added set.
      NewsTreeModel newTreeModel = new NewsTreeModel();
      newTreeModel.setRoot((NewsTreeEntry)((NewsTreeModel)newsTree.getModel()).getRoot());
      newsTree.setModel(newTreeModel);
      newsTree.treeDidChange();
      newSetCount++;
    }
    
    updateAppletSelectedNews();
    
    saveMenuItem.setEnabled(true);
    saveAsMenuItem.setEnabled(true);
    setNeedsSaving(true);
    
    return ((NewsTreeModel)newsTree.getModel()).getNewsSets();
  }
  
  void newSetMenuItem_actionPerformed(ActionEvent e) {
    newNewsSet();    
  }
  
  /**
   * With refreshParent true the parent of the last selected path is expanded, otherwise the path
   * itself; selectedPath must already hold an earlier selection.
   */
  public static void updateTree(boolean refreshParent) {
    NewsTreeModel newTreeModel = new NewsTreeModel();
    newTreeModel.setRoot((NewsTreeEntry)((NewsTreeModel)newsTree.getModel()).getRoot());
    newsTree.setModel(newTreeModel);
    newsTree.treeDidChange();
    // Expanding keeps the edited node's branch open after the model swap collapses the tree.
    newsTree.expandPath(refreshParent ? selectedPath.getParentPath() : selectedPath);
    
    updateAppletSelectedNews();
    
    saveMenuItem.setEnabled(true);
    saveAsMenuItem.setEnabled(true);
    setNeedsSaving(true);
  }
  
  /**
   * Keeps only sets whose enabled flag is set, in tree order: sets A (enabled), B (disabled), C
   * (enabled) yield [A, C] for the applet panel.
   */
  private static void updateAppletSelectedNews() {
    Vector<NewsSet> newsSets = ((NewsTreeModel)newsTree.getModel()).getNewsSets();
    Vector<NewsSet> enabledSets = new Vector<NewsSet>();
    
    for (int i=0; i<newsSets.size(); i++) {
      NewsSet currentSet = newsSets.elementAt(i);
      if (currentSet.getEnabled()) {
        enabledSets.addElement(currentSet);
      }
    }
    
    appletConfigPanel.setSelectedNews(enabledSets);
  }
  
  void newItemMenuItem_actionPerformed(ActionEvent e) {
    newNewsItem();
  }
  
  /**
   * Adds to the set in newsSetPanel, which is set only when a news set was last selected; that is
   * also the only time the New Item menu item is enabled.
   */
  public static Vector newNewsItem() {
    NewNewsItemWizard wiz = new NewNewsItemWizard(JazzNewsPro.getFrame());
    wiz.show();
    if (wiz.getAction() == GenericWizard.FINISH) {
      NewsItem item = new NewsItem(wiz.getNewsItemName());
      newsSetPanel.getNewsSet().addNewsItem(item);
    }
    
    // Passing false expands the selected set itself, so the added item is visible.
    updateTree(false);
    // Setting the same set again makes the set panel redraw with the new item.
    newsSetPanel.setNewsSet(newsSetPanel.getNewsSet());
    return newsSetPanel.getNewsSet().getNewsItems();
  }
  
  void saveMenuItem_actionPerformed(ActionEvent e) {
    if (!JazzNewsPro.isRegistered()) {
      JOptionPane.showMessageDialog(this,
        "Saving projects is a function only\n" +
        "available to registered users.\n" +
        "Please register at http://www.bluepine.example",
        "Not a registered user!",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    
    // Saves to the file last chosen by New Project, Open or Save As.
    String qualifiedName = projectDir + System.getProperty("file.separator") +
      projectFileName;
    saveProject(qualifiedName);
  }
  
  /**
   * Writes the project file: a 4-byte name length, the name bytes, a 4-byte set count, then each
   * set's own data. The open handler reads these back in the same order, so the two must change
   * together. Save and Save As are disabled and the dirty flag cleared only when every write
   * succeeds. An IOException is reported and leaves the project marked unsaved.
   */
  private void saveProject(String qualifiedName) {
    try {
      outputStream = new FileOutputStream(new File(qualifiedName));
      
      writeInt(outputStream, projectName.getBytes().length);
      outputStream.write(projectName.getBytes());
      
      Vector<NewsSet> newsSets = ((NewsTreeModel)newsTree.getModel()).getNewsSets();
      writeInt(outputStream, newsSets.size());
      for (int i=0; i<newsSets.size(); i++) {
        newsSets.elementAt(i).write(outputStream);
      }
      
      outputStream.close();
      
      saveMenuItem.setEnabled(false);
      saveAsMenuItem.setEnabled(false);
      setNeedsSaving(false);
    } catch (IOException ioe) {
      JOptionPane.showMessageDialog(this, "An error occurred whilst saving the project!", "Error saving project!", JOptionPane.ERROR_MESSAGE);
    } finally {
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException ioe) {}
    }
  }
  
  /**
   * Writes one total item count over all enabled sets and then those sets' items with no per-set
   * header; enabled sets holding 3 and 2 items give a count of 5 followed by 5 item records.
   * countNewsItems and writeNewsItems must agree for the count to match.
   */
  public void writeSelectedNewsSets(FileOutputStream fos) throws IOException {
    Vector<NewsSet> newsSets = ((NewsTreeModel)newsTree.getModel()).getNewsSets();
    int itemCount = 0;
    
    for (int i=0; i<newsSets.size(); i++) {
      NewsSet currentSet = newsSets.elementAt(i);
      if (currentSet.getEnabled()) {
        itemCount += currentSet.countNewsItems();
      }
    }
    
    writeInt(fos, itemCount);
    
    for (int i=0; i<newsSets.size(); i++) {
      NewsSet currentSet = newsSets.elementAt(i);
      if (currentSet.getEnabled()) {
        currentSet.writeNewsItems(fos);
      }
    }
  }
  
  private void writeInt(FileOutputStream fos, int intVal) throws IOException {
    // Write 4 byte int, most significant byte first
    fos.write((intVal & 0xFF000000) >> 24);
    fos.write((intVal & 0xFF0000) >> 16);
    fos.write((intVal & 0xFF00) >> 8);
    // For 0x0102012C the bytes written are 01, 02, 01, 2C.
    fos.write((intVal & 0xFF));
  }
  
  // Reads a 4 byte int, most significant byte first
  private int readInt(FileInputStream fis) throws IOException {
    // Bytes 00 00 01 2C give 300. At end of stream read returns -1, which masks to 0xFF in each
    // slot, so four missing bytes read as -1 rather than raising an error.
    int intVal = fis.read();
    intVal = (intVal << 24) & 0xFF000000;
    int intValTemp = fis.read();
    intValTemp = (intValTemp << 16) & 0x00FF0000;
    intVal |= intValTemp;
    intValTemp = fis.read();
    intValTemp = (intValTemp << 8) & 0x00FF00;
    intVal |= intValTemp;
    intVal |= (fis.read() & 0xFF);
    
    return intVal;
  }
  
  /**
   * Reads a length-prefixed string as written by saveProject: a 4-byte length, then that many
   * bytes decoded with the platform default charset. The shared 64 KB buffer is reused on every
   * call. A file that ends before the string does throws EOFException.
   */
  private String readString(FileInputStream fis) throws IOException {
    int sLength = readInt(fis);
    // readNBytes keeps reading until sLength bytes arrive or the stream ends, so a short count
    // here means the file was cut off.
    if (fis.readNBytes(buffer, 0, sLength) < sLength) {
      throw new EOFException();
    }
    
    // The platform default charset, matching projectName.getBytes() in saveProject.
    return new String(buffer, 0, sLength);
  }
  
  void saveAsMenuItem_actionPerformed(ActionEvent e) {
    if (!JazzNewsPro.isRegistered()) {
      JOptionPane.showMessageDialog(this,
        "Saving projects is a function only\n" +
        "available to registered users.\n" +
        "Please register at http://www.bluepine.example",
        "Not a registered user!",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    
    // The chooser opens in the current project directory and lists only .jnp files.
    JFileChooser fileChooser = new JFileChooser(getProjectDir());
    fileChooser.setFileFilter(new ExampleFileFilter("jnp"));
    fileChooser.setApproveButtonText("Save as...");
    fileChooser.setDialogTitle("Save as...");
    
    if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      
      if (fileChooser.getSelectedFile().exists()) {
        // Only an explicit No cancels; Yes or closing the dialog goes on to overwrite.
        if (JOptionPane.showConfirmDialog(
           this,
           "The selected file already exists.\n" +
           "Are you sure you want to overwrite this file?",
           "File already exists",
           JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
          return;
        }
      }
      
      saveProject(fileChooser.getSelectedFile().getAbsolutePath());
      // Later saves go to the file saved as, as after Open.
      projectFileName = fileChooser.getSelectedFile().getName();
      projectDir = fileChooser.getSelectedFile().getParentFile().getAbsoluteFile().toString();
      // Re-applies the unchanged name so the title, the JAR and HTML locations and the generated
      // HTML are refreshed after the file and directory change.
      setProjectName(projectName);
    }
  }
  
  void helpMenuItem_actionPerformed(ActionEvent e) {
    
  }
  
  /**
   * New Item is left out because it follows tree selection, enabled only while a set is selected.
   */
  private static void setProjectMenuItemsEnabled(boolean enabled) {
    newSetMenuItem.setEnabled(enabled);
    closeMenuItem.setEnabled(enabled);
    
    saveMenuItem.setEnabled(enabled);
    saveAsMenuItem.setEnabled(enabled);
    
    jTabbedPane1.setEnabledAt(1, enabled);
    jTabbedPane1.setEnabledAt(2, enabled);
  }
  
  /**
   * Each branch either reuses the current panel of the same kind or builds a new one, clears the
   * configuration area and drops the other two panel references, so only the shown panel stays
   * referenced.
   */
  public void selectNewsEntry(TreePath path) {
    if (path == null) {
      return;
    }
    
    // The cast needs every tree node to be a NewsTreeEntry; items and sets are handled first and
    // any other node, such as the root, shows the main panel.
    NewsTreeEntry treeItem = (NewsTreeEntry)path.getLastPathComponent();
    
    if (treeItem instanceof NewsItem) {
      if (newsItemPanel == null) {
        newsItemPanel = new NewsItemPanel((NewsItem)treeItem);
        configurationPanel.removeAll();
        configurationPanel.add(newsItemPanel, BorderLayout.CENTER);
        newsSetPanel = null;
        mainNewsPanel = null;
      } else {
        newsItemPanel.setNewsItem((NewsItem)treeItem);
      }
      
      newItemMenuItem.setEnabled(false);
      // Re-lays out the frame so a newly swapped-in panel appears.
      validate();
      
    } else if (treeItem instanceof NewsSet) {
      if (newsSetPanel == null) {
        newsSetPanel = new NewsSetPanel((NewsSet)treeItem);
        configurationPanel.removeAll();
        configurationPanel.add(newsSetPanel, BorderLayout.CENTER);
        newsItemPanel = null;
        mainNewsPanel = null;
      } else {
        newsSetPanel.setNewsSet((NewsSet)treeItem);
      }
      
      newItemMenuItem.setEnabled(true);
      validate();
      
    } else {
      Vector<NewsSet> newsSets = ((NewsTreeModel)newsTree.getModel()).getNewsSets();
      
      if (mainNewsPanel == null) {
        mainNewsPanel = new MainNewsPanel(newsSets);
        mainNewsPanel.enableAll(true);
        configurationPanel.removeAll();
        configurationPanel.add(mainNewsPanel, BorderLayout.CENTER);
        newsItemPanel = null;
        newsSetPanel = null;
      } else {
        // Reusing the main panel only hands it the current sets from the model.
        mainNewsPanel.setNewsSets(newsSets);
      }
      
      newItemMenuItem.setEnabled(false);
      validate();
    }
    
    // Stored after the panel swap for later use by updateTree.
    selectedPath = path;
  }
  
  /**
   * Builds the applet page from the applet name, width and height in the config panel and the JAR
   * name from the HTML/JAR panel; the datafile parameter is always jazznewspro.dat. Both static
   * panels must exist before this runs.
   */
  public static void updateHTML() {
    String html = "<html>\n" +
      " <head>\n" +
      "  <title>\n" +
      "   JazzNewsPro Applet - by Bluepine Studio\n" +
      "  </title>\n" +
      " </head>\n\n" +
      " <body>\n" +
      "  JazzNewsPro Applet<br>\n" +
      "  <applet code=" + appletConfigPanel.getAppletName() + "\n" +
      "          archive=" + htmlJarPanel.getJarName() + "\n" +
      "          width=" + appletConfigPanel.getAppletWidth() + "\n" +
      "          height=" + appletConfigPanel.getAppletHeight() + ">\n" +
      "  <param name=datafile value=jazznewspro.dat>\n" +
      "  </applet><br>\n" +
      "  <a href=\"http://www.bluepine.example\">Bluepine Studio</a>\n" +
      " </body>\n\n" +
      "</html>";
    
    htmlJarPanel.updateHTML(html);
  }
  
  public HtmlJarPanel getJARPanel() {
    return htmlJarPanel;
  }
  
  public AppletConfigPanel getAppletConfigPanel() {
    return appletConfigPanel;
  }
  
  public static String getProjectName() {
    return projectName;
  }
  
  public String getProjectDir() {
    return projectDir;
  }
  
  /**
   * The title is updated first, then the JAR and HTML locations, then the HTML, which reads the
   * JAR name from that panel.
   */
  public static void setProjectName(String newProjectName) {
    projectName = newProjectName;
    setWindowTitle();
    htmlJarPanel.updateJarLocation();
    htmlJarPanel.updateHTMLLocation();
    updateHTML();
  }
  
  /**
   * Besides the flag and the title asterisk, a change (true) enables all project menu items and
   * the two config tabs. A call with false leaves them as they are.
   */
  public static void setNeedsSaving(boolean value) {
    needsSaving = value;
    // The title is rebuilt on every call so the asterisk follows the flag.
    setWindowTitle();
    if (value) {
      setProjectMenuItemsEnabled(true);
    }
  }
  
  public static void setWindowTitle() {
    // For project name "Demo" with unsaved changes this gives "JazzNews Pro Designer (Demo)*".
    JazzNewsPro.getFrame().setTitle(FRAME_TITLE + " (" + projectName + ")" +
      (needsSaving ? "*" : ""));
  }
  
  void openMenuItem_actionPerformed(ActionEvent e) {
    setStatusBar("Open Project...");
    
    if (!JazzNewsPro.isRegistered()) {
      JOptionPane.showMessageDialog(this,
        "Opening projects is a function only\n" +
        "available to registered users.\n" +
        "Please register at http://www.bluepine.example",
        "Not a registered user!",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    
    // Yes saves and then goes on, No goes on without saving, and Cancel stops; closing the prompt
    // goes on like No.
    if (needsSaving) {
      int result = JOptionPane.showConfirmDialog(this,
        "The current project has not been saved.\n" +
        "Would you like to save before continuing?",
        "Save current project?",
        JOptionPane.YES_NO_CANCEL_OPTION);
      
      if (result == JOptionPane.YES_OPTION) {
        String qualifiedName = projectDir + System.getProperty("file.separator") +
          projectFileName;
        saveProject(qualifiedName);
      } if (result == JOptionPane.CANCEL_OPTION) {
        setStatusBar("Cancelled. Phew!");
        return;
      }
    }
    
    JFileChooser fileChooser = new JFileChooser(getProjectDir());
    fileChooser.setFileFilter(new ExampleFileFilter("jnp"));
    int returnVal = fileChooser.showOpenDialog(this);

    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fileChooser.getSelectedFile();
      
      if (!file.exists()) {
        JOptionPane.showMessageDialog(this, "message", "title", JOptionPane.ERROR_MESSAGE);
        setStatusBar("");
        return;
      }
      
      // The reads below must follow the save layout exactly: project name, set count, then for
      // each set its name, an item count and each item's fields in this order.
      try (FileInputStream fis = new FileInputStream(file)) {
        
        String name = readString(fis);
        
        int setCount = readInt(fis);
        
        NewsTreeModel newTreeModel = new NewsTreeModel();
        newTreeModel.setRootTitle("News Sets");
        NewsSet newSet;
        
        for (int i=0; i<setCount; i++) {
          newSet = new NewsSet(readString(fis));
          
          int newItemCount = readInt(fis);
          NewsItem newItem;
          
          for (int j=0; j<newItemCount; j++) {
            newItem = new NewsItem(readString(fis));
            newItem.setTitle(readString(fis));
            newItem.setTitleColour(readInt(fis));
            newItem.setTitleFontName(readString(fis));
            // Font size and style take one byte each, read without the 4-byte int wrapper.
            newItem.setTitleFontSize(fis.read());
            newItem.setTitleFontStyle(fis.read());
            newItem.setBody(readString(fis));
            newItem.setBodyColour(readInt(fis));
            newItem.setBodyFontName(readString(fis));
            newItem.setBodyFontSize(fis.read());
            newItem.setBodyFontStyle(fis.read());
            newItem.setLinkColour(readInt(fis));
            newItem.setURL(readString(fis));
            newItem.setFrameTarget(readString(fis));
            newItem.setScrollDelay(readInt(fis));
            newItem.setPause(readInt(fis));
            
            newSet.addNewsItem(newItem);
          }
          
          newTreeModel.addNewsSet(newSet);
        }
        
        // Closing again at the end of the try-with-resources block has no further effect on a
        // FileInputStream.
        fis.close();
        
        projectFileName = file.getName();
        projectDir = file.getParentFile().getAbsoluteFile().toString();
        // setProjectName also refreshes the title, the JAR and HTML locations and the generated
        // HTML, so it runs after projectFileName and projectDir are set from the chosen file.
        setProjectName(name);
        
        // The name, panel and tree are switched to the loaded data only after the whole file was
        // read. An error leaves the previous project in place.
        mainNewsPanel = new MainNewsPanel(newTreeModel.getNewsSets());
        configurationPanel.removeAll();
        configurationPanel.add(mainNewsPanel, BorderLayout.CENTER);
        newsItemPanel = null;
        newsSetPanel = null;
        newItemMenuItem.setEnabled(false);
        mainNewsPanel.enableAll(true);
        
        newsTree.setModel(newTreeModel);
        newsTree.treeDidChange();
        
        // Enables Save and Save As too, and setNeedsSaving(false) below leaves them enabled while
        // clearing the asterisk.
        setProjectMenuItemsEnabled(true);
        
        setNeedsSaving(false);
        
      } catch (Exception ex) {
        JOptionPane.showMessageDialog(this, "An error occurred whilst reading the project file!", "Error reading file!", JOptionPane.ERROR_MESSAGE);
        setStatusBar("");
        return;
      }
      
      setStatusBar("Project opened.");
    }
  }
  
  void closeMenuItem_actionPerformed(ActionEvent e) {
    setStatusBar("Closing Project...");
    
    if (needsSaving) {
      int result = JOptionPane.showConfirmDialog(this,
        "The current project has not been saved.\n" +
        "Would you like to save before continuing?",
        "Save current project?",
        JOptionPane.YES_NO_CANCEL_OPTION);
      
      if (result == JOptionPane.YES_OPTION) {
        String qualifiedName = projectDir + System.getProperty("file.separator") +
          projectFileName;
        // A failed save shows its own error and still lets Close go on.
        saveProject(qualifiedName);
      } if (result == JOptionPane.CANCEL_OPTION) {
        setStatusBar("Cancelled. Phew!");
        return;
      }
    }
    
    // Disabling runs first; setNeedsSaving(false) then leaves the items as they are, so they stay
    // disabled.
    setProjectMenuItemsEnabled(false);
    setNeedsSaving(false);
    // The title becomes "JazzNews Pro Designer ()", and the JAR and HTML locations and HTML are
    // refreshed for the empty name.
    setProjectName("");
    // Empty strings, not null, until the next New Project or Open.
    projectFileName = "";
    projectDir = "";
    
    mainNewsPanel = new MainNewsPanel(new Vector<NewsSet>());
    configurationPanel.removeAll();
    configurationPanel.add(mainNewsPanel, BorderLayout.CENTER);
    newsItemPanel = null;
    newsSetPanel = null;
    newItemMenuItem.setEnabled(false);
    mainNewsPanel.clearProjectNameField();
    
    // Unlike New Project and Open, no root title is set on this empty model.
    NewsTreeModel newTreeModel = new NewsTreeModel();
    newsTree.setModel(newTreeModel);
    newsTree.treeDidChange();
    
    setStatusBar("Project closed.");
  }

  void registerMenuItem_actionPerformed(ActionEvent e) {
    // The dialog is modal, so the registration check below runs only after it closes.
    RegistrationDialog reg = new RegistrationDialog(this, "Registering JazzNews Pro...", true);
    reg.show();
    
    if (JazzNewsPro.isRegistered()) {
      removeRegisterMenuItem();
      setStatusBar("JazzNewsPro has been successfully registered!");
    }
  }
  
  void removeRegisterMenuItem() {
    aboutMenu.remove(registerMenuItem);
    // Re-validating the menu bar makes the removed item disappear from the About menu.
    jMenuBar1.validate();
  }
}
