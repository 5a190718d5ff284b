/*
 * Holds the raw native address of an engine handle. getCPointer maps a null wrapper to 0, so
 * static calls need no null check.
 */
package com.zennelor.sdk;

public class EmoHandle {
  private transient long cPointer;

  protected EmoHandle() {
    this.cPointer = 0;
  }

  protected EmoHandle(long cPointer, boolean cMemoryOwn) {
    this.cPointer = cPointer;
  }

  protected static long getCPointer(EmoHandle obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

}
