/*
 * Runs the TV device activation screen: the user enters a code, and the shared AuthViewModel
 * activates the device and reports back through LiveData. Observers set up in onViewCreated turn
 * code input into activateDevice calls, and turn view-model results into error text, completion of
 * the flow, or dialogs. showDialogBundle either rebuilds the code-entry layout for an ACTIVATION
 * result or passes a bundle to one tagged child message fragment, which is created once and
 * updated after that. onStart fills the support and serial panels from GsonUtils, including the
 * device id that getDeviceUniq formats and caches in the view model.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.ChangeDataDailog
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.FragmentAuthBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import javax.inject.Inject
import com.lorranix.common.ui.R as CommonR

class AuthB2BFragment : BaseFragment<AuthViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * Set in onCreateView; every later access goes through ?. so calls made while it is null do
     * nothing.
     */
    private var binding: FragmentAuthBinding? = null

    lateinit var resultDispatcher: ResultDispatcher

    /**
     * Stays true when the fragment has no arguments; otherwise onViewCreated overwrites it before
     * onStart reads it.
     */
    private var promoAvailable = true

    /**
     * The view is inflated through FragmentAuthBinding in onCreateView, not through this id.
     */
    override val layoutResId: Int get() = 0
    override fun createViewModel(): AuthViewModel {
        return ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement ResultDispatcher, or this cast throws
        // ClassCastException.
        resultDispatcher = this.activity as ResultDispatcher
        viewModel.setResultDispatcher(resultDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Removes the message child first, while the child fragment manager can still commit.
        removeMessageFragment()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onViewCreated has read promoAvailable from the arguments, so
        // the pending dialog uses the argument value.
        viewModel.showPendingDialog(promoAvailable)
        val info = gsonUtils.getSupportInfo()
        binding?.supportView?.setPhoneOrGone(info.phone)
        binding?.supportView?.setWebOrGone(info.email)
        binding?.serialView?.setPhoneOrGone(info.phone)
        binding?.serialView?.setWebOrGone(info.email)

        // The serial panel shows the dashed device id that getDeviceUniq builds.
        binding?.serialView?.setUniq(getDeviceUniq())
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    viewModel.cancelAuth()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // A non-empty entered code starts activation right away and shows the spinner until
        // errorStatus hides it.
        binding?.codeView?.codeInputLD?.observe(viewLifecycleOwner) { code: String? ->
            if (!code.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.VISIBLE
                viewModel.loadingData.setValue(true)
                viewModel.restartCreateTVDevice.value = true
                viewModel.activateDevice(code)
            }
        }

        binding?.codeView?.codeAuthLD?.observe(viewLifecycleOwner) { success: Boolean ->
            if (success) {
                binding?.progressBar?.visibility = View.VISIBLE
                viewModel.loadingData.setValue(true)
                val code = binding?.codeView?.codeInputLD?.value
                viewModel.restartCreateTVDevice.value = true
                // The codeInputLD value must be set when codeAuthLD reports true, because !!
                // throws on null.
                viewModel.activateDevice(code!!)
            }
        }

        viewModel.errorStatus.observe(viewLifecycleOwner) { msg: String? ->
            if (!msg.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.GONE
                // Hides the spinner and shows the message in the code field; null or empty
                // messages are ignored.
                binding?.codeView?.setError(msg)
            }
        }
        viewModel.tariffErrorData.observe(
            viewLifecycleOwner,
            Observer { success: Boolean ->
                if (success) {
                    closeAuthFlow()
                }
            })

        viewModel.dialogData.observe(viewLifecycleOwner) { bundle: DialogBundle ->
            showDialogBundle(
                bundle
            )
        }
        viewModel.watchPromoLoading.observe(
            viewLifecycleOwner, Observer { success: Boolean ->
                if (success) {
                    removeMessageFragment()
                }
            }
        )

        // getBoolean returns false when the key is missing, so an arguments bundle without
        // "promoAvailable" turns the promo off.
        arguments?.let {
            AuthB2BFragmentArgs.fromBundle(it)
            promoAvailable = it.getBoolean("promoAvailable")
        }
    }

    /**
     * Configures the code-entry layout for ACTIVATION data, turns SERVICE_SUSPENDED into a suspend
     * dialog whose buttons are watch promo and cancel, and ignores other types. A bundle without
     * activationData goes straight to the message fragment.
     */
    private fun showDialogBundle(dialogBundle: DialogBundle) {
        val activationData = dialogBundle.activationData
        if (null != activationData) {
            when (activationData.type) {
                AuthViewModel.ActivationData.Type.ACTIVATION -> {
                    // Hides every input panel and clears its text, errors and keyboard, then shows
                    // only the code view again. A repeated ACTIVATION result therefore starts from
                    // an empty field.
                    binding?.group?.visibility = View.VISIBLE
                    binding?.progressBar?.visibility = View.GONE
                    binding?.phoneView?.visibility = View.GONE
                    binding?.qrView?.visibility = View.GONE
                    binding?.smsView?.visibility = View.GONE
                    binding?.codeView?.visibility = View.GONE

                    binding?.selectorView?.visibility = View.GONE
                    binding?.textView?.visibility = View.GONE
                    binding?.textView4?.visibility = View.GONE

                    binding?.phoneView?.hideKeyboard()
                    binding?.smsView?.hideKeyboard()
                    binding?.codeView?.hideKeyboard()

                    binding?.phoneView?.enableInput()
                    binding?.phoneView?.clearPhoneText()
                    binding?.codeView?.clearInput()
                    binding?.codeView?.clearError()
                    binding?.smsView?.clearInput()
                    binding?.smsView?.clearError()
                    binding?.codeView?.visibility = View.VISIBLE
                    // The field takes the focus, so that the remote types into it
                    binding?.codeView?.requestFocus()

                    // The button shows only when isDisablePromo is false and promoAvailable is
                    // true. promoAvailable must be non-null when promo is not disabled, because !!
                    // throws.
                    binding?.codeView?.watchPromo?.visibility =
                        if (if (authConfig.isDisablePromo) false else dialogBundle.promoAvailable!!) View.VISIBLE else View.GONE
                    binding?.codeView?.authCodeBack?.visibility = View.GONE

                    // Company 681 only gets its own head text, without the promo details below
                    if (authConfig.companyId == 681) {
                        binding?.codeView?.setHead(resources.getString(R.string.authCodeHeadAlt))
                        // Returning here also skips the image, the days label, the portrait
                        // heading move and the watchPromo click listener.
                        return
                    }
                    binding?.codeView?.setHead(resources.getString(R.string.authCodeHead))

                    binding?.imageView?.visibility = View.VISIBLE

                    val promoPeriod = activationData.promoPeriod
                    var promoDays = 0
                    if (promoPeriod != null) {
                        promoDays = promoPeriod.daysLeft
                    }
                    // Checked without isDisablePromo, so the days label depends only on
                    // promoAvailable. With no promoPeriod it passes 0, which hides the label.
                    if (dialogBundle.promoAvailable!!)
                        showDaysLeft(promoDays)

                    // In portrait the heading moves from the code view to textView2.
                    if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        binding?.codeView?.setHead("")
                        binding?.textView2?.text = resources.getString(R.string.authCodeHead)
                    }

                    binding?.codeView?.watchPromo?.setOnClickListener {
                        viewModel.onWatchPromo()
                    }

                }
                AuthViewModel.ActivationData.Type.SERVICE_SUSPENDED -> {
                    // Goes through showDialogFragment, so an open ChangeDataDailog is updated with
                    // this bundle instead of a second dialog being added.
                    showDialogFragment(
                        DialogBundle(
                            getString(R.string.serviceSuspended) + "\n" + getString(R.string.serviceSuspendedHint),
                            positiveButton = Pair(getString(R.string.watchPromo), { viewModel.onWatchPromo() }),
                            negativeButton = Pair(getString(R.string.cancel), {
                                viewModel.cancelAndDismiss()
                            }),
                            promoAvailable = dialogBundle.promoAvailable,
                            type = DialogType.SUSPEND,
                            activationData = activationData
                        )
                    )
                }

                else -> {
                }
            }
        } else {
            showDialogFragment(dialogBundle)
        }
    }

    private fun showDaysLeft(daysLeft: Int) {
        // The text is set even when hidden. For example, 3 shows the auth_days_left plural for 3,
        // while 0 leaves the label gone.
        if (daysLeft == 0) {
            binding?.textView3?.visibility = View.GONE
        } else {
            binding?.textView3?.visibility = View.VISIBLE
        }
        binding?.textView3?.text = resources.getQuantityString(
            R.plurals.auth_days_left, daysLeft, daysLeft
        )
    }


    /**
     * Shared tag that showDialogFragment, createMessageFragment and removeMessageFragment use to
     * find the single message child.
     */
    private val messageTag = "MESSAGE"

    private fun showDialogFragment(dialogBundle: DialogBundle) {
        val messageFragment = childFragmentManager.findFragmentByTag(messageTag)
        if (messageFragment == null) {
            createMessageFragment(dialogBundle)
        } else {
            // If the fragment under the tag is not a ChangeDataDailog, the new bundle is dropped.
            if (messageFragment is ChangeDataDailog) {
                messageFragment.updateDialogBundle(dialogBundle)
            }
        }
    }

    private fun createMessageFragment(dialogBundle: DialogBundle) {
        MessageFragment.newInstance(dialogBundle, object : DialogListener {
            override fun onBackPressed() {
                removeMessageFragment()
            }
        }).show(childFragmentManager, messageTag)
    }

    private fun removeMessageFragment() {
        val fragment = childFragmentManager.findFragmentByTag(messageTag)
        // Skipped once state is saved, because committing after onSaveInstanceState throws
        // IllegalStateException. The fragment then stays until a later call.
        if (fragment != null && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
            // Also pops the child back stack at once after the removal is committed.
            childFragmentManager.popBackStackImmediate()
        }
    }

    private fun closeAuthFlow() {
        (requireActivity() as AuthOmegaTvActivity).onComplete()
    }

    // Device id split into groups of four with dashes, cached in the view model
    fun getDeviceUniq(): String {
        var uniq = ""
        // An empty pendingPhone means nothing is cached yet. An empty uniqDevice caches "", so the
        // id is built again on the next call.
        if (viewModel.pendingPhone == "") {
            val session = gsonUtils.getTvSession()
            if (null != session) {
                val it: CharIterator = session.uniqDevice.iterator()
                var index = 0
                while (it.hasNext()) {
                    val item: Char = it.nextChar()
                    // Dashes go only before positions 4, 8 and 12. "abcdefghijklmnop" becomes
                    // "abcd-efgh-ijkl-mnop", and characters past 16 join the last group.
                    if (index == 4 || index == 8 || index == 12) {
                        uniq += "-"
                    }
                    uniq += item
                    index++
                }
                viewModel.setPendingPhone(uniq)
            }
        } else {
            uniq = viewModel.pendingPhone
        }
        return uniq
    }

}
