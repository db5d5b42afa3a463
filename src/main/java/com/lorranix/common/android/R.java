package com.lorranix.common.android;

public final class R {

  public static final class attr {
  }

  public static final class string {
  }

  public static final class styleable {
    public static int unsetValue = 0;
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int[] attributes = new int[]{2130969563, 2130969569, 2130969922};
  }
}
