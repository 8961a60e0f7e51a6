/*
 * Constant integer IDs, 0 through 6, each naming one binding variable; InnerBrLookup in
 * DataBinderMapperImpl maps these same numbers back to names.
 */
package com.app.videoringtone;

/**
 * BR - Holder of binding resource IDs.
 */
public class BR {
  public static final int _all = 0;

  public static final int videoItem = 1;

  public static final int firstTime = 2;

  public static final int contact = 3;

  public static final int type3item = 4;

  public static final int playing = 5;

  public static final int video = 6;
}
