package com.pelnerel.jazznewspro.gui.applet;

/**
 * Boolean parameter value whose toString gives "true" or "false", the way the applet reads it.
 */
public class JazzNewsBoolean extends JazzNewsParameter{

  /**
   * The constructor always sets this, so the default never shows.
   */
  boolean val=false;

  /**
   * Constructor
   */
  public JazzNewsBoolean(boolean val){
    this.val=val;
  }

  public String toString(){
    // The same text as Boolean.toString, so Boolean.parseBoolean reads it back.
    return val ? "true" : "false";
  }

  /** Return the boolean value this class represents */
  public boolean getBooleanValue(){
    return val;
  }
}
