package com.pelnerel.jazznewspro.gui.applet;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * <p>Description: Table Model for the applet parameter JTable </p>
 */
public class AppletParameterTableModel extends AbstractTableModel {
  final String[] columnNames = {"Parameter Name",
                                "Type",
                                "Value",
                                "Mandatory"};

  final Vector data = new Vector();

  public AppletParameterTableModel() {

  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public int getRowCount() {
    return data.size();
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  /**
   * Columns map 0 name, 1 type, 2 value, 3 mandatory; any other index yields the text "Error!".
   */
  public Object getValueAt(int row, int col) {
    switch(col){
      case 0:
        return ((AppletParameter)data.elementAt(row)).getName();

      case 1:
        return ((AppletParameter)data.elementAt(row)).getType();

      case 2:
        return ((AppletParameter)data.elementAt(row)).getValue();

      case 3:
        return ((AppletParameter)data.elementAt(row)).getMandatory();
    }

    return new String("Error!");
  }

  /*
   * JTable uses this method to determine the default renderer/
   * editor for each cell.  If we didn't implement this method,
   * then the last column would contain text ("true"/"false"),
   * rather than a check box.
   */
  public Class getColumnClass(int c) {
    // Looks at row 0 only, so an empty table throws here, and column classes follow whatever the
    // first row holds.
    Object value1=getValueAt(0, c);
    return (value1 == null) ? null
                            : value1.getClass();
  }

  /**
   * Adds a new applet parameter to the data structure
   *
   * @param param the parameter to add
   */
  public void addAppletParameter(AppletParameter param) {
    data.addElement(param);
    fireTableDataChanged();
  }

  /**
   * Returns the applet parameter at index i
   *
   * @param index the index of the applet parameter
   * @return applet parameter at index i in the data vector
   */
  public AppletParameter getAppletParameter(int index) {
    return (AppletParameter)data.elementAt(index);
  }

  /**
   * Returns a vector of copies of all AppletParameters's in the data
   * structure
   */
  public Vector getAllAppletParameters() {
    Vector vec=new Vector();

    for(int i=0; i<data.size();i++) {
      // Copies each entry so callers can change the list without touching the model, though values
      // are still shared.
      vec.addElement(new AppletParameter(
        (AppletParameter)data.elementAt(i)));
    }

    return vec;
  }

  /**
   * Removes an applet parameter at a given index
   *
   * @param index the index of the parameter to remove
   */
  public void removeAppletParameter(int index) {
    data.removeElementAt(index);
    fireTableDataChanged();

  }

  /**
   * Removes all data from the data vector
   */
  public void removeAll() {
    data.removeAllElements();
    fireTableDataChanged();
  }

  /**
   * Returns true if this cell is editable
   *
   * @param row the row of the selected cell
   * @param col the column of the selected cell
   * @return true if the table cell is editable
   */
  public boolean isCellEditable(int row, int col) {
    // All cells are read-only, so setValueAt is only reached by direct calls.
    return false;
  }

  /**
   * The value at the cell identified by the passed column/row has had its
   * value changed. Only the value column is stored.
   */
  public void setValueAt(Object value, int row, int col) {
    AppletParameter parameter=getAppletParameter(row);

    // Only the value column is written back; edits to other columns are dropped.
    if(col==2) // Same as value column in Table
       parameter.setValue(value);
  }
}
