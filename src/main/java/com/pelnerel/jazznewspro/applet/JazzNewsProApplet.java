package com.pelnerel.jazznewspro.applet;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Random;
import java.util.StringTokenizer;

/**
 *  Scrolls the news item vertically upwards and pauses.
 */
public class JazzNewsProApplet extends BaseJazzNewsProApplet {
  private int itemIndex = 0;
  private boolean firstPaint = true;
  private boolean pausing = false;
  private boolean randomOrder = false;
  private boolean randomStart = false;
  private boolean canPause = true;
  private boolean bodyLinks = false;
  private boolean overLink = false;
  private int yPosition = 0;
  private Color backgroundColor = null;
  private int pauseElapsed = 0;

  public JazzNewsProApplet() {
    // These names must match the names in jazznewspro.dat exactly. The registered types fix the
    // casts in performInitialSetup.
    registerParameter("Seconds to Update", -1, false);
    registerParameter("Random Start", false, false);
    registerParameter("Random Order", false, false);
    registerParameter("Body Text For Link", false, false);
    registerParameter("Background Colour", 0xFFFFFF, true);
  }

  public String getDescription() {
    return "The basic JazzNewsPro applet class. This applet scrolls\n" +
        "news items vertically upwards, pausing at the top.";
  }

  protected void performInitialSetup() {
    // Unboxing throws if a value from the file had a different type than the one registered.
    backgroundColor = new Color((Integer) getAppletParameter("Background Colour"));
    randomOrder = (Boolean) getAppletParameter("Random Order");
    randomStart = (Boolean) getAppletParameter("Random Start");
    bodyLinks = (Boolean) getAppletParameter("Body Text For Link");
    secondsToUpdate = (Integer) getAppletParameter("Seconds to Update");
  }

  protected void getInitialNewsItem() {
    if (randomStart == true) {
      // Throws if numberOfItems is 0. A random start does not set itemIndex, so ordered play
      // continues from the old index.
      currentNewsItem = newsItems[new Random().nextInt(numberOfItems)];
    }
    else {
      itemIndex = 0;
      currentNewsItem = newsItems[itemIndex];
    }
  }

  protected void getNextNewsItem() {
    if (randomOrder == true) {
      currentNewsItem = newsItems[new Random().nextInt(numberOfItems)];
    }
    else {
      // Wraps to the first item after the last one.
      itemIndex++;
      if (itemIndex >= numberOfItems) {
        itemIndex = 0;
      }
      currentNewsItem = newsItems[itemIndex];
    }
  }

  /**
   *  The main drawing method. This method should be called to cause
   *  the applets themselves to draw
   *
   * @param g  Graphics object to draw with
   */
  public void paint(Graphics g) {
    if (firstPaint == true) {
      firstPaint = false;
      // Starts the item 20 pixels below the bottom so it scrolls in from off-screen.
      yPosition = getSize().height + 20;
    }

    g.setColor(backgroundColor);
    g.fillRect(0, 0, appletWidth, appletHeight);

    if (error == true) {
      g.setColor(Color.red);
      g.drawString("File problems! JazzNews exiting...", 10, 10);
      return;
    }

    if (pausing == false) {
      // One pixel per frame, and a frame comes every currentNewsItem.delay ms. For example, a 100
      // ms delay scrolls 10 pixels per second.
      yPosition--;
    }
    else {
      updatePause();
    }

    if (drawItem(g, yPosition, mouseX, mouseY) == true) {
      // Item has scrolled off the top; start the next one
      yPosition = appletHeight + 20;
      getNextNewsItem();
      canPause = true;
    }
  }

  private void updatePause() {
    // Counts pause time in frame intervals. For example, delay 100 and pause 1000 resumes after 10
    // frames.
    pauseElapsed += currentNewsItem.delay;
    if (pauseElapsed >= currentNewsItem.pause) {
      pauseElapsed = 0;
      setPausing(false);
      // Stops the same item from pausing again; it is re-armed when the next item starts.
      canPause = false;
    }

  }

  private void setPausing(boolean pausing) {
    this.pausing = pausing;
  }

  private boolean drawItem(Graphics g, int yPos, int mX, int mY) {
    if (this.currentNewsItem == null) {
      return false;
    }
    g.setFont(currentNewsItem.titleFont);
    FontMetrics m = g.getFontMetrics();

    // The hover test is vertical only, so any x within the title's line counts as over the link.
    // With bodyLinks, a body line under the mouse sets overLink too.
    if (mY >= yPos - m.getAscent() &&
        mY <= ( (yPos - m.getAscent()) + m.getHeight())) {
      overLink = true;
      g.setColor(currentNewsItem.linkColor);
    }
    else {
      overLink = false;
      g.setColor(currentNewsItem.titleColor);
    }

    // Check for pause condition
    if (yPos == m.getAscent() && canPause == true) {
      setPausing(true);
    }

    g.drawString(currentNewsItem.title, 0, yPos);

    StringTokenizer st = new StringTokenizer(currentNewsItem.body, "\n");
    int y = yPos + m.getHeight();

    g.setFont(currentNewsItem.bodyFont);
    m = g.getFontMetrics();

    while (st.hasMoreTokens() == true) {
      String s = st.nextToken().trim();
      // Lines wider than the applet are wrapped at spaces. A single word wider than the applet is
      // still drawn unbroken.
      if (m.stringWidth(s) > appletWidth) {
        StringTokenizer st2 = new StringTokenizer(s, " ");
        String temp = null;
        String total = "";
        while (st2.hasMoreTokens() == true) {
          temp = st2.nextToken();
          String previousTotal = total;
          total += temp + " ";
          // When adding a word overflows the width, the previous text is drawn and that word
          // starts the next line; a first word has no previous text to draw.
          if (m.stringWidth(total) >= appletWidth && previousTotal.length() > 0) {
            // If a link should be attached to the body text
            if (bodyLinks == true && mY >= y - m.getAscent() &&
                mY <= ( (y - m.getAscent()) + m.getHeight())) {
              overLink = true;
              g.setColor(currentNewsItem.linkColor);
            }
            else {
              g.setColor(currentNewsItem.bodyColor);
            }
            g.drawString(previousTotal, 4, y);
            y += m.getHeight();
            total = temp + " ";
          }
        }

        // If a link should be attached to the body text
        if (bodyLinks == true && mY >= y - m.getAscent() &&
            mY <= ( (y - m.getAscent()) + m.getHeight())) {
          overLink = true;
          g.setColor(currentNewsItem.linkColor);
        }
        else {
          g.setColor(currentNewsItem.bodyColor);
        }
        g.drawString(total, 4, y);
        y += m.getHeight();

      }
      else {
        // If a link should be attached to the body text
        if (bodyLinks == true && mY >= y - m.getAscent() &&
            mY <= ( (y - m.getAscent()) + m.getHeight())) {
          overLink = true;
          g.setColor(currentNewsItem.linkColor);
        }
        else {
          g.setColor(currentNewsItem.bodyColor);
        }
        g.drawString(s, 4, y);
        y += m.getHeight();
      }
    }

    // True only once the body's last baseline has gone above the top, so the item has fully
    // scrolled off.
    if (y < 0) {
      return true;
    }

    return false;
  }

  /**
   *  Overridden BaseJazzNewsProapplet method. We check to see if it's over
   *  a link and then use the appletContext's showDocument() method.
   *
   * @param e     Mouse event
   */
  public void mousePressed(MouseEvent e) {
    // Relies on overLink from the most recent paint. A malformed URL is ignored without notice.
    if (overLink == true) {
      try {
        URL theURL = new URL(currentNewsItem.url);
        this.getAppletContext().showDocument(theURL, currentNewsItem.target);
      }
      catch (Exception ex) {}
    }
  }
}
