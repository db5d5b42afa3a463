/*
 * Lists paid tariffs from the view model, most expensive first, and asks for confirmation before
 * handing a chosen tariff and paidChannelId to the view model. onCreate injects dependencies and
 * reads the arguments, onViewCreated sets up the list and subscribes to the view model's LiveData,
 * and onStart asks for tariffs, whose arrival ends in onTariffsLoaded. Clicks on the list come
 * back through onTariffSelected. All dialogs share one MessageFragment found by messageTag, so a
 * new message updates the dialog already open instead of opening a second one.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.FragmentTariffBinding
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.auth.SetTariffCallback
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.LinearLayoutManagerCenterFocus
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffActionHandler
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffViewAdapterNew
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.UtilsTariffs
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.Tariff
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TariffFragment : BaseContentFragment(), SetTariffCallback, TariffActionHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var gsonUtils: GsonUtils

    private lateinit var viewModel: TariffViewModel
    private lateinit var tariffAdapter: TariffViewAdapterNew

    private var binding: FragmentTariffBinding? = null

    private val messageTag = "MESSAGE"

    /**
     * Stays empty if the arguments carry no int array; it is passed to the adapter along with the
     * sorted tariffs.
     */
    private var tariffsAvailable= IntArray(0)

    private var paidChannelId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because onViewCreated reads viewModelFactory, authConfig and
        // appStorage.
        AndroidSupportInjection.inject(this)
        arguments?.let {
            it.getIntArray(TARIFF_TARIFFS_AVAILABLE_EXTRA)?.let {
                    array ->
                tariffsAvailable = array
            }
            // Bundle.getInt gives 0 for a missing key, so the -1 default survives only when there
            // are no arguments at all.
            paidChannelId = it.getInt(PAID_CHANNEL_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflateView(
        inflater = inflater,
        container = container,
        savedInstanceState = savedInstanceState,
        layoutId = R.layout.fragment_tariff
    )


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes every later binding?. call do nothing once the view is
        // gone.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadTariff()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTariffBinding.bind(view)

        // Passing this as the action handler routes tariff clicks to onTariffSelected.
        tariffAdapter = TariffViewAdapterNew(this, authConfig.companyId, appStorage = appStorage)
        binding?.secondaryList?.apply {
            adapter = tariffAdapter
            layoutManager = object : LinearLayoutManagerCenterFocus(
                context,
                LinearLayoutManager.VERTICAL,
                false,
                false
            ) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    super.smoothScrollToPosition(recyclerView, state,
                        when {
                            // A request for position 0 or 1 scrolls to FIRST_POSITION (0), while 5
                            // stays 5, so moving to the second card also brings the first into
                            // view.
                            position <= 1 -> FIRST_POSITION
                            else -> position
                        }
                    )
                }

                // DOWN on the last card that takes focus (a disabled one takes none) stays on the
                // page's cards rather than leaving for whatever the menu shows below them.
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? =
                    super.onInterceptFocusSearch(focused, direction) ?: focused.takeIf {
                        // Example: with 4 items and item 3 visible, DOWN returns the focused view,
                        // so focus stays where it is.
                        direction == View.FOCUS_DOWN && findLastVisibleItemPosition() == itemCount - 1
                    }
            }
        }
        // The view model is created here, after the view exists, and onStart, which runs later,
        // depends on it being set.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TariffViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView, when the
        // binding is cleared.
        viewModel.dialogData.observe(viewLifecycleOwner){ dialogBundle -> onDialogBundleChanged(dialogBundle) }

        // This spinner stays visible until onTariffsLoaded hides it.
        binding?.secondPb?.isVisible = true
        viewModel.tariffList.observe(viewLifecycleOwner){ list -> onTariffsLoaded(list) }

        viewModel.messageData.observe(viewLifecycleOwner) { msg ->
            onMessageReceived(msg)
        }
        viewModel.loading.observe(viewLifecycleOwner) { b -> updateLoadingVisibility(b) }
        // A true loadingStatus shows firstPb and hides firstInfoLayout, and false does the
        // reverse, so exactly one of the two is visible.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { b -> updateContentVisibility(b) }
    }

    private fun onMessageReceived(s: String) {
        showMessageDialog(s)
    }

    private fun updateLoadingVisibility(b: Boolean) {
        binding?.listContainer?.isVisible = b
    }

    private fun updateContentVisibility(b: Boolean) {
        binding?.firstPb?.isVisible = b
        binding?.firstInfoLayout?.isVisible = !b
    }

    private fun showMessageDialog(msg: String) {
        val dialogType = DialogType.INFORMATION

        // The button's action casts the host activity, so it requires this fragment to be hosted
        // by PlaybackActivity.
        val continueButton =
            getString(com.lorranix.omegatv.auth.ui.R.string.reauth_button) to {
                (activity as PlaybackActivity).openAuth()
            }

        val dialogBundle = DialogBundle(
            msg = msg,
            positiveButton = continueButton,
            type = dialogType
        )

        showDialog(dialogBundle)
    }

    private fun showDialog(dialogBundle: DialogBundle) {
        val messageFragment = childFragmentManager.findFragmentByTag(messageTag)

        // Reusing the existing dialog means a newer message replaces the text of the open one
        // instead of stacking a second dialog.
        if (messageFragment == null) {
            MessageFragment.newInstance(dialogBundle, object: DialogListener {
                override fun onBackPressed() {
                    dismissMessageFragment()
                }
            }).show(childFragmentManager, messageTag)
        } else {
            (messageFragment as MessageFragment).updateDialogBundle(dialogBundle)
        }
    }

    private fun dismissMessageFragment() {
        val fragment = childFragmentManager.findFragmentByTag(messageTag)
        fragment?.let {fragment ->
            childFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
            // Running the removal at once means findFragmentByTag returns null right away, so the
            // next showDialog creates a new dialog instead of updating the one just removed.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun onDialogBundleChanged(bundle: DialogBundle?) {
        // A null bundle from dialogData is ignored and leaves any open dialog as it is.
        bundle?.let {
            showDialog(it)
        }
    }

    private fun onTariffsLoaded(list: List<Tariff>) {
        binding?.secondPb?.isVisible = false
        // Tariffs are filtered first and only the filtered ones are sorted.
        val paidTariffs = UtilsTariffs().filterPaidTariffs(list)
        val sortedTariffs = UtilsTariffs().sortByPriceDesc(paidTariffs)
        tariffAdapter.submitListAndItemLayout(sortedTariffs, tariffsAvailable.toList(), requireContext())
        binding?.secondaryList?.let { rv ->
            rv.post {
                requestFocusOn(rv)
            }

        }
    }

    private fun requestFocusOn(recyclerView: RecyclerView) {
        recyclerView.requestFocus()
    }

    override fun handleBackPress(): Boolean = false

    override fun refresh() {
        //nothing
    }

    override fun onTariffSelected(tariff: Tariff) {
        val dialogType = DialogType.INFORMATION

        val description = getString(com.lorranix.omegatv.auth.ui.R.string.tariff_select_message, tariff.name)
        val continueButton =
                getString(com.lorranix.omegatv.auth.ui.R.string.tariff_select_button) to {
                    // This runs only when the positive button is pressed; the cancel action below
                    // does nothing.
                    viewModel.prepareToSetTariff(tariff, paidChannelId)
                }

        val cancelButton =
            getString(com.lorranix.omegatv.auth.ui.R.string.cancel_button) to {}

        val dialogBundle = DialogBundle(
            msg = description,
            positiveButton = continueButton,
            negativeButton = cancelButton,
            type = dialogType
        )

        showDialog(dialogBundle)
    }

    override fun setupListeners() {
        // This only moves focus to the tariff list and attaches no listeners.
        binding?.secondaryList?.requestFocus()
    }

    override fun onViewInflated() {
    }
    
    companion object {
        /**
         * Whatever builds this fragment's arguments must use these exact keys, or onCreate keeps
         * its defaults.
         */
        private const val TARIFF_TARIFFS_AVAILABLE_EXTRA = "tariffs_available"

        private const val PAID_CHANNEL_ID = "paid_channel_id"

        private const val FIRST_POSITION = 0
    }
}
