/*
 * Wraps a native object address that can be released only once, and passes zennelorFunc's double
 * argument straight to the native library.
 */
package com.zennelor.sdk;

public class CustomerSecurity {
  private transient long cPointer;
  protected transient boolean memoryOwned;
  
  protected void finalize()
  {
    release();
  }

  /**
   * The method is synchronized and zeroes the address afterwards, so calls from finalize and from
   * user code free the native object at most once, and only while memoryOwned is set.
   */
  public synchronized void release()
  {
    if(cPointer!=0)
    {
 	  if(memoryOwned)
      {
        memoryOwned = false;
        edkJavaJNI.delete_CustomerSecurity(cPointer);
      }
      cPointer = 0;
    }
  }

  public static double zennelorFunc(double i) {
    return edkJavaJNI.CustomerSecurity_zennelor_func(i);
  }

}
