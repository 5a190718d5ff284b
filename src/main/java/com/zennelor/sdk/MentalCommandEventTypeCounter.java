/*
 * Counter that MentalCommandEventType's constructors read and advance in declaration order.
 */
package com.zennelor.sdk;

class MentalCommandEventTypeCounter {
  static int nextOrdinal = 0;
}
