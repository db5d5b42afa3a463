package edu.mit.mobile.android.appupdater;

import android.net.Uri;

import java.util.List;

public interface OnAppUpdateListener {

  /**
   * Called whenever the appupdater library has finished checking for app updates. 
   * 
   * @param upToDate  if the app is considered to be at the proper version
   * @param version version to display to users. (eg "1.0.1-optional-descriptor")
   * @param changes  changes in this version, in the phone's preferred language if available.
   * @param uris  the download locations of the app's .apk file.
   * @param forced  if the update should be considered as forced.
   */
  void showUpdate(boolean upToDate, String version, List changes, Uri[] uris, boolean forced);

  /**
   * Called if the checker library encountered an exception.
   * @param ex the exception thrown.
   */
  void onError(Exception ex);
}
