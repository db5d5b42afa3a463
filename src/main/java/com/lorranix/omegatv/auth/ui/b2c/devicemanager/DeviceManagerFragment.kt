/*
 * Runs a device-manager screen. It copies navigation arguments into the view model, observes four
 * LiveData streams (commands, view state, error text and loading flag) and renders them into a
 * view binding. The device list uses one of two adapters, picked by a tag on the RecyclerView, and
 * both send device removal through a confirmation dialog whose positive button calls
 * viewModel.unbindDevice. Errors and confirmations share one child MessageFragment, which is
 * updated in place when it is already showing. The binding exists only from onViewCreated to
 * onDestroyView, so every access goes through null-safe calls.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.extensions.setTextOrGone
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.auth.views.ButtonArrowClickListener
import com.lorranix.omegatv.auth.ui.b2c.auth.views.ButtonArrowView
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.b2c.payment.BackPressedListener
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.FragmentDeviceManagerBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatv.auth.ui.utils.UtilsText
import com.lorranix.omegatvb2c.domain.model.Device
import javax.inject.Inject

class DeviceManagerFragment : BaseFragment<DeviceManagerViewModel>(), BackPressedListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * Only one of these two adapters is created, depending on the list tag; the other stays null,
     * so calls on it in bindViewState do nothing.
     */
    private var unbindAdapter: UnbindDeviceAdapter? = null
    private var devicesAdapter: DevicesAdapter? = null
    /**
     * Holds this fragment only between onResume and onPause, so a host reading it sees null while
     * the screen is not resumed.
     */
    var backPressedListener: BackPressedListener? = null
        private set
    /**
     * Latest subtitle from the view state, passed to openDescription when the description button
     * is used.
     */
    private var messageText: String? = null
    private val phonePattern: String = "(380)?[0-9]{12}"

    /**
     * One tag serves both the lookup in showDialog and the removal in removeMessageDialog, so at
     * most one message dialog is tracked.
     */
    private val messageTag = "MESSAGE"
    private var binding: FragmentDeviceManagerBinding? = null
    override fun createViewModel(): DeviceManagerViewModel {
        return ViewModelProvider(this, viewModelFactory).get(DeviceManagerViewModel::class.java)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_device_manager

    override fun onBackRequested() {
        viewModel.cancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model gets the host as its ResultDispatcher before super runs; the host
        // activity must implement ResultDispatcher or this cast throws.
        viewModel.resultDispatcher = requireActivity() as ResultDispatcher
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Drops any open message dialog before the fragment is destroyed, unless the child state is
     * already saved.
     */
    override fun onDestroy() {
        removeMessageDialog()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes later callbacks see null and skip their view updates.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        backPressedListener = null
    }

    override fun onResume() {
        super.onResume()
        backPressedListener = this
        // The device list takes focus again on every resume.
        binding?.recyclerView?.requestFocus()
    }

    override fun onStart() {
        // Support details are stored as a JSON string in AppStorage and parsed again on each
        // start.
        val supportInfo = Gson().fromJson(
            appStorage.getString(AppStorage.supportInfo),
            SupportInfo::class.java
        )

        binding?.supportView?.setPhoneOrGone(supportInfo.phone)
        // The email entry is shown only when the config is not limited to B2C.
        if (!authConfig.isOnlyB2C) {
            binding?.supportView?.setWebOrGone(supportInfo.email)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDeviceManagerBinding.bind(view)
        binding?.root?.let { it.hideKeyboard() }
        setupAdapter()

        // Warning type and current device id reach the view model before any observer is
        // registered below.
        arguments?.let {
            val args = DeviceManagerFragmentArgs.fromBundle(it)
            viewModel.warningType = args.warningType
            viewModel.currentDeviceId = args.currentDeviceUniq
        }

        viewModel.commandEvents.observe(viewLifecycleOwner, ::onNavigationEvent)
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateChanged)
        viewModel.tariffInfoLiveData.observe(viewLifecycleOwner, ::onErrorMessage)
        viewModel.loadingData.observe(viewLifecycleOwner, ::onLoadingChanged)

        (binding?.view as? ButtonArrowView)?.setClickListenerToButton(object :
            ButtonArrowClickListener {
            // When view is a ButtonArrowView, its arrow ends the device flow. Otherwise the safe
            // cast gives null, the whole chain is null, and the elvis attaches onActionClick,
            // which makes the same call.
            override fun onArrowClicked() {
                viewModel.finishDeviceFlow()
            }
        }) ?: binding?.view?.setOnClickListener(::onActionClick)

        (binding?.view2 as? ButtonArrowView)?.setClickListenerToButton(object :
            ButtonArrowClickListener {
            // Same pattern as above: the arrow or a plain click opens the description with the
            // stored subtitle.
            override fun onArrowClicked() {
                viewModel.openDescription(true, messageText)
            }
        }) ?: binding?.view2?.setOnClickListener(::onDescriptionClick)

        binding?.buttonArrowView?.setClickListenerToButton(object : ButtonArrowClickListener {
            override fun onArrowClicked() {

            }
        })

        // Each focus listener forwards the focus flag to setFocusedView on the matching custom
        // view.
        binding?.buttonArrowView?.setOnFocusChangeListener(::onArrowFocusChanged)
        binding?.view2?.setOnFocusChangeListener(::onDescriptionFocusChanged)
        binding?.view?.setOnFocusChangeListener(::onActionFocusChanged)


    }

    // The list layout differs by orientation; its tag tells which adapter to use
    private fun setupAdapter() {
        // A tag other than "land" or "port" leaves the list without an adapter, so no devices are
        // shown.
        if (binding?.recyclerView?.tag == "land") {
            unbindAdapter = UnbindDeviceAdapter(object : UnbindDeviceHandler {
                override fun unbindDevice(device: Device) {
                    showUnbindDialog(device)
                }
            })
            binding?.recyclerView?.adapter = unbindAdapter
        } else if (binding?.recyclerView?.tag == "port") {
            devicesAdapter = DevicesAdapter(object : DeviceActionHandler {
                override fun removeDevice(device: Device) {
                    showUnbindDialog(device)
                }

                override fun blockDevice(
                    device: Device,
                    comment: String
                ) {
                    // nothing do
                }

                // Activating or deactivating only changes selection inside the adapter; the view
                // model is not called.
                override fun activateDevice(device: Device) {
                    devicesAdapter?.selectDevice(device, true)
                }

                override fun deactivateDevice(device: Device) {
                    devicesAdapter?.selectDevice(device, false)
                }
            }, false, resources.getColor(
                R.color.devices_accent
            ), resources.getColor(
                com.lorranix.common.ui.R.color.colorOnSurface)
            )
            binding?.recyclerView?.adapter = devicesAdapter
        }
    }

    private fun onDescriptionClick(view: View) {
        viewModel.openDescription(true, messageText)
    }

    private fun onActionClick(view: View) {
        viewModel.finishDeviceFlow()
    }

    /**
     * Only TO_PAYMENT is handled and other events are ignored. Payment opens with source
     * "change_tariff" and request code 34.
     */
    private fun onNavigationEvent(navigationEvent: DeviceManagerViewModel.NavigationEvent) {
        if (navigationEvent == DeviceManagerViewModel.NavigationEvent.TO_PAYMENT) {
            val intent =
                Intent(activity, PaymentActivity::class.java).apply {
                    putExtra("source", "change_tariff")
                }
            startActivityForResult(intent, 34)
        }

    }

    private fun onViewStateChanged(viewState: ResolverViewState) {
        bindViewState(viewState)
    }

    private fun bindViewState(resolverViewState: ResolverViewState) {

        binding?.textView?.let {
            it.setTextOrGone(resolverViewState.title)
        }

        messageText = resolverViewState.subtitle

        binding?.textView3?.let { it.setTextOrGone(resolverViewState.subtitle) }


        // Appending "" guarantees an index 1. "A\nB" becomes ["A","B",""], "A" becomes ["A",""],
        // and a null subtitle gives ["",""].
        val subtitleText: List<String> =
            resolverViewState.subtitle?.split("\n")?.plus("") ?: listOf("", "")
        binding?.textView4?.let { it.setTextOrGone(subtitleText[0]) }
        binding?.textView2?.let { it.setTextOrGone(subtitleText[1]) }

        // A null device list leaves the adapters' current contents as they are.
        if (resolverViewState.connectedDevices != null) {
            unbindAdapter?.submitList(resolverViewState.connectedDevices)
            devicesAdapter?.submitDevices(resolverViewState.connectedDevices)
        }

        binding?.view?.visibility = if (resolverViewState.changePhone) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val subtitle: String? = resolverViewState.subtitle
        val utilsText: UtilsText = UtilsText()

        // The highlight colour depends on the requested orientation. Masking with 0x00ffffff drops
        // alpha, so 0xFFFF8800 becomes "ff8800" and then "#ff8800".
        var color: String = if (requireActivity().requestedOrientation != SCREEN_ORIENTATION_PORTRAIT) {
            Integer.toHexString(
                ContextCompat.getColor(
                    requireContext(),
                    com.lorranix.ngdialogs.R.color.highlight_landscape
                ) and 0x00ffffff
            )

        } else {
            Integer.toHexString(
                ContextCompat.getColor(
                    requireContext(),
                    com.lorranix.ngdialogs.R.color.highlight_portrait
                ) and 0x00ffffff
            )

        }
        color = "#$color"
        // strWraps[0] replaces the colour1 placeholder and strWraps[1] replaces colour2.
        val strWraps = utilsText.wrapWithBoldFontColor(color)

        // Replace the colour placeholders with coloured markup before rendering as HTML
        val replaceText1: String? = if (binding?.textView4 != null) {
            subtitleText[0].replace("colour1", strWraps[0], ignoreCase = false)
        } else {
            subtitle?.replace("colour1", strWraps[0], ignoreCase = false)
        }
        val replaceText2: String? =
            replaceText1?.replace("colour2", strWraps[1], ignoreCase = false)
        // replaceText2 is null only when textView4 is absent and the subtitle is null, so the
        // fallback writes plain text.
        if (replaceText2 != null) {
            val html: Spanned? = utilsText.fromHtml2(replaceText2)
            // The same Spanned goes to both subtitle views and overwrites the plain text set
            // earlier in this method.
            binding?.textView3?.text = html
            binding?.textView4?.text = html
            binding?.textView2?.text = subtitleText[1]
        } else {
            binding?.textView3?.text = resolverViewState.subtitle
            binding?.textView4?.text = subtitleText[0]
            binding?.textView2?.text = subtitleText[1]
        }
    }

    private fun showDialog(dialogBundle: DialogBundle) {
        // An existing message dialog gets the new bundle instead of a second dialog being stacked.
        val fragment = childFragmentManager.findFragmentByTag(messageTag)
        if (fragment == null) {
            MessageFragment.newInstance(
                dialogBundle, object : DialogListener {
                    // Back inside the dialog removes it through the same state-saved check.
                    override fun onBackPressed() {
                        removeMessageDialog()
                    }
                }).show(childFragmentManager, messageTag)
        } else {
            (fragment as MessageFragment).updateDialogBundle(dialogBundle)
        }
    }

    private fun onErrorMessage(errorText: String) {
        val dialogBundle = DialogBundle(
            errorText,
            positiveButton = getString(R.string.ok) to { },
            type = DialogType.ERROR
        )

        showDialog(dialogBundle)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // The description button is hidden while loading is in progress.
        if (isLoading) {
            binding?.view2?.visibility = View.GONE
        } else {
            binding?.view2?.visibility = View.VISIBLE
        }
    }

    private fun showUnbindDialog(device: Device) {
        val dialogBundle = DialogBundle(
            getString(R.string.unbind_device_question, device.uniq),
            negativeButton = getString(R.string.cancel) to { },
            positiveButton = getString(R.string.unbind) to { viewModel.unbindDevice(device) },
            type = DialogType.INFORMATION
        )

        showDialog(dialogBundle)
    }

    private fun removeMessageDialog() {
        val messageDialog = childFragmentManager.findFragmentByTag(messageTag)
        // Skipped after state is saved, because commit() would then throw IllegalStateException.
        // The back stack pop runs right after the removal.
        if (messageDialog != null && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().remove(messageDialog).commit()
            childFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Sends the focus change to the action button so it can reflect its focused state.
     */
    private fun onActionFocusChanged(v: View, hasFocus: Boolean) {
        (binding?.view as ButtonArrowView?)?.setFocusedView(hasFocus)
    }

    private fun onDescriptionFocusChanged(v: View, hasFocus: Boolean) {
        (binding?.view2 as ButtonArrowView?)?.setFocusedView(hasFocus)
    }
    private fun onArrowFocusChanged(v: View, hasFocus: Boolean) {
        binding?.buttonArrowView?.let { view ->
            view.setFocusedView(hasFocus)
        }
    }
}
