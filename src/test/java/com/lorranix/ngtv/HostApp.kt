package com.lorranix.ngtv

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.SystemClock
import android.provider.Settings
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import java.time.Instant

/**
 * The host's App (Start, AppStartTest): before App starts, creates the manifest's content providers
 * as Android does and Robolectric does not; FirebaseInitProvider sets up the default Firebase app there.
 * Its clock starts at the machine's time, as a device's does (Robolectric's paused looper starts it at the epoch).
 * Like every Android device, the host has an Android id (device sign-in hashes it), runs the app in its
 * default process, named after the package (WorkManager runs queued work only there), reports its
 * battery, a plugged-in box's full one, and its network as reaching the internet (work that needs the
 * battery not low or a connected network waits for those reports). WorkManager, and androidx.startup,
 * which starts it once, keep their state in statics that outlive a test's App in the host's JVM: each
 * App starts its own WorkManager, as each process does.
 */
class HostApp : App() {
    override fun onCreate() {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        applicationInfo.processName = packageName
        sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        if (!WorkManagerImpl.isInitialized()) WorkManagerInitializer().create(this)
        super.onCreate()
    }
}
