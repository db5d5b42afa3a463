/*
 * A horizontal tariff picker for one paid channel, implementing the paid-content view contract.
 * Its dependencies are injected in the first init block, and the second init block builds the
 * adapter from them, so those blocks must keep their order. setData or showChannelTariffs shows
 * the progress state and passes the channel to the presenter. The outcome arrives through
 * setTariffsToView, which fills the list and a single summary card, or through showError. Picking
 * a tariff in the list opens a confirmation dialog, whose positive button leads to selectTariff
 * and then to the presenter's payment or tariff-change path.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.catalog.share.presenters.CatalogEmbeddedTariffsPresenter
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.databinding.CatalogEmbedTarrifViewBinding
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentContract
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.LinearLayoutManagerCenterFocus
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffActionHandler
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffViewAdapterNew
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.TariffUtils

import javax.inject.Inject

open class CatalogEmbeddedTariffsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), InfoPaidContentContract.View {

    /**
     * All four injected fields are set by the first init block; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CatalogEmbeddedTariffsPresenter

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var dialogManager: DialogsContract.DialogManager

    /**
     * On first access, which happens in the second init block, this inflates the layout and
     * attaches it to this view.
     */
    private val binding by lazy {
        CatalogEmbedTarrifViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * This is assigned in the second init block because its constructor needs authConfig and
     * appStorage, which exist only after injection.
     */
    private val adapter: TariffViewAdapterNew

    /**
     * This stays null until setData runs, and selectTariff does nothing while it is null.
     */
    private var channelId: Int? = null

    /**
     * It is invoked when titleText is clicked; the default does nothing.
     */
    var onUpdateTariffs: () -> Unit = {}

    //region InfoPaidContentContract.View
    override fun onReset() {
    }

    override fun showDialog(dialogBundle: DialogBundle) {
        dialogManager.showBundleDialog(dialogBundle)
    }

    override fun showChannelTariffs(
        channelItem: ChannelItem,
        compareTariffsPair: Pair<*, *>,
        paymentPromotionType: PaymentPromotionType?,
        fullScreen: Boolean
    ) {
        // Only the channel's id and name are used, and a null id makes the !! throw.
        showProgress()
        presenter.loadTariffs(channelItem.id!!, channelItem.name)
    }

    /**
     * When no neighbour is found, returning this instead of null keeps the search result inside
     * this view.
     */
    override fun focusSearch(direction: Int): View {
        return super.focusSearch(direction) ?: this
    }

    override fun buyTariff(tariff: Tariff, paidChannelId: Int) {
        presenter.openPayment(tariff.pricePerMonth, tariff.name, tariff.id, paidChannelId)
    }

    override fun showError(errorMessage: String) {
        hideProgress()

        binding.firstGroup.visibility = View.VISIBLE
        binding.secondGroup.visibility = View.GONE

        // For an errorMessage of "timeout", the footer shows the A1 string, then a new line, then
        // " ( timeout )".
        binding.footerText.text =
            context.getString(com.lorranix.ngtv.R.string.A1) + "\n" + " ( " + errorMessage + " )"
        binding.iconImage.setImageResource(com.lorranix.omegatv.auth.ui.R.drawable.s)
    }

    override fun setTariffsToView(
        pair: Pair<*, *>,
        channelName: String,
        kinozalId: Int
    ) {


        // The cast is unchecked and assumes the first list holds tariffs and the second holds
        // tariff ids; a different shape fails later when the elements are read.
        val availableTariffsPair = excludeCurrentTariffs(pair as Pair<List<Tariff>, List<Int>>)
        val tariffs = availableTariffsPair.first
        val isOffers = availableTariffsPair.second

        adapter.submitListAndItemLayout(
            tariffs,
            isOffers,
            context,
            resLayoutTariff = getTariffLayoutId(),
            resLayoutTariffKinozal = getTariffLayoutIdKinozal()
        )


        // The current tariff is looked up in the unfiltered list, because the filtered one has had
        // current tariffs removed.
        val currentTariff = pair.first.firstOrNull {
            it.isCurrent
        }
        // On a tie in countChannel the earliest tariff wins, and an empty list gives null.
        val maxTariff = availableTariffsPair.first.maxByOrNull {
            it.countChannel
        }

        bindTariffCards(currentTariff, maxTariff, adapter.getItemLayoutResId())


        // The string is formatted with the channel name and parsed as HTML, using the legacy mode
        // on API 24 and later; the movement method below makes its links clickable.
        binding.priceText.text = context.resources.getString(
            com.lorranix.ngtv.R.string.A,
            channelName
        ).let { rawHtml ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(rawHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(rawHtml)
            }
        }
        binding.priceText.movementMethod = LinkMovementMethod.getInstance()

        // This shows the result group; showProgress hid both groups.
        binding.firstGroup.visibility = View.GONE
        binding.secondGroup.visibility = View.VISIBLE
        hideProgress()
    }

    //endregion InfoPaidContentContract.View

    //region functions

    private fun onClickButton(view: View) {
        notifyTariffsUpdated()
    }

    /**
     * In portrait this returns layout T and otherwise layout x; the Kinozal variant below returns
     * the same pair.
     */
    private fun getTariffLayoutId(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.layout.T
        } else {
            R.layout.x
        }
    }

    private fun getTariffLayoutIdKinozal(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.layout.T
        } else {
            R.layout.x
        }
    }

    /**
     * This keeps tariffs that are not current and whose id is in the second list, in their
     * original order. Example: A(id 1, current), B(id 2), C(id 3) with ids [2] gives [B]; the id
     * list is returned unchanged.
     */
    private fun excludeCurrentTariffs(pair: Pair<List<Tariff>, List<Int>>): Pair<List<Tariff>, List<Int>> {
        val availableTariffs = mutableListOf<Tariff>()

        pair.first.forEach {
            if (!it.isCurrent && pair.second.contains(it.id)) {
                availableTariffs += it
            }
        }
        return availableTariffs to pair.second
    }

    private fun notifyTariffsUpdated() {
        onUpdateTariffs()
    }


    /**
     * The card is bound to maxTariff first and then, if there is a current tariff, bound again to
     * it. It therefore shows the current tariff when one exists, otherwise the largest available
     * one. Without a current tariff, both containers are shrunk to 1 pixel.
     */
    private fun bindTariffCards(
        currentTariff: Tariff?,
        maxTariff: Tariff?,
        tariffLayoutId: Int
    ) {

        // This holder is built by hand, not by the RecyclerView. Its view takes the place of the
        // last one in frameContainer.
        val tariffHolder =
            adapter.createViewHolder(binding.tariffList, tariffLayoutId) as TariffViewAdapterNew.AbsTariffHolder
        // Clearing the state list animator removes any state-driven animation, such as elevation
        // changes, from the card.
        tariffHolder.itemView.stateListAnimator = null

        if (maxTariff != null) {
            // first() expects create to return at least one item for the single tariff passed in.
            val extendedMaxTariff =
                TariffUtils.create(
                    listOf(maxTariff),
                    context,
                    appStorage.getBoolean(
                        AppStorage.firebaseEnabled
                    )
                ).first()

            // Both flags are set before bind so the holder reads them while binding.
            extendedMaxTariff.showBtConnectAlways = true
            extendedMaxTariff.canBeDisabled = false
            tariffHolder.bind(extendedMaxTariff)
        }
        // The containers are nullable, so layouts without them skip this step.
        binding.frameContainer?.removeAllViews()
        binding.frameContainer?.addView(tariffHolder.itemView)

        binding.linearContainer?.apply {

            if (currentTariff != null ) {

                binding.subtitleText?.text = currentTariff.name
            }

            val llParams = this.layoutParams
            // A height of 1 pixel rather than GONE collapses the block while keeping it in the
            // layout.
            llParams.height = if (currentTariff == null) {
                1
            } else {
                FrameLayout.LayoutParams.WRAP_CONTENT
            }
            this.layoutParams = llParams
        }

        if (currentTariff != null) {

            val extendedCurrentTariff =
                TariffUtils.create(
                    listOf(currentTariff),
                    context,
                    appStorage.getBoolean(
                        AppStorage.firebaseEnabled
                    )
                ).first()

            extendedCurrentTariff.showBtConnectAlways = true
            extendedCurrentTariff.canBeDisabled = false
            tariffHolder.bind(extendedCurrentTariff)

            // The layout in use may lack this button, in which case it keeps its default colours.
            val btConnectView = tariffHolder.itemView.findViewById<TextView>(
                R.id.u3
            )

            if (btConnectView != null) {
                btConnectView.apply {
                    val colorBtText = ResourcesCompat.getColor(
                        resources,
                        com.lorranix.ngtv.R.color.c, null
                    )
                    val colorBtBg = ResourcesCompat.getColor(
                        resources,
                        com.lorranix.ngdialogs.R.color.e, null
                    )
                    setTextColor(colorBtText)
                    backgroundTintList = ColorStateList.valueOf(colorBtBg)
                }
            }
        }



        binding.frameContainer?.apply {

            val flParams = this.layoutParams
            flParams.width = if (currentTariff == null) {
                1
            } else {
                FrameLayout.LayoutParams.WRAP_CONTENT
            }
            this.layoutParams = flParams
        }
    }

    /**
     * With a null paidChannelId nothing happens. A nonzero daysPromo (for example 7) goes to
     * buyTariff and payment; 0 goes to presenter.prepareToSetTariff.
     */
    fun selectTariff(tariff: Tariff, paidChannelId: Int?) {
        paidChannelId?.also {
            if (tariff.daysPromo != 0) {
                buyTariff(tariff, it)
            } else {
                presenter.prepareToSetTariff(tariff, it)
            }
        }
    }


    /**
     * hideProgress only hides the indicator, so the callers that follow it, setTariffsToView and
     * showError, choose which group to show.
     */
    public open fun showProgress() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.firstGroup.visibility = View.GONE
        binding.secondGroup.visibility = View.GONE
    }

    public fun hideProgress() {
        binding.loadingIndicator.visibility = View.GONE
    }


    //endregion functions

    //region lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is attached only while the view is in a window and detached when it
        // leaves.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    fun setData(data: Bundle) {
        showProgress()
        // Bundle.getInt returns 0 for a missing key, so channelId is non-null after this line and
        // the !! below holds.
        channelId = data.getInt(CHANNEL_ID)
        presenter.setMediatekaProgram(data.getString(MEDIATEKA_PROGRAM))
        presenter.setKinozalProgram(data.getString(KINOZAL_PROGRAM))
        presenter.setChannelId(channelId!!, false)
    }

    //endregion

    //region view lifecycle
    init {
        (context.applicationContext as App).appComponent.inject(this)
    }
    //endregion

    //region other
    companion object {
        /**
         * These keys are read by setData; both program strings may be absent and are then passed
         * on as null.
         */
        const val CHANNEL_ID = "channel_id"
        const val KINOZAL_PROGRAM = "kinozal_program"
        const val MEDIATEKA_PROGRAM = "mediateka_program"
    }
    //endregion

    init {
        // Init blocks run in source order, so the injection block above has already filled
        // authConfig and appStorage. The dialog's positive action reads channelId when it is
        // clicked, not when the adapter is built; the negative action only closes the dialog.
        adapter = TariffViewAdapterNew(
            object : TariffActionHandler {

                override fun onTariffSelected(tariff: Tariff) {
                    showDialog(
                        DialogBundle(
                            resources.getString(
                                R.string.P,
                                tariff.name
                            ),
                            positiveButton = Pair(
                                resources.getString(
                                    R.string.T
                                )
                            ) { selectTariff(tariff, channelId) },
                            negativeButton = Pair(resources.getString(R.string.M)) {},
                            type = DialogType.INFORMATION
                        )
                    )
                }
            },
            authConfig.companyId,
            getTariffLayoutId(),
            appStorage
        )

        binding.tariffList.adapter = adapter
        val llm = LinearLayoutManagerCenterFocus(context, RecyclerView.HORIZONTAL, false, false)
        // A layout manager already set by the layout XML is kept; the centre-focus manager is only
        // a fallback.
        if (binding.tariffList.layoutManager == null) {
            binding.tariffList.layoutManager = llm
        }
        binding.tariffList.adapter = adapter

        // Clicking the title only fires onUpdateTariffs; the clicked view is ignored.
        binding.titleText.setOnClickListener { onClickButton(it) }
    }
}
