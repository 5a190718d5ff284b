/*
 * Running code read and incremented by MentalCommandControl's no-argument constructor.
 */
package com.zennelor.sdk;

class MentalCommandControlCounter {
  static int nextOrdinal = 0;
}
