/*
 * Bottom navigation bar for the portrait layout. At construction it drops menu items based on
 * auth, feature and storage flags. After that it stays linked both ways with the shared playback
 * state: selecting an item posts the matching PlaybackViewState.State to the interactor, and each
 * state the interactor emits checks the item whose id equals that state's bottomNavButtonId. The
 * view observes the interactor's LiveData only while it is attached to a window. Injection must
 * run first in init, because every later step reads the injected fields.
 */
package com.lorranix.ngtv.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MenuItem
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import javax.inject.Inject

@SuppressLint("RestrictedApi")
class BottomNavMenuPort(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs),
    Observer<PlaybackViewState.State?> {

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var interactor: PlaybackViewState.Interactor

    /**
     * Injection must come before every other init step; reading any lateinit field below before it
     * would throw UninitializedPropertyAccessException.
     */
    init {
        (context.applicationContext as App)
            .appComponent
            .inject(this@BottomNavMenuPort)

        if (!authConfig.isOmegaB2c) {
            menu.removeItem(R.id.Q)
        }

        if (!featuresManager.isFeatureEnabled(Features.instance.mediatekaEnabled)) {
            menu.removeItem(R.id.N)
        } else {
            // Reached only when the mediateka feature is enabled; the badge on M is shown only
            // while the stored needConfirm flag is true.
            val needConfirm = appStorage.getBoolean(AppStorage.needConfirm)
            if (needConfirm) {
                getOrCreateBadge(R.id.M).also {
                    it.backgroundColor = Color.RED
                    it.badgeTextColor = Color.RED
                }
            }
        }

        if (!appStorage.getBoolean(AppStorage.authEnabled)) {
            menu.removeItem(R.id.M)
        }


        // Maps the chosen item back to the first State whose bottomNavButtonId equals its id,
        // posting null when no state matches. Returning true lets the item be shown as selected.
        setOnItemSelectedListener { item: MenuItem ->
            interactor.postState(state = PlaybackViewState.State.values().firstOrNull {
                it.bottomNavButtonId == item.itemId
            })
            true
        }
    }

    override fun onChanged(state: PlaybackViewState.State?) {
        // A null value leaves the selection unchanged; a state whose item was removed in init
        // finds no match and is ignored as well.
        state ?: return
        menu.children.firstOrNull { it.itemId == state.bottomNavButtonId }?.let { menuItem ->
            menuItem.isChecked = true
        }
    }

    /**
     * Re-reads each remaining item's title from the current resources, so titles follow a language
     * change; items removed in init are simply absent from menu.children.
     */
    fun updateMenuTitles() {
        menu.children.forEach { item: MenuItem ->
            when (item.itemId) {
                R.id.R -> {
                    item.setTitle(R.string.s)
                }
                R.id.N -> {
                    item.setTitle(R.string.w1)
                }
                R.id.Q -> {
                    item.setTitle(R.string.r)
                }
                R.id.O -> {
                    item.setTitle(R.string.q)
                }
                R.id.M -> {
                    item.setTitle(R.string.p1)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Brings the checked item in line with the current state before registering for later
        // changes.
        onChanged(interactor.states.value)
        // observeForever is not tied to a lifecycle, so only the removeObserver in
        // onDetachedFromWindow stops updates and releases this view.
        interactor.states.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        interactor.states.removeObserver(this)
    }
}
