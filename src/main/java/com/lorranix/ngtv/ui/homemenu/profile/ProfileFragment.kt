/*
 * Shows the profile screen and ties its logout control to ProfileViewModel. Dagger fills
 * viewModelFactory in onCreate, onViewCreated then builds viewModel from it, and only after that
 * is the click listener attached. This order means a click always finds viewModel set.
 */
package com.lorranix.ngtv.ui.homemenu.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ProfileFragment : BaseContentFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ProfileViewModel

    fun shouldShowHeader() = false

    override fun onViewInflated() {}

    override fun refresh() {}

    override fun setupListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set well before
        // onViewCreated reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.I, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keyed to this fragment hands back the same ProfileViewModel instance
        // while the fragment's store lives, and uses the injected factory only when it has none
        // yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        // The safe call skips the listener when the inflated layout has no view with this id.
        view.findViewById<View>(R.id.Z2)?.setOnClickListener(this::onLogoutClicked)
    }

    private fun onLogoutClicked(v: View) {
        viewModel.logOut()
    }
}
