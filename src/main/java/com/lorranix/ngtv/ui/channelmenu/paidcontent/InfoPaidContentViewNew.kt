/*
 * Paid-content drawer panel that lists the tariffs a user can buy for a channel and routes the
 * chosen tariff towards purchase. In a B2c configuration, setData shows progress and hands the
 * bundle to the injected presenter. The presenter answers through the contract's View callbacks
 * with either an error or a tariff list for the adapter. Other configurations open a B2b dialog
 * instead. show attaches the presenter; close empties the adapter and detaches the presenter.
 * Choosing a tariff opens a confirmation dialog whose positive button calls selectTariff with the
 * stored channel id.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.databinding.ViewInfoPaidContentNewBinding
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bDialog
import com.lorranix.ngtv.utils.isPortrait
import com.lorranix.ngtv.widgets.multileveldrawer.content.ContentDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.LinearLayoutManagerCenterFocus
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffActionHandler
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffViewAdapterNew
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff

import javax.inject.Inject

open class InfoPaidContentViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContentDrawer<Void>, InfoPaidContentContract.View {

    @Inject
    lateinit var presenter: InfoPaidContentPresenter

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var dialogManager: DialogsContract.DialogManager

    private val listeners = ArrayList<DrawerLevelInteractor.DrawerLevelListener<*>>()
    private var focusDirection = 0
    private var channelId: Int? = null

    /**
     * Inflation waits until first access because setupTariffsRecycler reads adapter. adapter is
     * initialized later in declaration order and would still be null if the layout were inflated
     * here.
     */
    private val viewBindingLazy = lazy {
        ViewInfoPaidContentNewBinding
            .inflate(LayoutInflater.from(context), this, true)
            .also {
                setupTariffsRecycler(it.episodesList)
            }
    }

    private val viewBinding: ViewInfoPaidContentNewBinding
        get() = viewBindingLazy.value

    /**
     * A subclass can override this to return other views. This default returns the inflated views,
     * and its first getter call triggers inflation.
     */
    open val binding: InfoPaidContentBinding = object : InfoPaidContentBinding {
        override fun getRoot(): View = viewBinding.root
        override fun getMessageView(): TextView = viewBinding.titleText
        override fun getProgressBar(): View = viewBinding.progressBar
        override fun getContentGroup(): View = viewBinding.contentGroup
        override fun getImageView(): ImageView = viewBinding.posterImage
        override fun getTariffsRecyclerView(): RecyclerView = viewBinding.episodesList
    }

    /**
     * Injection runs here, before the adapter initializer further down reads authConfig.companyId
     * and appStorage. Moving adapter above this block would touch uninitialized lateinit fields.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)
        listeners.forEach { }
    }

    /**
     * The presenter is attached before the panel becomes visible; close pairs this with
     * detachView.
     */
    override fun show() {
        presenter.attachView(this)
        visibility = View.VISIBLE
    }

    override fun reset() {
    }

    fun showContent() {
        // Content and progress are shown one at a time. The ?. calls skip any view a subclass
        // binding returns as null.
        binding.getContentGroup()?.visibility = View.VISIBLE
        binding.getProgressBar()?.visibility = View.GONE
    }

    open fun showProgress() {
        binding.getProgressBar()?.visibility = View.VISIBLE
        binding.getContentGroup()?.visibility = View.GONE
    }

    override fun onReset() {
    }

    override fun close() {
        // Empties the tariff list before hiding, so a reopened panel does not show the previous
        // channel's tariffs.
        adapter.submitList(emptyList(), emptyList(), context)
        visibility = View.GONE
        presenter.detachView()
    }

    override fun showDialog(dialogBundle: DialogBundle) {
        with(dialogManager) {
            showBundleDialog(dialogBundle)
            return
        }
    }

    override fun isOpened(): Boolean = visibility == View.VISIBLE

    override fun setDirectionReturnBack(directionReturnBack: Int) {
    }

    override fun clearContent() {
        binding.getRoot().requestFocus()
    }

    override fun setData(item: Void?) {
    }

    override fun setData(data: Bundle) {
        // Non-B2c configurations bypass the presenter. A B2b dialog is shown only when the context
        // is an AppCompatActivity, and either way the method returns without loading tariffs.
        if (!authConfig.isOmegaB2c) {
            var currentActivity: AppCompatActivity? = null
            if (context is AppCompatActivity) {
                currentActivity = context as AppCompatActivity
            }

            currentActivity?.supportFragmentManager?.let { supportFragmentManager ->
                val infoIpDialog = InfoPaidContentB2bDialog()
                // Dismissing the dialog sends onReturnToBack to every registered listener.
                infoIpDialog.setOnDismissCallback { listeners.forEach { postUpdate -> postUpdate.onReturnToBack() } }
                infoIpDialog.show(supportFragmentManager, "InfoPaidContentB2bDialog")
            }
            return
        }

        // Progress stays visible until the presenter calls showError or setTariffsToView; both end
        // in showContent.
        showProgress()

        val channelId = data.getInt("channel_id")
        val mediatekaProgram = data.getString("mediateka_program")
        val kinozalProgram = data.getString("kinozal_program")

        // Stored for the confirmation dialog, whose positive button passes it to selectTariff.
        this.channelId = channelId
        presenter.setMediatekaProgram(mediatekaProgram)
        presenter.setKinozalProgram(kinozalProgram)
        presenter.setChannelId(channelId, false)
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
    }

    override fun focusSearch(direction: Int): View {
        val v = super<LinearLayout>.focusSearch(direction)
        if (direction == focusDirection) {
            listeners.forEach { }
        }
        return v ?: this
    }

    override fun showError(errorMessage: String) {
        // Swaps the progress state for the message and an error icon. It uses the same title and
        // poster views that the tariff list uses.
        showContent()
        binding.getMessageView()?.text = errorMessage
        binding.getImageView()?.setImageResource(R.drawable.ic_paid_content_error)
    }

    override fun buyTariff(tariff: Tariff, paidChannelId: Int) {
        // Reached from selectTariff when the tariff has promo days. The presenter gets the
        // tariff's price, name and id as separate values.
        presenter.openPayment(
            tariff.pricePerMonth,
            tariff.name,
            tariff.id,
            paidChannelId
        )
    }

    override fun setTariffsToView(
        pair: Pair<*, *>,
        channelName: String,
        id: Int
    ) {
        val adapter = adapter

        // These casts are unchecked: first must hold Tariff items and second Int values. A wrong
        // element type surfaces only when the adapter reads the lists.
        adapter.submitListAndItemLayout(
            pair.first as List<Tariff>,
            pair.second as List<Int>,
            context
        )

        binding.getMessageView()?.setText(R.string.title_select_tariff)
        binding.getImageView()?.setImageResource(R.drawable.ic_info_paid_package)
        showContent()

        // In landscape, post defers the focus request until the recycler's queued work has run. In
        // portrait, focus is left where it is.
        if (!isPortrait) {
            binding.getTariffsRecyclerView().post { requestFocus() }
        }
    }

    override fun showChannelTariffs(
        channelItem: ChannelItem,
        compareTariffsPair: Pair<*, *>,
        paymentPromotionType: PaymentPromotionType?,
        fullScreen: Boolean
    ) {
        // Only the item's id and name are used; the pair, promotion type and fullScreen flag are
        // not read. The id must be non-null, as !! throws otherwise.
        showProgress()
        presenter.loadTariffs(channelItem.id!!, channelItem.name)
    }

    override fun addListener(listener: DrawerLevelInteractor.DrawerLevelListener<*>?) {
        // Null listeners are dropped. The same listener added twice is kept twice and notified
        // once per entry.
        listener?.let { listeners.add(it) }
    }

    /**
     * A layout manager already set on the view, for example from XML, is kept. Otherwise a
     * horizontal LinearLayoutManagerCenterFocus is installed.
     */
    open fun setupTariffsRecycler(rw: RecyclerView) {

        rw.adapter = adapter
        val tariffsLayoutManager = LinearLayoutManagerCenterFocus(
            context,
            LinearLayoutManager.HORIZONTAL,
            false,
            false
        )
        if (rw.layoutManager == null) {
            rw.layoutManager = tariffsLayoutManager
        }
        rw.adapter = adapter
    }

    /**
     * A tariff click does not buy directly; it first opens a confirmation dialog.
     */
    protected val adapter = TariffViewAdapterNew(
        tariffActionHandler = object : TariffActionHandler {
            override fun onTariffSelected(tariff: Tariff) {
                val dialogConfig = DialogBundle(
                    msg = resources.getString(R.string.msg_confirm_tariff, tariff.name),
                    positiveButton = Pair(resources.getString(R.string.btn_confirm)) {
                        // channelId is read when the button is pressed, so it reflects the latest
                        // setData call.
                        selectTariff(tariff, channelId)
                    },
                    negativeButton = Pair(resources.getString(R.string.btn_cancel)) {
                    },
                    type = DialogType.INFORMATION
                )
                showDialog(dialogConfig)
            }
        },
        companyId = authConfig.companyId,
        appStorage = appStorage
    )

    /**
     * A null channel id, meaning setData never ran on the B2c path, makes this do nothing. A
     * daysPromo of 0 goes to prepareToSetTariff; any other value, say 7, goes through buyTariff to
     * presenter.openPayment.
     */
    fun selectTariff(tariff: Tariff, paidChannelId: Int?) {
        paidChannelId?.let {
            if (tariff.daysPromo == 0) {
                presenter.prepareToSetTariff(tariff, it)
            } else {
                buyTariff(tariff, it)
            }
        }
    }

    companion object
}
