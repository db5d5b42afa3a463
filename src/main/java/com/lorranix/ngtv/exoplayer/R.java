package com.lorranix.ngtv.exoplayer;

public final class R {

  public static final class bool {
    public static int preferDefaultLanguage = 0x7f050014;
  }
  public static final class array {
    public static int preferredLanguageCodes = 0x7f03000b;
  }
  public static final class id {}
  public static final class layout {
    public static int playerLayout = 0x7f0d00e7;
  }

}
