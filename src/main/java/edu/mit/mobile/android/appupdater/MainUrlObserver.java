/*
 * Receives the list of per-package update entries and starts the update check with the URL of the
 * entry matching the checker's app package. The checker field must be set before a result arrives.
 */
package edu.mit.mobile.android.appupdater;

import android.util.Log;

import edu.mit.mobile.android.appupdater.model.UpdateMain;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

class MainUrlObserver implements SingleObserver<List<UpdateMain>> {
  AppUpdateChecker checker;

  public void onSubscribe(Disposable disposable) {

  }

  public void onSuccess(List<UpdateMain> updateMain) {
    String customJsonUrl = null;
    for (int i = 0; i< updateMain.size(); i++){
      // The last matching entry wins. With no match, null is passed, which checkForUpdates reports
      // as up to date and forced.
      if (updateMain.get(i).getPackageName().equals(AppUpdateChecker.getContext(checker).getPackageName())){
        customJsonUrl = updateMain.get(i).getUrl();
      }
    }
    checker.checkForUpdates(customJsonUrl);
  }

  public void onError(Throwable e) {
    Log.d(AppUpdateChecker.getTag(), "Error on Main Request:" + e.getMessage());
  }
}
