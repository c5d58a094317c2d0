package com.pelnerel.jazznewspro.gui.applet;

/** Classes which need to be used for Applet parameter values
 * e.g. Boolean needs overriding to a define 'true' and 'false'
 * which the Applet will understand.
 */
public class JazzNewsParameter {
  /** Default Constructor */
  public JazzNewsParameter() {
  }
}
