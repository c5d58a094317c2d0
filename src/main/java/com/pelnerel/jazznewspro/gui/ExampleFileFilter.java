package com.pelnerel.jazznewspro.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File chooser filter for one extension: shows folders and the files that end in it.
 */
public class ExampleFileFilter extends FileFilter {
  private FileNameExtensionFilter filter;

  public ExampleFileFilter(String extension) {
    // "jnp" gives "JazzNewsPro project (*.jnp)". The wrapped filter ignores case and accepts
    // folders.
    filter = new FileNameExtensionFilter("JazzNewsPro project (*." + extension + ")", extension);
  }

  public boolean accept(File f) {
    return filter.accept(f);
  }

  public String getDescription() {
    return filter.getDescription();
  }
}
