/*
 * Running code that ContactQuality's constructors read and then increment while that enum loads.
 */
package com.zennelor.sdk;

class ContactQualityCounter {
  static int nextOrdinal = 0;
}
