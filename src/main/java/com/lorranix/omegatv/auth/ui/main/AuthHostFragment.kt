/*
 * Hosts the start of the auth flow. Each time it resumes, it asks its view model to navigate
 * either to tariff selection or to the screen chosen by the auth config, and the host activity's
 * fromTariff flag picks which.
 */
package com.lorranix.omegatv.auth.ui.main

import androidx.lifecycle.ViewModelProvider
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import javax.inject.Inject

class AuthHostFragment : BaseFragment<AuthNavigatorViewModel>() {
    override val layoutResId: Int get() = R.layout.h

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must be injected before this runs, because reading an uninitialised
     * lateinit property throws.
     */
    override fun createViewModel(): AuthNavigatorViewModel {
        return ViewModelProvider(this, viewModelFactory).get(AuthNavigatorViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // если запущено из меню Тариф
        val activity: AuthOmegaTvActivity = getActivity() as AuthOmegaTvActivity
        if (activity.fromTariff) {
            viewModel.navigateToSelectTariff()
        } else {
            viewModel.navigateByAuthConfig()
        }
    }
}
