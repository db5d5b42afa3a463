package com.lorranix.ngtv

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * The host's App (Start, AppStartTest): before App starts, creates the manifest's content providers
 * as Android does and Robolectric does not; FirebaseInitProvider sets up the default Firebase app there.
 * Like every Android device, the host has an Android id (device sign-in hashes it).
 */
class HostApp : App() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
