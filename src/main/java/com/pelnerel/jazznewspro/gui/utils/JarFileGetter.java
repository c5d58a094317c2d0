/*
 * Reads a single entry from JazzNewsPro.jar, opened relative to the working directory, into a byte
 * array sized by the entry's recorded size. If any step fails, it prints the error and returns
 * null.
 */
package com.pelnerel.jazznewspro.gui.utils;

import java.io.BufferedInputStream;
import java.util.jar.JarFile;

public class JarFileGetter {
  private JarFileGetter() {}


  public static byte[] getFile(String fileName) {
    try (JarFile jarFile = new JarFile("JazzNewsPro.jar")) {
      BufferedInputStream bs = new BufferedInputStream(jarFile.getInputStream(jarFile.getEntry(fileName)));
      int l = (int)jarFile.getEntry(fileName).getSize();
      byte[] b = new byte[l];
      bs.read(b, 0, l);
      return b;
    }
    catch (Exception e) {
      // unable to find file in jar
      System.out.println("Unable to locate " + fileName + " in JazzNewsPro.jar");
      e.printStackTrace();
      return null;
    }

  }
}
