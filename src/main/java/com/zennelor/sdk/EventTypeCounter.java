/*
 * Counter that EventType's constructor sets just past each code while that enum loads.
 */
package com.zennelor.sdk;

class EventTypeCounter {
  static int nextOrdinal = 0;
}
