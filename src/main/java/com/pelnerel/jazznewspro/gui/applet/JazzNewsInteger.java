package com.pelnerel.jazznewspro.gui.applet;

/**
 * Integer parameter value whose toString gives the decimal form, e.g. 42 becomes "42".
 */
public class JazzNewsInteger extends JazzNewsParameter{

  int val=0;

  /**
   * Constructor
   */
  public JazzNewsInteger(int val){
    this.val=val;
  }

  public String toString(){
    return Integer.toString(val);
  }

  /** Return the integer value this class represents */
  public int getIntValue(){
    return val;
  }
}
