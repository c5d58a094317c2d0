package com.pelnerel.jazznewspro;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// This class implements the actions that take place
// when the mouse interacts with label4 of the about box
class JazzNewsFrame_AboutBox_label4_mouseAdapter extends MouseAdapter {
  /**
   * Every mouse callback is forwarded to the about box; the remaining MouseAdapter methods stay
   * no-ops.
   */
  JazzNewsFrame_AboutBox adaptee;

  JazzNewsFrame_AboutBox_label4_mouseAdapter(JazzNewsFrame_AboutBox adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.label4_mouseReleased(e);
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.label4_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.label4_mouseExited(e);
  }
}
