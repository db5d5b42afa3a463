/*
 * Listens for connectivity broadcasts, checks the Wi-Fi, Ethernet and mobile links, and pushes
 * true into networkSubject when none of them is connected; callers reach the subject through
 * getNetworkSubject to react to a full loss of connection.
 */
package com.lorranix.omegatv.auth.ui.networkchangereceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;

import io.reactivex.subjects.PublishSubject;

public class NetworkChangeReceiver extends BroadcastReceiver {

  AuthOmegaTvActivity activity = null;
  /**
   * A PublishSubject delivers only to subscribers present at emission, so a listener that
   * subscribes after the loss misses that signal.
   */
  public PublishSubject<Boolean> networkSubject = PublishSubject.create();

  public PublishSubject<Boolean> getNetworkSubject() {
    return networkSubject;
  }

  public void setActivity(AuthOmegaTvActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {


    ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo ethernet = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

    // getNetworkInfo can return null for a link type the device lacks, and null counts as
    // disconnected; on a device with no mobile radio, mobile is null and mobileConnected is false.
    boolean wifiConnected = wifi != null && wifi.isConnected();
    boolean mobileConnected = mobile != null && mobile.isConnected();
    boolean ethernetConnected = ethernet != null && ethernet.isConnected();

    // Signal that the device has lost every kind of connection
    if (!wifiConnected && !mobileConnected && !ethernetConnected) {
      // Only losses are reported; regaining any link emits nothing, so subscribers cannot learn of
      // recovery from this subject.
      networkSubject.onNext(true);
    }

  }

}
