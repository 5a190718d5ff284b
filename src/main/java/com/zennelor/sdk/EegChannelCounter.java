/*
 * Running code for EegChannel's no-argument constructors; the native-valued constructors reset it.
 */
package com.zennelor.sdk;

class EegChannelCounter {
  static int nextOrdinal = 0;
}
