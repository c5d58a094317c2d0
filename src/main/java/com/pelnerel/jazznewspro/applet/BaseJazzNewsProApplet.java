/*
 * Loads named settings and a list of news items from a binary data file beside the applet's page,
 * then drives repainting from a background thread while subclasses do the drawing. init reads the
 * file, adds the mouse listeners and only then calls the subclass setup hook, so constructors must
 * register every parameter before init runs, and the hook sees values already overwritten from the
 * file. The run loop sleeps for the current item's delay and repaints; once the reload interval
 * passes, it reads the file again and restarts from the initial item. update draws each frame
 * offscreen and copies it to the screen in one step.
 */
package com.pelnerel.jazznewspro.applet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  The basic framework of an applet. It loads the parameters and news
 *  items and provides threading, double buffering and mouse tracking.
 */
public abstract class BaseJazzNewsProApplet extends Applet
    implements Runnable, MouseListener, MouseMotionListener {

  /**
   * run keeps looping only while this field still refers to the thread running it, so stop ends
   * the loop by clearing it.
   */
  private Thread thread = null;
  private boolean suspended;
  private Image offscreenImage;
  public int appletWidth;
  public int appletHeight;
  private long lastTime = 0;
  /**
   * Seconds between reloads of the data file; -1 means never reload. Subclasses set it in
   * performInitialSetup.
   */
  protected long secondsToUpdate = -1;
  /**
   * False only while paint runs inside update; run then skips a due reload and tries again on its
   * next pass.
   */
  private boolean updating = true;
  /**
   * Latest pointer position inside the applet, read by subclasses when drawing; mouseExited resets
   * it to 0,0.
   */
  public int mouseX = 0;
  public int mouseY = 0;
  /**
   * Maps each parameter name to its Parameter; registering the same name again replaces the
   * earlier entry.
   */
  private Hashtable parameters = new Hashtable();
  protected int delay = 100;
  private Vector items = new Vector();
  protected NewsItem currentNewsItem;
  protected NewsItem[] newsItems;
  protected int numberOfItems;
  protected boolean error = false;
  public static final int INTEGER = 0;
  public static final int BOOLEAN = 1;
  public static final int STRING = 2;

  private Graphics offscreenGraphics;

  /**
   *  Initialise the applet GUIs and objects
   */
  public final void init() {
    System.out.println("JazzNewsPro Applet");
    System.out.println("Written by Example Vendor Software");
    System.out.println("http://www.vendor.example");

    // Must come before performInitialSetup so the subclass reads values from the file rather than
    // the registered defaults.
    loadData();

    this.addMouseListener(this);
    this.addMouseMotionListener(this);

    performInitialSetup();

  }

  /**
   *  Start the applet
   */
  public void start() {
    // Each start makes a fresh thread, and run takes the applet size and picks the first item
    // again.
    thread = new Thread(this);
    thread.start();
  }

  /**
   *  Stop the applet
   */
  public void stop() {
    // Clearing the field before waking a suspended thread lets that thread see it has been
    // replaced and leave its loop.
    thread = null;
    if (suspended == true) {
      unsuspendThread();
    }
  }

  /**
   *  Applet is about to be destroyed
   */
  public void destroy() {
    this.removeMouseListener(this);
    this.removeMouseMotionListener(this);
  }

  /**
   *  Thread continuation method
   */
  public void run() {
    Thread myThread = Thread.currentThread();
    // The size is read once per run; update rebuilds the offscreen image whenever it differs from
    // these values.
    Dimension paintDim = getSize();
    appletWidth = paintDim.width;
    appletHeight = paintDim.height;
    this.repaint();
    lastTime = System.currentTimeMillis();
    // Example: with secondsToUpdate at 60 and a start time of T ms, the first reload is due after
    // T + 60000. With -1 the value is never used, because the first branch below always wins.
    long updateTime = lastTime + (secondsToUpdate * 1000);
    boolean loaded = false;

    getInitialNewsItem();
    while (thread == myThread) {
      try {
        // sleep is static, so it always pauses the calling thread whatever the reference holds.
        thread.sleep(currentNewsItem.delay);
        synchronized (this) {
          // unsuspendThread() notifies, so a suspended thread wakes when resumed or stopped.
          while (suspended) {
            wait();
          }
        }
      }
      catch (InterruptedException e) {}

      lastTime = System.currentTimeMillis();

      if (secondsToUpdate == -1 || lastTime <= updateTime) {
        loaded = false;
        repaint();
      }
      else {
        // A reload is done only when no paint is running. Because updateTime is pushed forward
        // right after loading, the next pass falls inside the new interval and resets loaded to
        // false.
        if (updating == false || loaded == true) {
          repaint();
          continue;

        }
        loadData();
        getInitialNewsItem();
        loaded = true;
        lastTime = System.currentTimeMillis();
        updateTime = lastTime + (secondsToUpdate * 1000);
      }

    }
  }

  /**
   *  Suspend (pause) the thread
   */
  public void suspendThread() {
    // Only sets the flag; run blocks at its next check, after the current sleep ends.
    suspended = true;
  }

  /**
   *  Start (resume) the thread
   */
  public synchronized void unsuspendThread() {
    suspended = false;
    notifyAll();
  }

  /**
   *  Mouse button has been pressed
   *
   * @param e     Mouse event
   */
  public void mousePressed(MouseEvent e) {}

  /**
   *  Mouse button has been released
   *
   * @param e     Mouse event
   */
  public void mouseReleased(MouseEvent e) {}

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {
    mouseX = 0;
    mouseY = 0;
  }

  public void mouseClicked(MouseEvent e) {}

  public void mouseMoved(MouseEvent e) {
    mouseX = e.getX();
    mouseY = e.getY();
  }

  public void mouseDragged(MouseEvent e) {
    this.mouseMoved(e);
  }

  public String getAppletInfo() {
    return "JazzNewsPro Applet";
  }

  public final void registerParameter(String name, String value,
                                      boolean mandatory) {
    addParameter(name, new String(value), mandatory);
  }

  public final void registerParameter(String name, int value,
                                      boolean mandatory) {
    addParameter(name, new Integer(value), mandatory);
  }

  public final void registerParameter(String name, boolean value,
                                      boolean mandatory) {
    addParameter(name, new Boolean(value), mandatory);
  }

  private void addParameter(String name, Object value, boolean mandatory) {
    Parameter p = new Parameter(name, value, mandatory);
    parameters.put(name, p);
  }

  /**
   * Returns the registered default unless loadData replaced it, and null for a name never
   * registered.
   */
  public final Object getAppletParameter(String name) {
    Parameter p = (Parameter) parameters.get(name);
    return p == null ? null : p.getValue();
  }

  /**
   * Flattens each parameter into four strings: name, simple class name of its value, the value as
   * text, and mandatory. Example: "Background Colour" registered as 0xFFFFFF and mandatory gives
   * "Background Colour", "Integer", "16777215", "true". The order follows the Hashtable's
   * enumeration, not registration order.
   */
  public final String[] getAppletParameters() {
    final Enumeration pEnum = parameters.elements();
    final Vector v = new Vector();
    while (pEnum.hasMoreElements()) {
      Parameter p = (Parameter) pEnum.nextElement();
      v.add(p.getName());
      Object o = p.getValue();
      String type = o.getClass().getName();
      v.add(type.substring(type.lastIndexOf(".") + 1));
      v.add(o.toString());
      v.add(p.getMandatory());
    }
    return (String[]) v.toArray(new String[0]);
  }

  private void loadData() {
    DataInputStream in = null;
    // One scratch buffer serves every name and string, so each length read from the file must fit
    // in its 65535 bytes.
    byte[] c = new byte[65535];
    try {
      // Load the parameters and news items
      URL url = new URL(getDocumentBase(), "jazznewspro.dat");
      in = new DataInputStream(url.openStream());

      // File layout: an int parameter count, then for each an int name length, the name bytes, one
      // type byte and the value; then an int item count and the items.
      int numParams = in.readInt();
      for (int i = 0; i < numParams; i++) {
        int nameLength = in.readInt();
        // readFully waits for every byte, as a network may hand them over a few at a time.
        in.readFully(c, 0, nameLength);
        String name = new String(c, 0, nameLength);
        Parameter p = (Parameter) parameters.get(name);
        // Type tag 0 is a boolean byte where 1 means true, 1 is an int, and 2 is an int length
        // followed by string bytes.
        switch (in.read()) {
          // boolean
          case 0:
            byte bValue = (byte) in.read();
            p.value = new Boolean(bValue == 1);
            break;
          // int
          case 1:
            int iValue = in.readInt();
            p.value = new Integer(iValue);
            break;
          // String
          case 2:
            int valueLength = in.readInt();
            in.readFully(c, 0, valueLength);
            p.value = new String(c, 0, valueLength);
            break;
        }
      }

      // Get the length in case it has changed
      int length = in.readInt();
      // The item count comes from the file, and the whole array is replaced once a reload has
      // read every item.
      NewsItem[] loadedItems = new NewsItem[length];
      for (int j = 0; j < length; j++) {
        NewsItem newsItem = new NewsItem();

        // The first length-prefixed string of each item is skipped without being stored.
        int titleLength = in.readInt();
        in.skipBytes(titleLength);

        titleLength = in.readInt();
        in.readFully(c, 0, titleLength);
        newsItem.title = new String(c, 0, titleLength);

        // Colours are stored as packed RGB ints; Color(int) ignores the top byte.
        newsItem.titleColor = new Color(in.readInt());

        titleLength = in.readInt();
        in.readFully(c, 0, titleLength);
        String font = new String(c, 0, titleLength);
        // Font size and style take one unsigned byte each.
        int size = in.read();
        int style = in.read();
        // The Font constructor takes name, style, size, so the byte read second goes in the
        // middle.
        newsItem.titleFont = new Font(font, style, size);

        int bodyLength = in.readInt();
        in.readFully(c, 0, bodyLength);
        newsItem.body = new String(c, 0, bodyLength);
        newsItem.bodyColor = new Color(in.readInt());

        bodyLength = in.readInt();
        in.readFully(c, 0, bodyLength);
        font = new String(c, 0, bodyLength);
        size = in.read();
        style = in.read();
        newsItem.bodyFont = new Font(font, style, size);

        newsItem.linkColor = new Color(in.readInt());

        int URLLength = in.readInt();
        in.readFully(c, 0, URLLength);
        newsItem.url = new String(c, 0, URLLength);

        int targetLength = in.readInt();
        in.readFully(c, 0, targetLength);
        newsItem.target = new String(c, 0, targetLength);

        // delay is the time in ms that run sleeps between frames while this item is current.
        newsItem.delay = in.readInt();
        newsItem.pause = in.readInt();
        loadedItems[j] = newsItem;

        System.gc();
      }
      // On an exception, the items read before stay in place.
      newsItems = loadedItems;
      numberOfItems = newsItems.length;
    }
    catch (Exception e) {
      e.printStackTrace();
      // Subclasses check this flag to draw an error message instead of items.
      error = true;
    }
    // Closing outside the try means the stream is closed whether or not reading failed.
    if (in != null) {
      try {
        in.close();
      }
      catch (IOException e) {}
    }

  }

  public abstract String getDescription();

  /**
   *  Method that is called during initialisation.
   *  This is where subclasses can perform their own initialisation
   */
  protected abstract void performInitialSetup();

  protected abstract void getInitialNewsItem();

  public abstract void paint(Graphics g);

  /**
   * Overrides the default update, which clears the screen before paint, so each frame shows at
   * once from the offscreen image. That image is rebuilt only when missing or when its size no
   * longer matches the stored applet size.
   */
  public void update(Graphics g) {
    if ( (offscreenImage == null) || (offscreenGraphics == null) ||
        (offscreenImage.getWidth(this) != this.appletWidth) ||
        (offscreenImage.getHeight(this) != this.appletHeight)) {

      offscreenImage = createImage(appletWidth, appletHeight);
      offscreenGraphics = offscreenImage.getGraphics();
    }

    updating = false;
    paint(offscreenGraphics);
    updating = true;

    g.drawImage(offscreenImage, 0, 0, this);
  }

  /**
   * One news entry as laid out in the data file; loadData sets delay and pause for each item it
   * reads, replacing these defaults.
   */
  protected class NewsItem {
    String title;
    String body;
    Color titleColor;
    Color bodyColor;
    Color linkColor;
    Font titleFont;
    Font bodyFont;
    int delay = 100;
    int pause = 1000;
    String url;
    String target;
  }

  /**
   * A registered parameter; loadData replaces its value with an object of the type given by the
   * file's tag.
   */
  private class Parameter {
    String name;
    Object value;
    boolean mandatory;

    Parameter(String name, Object value, boolean mandatory) {
      this.name = name;
      this.value = value;
      this.mandatory = mandatory;
    }

    String getName() {
      return name;
    }

    Object getValue() {
      return value;
    }

    /**
     * Returned as text so getAppletParameters can hand back a plain String array.
     */
    String getMandatory() {
      return mandatory ? "true" : "false";
    }
  }

}
