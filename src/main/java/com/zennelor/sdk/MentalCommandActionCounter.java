/*
 * Counter set past each MentalCommandAction code during that enum's loading.
 */
package com.zennelor.sdk;

class MentalCommandActionCounter {
  static int nextOrdinal = 0;
}
