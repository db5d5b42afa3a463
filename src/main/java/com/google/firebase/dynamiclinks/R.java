package com.google.firebase.dynamiclinks;

public final class R {
  public R() {
  }

  public static final class attr {
    public attr() {
    }
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class layout {
  }

  public static final class raw {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static int[] a = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969219};
    public static int[] b = new int[]{2130969218, 2130969691};
    public static int[] c = new int[]{16842931, 2130969233, 2130969234, 2130969235, 2130969284, 2130969297, 2130969298};
    public static int[] d = new int[]{2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109};
    public static int[] e = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969101, 2130969110, 2130969111, 2130969112, 2130969897};
    public static int[] f = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] g = new int[]{16843173, 16844052};
    public static int[] h = new int[]{2130968795, 2130969156, 2130969157};
    public static int[] i = new int[]{2130968735, 2130968863, 2130969591};
  }
}
