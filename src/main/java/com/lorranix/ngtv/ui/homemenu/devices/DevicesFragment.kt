/*
 * Shows the signed-in account's devices, an activation code, load errors and, on mobile, a
 * QR-scanner entry inside the home menu. Dagger injects dependencies in onCreate. onViewCreated
 * binds the layout, creates the ViewModel and adapter, and subscribes to its LiveData. onStart,
 * which runs after these observers exist, asks the ViewModel to load devices and the code. Results
 * come back through renderResult, which switches between the progress, error and list layouts.
 * Adapter callbacks and dialogs send user actions (unbind, comment, select) back to the ViewModel.
 */
package com.lorranix.ngtv.ui.homemenu.devices

import android.content.pm.PackageManager
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.lorranix.common.extensions.getDimenPixelSize
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.FragmentDevicesBinding
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.kinozal.ui.views.DividerVertical
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.utils.isPortrait
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceActionHandler
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DevicesAdapter
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatvb2c.domain.model.Device
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DevicesFragment : BaseContentFragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var featuresManager: FeaturesManager

    @Inject lateinit var authConfig: AuthConfig

    private lateinit var viewModel: DevicesViewModel
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists;
     * every access uses safe calls for that reason. Other classes can read it but not replace it.
     */
    var binding: FragmentDevicesBinding? = null
        private set
    /**
     * Assigned only in onViewCreated; onBackPressed reads it without a check, so it throws
     * UninitializedPropertyAccessException if called before the view has been created.
     */
    private lateinit var devicesAdapter: DevicesAdapter

    /**
     * Tag under which the single message dialog is stored in childFragmentManager, so
     * showMessageDialog and closeMessageFragment find the same instance.
     */
    private val messageTag = "MESSAGE"

    private fun hasCamera() =
        context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA)
            ?: false

    override fun refresh() { }

    override fun onViewInflated() { }

    /**
     * Only gives focus to the device list; the success path calls it again to regain focus after a
     * reload.
     */
    override fun setupListeners() { binding?.rvDevices?.requestFocus() }

    override fun onBackPressed(): Boolean {
        // When item is selected, device adapter list is shown in expanded mode. Back press shall switch it to collapsed mode
        if (devicesAdapter.isSelectedExpanded()) {
            devicesAdapter.setSelectedExpanded(false)
            // Keeps the device that was selected as the pending one after collapsing, so it is not
            // lost.
            devicesAdapter.setPendingDevice(devicesAdapter.getSelectedDevice())
            binding?.listContainer?.apply {
                (layoutParams as FrameLayout.LayoutParams).let {
                    // Shrinks the list container back to the header width, undoing the wider
                    // expanded layout.
                    it.width = this@DevicesFragment.requireContext().getDimenPixelSize(
                        R.dimen.devices_header_width
                    )
                    layoutParams = it
                }
            }
            return true
        }
        return false
    }

    private fun isQrFeatureEnabled() =
        featuresManager.isFeatureEnabled(Features.qrScannerEnabled)

    /**
     * Needs all four conditions: a B2C auth config, the QR feature flag, a camera, and a device
     * that is not Android TV. While detached (context null), both the camera check and the TV
     * check return false, so the result is false.
     */
    private fun isQrAvailable() = authConfig.isOmegaB2c && isQrFeatureEnabled() && hasCamera() &&
        (context?.let { !AndroidUtil.isAndroidTv(it) } ?: false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        profiler.logElapsed("onCreateView start")
        return inflater.inflate(R.layout.fragment_devices, container, false).also {
            profiler.logElapsed("onCreateView end")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not only the first, so returning to the page reloads the list and
        // the code.
        viewModel.load()
        viewModel.loadActivationCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profiler.logElapsed("onViewCreated start")
        binding = FragmentDevicesBinding.bind(view)

        // Scoped to the fragment rather than to its view, so the same ViewModel and its data
        // outlive a recreated view.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DevicesViewModel::class.java)

        // Setup adapter
        binding?.pin?.run {
            // The pin field only displays the activation code and cannot be edited.
            isEnabled = false
        }
        // The handler turns adapter actions into work: remove asks for confirmation first, block
        // stores the comment through the ViewModel, and activate/deactivate only change the
        // adapter's selection with true or false.
        devicesAdapter = DevicesAdapter(
            object :
                DeviceActionHandler {
                override fun removeDevice(device: Device) {
                    showUnbindDialog(device)
                }

                override fun blockDevice(device: Device, comment: String) {
                    viewModel.updateComment(device, comment)
                }

                override fun activateDevice(device: Device) {
                    devicesAdapter.selectDevice(device, true)
                }

                override fun deactivateDevice(device: Device) {
                    devicesAdapter.selectDevice(device, false)
                }
            },
            colorSelect = resources.getColor(com.lorranix.omegatv.auth.ui.R.color.device_active),
            colorBase = resources.getColor(com.lorranix.common.ui.R.color.colorSecondary)
        ).apply {
            // Stable ids let the RecyclerView keep item views and focus across submitDevices
            // calls, as long as the adapter supplies consistent ids.
            setHasStableIds(true)
        }
        binding?.rvDevices?.adapter = devicesAdapter


        // Setup LiveData observers
        viewModel.activationCode.observe(viewLifecycleOwner) {
            binding?.let { binding ->
                if (it?.length == 4) {
                    binding.descriptionText?.isVisible = false
                    binding.devicesLastGroup?.isVisible = true
                    binding.messageText?.isVisible = false
                    binding.pin?.setText(Editable.Factory.getInstance().newEditable(it))
                } else {
                    binding.devicesLastGroup?.isVisible = false
                    binding.messageText?.isVisible = true
                    binding.messageText?.text = it
                }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            binding?.let { binding ->
                binding.descriptionText?.run {
                    // A null or empty error hides the label.
                    isVisible = !error.isNullOrEmpty()
                    text = error
                }
            }
        }

        // Every Result goes to renderResult together with the root view, which the landscape
        // counter uses to get its resources.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            renderResult(view, result)
        }
        // Each message title becomes a success notification posted through EventHelper.
        viewModel.messages.observe(viewLifecycleOwner) { title ->
            EventHelper.postNotification(
                title,
                EventHelper.TypeNotification.SUCCESS,
                false,
                true,
                true,
                0
            )
        }
        // Logging out sends the hosting PlaybackActivity to its auth screen; nothing happens in
        // any other host activity.
        viewModel.loggedOut.observe(viewLifecycleOwner) { (activity as? PlaybackActivity)?.openAuth() }
        // A null update is ignored; otherwise only that device's comment is refreshed in the
        // adapter, without a full reload.
        viewModel.updatedDevice.observe(viewLifecycleOwner) { device ->
            device?.let { devicesAdapter.updateComment(it) }
        }

        profiler.logElapsed("onViewCreated end")

        // Setup views
        binding?.titleText?.run {
            setOnClickListener { viewModel.load() }
            setOnClickListener { viewModel.load() }
        }

        // The header opens the host activity's QR scanner. Its visibility is checked only here,
        // when the view is created.
        binding?.headerText?.apply {
            setOnClickListener {
                (activity as? PlaybackActivity)?.launchQrScanner()
            }
            isVisible = isQrAvailable()
        }

        binding?.rvDevices?.addItemDecoration(
            DividerVertical(
                view.context,
                resources.getDimensionPixelSize(com.lorranix.omegatv.auth.ui.R.dimen.devices_divider_height)
            )
        )
    }

    private fun renderResult(view: View, result: DevicesViewModel.Result) {
        // Each state shows exactly one of the progress bar, the info layout and the list layout.
        when (result.currentState) {
            DevicesViewModel.State.LOADING -> {
                binding?.apply {
                    progressBar.visibility = View.VISIBLE
                    infoLayout.visibility = View.GONE
                    listLayout.visibility = View.GONE
                }
            }

            DevicesViewModel.State.ERROR -> {
                // The ERROR state expects an ErrorBundle; any other bundle type makes this cast
                // throw.
                val bundle = result.resultBundle as DevicesViewModel.ResultBundle.ErrorBundle
                binding?.apply {
                    progressBar.visibility = View.GONE
                    listLayout.visibility = View.GONE
                    infoLayout.visibility = View.VISIBLE

                    icon.setImageResource(bundle.drawableError)
                    statusText?.setText(bundle.messageError)
                    bundle.retryAction?.let { retryAction ->
                        actionButton.visibility = View.VISIBLE
                        actionButton.setOnClickListener {
                            retryAction.invoke()
                        }
                    } ?: run {
                        actionButton.visibility = View.GONE
                        actionButton.setOnClickListener(null)
                    }
                }
            }

            DevicesViewModel.State.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                // The SUCCESS state expects a SuccessBundle, with the same cast rule as the error
                // branch.
                val bundle = result.resultBundle as DevicesViewModel.ResultBundle.SuccessBundle
                binding?.apply {
                    progressBar.visibility = View.GONE
                    listLayout.visibility = View.VISIBLE
                    infoLayout.visibility = View.GONE
                }

                // Update device list
                devicesAdapter.submitDevices(bundle.listDevices)
                // A reload (after an unbind) hid the list while loading, which sent the focus out of the open menu: the
                // list takes it back, as when the page is entered.
                binding?.rvDevices?.doOnNextLayout {
                    (activity as? PlaybackActivity)?.homeMenu?.takeIf { it.isOpen() && !it.hasFocus() }?.let { setupListeners() }
                }

                // Update counter
                if (isPortrait()) {
                    // Portrait puts the current and maximum counts into one formatted string,
                    // shown through deviceConnectedView.
                    val str = getString(R.string.devices_connected_portrait, bundle.currentCountDevices, bundle.maxCountDevices)
                    // The highlight covers the span range 0 to 1, so only the first character of
                    // the formatted text is colored.
                    val pos = 1
                    val spannable = SpannableStringBuilder(str)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.devices_count_highlight)),
                        0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    binding?.deviceConnectedView?.setInfo(spannable)
                } else {
                    // Landscape shows the same counts as plain, uncolored text in hintText.
                    binding?.hintText?.text = view.resources.getString(R.string.devices_connected_landscape, bundle.currentCountDevices, bundle.maxCountDevices)
                }
            }
        }
    }

    private fun showMessageDialog(dialogBundle: DialogBundle) {
        // If a dialog with the tag already exists, it gets the new bundle instead of a second
        // dialog being stacked on top. The cast assumes that only a MessageFragment is ever stored
        // under this tag.
        childFragmentManager.findFragmentByTag(messageTag).also { fragment ->
            if (fragment == null) {
                MessageFragment.newInstance(dialogBundle, object : DialogListener {
                    // Back inside the dialog removes it through closeMessageFragment.
                    override fun onBackPressed() {
                        closeMessageFragment()
                    }
                }).show(
                    childFragmentManager, messageTag
                )
            } else {
                (fragment as MessageFragment).updateDialogBundle(dialogBundle)
            }
        }
    }

    private fun showUnbindDialog(device: Device) {
        // The message names the device by its uniq value. Only the positive button calls the
        // ViewModel; the negative button runs an empty lambda.
        showMessageDialog(
            DialogBundle(
                type = DialogType.INFORMATION,
                msg = getString(com.lorranix.omegatv.auth.ui.R.string.unbind_device_message, device.uniq),
                negativeButton = getString(com.lorranix.omegatv.auth.ui.R.string.unbind_device_negative) to {},
                positiveButton = getString(com.lorranix.omegatv.auth.ui.R.string.unbind_device_positive) to {
                    viewModel.onUnbindClick(device)
                }
            )
        )
    }

    private fun closeMessageFragment() {
        // Does nothing when no dialog is present. If one is present, it is removed, and
        // popBackStackImmediate then runs synchronously on the child fragment manager.
        childFragmentManager.findFragmentByTag(messageTag)?.let { f ->
            childFragmentManager.beginTransaction()
                .remove(f).commit()
            childFragmentManager.popBackStackImmediate()
        }
    }


}
