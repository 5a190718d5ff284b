/*
 * Wraps the native address of an unsigned long from EmoEngine.newULongPointer. A null wrapper maps
 * to address 0.
 */
package com.zennelor.sdk;

public class ULongPointer {
  private transient long cPointer;

  protected ULongPointer() {
    this.cPointer = 0;
  }

  protected ULongPointer(long cPointer, boolean cMemoryOwn) {
    this.cPointer = cPointer;
  }

  protected static long getCPointer(ULongPointer obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

}
