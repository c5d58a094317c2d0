/*
 * Shows an image read from the jar in a borderless window owned by the given frame and centred on
 * the screen. A key press, a click on either window, or a one-shot timer after the given number of
 * milliseconds closes it. Every close path runs the same three steps: hide the window, dispose it,
 * and remove this listener from the owner frame. block lets a caller wait in a loop until the
 * window is no longer visible.
 */
package com.pelnerel.jazznewspro.gui.utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class SplashScreen extends JWindow implements KeyListener,
		MouseListener, ActionListener {

	public SplashScreen(JFrame parent, String fileName, int time) {
		super(parent);

		byte[] img = JarFileGetter.getFile(fileName);
		ImageIcon imgIcon = null;
		// When the image cannot be read, no bounds are set and the label is given a null icon.
		if (img != null) {
			imgIcon = new ImageIcon(img);
			// Each side gets 5 extra pixels; for a 400x300 image on a 1920x1080 screen, the window
			// is 405x305 at x = 757, y = 387, with integer division dropping the half pixel.
			int width = imgIcon.getIconWidth() + 5, height = imgIcon
					.getIconHeight() + 5;
			Dimension screenDimension = Toolkit.getDefaultToolkit()
					.getScreenSize();
			int x = (screenDimension.width - width) / 2, y = (screenDimension.height - height) / 2;
			setBounds(x, y, width, height);
		}

		getContentPane().setLayout(new BorderLayout());
		JComponent imgLabel = new JLabel(imgIcon);
		getContentPane().add("Center", imgLabel);

		imgLabel.setBorder(new BevelBorder(BevelBorder.RAISED));

		addKeyListener(this);
		addMouseListener(this);
		// Clicks on the parent frame also close the splash, until the splash closes.
		parent.addMouseListener(this);

		// close automatically once the given delay has passed
		Timer timer = new Timer(0, this);
		// The constructor's 0 is the repeat delay, which is unused once repeats are off; the
		// initial delay alone sets when the single firing happens.
		timer.setRepeats(false);
		timer.setInitialDelay(time);
		timer.start();
	}

	public void block() {
		while (isVisible()) {
			// wait until the window goes away
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		setVisible(false);
		dispose();
		// Removing this listener from the owner means later clicks on the frame no longer reach
		// the disposed splash.
		getOwner().removeMouseListener(this);
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void actionPerformed(ActionEvent e) {
		setVisible(false);
		dispose();
		getOwner().removeMouseListener(this);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
		setVisible(false);
		dispose();
		getOwner().removeMouseListener(this);
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}
}
