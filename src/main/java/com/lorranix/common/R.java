package com.lorranix.common;

public final class R {

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class string {
  }

  public static final class id {
    public static int progress_container = 0;
    public static int error_container = 0;
    public static int iv_error = 0;
    public static int tv_msg_error = 0;
  }
}
