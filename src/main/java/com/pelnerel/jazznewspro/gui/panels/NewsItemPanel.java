/*
 * Builds a Swing form for editing one NewsItem and writes each edit straight back into that item.
 * setNewsItem copies the item's title, body, URL, colours, fonts, scroll delay, frame target and
 * pause into the controls and caches the font settings. The handlers named after each component
 * are reached through small adapter classes; they update the control and the item, then call
 * JazzNewsFrame.setNeedsSaving(true). Colours pass between the item and the panel as packed
 * 0xRRGGBB ints. The item-taking constructor runs initComponents before setNewsItem, because only
 * initComponents attaches the listeners and places the controls.
 */
package com.pelnerel.jazznewspro.gui.panels;

import com.pelnerel.jazznewspro.JazzNewsFrame;
import com.pelnerel.jazznewspro.JazzNewsPro;
import com.pelnerel.jazznewspro.gui.FontSelector;
import com.pelnerel.jazznewspro.gui.utils.input.IntegerDocument;
import com.pelnerel.jazznewspro.news.NewsItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class NewsItemPanel extends JPanel {
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JTextField titleTextField = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField urlTextField = new JTextField();
	JButton titleColourButton = new JButton();
	JButton bodyColourButton = new JButton();
	private NewsItem newsItem = null;
	JLabel jLabel4 = new JLabel();
	JComboBox targetCombo = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JTextField pauseTextField = new JTextField();
	JLabel jLabel6 = new JLabel();
	JComboBox scrollCombo = new JComboBox();
	JButton titleFontButton = new JButton();
	JButton bodyFontButton = new JButton();
	JButton clearButton = new JButton();
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder1;

	/**
	 * These colour components seed the colour choosers. setNewsItem does not set them from the
	 * item, so a chooser opens on the last colour picked in this panel, or on black before any
	 * pick.
	 */
	private int titleRed = 0x00;
	private int titleGreen = 0x00;
	private int titleBlue = 0x00;
	private int bodyRed = 0x00;
	private int bodyGreen = 0x00;
	private int bodyBlue = 0x00;
	private int linkRed = 0x00;
	private int linkGreen = 0x00;
	private int linkBlue = 0x00;
	/**
	 * Font settings are copied from the item by setNewsItem and replaced by each font dialog, so
	 * the next FontSelector opens on the current choice. They hold null and zeros until an item is
	 * loaded.
	 */
	private String titleFontName = null;
	private int titleFontSize = 0;
	private int titleFontStyle = 0;
	private String bodyFontName = null;
	private int bodyFontSize = 0;
	private int bodyFontStyle = 0;
	JPanel jPanel2 = new JPanel();
	TitledBorder titledBorder2;
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder3;
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	TitledBorder titledBorder4;
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea bodyTextArea = new JTextArea();
	JButton linkColourButton = new JButton();
	/**
	 * Runs no initComponents, so this panel gets no layout, borders, listeners or default texts,
	 * and no item.
	 */
	public NewsItemPanel() {
	}

	/**
	 * The item must not be null, because setNewsItem calls its getters at once. If initComponents
	 * throws, the trace is printed and the item is still loaded into whatever was built.
	 */
	public NewsItemPanel(NewsItem item) {
		try {
			initComponents();
		} catch(Exception e) {
			e.printStackTrace();
		}
		setNewsItem(item);
	}

	/**
	 * Text colours come from the item's packed RGB ints; for example, 0xFF0000 gives red on both
	 * the field and its colour button.
	 */
	public void setNewsItem(NewsItem item) {
		this.newsItem = item;
		titleTextField.setText(newsItem.getTitle());
		titleTextField.setForeground(new Color(newsItem.getTitleColour()));
		titleColourButton.setForeground(new Color(newsItem.getTitleColour()));
		titleFontName = newsItem.getTitleFontName();
		titleFontSize = newsItem.getTitleFontSize();
		titleFontStyle = newsItem.getTitleFontStyle();
		urlTextField.setText(newsItem.getURL());
		urlTextField.setForeground(new Color(newsItem.getLinkColour()));
		linkColourButton.setForeground(new Color(newsItem.getLinkColour()));
		bodyTextArea.setText(newsItem.getBody());
		bodyTextArea.setForeground(new Color(newsItem.getBodyColour()));
		bodyColourButton.setForeground(new Color(newsItem.getBodyColour()));
		bodyFontName = newsItem.getBodyFontName();
		bodyFontSize = newsItem.getBodyFontSize();
		bodyFontStyle = newsItem.getBodyFontStyle();
		// The delay is turned into a string because the combo holds strings; for example a delay
		// of 3 selects "3". The combos' listeners fire here and skip the unset item, so loading
		// is not taken for an edit.
		this.newsItem = null;
		scrollCombo.setSelectedItem(item.getScrollDelay() + "");
		targetCombo.setSelectedItem(item.getFrameTarget());
		this.newsItem = item;
		// This runs after newsItem is restored. setText raises no key events, so
		// pauseTextField_keyReleased does not run and loading does not call setNeedsSaving.
		pauseTextField.setText(newsItem.getPause() + "");
	}

	/**
	 * Creates the borders, sets sizes and texts, attaches one adapter per event, then stacks four
	 * titled sections in rows 0 to 3 of this panel's grid. It runs before any item is set, so
	 * combo events fired here find newsItem null.
	 */
	private void initComponents() throws Exception {
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "News Item Title");
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "News Item Body Text");
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Hyperlink location");
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Configuration");
		this.setLayout(gridBagLayout1);
		jLabel2.setText("URL:");
		titleTextField.setMinimumSize(new Dimension(250, 21));
		titleTextField.setPreferredSize(new Dimension(250, 21));
		titleTextField.setToolTipText("Press Enter to register changes");
		titleTextField.addKeyListener(new NewsItemPanel_titleTextField_keyAdapter(this));
		titleTextField.addActionListener(new NewsItemPanel_titleTextField_actionAdapter(this));
		urlTextField.setMinimumSize(new Dimension(200, 21));
		urlTextField.setPreferredSize(new Dimension(200, 21));
		urlTextField.setToolTipText("Press Enter to register changes");
		urlTextField.addKeyListener(new NewsItemPanel_urlTextField_keyAdapter(this));
		urlTextField.addActionListener(new NewsItemPanel_urlTextField_actionAdapter(this));
		titleColourButton.setMnemonic(' ');
		titleColourButton.setText("Colour");
		titleColourButton.addActionListener(new NewsItemPanel_titleColourButton_actionAdapter(this));
		bodyColourButton.setText("Colour");
		bodyColourButton.addActionListener(new NewsItemPanel_bodyColourButton_actionAdapter(this));
		jLabel4.setText("Frame Target:");
		jLabel5.setText("Pause:");
		jLabel6.setText("Scroll Speed:");
		titleFontButton.setText("Font");
		titleFontButton.addActionListener(new NewsItemPanel_titleFontButton_actionAdapter(this));
		bodyFontButton.setText("Font");
		bodyFontButton.addActionListener(new NewsItemPanel_bodyFontButton_actionAdapter(this));
		pauseTextField.setColumns(4);
		pauseTextField.addKeyListener(new NewsItemPanel_pauseTextField_keyAdapter(this));
		// The IntegerDocument is installed before the default text, so "5000" goes into the new
		// document and not the field's first one.
		pauseTextField.setDocument(new IntegerDocument(pauseTextField));
		pauseTextField.setText("5000");
		clearButton.setText("Clear");
		clearButton.addActionListener(new NewsItemPanel_clearButton_actionAdapter(this));
		jPanel1.setBorder(titledBorder1);
		jPanel2.setBorder(titledBorder2);
		jPanel3.setBorder(titledBorder3);
		jPanel4.setLayout(gridBagLayout2);
		jPanel4.setBorder(titledBorder4);
		bodyTextArea.setText("No body text defined");
		bodyTextArea.setLineWrap(true);
		bodyTextArea.setWrapStyleWord(true);
		bodyTextArea.addKeyListener(new NewsItemPanel_bodyTextArea_keyAdapter(this));
		jScrollPane1.setMinimumSize(new Dimension(250, 200));
		jScrollPane1.setPreferredSize(new Dimension(250, 200));
		targetCombo.setEditable(true);
		targetCombo.addActionListener(new NewsItemPanel_targetCombo_actionAdapter(this));
		// The listener is already attached, so selecting this first item fires it while newsItem
		// is still null, and the handler skips it.
		targetCombo.addItem("_top");
		scrollCombo.setEditable(true);
		scrollCombo.addActionListener(new NewsItemPanel_scrollCombo_actionAdapter(this));
		// Items are strings so that setNewsItem's string form of the delay can match one. Because
		// the combo is editable, a delay such as 8 is still selected and shown as "8" though it is
		// not in the list.
		scrollCombo.addItem("1");
		scrollCombo.addItem("2");
		scrollCombo.addItem("3");
		scrollCombo.addItem("4");
		scrollCombo.addItem("5");
		linkColourButton.setText("Link Colour");
		linkColourButton.addActionListener(new NewsItemPanel_linkColourButton_actionAdapter(this));
		// Each section fills its row's width, since fill is HORIZONTAL and gridwidth is 1 in a
		// single column.
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(titleTextField, null);
		jPanel1.add(titleColourButton, null);
		jPanel1.add(titleFontButton, null);
		this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jScrollPane1, null);
		// Adding to the viewport makes the text area the scroll pane's view, so long wrapped text
		// scrolls inside the 250 by 200 area.
		jScrollPane1.getViewport().add(bodyTextArea, null);
		jPanel2.add(bodyColourButton, null);
		jPanel2.add(bodyFontButton, null);
		this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jLabel2, null);
		jPanel3.add(urlTextField, null);
		jPanel3.add(clearButton, null);
		jPanel3.add(linkColourButton, null);
		this.add(jPanel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// Inside the Configuration section, labels sit right-aligned in column 0 next to their
		// combos in column 1.
		jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 30, 0, 5), 0, 0));
		// A weightx of 1.0 gives column 1 the spare width, which pushes the pause label and field
		// to the right.
		jPanel4.add(targetCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		jPanel4.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		jPanel4.add(scrollCombo, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
		// A gridheight of 2 lets the pause label and field span both combo rows, so they are
		// centred beside the target and scroll controls.
		jPanel4.add(jLabel5, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
		jPanel4.add(pauseTextField, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 50), 0, 0));
	}

	/**
	 * Applies the chosen colour to the button, the text area and the item.
	 */
	void bodyColourButton_actionPerformed(ActionEvent e) {
		Color c = JColorChooser.showDialog(this, "Select colour for the Body Text", new Color(bodyRed, bodyGreen, bodyBlue));
		// dialog cancelled
		if (c == null) {
			return;
		}
		this.bodyRed = c.getRed();
		this.bodyGreen = c.getGreen();
		this.bodyBlue = c.getBlue();
		bodyColourButton.setForeground(c);
		bodyTextArea.setForeground(c);
		// The channels are packed as 0xRRGGBB; for example, red 255, green 128 and blue 0 give
		// 0xFF8000, or 16744448.
		newsItem.setBodyColour((bodyRed << 16) | (bodyGreen << 8) | bodyBlue);
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * Pressing Enter in the title field stores its full text, as the tooltip set in initComponents
	 * asks.
	 */
	void titleTextField_actionPerformed(ActionEvent e) {
		newsItem.setTitle(titleTextField.getText());
		JazzNewsFrame.setNeedsSaving(true);
	}

	void urlTextField_actionPerformed(ActionEvent e) {
		newsItem.setURL(urlTextField.getText());
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * Runs on key release, once the key's text is in the area.
	 */
	void bodyTextArea_keyReleased(KeyEvent e) {
		newsItem.setBody(bodyTextArea.getText());
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * Each typed key stores the field's text, and the Enter action stores it again.
	 */
	void titleTextField_keyTyped(KeyEvent e) {
		newsItem.setTitle(titleTextField.getText());
		JazzNewsFrame.setNeedsSaving(true);
	}

	void urlTextField_keyTyped(KeyEvent e) {
		newsItem.setURL(urlTextField.getText());
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * Applies the chosen colour to the button, the title field and the item, packed as in
	 * bodyColourButton_actionPerformed.
	 */
	void titleColourButton_actionPerformed(ActionEvent e) {
		Color c = JColorChooser.showDialog(this, "Select colour for the Title", new Color(titleRed, titleGreen, titleBlue));
		// dialog cancelled
		if (c == null) {
			return;
		}
		this.titleRed = c.getRed();
		this.titleGreen = c.getGreen();
		this.titleBlue = c.getBlue();
		titleColourButton.setForeground(c);
		titleTextField.setForeground(c);
		newsItem.setTitleColour((titleRed << 16) | (titleGreen << 8) | titleBlue);
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * This runs on a selection and on Enter in the editable combo's editor. Text that is not an
	 * integer, such as "fast", is dropped, and the delay stays as it was.
	 */
	void scrollCombo_actionPerformed(ActionEvent e) {
		String text = (String)scrollCombo.getSelectedItem();
		if (text != null) {
			try {
				int scroll = Integer.parseInt(text);
				if (newsItem != null) {
					newsItem.setScrollDelay(scroll);
					JazzNewsFrame.setNeedsSaving(true);
				}
			} catch(NumberFormatException ne) {
			}
		}

	}

	/**
	 * Typed text is stored as the target without any check, so any frame name the user enters is
	 * kept.
	 */
	void targetCombo_actionPerformed(ActionEvent e) {
		String text = (String)targetCombo.getSelectedItem();
		if(newsItem != null) {
			newsItem.setFrameTarget(text);
			JazzNewsFrame.setNeedsSaving(true);
		}
	}

	/**
	 * Runs on key release, once the key's digit is in the field. An empty field fails to parse and
	 * leaves the pause unchanged.
	 */
	void pauseTextField_keyReleased(KeyEvent e) {
		String text = pauseTextField.getText();
		try {
			int pause = Integer.parseInt(text);
			if(newsItem != null) {
				newsItem.setPause(pause);
				JazzNewsFrame.setNeedsSaving(true);
			}
		} catch(NumberFormatException ne) {
		}
	}

	/**
	 * The selector opens on the cached title font. Its values are read as soon as show returns and
	 * are copied both to the cache and to the item.
	 */
	void titleFontButton_actionPerformed(ActionEvent e) {
		FontSelector selector = new FontSelector(JazzNewsPro.getFrame());
		selector.setFontData(titleFontName, titleFontSize, titleFontStyle);
		selector.show();
		titleFontName = selector.getFontName();
		newsItem.setTitleFontName(titleFontName);
		titleFontSize = selector.getFontSize();
		newsItem.setTitleFontSize(titleFontSize);
		titleFontStyle = selector.getFontStyle();
		newsItem.setTitleFontStyle(titleFontStyle);
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * This works like titleFontButton_actionPerformed, but for the body font settings and the body
	 * setters.
	 */
	void bodyFontButton_actionPerformed(ActionEvent e) {
		FontSelector selector = new FontSelector(JazzNewsPro.getFrame());
		selector.setFontData(bodyFontName, bodyFontSize, bodyFontStyle);
		selector.show();
		bodyFontName = selector.getFontName();
		newsItem.setBodyFontName(bodyFontName);
		bodyFontSize = selector.getFontSize();
		newsItem.setBodyFontSize(bodyFontSize);
		bodyFontStyle = selector.getFontStyle();
		newsItem.setBodyFontStyle(bodyFontStyle);
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * Empties both the field and the item's URL. A user does not need to press Enter for the
	 * cleared value to be stored.
	 */
	void clearButton_actionPerformed(ActionEvent e) {
		urlTextField.setText("");
		newsItem.setURL("");
		JazzNewsFrame.setNeedsSaving(true);
	}

	/**
	 * Applies the chosen colour to the button, the URL field and the item's link colour, packed as
	 * 0xRRGGBB.
	 */
	void linkColourButton_actionPerformed(ActionEvent e) {
		Color c = JColorChooser.showDialog(this, "Select colour for the Link", new Color(linkRed, linkGreen, linkBlue));
		// dialog cancelled
		if (c == null) {
			return;
		}
		this.linkRed = c.getRed();
		this.linkGreen = c.getGreen();
		this.linkBlue = c.getBlue();
		linkColourButton.setForeground(c);
		urlTextField.setForeground(c);
		newsItem.setLinkColour((linkRed << 16) | (linkGreen << 8) | linkBlue);
		JazzNewsFrame.setNeedsSaving(true);
	}
}
