/*
 * Shows the tariff list and account summary during sign-in, or, when opened from device
 * management, a block offering tariffs for more devices. The view model's LiveData streams drive
 * it: info fills the balance, account id and tariff lists, and the dialog and message streams open
 * a single MessageFragment. A selected-tariff stream opens payment in the hosting
 * AuthOmegaTvActivity. Fragment arguments decide which block is visible and which action the
 * bottom text performs. The view model's info is reloaded on every resume.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.auth.SetTariffCallback
import com.lorranix.omegatv.auth.ui.b2c.auth.views.ButtonArrowClickListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.base.BaseFragment
import com.lorranix.omegatv.auth.ui.databinding.FragmentSelectTariffRwBinding
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatv.auth.ui.utils.UtilsText
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import javax.inject.Inject

internal class SelectTariffFragment : BaseFragment<SelectTariffViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    internal lateinit var gsonUtils: GsonUtils
    @Inject
    internal lateinit var authConfig: AuthConfig
    @Inject
    internal lateinit var sessionManager: B2CSessionManager

    /**
     * Read from gsonUtils only when the arguments' freeTariff flag is set; the action click
     * dispatches it only if it is non-null.
     */
    private var tvSession: TVSession? = null
    private var currentPrice: Float = 0f
    private var descriptionString: String? = null
    private var hasSession = false
    /**
     * Set twice in onViewCreated: first from the raw "from_device_manager" key, then from the
     * generated args, which the later steps and the click handler see.
     */
    private var fromDeviceManager = false

    override val layoutResId = R.layout.fragment_select_tariff_rw

    /**
     * Nulled in onDestroyView, so every access goes through safe calls and does nothing once the
     * view is gone.
     */
    private var binding: FragmentSelectTariffRwBinding? = null

    /**
     * One tag for all dialogs, so at most one MessageFragment is found and reused.
     */
    private val messageTag = "MESSAGE"

    override fun createViewModel(): SelectTariffViewModel =
        ViewModelProvider(this, viewModelFactory)[SelectTariffViewModel::class.java]

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The hosting activity must implement ResultDispatcher, or this cast throws.
        viewModel.resultDispatcher = requireActivity() as ResultDispatcher
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val supportInfo = gsonUtils.getSupportInfo()
        binding?.tariffBlockBinding?.supportView?.setPhoneOrGone(supportInfo.phone)
        binding?.tariffBlockBinding?.supportView?.setWebOrGone(supportInfo.email)
        binding?.maxDeviceBinding?.supportView?.setPhoneOrGone(supportInfo.phone)
        binding?.maxDeviceBinding?.supportView?.setWebOrGone(supportInfo.email)
        // Runs on each resume, so the balance and tariffs refresh whenever the screen returns to
        // the foreground.
        viewModel.getInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSelectTariffRwBinding.bind(view)

        binding?.root?.let { it.hideKeyboard() }
        binding?.maxDeviceBinding?.buttonArrowView?.setClickListenerToButton(object :
            ButtonArrowClickListener {
            override fun onArrowClicked() {
                // The arrow button has no action on this screen
            }
        })
        binding?.maxDeviceBinding?.buttonArrowView?.setOnFocusChangeListener({ view, hasFocus ->
            binding?.maxDeviceBinding?.buttonArrowView?.setFocusedView(hasFocus)
        })

        arguments?.let {
            SelectTariffFragmentArgs.fromBundle(it)
            descriptionString = it.getString("descriptionString", null)
            fromDeviceManager = it.getBoolean("from_device_manager")
        }
        // Only one of the two blocks is visible; this uses the value read from the raw bundle key
        // above.
        if (fromDeviceManager) {
            binding?.maxDeviceBinding?.root?.visibility = View.VISIBLE
            binding?.tariffBlockBinding?.root?.visibility = View.GONE
        } else {
            binding?.maxDeviceBinding?.root?.visibility = View.GONE
            binding?.tariffBlockBinding?.root?.visibility = View.VISIBLE
        }
        viewModel.infoLiveData.observe(viewLifecycleOwner) {
            // For example, balance 150 gives "150 " followed by the currency string.
            binding?.tariffBlockBinding?.labelView?.text =
                "${it.user.balance} ${getString(R.string.currency)}"

            it.user.userUIInfo.let {
                binding?.tariffBlockBinding?.textViewFourth?.text =
                    getString(R.string.account_id_format, it?.accountId)
            }
            // In device-manager mode the list returned by sortByPriceDesc is passed on through
            // filterMoreExpensiveThanCurrent; otherwise the sorted list is shown as is.
            if (fromDeviceManager) {
                showTariffs(UtilsTariffs().filterMoreExpensiveThanCurrent(
                    UtilsTariffs().sortByPriceDesc(it.tariffs)
                ))
            } else {
                showTariffs(UtilsTariffs().sortByPriceDesc(it.tariffs))
            }
        }
        viewModel.dialogLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showDialog(it)
            }
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            message?.let {
                showDialog(
                    DialogBundle(
                        msg = it,
                        positiveButton = Pair(resourceProvider.getString(R.string.ok)) {
                            finishAuthActivity()
                        },
                        type = DialogType.INFORMATION
                    )
                )
            }
        }
        // Receives tariffs that the view model passes back after onTariffSelected, and sends them
        // to payment.
        viewModel.selectedTariffLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                openTariff(it)
            }
        }
        // Branches are checked in order: device-manager mode goes back, a stored session is
        // dispatched, and anything else finishes the flow. The fields are read at click time,
        // after the arguments below are applied.
        binding?.tariffBlockBinding?.actionTextView?.setOnClickListener {
            val t = tvSession
            if (fromDeviceManager) {
                viewModel.onBackClick()
            } else if (hasSession && t != null) {
                viewModel.dispatchSession(t)
            } else {
                viewModel.finishFlow()
            }
        }
        arguments?.let {
            val args = SelectTariffFragmentArgs.fromBundle(it)
            hasSession = args.freeTariff
            currentPrice = args.currentPrice
            fromDeviceManager = args.fromDeviceManager
        }
        // The session is loaded only when freeTariff is true; otherwise tvSession stays null.
        if (hasSession) {
            tvSession = gsonUtils.getTvSession()
        }
        if (fromDeviceManager) {
            binding?.maxDeviceBinding?.textViewSecond?.text = resourceProvider.getString(R.string.max_devices_title)
            // With no description, two empty strings stand in, so index 0 is still valid.
            val descriptionStringSplit = descriptionString?.split("\n") ?: listOf("", "")
            val utils = UtilsText()

            // Portrait and landscape use different highlight colours.
            @ColorRes val descriptionColor = if (
                requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ) {
                com.lorranix.ngdialogs.R.color.bold_text_color
            } else {
                com.lorranix.ngdialogs.R.color.bold_text_color_landscape
            }
            // The mask drops the alpha byte, so a resolved colour 0xFF1A2B3C becomes "#1a2b3c"
            // before wrapWithBoldFontColor turns it into the values indexed below.
            val beforeValue = utils.wrapWithBoldFontColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        requireContext(),
                        descriptionColor
                    ) and 0xFFFFFF
                )
            )
            // Replace the colour placeholders of the description with the highlight colours
            var description = binding?.maxDeviceBinding?.textViewThird?.let {
                descriptionStringSplit[0].replace("colour1", beforeValue[0])
            } ?: descriptionString?.replace("colour1", beforeValue[0])
            description =
                description?.replace("colour2", beforeValue[1])
            // If no description could be built, the raw string is set without HTML parsing.
            description?.let {
                val afterString: Spanned = utils.fromHtml2(it)
                binding?.maxDeviceBinding?.textViewThird?.text =
                    afterString
            } ?: run {
                binding?.maxDeviceBinding?.textViewThird?.text = descriptionString
            }
        }
        // The adapter is attached here, after the observers are registered, and showTariffs only
        // reaches it through a safe cast, so lists are dropped if it is missing.
        binding?.tariffBlockBinding?.recyclerView?.let {
            it.adapter = TariffViewAdapterNew(
                object : TariffActionHandler {
                    override fun onTariffSelected(tariff: Tariff) {
                        handleTariffChoice(tariff)
                    }
                },
                authConfig.companyId,
                appStorage = appStorage
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Clearing the bundle after the base restore stops the same saved state from being reused
        // later.
        savedInstanceState?.clear()
    }

    private fun dismissMessage() {
        childFragmentManager.findFragmentByTag(messageTag)?.let { fragment ->
            childFragmentManager.beginTransaction().remove(fragment).commit()
            // Removing the fragment and then popping the back stack immediately closes the dialog
            // at once.
            childFragmentManager.popBackStackImmediate()
        }
    }

    private fun showDialog(dialogBundle: DialogBundle) {
        childFragmentManager.findFragmentByTag(messageTag)
            .let {
                // If a dialog is already showing, its content is replaced instead of stacking a
                // second one.
                if (it == null) {
                    MessageFragment.newInstance(dialogBundle, object : DialogListener {
                        override fun onBackPressed() {
                            dismissMessage()
                        }
                    })
                        .show(childFragmentManager, messageTag)
                } else {
                    (it as MessageFragment).updateDialogBundle(dialogBundle)
                }
            }
    }

    private fun finishAuthActivity() {
        (activity as AuthOmegaTvActivity).onComplete()
    }

    private fun handleTariffChoice(tariff: Tariff) {
        // A tariff with a nonzero daysPromo goes straight to payment; others go through the view
        // model, which may emit it back on selectedTariffLiveData.
        if (tariff.daysPromo != 0) {
            openTariff(tariff)
        } else {
            viewModel.onTariffSelected(tariff)
        }
    }

    /**
     * Both the recycler in the tariff block and the device-manager tariffsBlockView get the same
     * list, whichever block is visible.
     */
    private fun showTariffs(tariffs: List<Tariff>) {
        val setTariffCallback = object : SetTariffCallback {
            override fun onTariffSelected(tariff: Tariff) {
                handleTariffChoice(tariff)
            }
        }
        binding?.tariffBlockBinding?.let { tariffBlockBinding ->
            with(tariffBlockBinding.recyclerView) {
                (adapter as? TariffViewAdapterNew)?.submitListAndItemLayout(tariffs, emptyList(), context)
                // Focus is requested after layout, so remote-control navigation starts in the
                // list.
                post { requestFocus() }
            }
        }
        // Only touch devices in portrait get a vertical list; TV, remote-control or landscape use
        // horizontal rows. In those, each item is a third of the view width: 900 px gives 300, and
        // 0 if it is not yet laid out.
        if (!AndroidUtil.isAndroidTv(requireContext()) && !AndroidUtil.isRemoteControlDevice(requireContext())) {
            if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding?.maxDeviceBinding?.tariffsBlockView?.bindTariffs(tariffs, connectable = true, itemWidth = null, orientation = RecyclerView.VERTICAL, setTariffCallback)
            } else {
                binding?.maxDeviceBinding?.tariffsBlockView?.bindTariffs(tariffs, connectable = true, itemWidth = binding?.maxDeviceBinding?.tariffsBlockView?.width?.div(3), orientation = RecyclerView.HORIZONTAL, setTariffCallback)
            }
        } else {
            binding?.maxDeviceBinding?.tariffsBlockView?.bindTariffs(tariffs, connectable = true, itemWidth = binding?.maxDeviceBinding?.tariffsBlockView?.width?.div(3), orientation = RecyclerView.HORIZONTAL, setTariffCallback)
        }
    }

    /**
     * Called both from list selection and from the view model's selected-tariff stream.
     */
    fun openTariff(tariff: Tariff) {
        (activity as AuthOmegaTvActivity).openPayment(tariff)
    }
}
