/*
 * Runs the authorization check screen. On each start it asks AuthViewModel to authorize, then
 * reacts to the view model's LiveData streams. Session updates and tariff picks go to the hosting
 * AuthOmegaTvActivity. Dialog requests become one message dialog kept under the "MESSAGE" tag in
 * the child fragment manager, which a promo-loading signal or destruction removes again. The
 * ResultDispatcher is handed over in onActivityCreated, so the view model has it before onStart
 * begins authorization.
 */
package com.lorranix.omegatv.auth.ui.check

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.ChangeDataDailog
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatvb2c.data.api.response.TarifInfoUser
import com.lorranix.omegatvb2c.domain.model.Tariff
import java.util.Locale
import javax.inject.Inject

class CheckFragment : BaseFragment<AuthViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var authConfig: AuthConfig

    /**
     * Add, find and remove all use this tag, which is how at most one message dialog is tracked;
     * changing it in only one place would leave the dialog orphaned.
     */
    private val fragmentTag = "MESSAGE"

    /**
     * Only the first request creates a dialog. Later requests update it in place when the tagged
     * fragment is a ChangeDataDailog; for any other fragment under the tag, the new bundle is
     * dropped.
     */
    private fun showMessageDialog(dialogBundle: DialogBundle) {
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        when (fragment) {
            null -> {
                addMessageDialog(dialogBundle)
            }
            is ChangeDataDailog -> {
                fragment.updateDialogBundle(dialogBundle)
            }
        }
    }

    private fun addMessageDialog(dialogBundle: DialogBundle) {
        MessageFragment.newInstance(
            dialogBundle = dialogBundle,
            backListener = object : DialogListener {
                override fun onBackPressed() {
                    removeMessageFragment()
                }
            }
        ).show(childFragmentManager, fragmentTag)
    }

    /**
     * Removes the tagged dialog and pops the child back stack. Both calls can throw
     * IllegalStateException, for example after the state is saved. In that case a toast is shown
     * and the view model is asked to retry, instead of crashing.
     */
    private fun removeMessageFragment() {
        try {
            val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
                childFragmentManager.popBackStackImmediate()
            }
        } catch (ex: IllegalStateException) {
            context?.let {
                Toast
                    .makeText(it, R.string.m0, Toast.LENGTH_LONG)
                    .show()
            }
            viewModel.retryAfterError()
        }
    }

    /**
     * The name depends on the device language: English or any unlisted language uses name, "uk"
     * uses nameUA and "ru" uses nameRU. For example, a Ukrainian device opens payment showing
     * nameUA.
     */
    private fun showTariff(tarifInfoUser: TarifInfoUser) {
        val locale = Locale.getDefault()
        val name = when (locale.language) {
            Locale.ENGLISH.language -> tarifInfoUser.name
            "uk" -> tarifInfoUser.nameUA
            "ru" -> tarifInfoUser.nameRU
            else -> tarifInfoUser.name
        }
        (activity as AuthOmegaTvActivity).openPayment(
            Tariff(
                tarifInfoUser.id.toInt(),
                name,
                tarifInfoUser.valueMonth.toFloat(),
                tarifInfoUser.valueDay.toFloat(),
                tarifInfoUser.countChannels.toInt(),
                tarifInfoUser.countChannelsHD.toInt(),
                tarifInfoUser.countDevMMax.toInt(),
                tarifInfoUser.countDevReg.toInt(),
                true,
                tarifInfoUser.statusBlock.toBoolean(),
                0L,
                0
            )
        )
    }

    override fun createViewModel(): AuthViewModel =
        ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement ResultDispatcher, or this cast throws.
        viewModel.setResultDispatcher(requireActivity() as ResultDispatcher)
    }

    override val layoutResId: Int get() = R.layout.i

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back presses are consumed and ignored on this screen
                override fun handleOnBackPressed() {
                }
            }
        )

        viewModel.sessionData.observe(viewLifecycleOwner, {
            (activity as AuthOmegaTvActivity).updateTvSession(it)
        })

        viewModel.dialogData.observe(viewLifecycleOwner, {
            showMessageDialog(it)
        })

        viewModel.watchPromoLoading.observe(viewLifecycleOwner, { watchPromoLoading ->
            if (watchPromoLoading) {
                // Starting the promo load takes the dialog down; false values do nothing.
                removeMessageFragment()
            }
        })

        viewModel.tariffInfoData.observe(viewLifecycleOwner, {
            showTariff(it)
        })

        viewModel.inputEnabledLiveData.observe(viewLifecycleOwner, {
            view.findViewById<View>(R.id.M2).visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /**
     * This runs on every start, so coming back to the screen restarts authorization. The config
     * flag picks the trusted-network path over a direct authorize.
     */
    override fun onStart() {
        super.onStart()
        if (authConfig.isCheckTrustedNetwork) {
            viewModel.startAuthorization()
        } else {
            viewModel.authorize()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Skipped once the state is saved, since the removal would throw there.
        if (!childFragmentManager.isStateSaved) {
            removeMessageFragment()
        }
        super.onDestroy()
    }
}
