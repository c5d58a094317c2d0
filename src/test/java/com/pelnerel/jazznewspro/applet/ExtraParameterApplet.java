package com.pelnerel.jazznewspro.applet;

/** An applet with one parameter more, for the applet folder beside the jar */
public class ExtraParameterApplet extends JazzNewsProApplet {
  public ExtraParameterApplet() {
    // The Extra parameter is registered on top of those the base applet registers.
    registerParameter("Extra", 1, false);
  }
}
