package com.lorranix.ngtv

import android.app.Activity
import android.content.Context
import com.lorranix.ngtv.di.application.AppComponent

/**
 * Extension for easy injecting activity with App component
 * @param injector Lambda expression for receiving app component
 */
inline fun Activity.injectActivity(injector: (AppComponent) -> Unit) =
    injector((application as App).getAppComponent())

/**
 * Extension for easy injecting context with App component
 * @param injector Lambda expression for receiving app component
 */
inline fun Context.injectContext(injector: (AppComponent) -> Unit) =
    injector((applicationContext as App).getAppComponent())
