/*
 * Gives each electrode channel a native numeric code for contact-quality queries. Constants with
 * an argument take their value from the native library and reset the counter, and each later
 * constant counts up from that value.
 */
package com.zennelor.sdk;

public enum EegChannel {
  IEE_CHAN_CMS(edkJavaJNI.IEE_CHAN_CMS_get()),
  IEE_CHAN_DRL,
  IEE_CHAN_FP1,
  IEE_CHAN_AF3,
  IEE_CHAN_F7,
  IEE_CHAN_F3,
  IEE_CHAN_FC5,
  IEE_CHAN_T7,
  IEE_CHAN_P7,
  IEE_CHAN_Pz,
  IEE_CHAN_O1(edkJavaJNI.IEE_CHAN_O1_get()),
  IEE_CHAN_O2,
  IEE_CHAN_P8,
  IEE_CHAN_T8,
  IEE_CHAN_FC6,
  IEE_CHAN_F4,
  IEE_CHAN_F8,
  IEE_CHAN_AF4,
  IEE_CHAN_FP2;

  private final int value;
  public final int getValue() {
    return value;
  }

  EegChannel() {
    value = EegChannelCounter.nextOrdinal++;
  }

  /**
   * Example: if IEE_CHAN_O1_get returned 10, O1 would be 10 and O2, P8 and T8 would become 11, 12
   * and 13, while DRL through Pz count up from CMS's code.
   */
  EegChannel(int value) {
    this.value = value;
    EegChannelCounter.nextOrdinal = value +1;
  }

}
