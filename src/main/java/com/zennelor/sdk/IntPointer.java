/*
 * Wraps the native address of an int made by EmoEngine.newIntPointer. getCPointer turns a null
 * wrapper into 0.
 */
package com.zennelor.sdk;

public class IntPointer {
  private transient long cPointer;

  protected IntPointer() {
    this.cPointer = 0;
  }

  protected IntPointer(long cPointer, boolean cMemoryOwn) {
    this.cPointer = cPointer;
  }

  protected static long getCPointer(IntPointer obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

}
