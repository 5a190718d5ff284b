/*
 * Maps native contact-quality codes to Java constants and back. Each constant takes the next
 * number from a shared counter when the class loads, so the five codes run from 0 to 4 in
 * declaration order.
 */
package com.zennelor.sdk;

public enum ContactQuality {
  IEEG_CQ_NO_SIGNAL,
  IEEG_CQ_VERY_BAD,
  IEEG_CQ_POOR,
  IEEG_CQ_FAIR,
  IEEG_CQ_GOOD;

  private final int value;
  public final int getValue() {
    return value;
  }

  ContactQuality() {
    value = ContactQualityCounter.nextOrdinal++;
  }

  public static ContactQuality fromValue(int value) {
    ContactQuality[] values = ContactQuality.class.getEnumConstants();
    // The array is indexed directly only when the code matches its slot. Otherwise the loop scans
    // all constants, and an unknown code such as 7 or -1 throws IllegalArgumentException.
    if (value >= values.length || value < 0 || values[value].value != value) {
      for (ContactQuality item : values) 
        if (item.value == value) 
            return item;
      throw new IllegalArgumentException("No enum " + ContactQuality.class + " with value " + value);
    }
    return values[value];
  }
}
