package com.lorranix.ngtv

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The host's App (Start, AppStartTest): before App starts, creates the manifest's content providers
 * as Android does and Robolectric does not; FirebaseInitProvider sets up the default Firebase app there.
 */
class HostApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
