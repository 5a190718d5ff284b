/*
 * Wraps the native address of an unsigned int from EmoEngine.newUIntPointer. A null wrapper maps
 * to address 0.
 */
package com.zennelor.sdk;

public class UIntPointer {
  private transient long cPointer;

  protected UIntPointer() {
    this.cPointer = 0;
  }

  protected UIntPointer(long cPointer, boolean cMemoryOwn) {
    this.cPointer = cPointer;
  }

  protected static long getCPointer(UIntPointer obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

}
