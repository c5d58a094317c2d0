package com.pelnerel.jazznewspro.gui.applet;

/**
 * Name, type, value and mandatory flag of one applet parameter; the value is converted from text
 * according to the type.
 */
public class AppletParameter {
  /** Name of the parameter */
  private String name;

  /** Primitive or class type of the parameter */
  private String type;

  /** Value of the parameter */
  private Object value;

  /** Whether or not the parameter is mandatory */
  private boolean mandatory;

  /** Constructor */
  public AppletParameter(String name, String type, String value, boolean mandatory) {
    this.name=name;
    this.type=type;

    // Any text other than exactly "true" becomes false, including "True".
    if(type.equalsIgnoreCase("boolean")){
      this.value=new JazzNewsBoolean(value.equals("true"));
    }
    else if(type.equalsIgnoreCase("integer")){
      // Throws NumberFormatException for non-numeric text; callers must validate first.
      this.value=new JazzNewsInteger(Integer.parseInt(value));
    }
    else { // String
      // Any type not matching boolean or integer, case-insensitively, keeps the raw String.
      this.value=value;
    }

    this.mandatory=mandatory;
  }

  /** Constructor from existing AppletParameter */
  public AppletParameter(AppletParameter ap) {
    this.name=ap.getName();
    this.type=ap.getType();
    // Shares the value object with the source, so mutating it is visible in both copies.
    this.value=ap.getValue();
    this.mandatory=ap.getMandatory();
  }

  /** Return the name of the parameter */
  public String getName() {
    return name;
  }

  /** Return the type of the parameter */
  public String getType() {
    return type;
  }

  /** Return the value of the parameter */
  public Object getValue() {
    return value;
  }

  /** Set the value of this parameter */
  public void setValue(Object value) {
    this.value=value;
  }

  /** Returns true if this parameter is mandatory */
  public Boolean getMandatory() {
    // Boxed so the table renders the mandatory column as a check box.
    return new Boolean(mandatory);
  }

}
