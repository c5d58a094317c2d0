/*
 * Holds one news item's text, link and display settings and writes them to a byte stream in a
 * fixed order. Strings go out as a four-byte big-endian length followed by their bytes. Colours
 * and timings go out as four-byte ints, and font sizes and styles as single bytes. The defaults
 * below are what a new item carries until they are set.
 */
package com.pelnerel.jazznewspro.news;

import java.io.FileOutputStream;
import java.io.IOException;

/*
 * <PRE>
 * A single news item together with its display settings.
 * </PRE>
 *
 */
public class NewsItem extends NewsTreeEntry {
	private String title = "No title defined";
	private int titleColour = 0;
	private String titleFontName = "Helvetica";
	private int titleFontSize = 14;
	private int titleFontStyle = 0;
	private String body = "No body text defined";
	private int bodyColour = 0;
	private String bodyFontName = "Helvetica";
	private int bodyFontSize = 12;
	private int bodyFontStyle = 0;
	private int linkColour = 0;
	private String url = "No URL defined";
	private int scrollDelay = 10;
	/**
	 * Empty by default, so it is written as a zero length with no bytes after it.
	 */
	private String frameTarget = "";
	private int pause = 0;

	public NewsItem(String name) {
		super(name);
	}

	/**
	 * Field order here is the file layout and must match whatever reads it back. A failed write
	 * is passed on to the caller.
	 */
	public void write(FileOutputStream f) throws IOException {
		// The prefix is the byte count of the string in the platform charset, as written.
		writeInt(f,name.getBytes().length);
		// For the name "News" in a single-byte charset, the record starts with 0, 0, 0, 4 and then
		// the four characters.
		f.write(name.getBytes());

		writeInt(f,title.getBytes().length);
		f.write(title.getBytes());

		// The colour is written as a four-byte int, with no length prefix.
		writeInt(f,titleColour);

		writeInt(f,titleFontName.getBytes().length);
		f.write(titleFontName.getBytes());
		// OutputStream.write(int) keeps only the low eight bits, so size and style take one byte
		// each; a size of 300 would be stored as 44.
		f.write(titleFontSize);
		f.write(titleFontStyle);

		writeInt(f,body.getBytes().length);
		f.write(body.getBytes());

		writeInt(f,bodyColour);
		writeInt(f,bodyFontName.getBytes().length);
		f.write(bodyFontName.getBytes());
		f.write(bodyFontSize);
		f.write(bodyFontStyle);

		writeInt(f,linkColour);

		writeInt(f,url.getBytes().length);
		f.write(url.getBytes());

		writeInt(f,frameTarget.getBytes().length);
		f.write(frameTarget.getBytes());

		// The two timing values close the record, each as four bytes.
		writeInt(f,scrollDelay);
		writeInt(f,pause);
	}

	// Writes i as four bytes, most significant first.
	private void writeInt(FileOutputStream f, int i) 
			throws IOException {
		// Each mask and shift moves one byte into the low eight bits, which is all write(int)
		// keeps; for 300 (0x12C) the bytes are 0, 0, 1, 44.
		f.write((i & 0xFF000000) >> 24);
		f.write((i & 0x00FF0000) >> 16);
		f.write((i & 0x0000FF00) >> 8);
		f.write((i & 0x000000FF));
	}
	
	/**
	 * Overrides the inherited setter with the same plain assignment to the protected name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitleColour(int titleColour) {
		this.titleColour = titleColour;
	}

	public int getTitleColour() {
		return titleColour;
	}

	public void setTitleFontName(String titleFontName) {
		this.titleFontName = titleFontName;
	}

	public String getTitleFontName() {
		return titleFontName;
	}

	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}

	public int getTitleFontSize() {
		return titleFontSize;
	}

	public void setTitleFontStyle(int titleFontStyle) {
		this.titleFontStyle = titleFontStyle;
	}

	public int getTitleFontStyle() {
		return titleFontStyle;
	}

	public void setBodyFontName(String bodyFontName) {
		this.bodyFontName = bodyFontName;
	}

	public String getBodyFontName() {
		return bodyFontName;
	}

	public void setBodyFontSize(int bodyFontSize) {
		this.bodyFontSize = bodyFontSize;
	}

	public int getBodyFontSize() {
		return bodyFontSize;
	}

	public void setBodyFontStyle(int bodyFontStyle) {
		this.bodyFontStyle = bodyFontStyle;
	}

	public int getBodyFontStyle() {
		return bodyFontStyle;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setBodyColour(int bodyColour) {
		this.bodyColour = bodyColour;
	}

	public int getBodyColour() {
		return bodyColour;
	}

	public void setURL(String url) {
		this.url = url;
	}


	public String getURL() {
		return url;
	}

	public void setScrollDelay(int scrollDelay) {
		this.scrollDelay = scrollDelay;
	}

	public int getScrollDelay() {
		return scrollDelay;
	}

	public void setFrameTarget(String frameTarget) {
		this.frameTarget = frameTarget;
	}

	public String getFrameTarget() {
		return frameTarget;
	}

	public void setPause(int pause) {
		this.pause = pause;
	}

	public int getPause() {
		return pause;
	}

	public void setLinkColour(int linkColour) {
		this.linkColour = linkColour;
	}

	public int getLinkColour() {
		return linkColour;
	}
}
