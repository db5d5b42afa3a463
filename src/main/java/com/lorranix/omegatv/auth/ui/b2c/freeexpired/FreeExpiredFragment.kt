/*
 * Holds the screen whose state lives in FreeExpiredViewModel, which it creates through the
 * injected factory and inflates from layout k.
 */
package com.lorranix.omegatv.auth.ui.b2c.freeexpired

import androidx.lifecycle.ViewModelProvider
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import javax.inject.Inject

class FreeExpiredFragment : BaseFragment<FreeExpiredViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutResId: Int = R.layout.k

    /**
     * The provider is scoped to this fragment, so it returns the same instance across
     * configuration changes. viewModelFactory must already be injected, or the lateinit access
     * throws.
     */
    override fun createViewModel(): FreeExpiredViewModel =
        ViewModelProvider(this, viewModelFactory)[FreeExpiredViewModel::class.java]

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
