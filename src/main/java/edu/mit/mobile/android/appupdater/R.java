package edu.mit.mobile.android.appupdater;

/**
 * Wrapper class for the project's resources.
 *
 */
public final class R {

  public static final class string {
    public static int update_message = 2132017197;
    public static int update_later = 2132017683;
    public static int download_failed = 2132017272;
    public static int update_button = 2132018075;
    public static int cancel_button = 2132017271;
  }
  public static final class xml {
  }
}
