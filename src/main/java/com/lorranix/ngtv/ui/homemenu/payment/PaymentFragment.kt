/*
 * Shows the user's tariff, balance and days left, a pay button and a promocode input as rows of a
 * settings RecyclerView. onViewCreated gets the view model, adds the fixed rows to the shared
 * items list, registers LiveData observers, attaches a SettingsAdapter, and then asks for the user
 * info. bindUser fills the balance row and picks the pay action from the tariff price. Rows stay
 * sorted by SettingsItem.comparator, and addItem tells the adapter about each insertion. Error and
 * success messages open one tagged MessageFragment child dialog at a time.
 */
package com.lorranix.ngtv.ui.homemenu.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.databinding.FragmentPaymentsBinding
import com.lorranix.ngtv.ui.homemenu.BaseContentFragment
import com.lorranix.ngtv.ui.homemenu.settings.items.ItemSet
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsAdapter
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItem
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItemDivider
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PaymentFragment : BaseContentFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sessionManager: B2CSessionManager

    @Inject
    lateinit var authConfig: AuthConfig

    private lateinit var viewModel: PaymentViewModel

    /**
     * The empty onClick is a placeholder that bindUser replaces once the tariff is known; the
     * button is drawn inside balanceItem.
     */
    private val buttonPayItem by lazy {
        SettingsItem.Button(
            R.string.pay,
            onClick = { },
            order = 45
        )
    }
    /**
     * Starts with no lines and is added to items only in bindUser, so the balance row never shows
     * up empty; order 20 sorts it ahead of the gap (47) and the promocode row (50).
     */
    private val balanceItem by lazy {
        SettingsItem.TextMultiline(
            R.string.balance,
            "",
            lines = listOf(),
            order = 20,
            innerSettingsItem = buttonPayItem
        )
    }
    private val gapItem by lazy {
        SettingsItem.Gap(
            0,
            order = 47
        )
    }
    /**
     * Lazy because the bound viewModel::applyPromocode reference needs viewModel, which is first
     * assigned in onViewCreated just before this row is first read.
     */
    private val promocodeItem by lazy {
        SettingsItem.InputText(
            R.string.promocode,
            R.string.promocode_hint,
            order = 50,
            onInputText = viewModel::applyPromocode
        )
    }

    /**
     * Nulled in onDestroyView, so every use goes through a safe call and does nothing once the
     * view is gone.
     */
    private var binding: FragmentPaymentsBinding? = null
    private val messageTag = "MESSAGE"
    private val items = ArrayList<SettingsItem>()

    override fun isActive() = false

    override fun refresh() { /* Do nothing */
    }

    override fun setupListeners() { /* Do nothing */
    }

    override fun onViewInflated() { /* Do nothing */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        profiler.logElapsed(
            "onCreate"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profiler.logElapsed(
            "onCreateView start"
        )
        val rootView = inflater.inflate(com.lorranix.ngtv.R.layout.fragment_payments, container, false)
        profiler.logElapsed(
            "onCreateView end"
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, separately from the loadUserInfo call made once per created view.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentPaymentsBinding.bind(view)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)

        // No adapter exists yet at this point, so addItem's notifyItemInserted does nothing; the
        // adapter receives these rows through setItems below.
        gapItem.addItem()
        promocodeItem.addItem()

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorMessage(it)
        }
        viewModel.promocodeApplied.observe(viewLifecycleOwner) {
            clearPromocode(it)
        }
        viewModel.successMessage.observe(viewLifecycleOwner) {
            showInfoDialog(it)
        }
        // The progress bar stays visible until the first user arrives and bindUser calls
        // showItems.
        showProgress()
        // LiveData only delivers once the view lifecycle reaches STARTED, which is after
        // onViewCreated returns, so the adapter is always attached before bindUser runs.
        viewModel.userData.observe(viewLifecycleOwner) {
            bindUser(it)
        }
        items.sortWith(SettingsItem.comparator)
        binding?.paymentsRv?.also {
            val decor = SettingsItemDivider(view.context)
            it.addItemDecoration(decor)
        }
        binding?.paymentsRv?.also {
            val adapter = SettingsAdapter()
            adapter.setItems(items)
            it.adapter = adapter
        }

        viewModel.loadUserInfo()
    }

    private fun bindUser(user: User) {
        // The balance and day count are plain toString values followed by a space and the
        // localized unit string.
        val paymentSystem: String = user.balance.toString() + " " + getString(R.string.currency)
        val dayLeft: String = user.currentTariff.daysLeft.toString() + " " + getString(R.string.days)

        // The whole lines list is replaced on each delivery, so a reload never duplicates the
        // three entries; only the tariff name gets a custom colour.
        balanceItem.lines = (
            listOf(
                ItemSet(
                    getString(R.string.tariff),
                    user.currentTariff.name,
                    ContextCompat.getColor(requireContext(), com.lorranix.ngtv.R.color.tariff_name)
                ),
                ItemSet(
                    getString(R.string.balance),
                    paymentSystem
                ),
                ItemSet(
                    getString(R.string.days_left),
                    dayLeft
                )
            )
        )

        // On the first bind, balanceItem is not in items yet, so addItem below inserts it; on
        // later reloads addItem returns early and this full rebind shows the new lines.
        showItems()

        // Taken from this user so the click lambda keeps the tariff that was shown even after
        // later reloads.
        val amount = user.currentTariff.pricePerMonth
        val tariffName = user.currentTariff.name
        val tariffId = user.currentTariff.id


        // A tariff priced at exactly 0f has nothing to pay, so the button only goes back instead
        // of starting a payment.
        if (user.currentTariff.pricePerMonth == 0f) {
            buttonPayItem.onClick = {
                viewModel.goBack()
            }
        } else {
            buttonPayItem.onClick = {
                viewModel.onTariffSelected(amount, tariffName, tariffId)
            }
        }
        balanceItem.addItem()
    }

    private fun showDialog(msg: DialogBundle) {
        // The tag check keeps a single dialog: a message that arrives while another is open is
        // dropped.
        if (childFragmentManager.findFragmentByTag(messageTag) == null) {
            MessageFragment.newInstance(msg, object : DialogListener {
                override fun onBackPressed() {
                    onMessageDismissed()
                }
            }
            ).show(childFragmentManager, messageTag)
        }
    }

    private fun showItems() {
        binding?.progressBar?.visibility = View.GONE
        binding?.paymentsRv?.visibility = View.VISIBLE
        // Rebinding every row (the user reloaded, e.g. after a promo code) drops the focused row's focus out of the open
        // menu: the row that held it takes it back.
        val list = binding?.paymentsRv ?: return
        // The adapter position of the row that holds focus, or NO_POSITION when no child has it.
        val focused = list.focusedChild?.let(list::getChildAdapterPosition) ?: RecyclerView.NO_POSITION
        list.adapter?.notifyDataSetChanged()
        // When NO_POSITION was stored or the row has no view holder after the relayout, focus goes
        // to the list itself, and only while the home menu is open and has lost focus.
        list.doOnNextLayout {
            if ((activity as? PlaybackActivity)?.homeMenu?.run { isOpen() && !hasFocus() } == true)
                (list.findViewHolderForAdapterPosition(focused)?.itemView ?: list).requestFocus()
        }
    }

    private fun showProgress() {
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.paymentsRv?.visibility = View.GONE
    }

    private fun onMessageDismissed() {
        dismissMessageFragment()
    }

    @Suppress("DEPRECATION")
    private fun dismissMessageFragment() {
        childFragmentManager.findFragmentByTag(messageTag)?.also {
            childFragmentManager.beginTransaction().remove(it).commit()
            // Runs the removal now, so the next showDialog tag lookup no longer finds the closed
            // dialog.
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Adding an item twice does nothing; the position is read after sorting, e.g. balance (order
     * 20) added to [gap 47, promocode 50] is reported as inserted at 0.
     */
    fun SettingsItem.addItem() {
        if (items.contains(this)) {
            return
        }
        items.add(this)
        items.sortWith(SettingsItem.comparator)
        binding?.paymentsRv?.adapter?.notifyItemInserted(items.indexOf(this))
    }

    private fun showErrorMessage(msg: String) {
        showDialog(
            DialogBundle(
                msg = msg,
                positiveButton = getString(R.string.ok) to { },
                type = DialogType.INFORMATION
            )
        )
    }

    private fun clearPromocode(apply: Boolean) {
        if (apply) {
            // The input is cleared only when the view model reports the code as applied, so a
            // rejected code stays in the field for editing.
            promocodeItem.text = ""
        }
    }

    private fun showInfoDialog(msg: String) {
        showDialog(
            DialogBundle(
                msg = msg,
                positiveButton = getString(R.string.ok) to { (activity as PlaybackActivity).homeMenu.close() },
                type = DialogType.INFORMATION
            )
        )
    }

    companion object
}
