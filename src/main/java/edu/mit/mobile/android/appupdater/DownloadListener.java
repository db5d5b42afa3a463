/*
 * Callback interface with one notification for a finished download.
 */
package edu.mit.mobile.android.appupdater;

public interface DownloadListener {

  void onDownloadFinished();

}
