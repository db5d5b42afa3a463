/*
 * A ConstraintLayout that shows which paid tariffs give access to a channel and lets the user pick
 * one to buy. On construction it gets its dependencies injected and, depending on
 * authConfig.isOmegaB2c, either inflates its own layout or hosts an InfoPaidContentB2bView. The
 * presenter drives it: showChannelTariffs records the display mode and asks the presenter to load
 * tariffs, and the presenter answers through setTariffsToView, which fills a horizontal tariff
 * list outside full-screen mode. A chosen tariff goes through a confirmation dialog and then
 * selectTariff, which opens payment or hands the tariff to the presenter. The presenter and
 * playback listener are bound while the view is attached to a window.
 */
package com.lorranix.ngtv.ui.screen.paidcontent

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.ScreenUtil
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentContract
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.LinearLayoutManagerCenterFocus
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffActionHandler
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffViewAdapter
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffViewAdapterNew
import com.lorranix.omegatv.auth.ui.utils.UtilsText
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import javax.inject.Inject

class CompareTariffPaidChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), InfoPaidContentContract.View {

    /**
     * Resolved from the app's own R class, unlike the other views; it stays null if the inflated
     * layout has no such id, and setTariffsToView shows it at the end.
     */
    val btnGoToPayment: Button? by lazy { findViewById(com.lorranix.ngtv.R.id.Da) }
    /**
     * Every injected field is filled in init, so none may be read in edit mode, where injection is
     * skipped.
     */
    @Inject
    lateinit var presenter: InfoPaidContentPresenter

    @Inject
    lateinit var playbackNavigatorContract: PlaybackNavigatorContract

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var getAvailableTariffsUseCase: GetAvailableTariffsUseCase

    @Inject
    lateinit var getUserInfoUseCase: GetUserInfoUseCase

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var dialogManager: DialogsContract.DialogManager

    /**
     * These lookups run on first access and are then cached, so they must not be read before
     * inflateView has added the layout; a missing id in a non-null property fails on that first
     * access.
     */
    private val tariffRv: RecyclerView by lazy { findViewById(R.id.N4) }
    private val goToFreeButton: ConstraintLayout by lazy { findViewById(R.id.l3) }
    private val selectTariffBackground: View? by lazy { findViewById(R.id.i3) }
    private val selectTariffHead: TextView by lazy { findViewById(R.id.m3) }
    private val tryPromo: TextView by lazy { findViewById(R.id.T4) }

    /**
     * Unlike the lazy views, this getter searches the hierarchy again on every read.
     */
    private val messageBlock: ConstraintLayout? get() = findViewById(R.id.w2)
    private val tariffsBlock: ViewGroup? by lazy { findViewById(R.id.O4) }
    private val textChannelBlock: ConstraintLayout? by lazy { findViewById(R.id.c1) }
    private val supportBlock: View? by lazy { findViewById(R.id.L) }
    var size = 0
    lateinit var view:View

    /**
     * hidePromo is set only by markPromoHidden and chooses the adapter and whether the promo label
     * and header show; fullScreenMode is written by showChannelTariffs and read by
     * setTariffsToView.
     */
    private var hidePromo = false
    private var fullScreenMode = false

init {
    // Injection has to come first, because the branch below reads authConfig; edit mode skips
    // both, so layout previews neither inject nor inflate.
    if (!isInEditMode) {
        (context.applicationContext as App).appComponent.inject(this)
        if (authConfig.isOmegaB2c) {
            inflateView()
        } else {
            addB2bView()
        }
    }
}
private val playbackNavigatorListener = object : PlaybackNavigatorContract.PlaybackNavigatorListener {

    override fun onViewOpened() {
        if (authConfig.isOmegaB2c) {

        }
    }

    override fun onViewClosed() {
        if (visibility == VISIBLE) {
            if (authConfig.isOmegaB2c) {
            }
        }
    }
}

/**
 * Hides the sub-blocks (B2c only) and the whole view, then drops the presenter's subscriptions and
 * detaches it, so later presenter results no longer reach this view until onAttachedToWindow
 * attaches it again.
 */
fun hideAll(){
        if (authConfig.isOmegaB2c) {
            tariffsBlock?.visibility = GONE
            messageBlock?.visibility = GONE
            supportBlock?.visibility = GONE
        }
        visibility = GONE
        presenter.clearDisposables()
        presenter.detachView()


}

    override fun onReset() {
    }
    /**
     * Fills this layout with the short channel variant of the B2B view, used in place of the
     * tariff layout.
     */
    fun addB2bView(){
        addView(InfoPaidContentB2bView(context, InfoPaidContentB2bView.ViewType.SHORT, InfoPaidContentB2bView.ContentType.CHANNEl),ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }
    fun inflateView(){
        // Passing this as the root attaches the layout's children directly to this view, which the
        // lazy lookups rely on.
        view=inflate(context,R.layout.o,this)

       selectTariffBackground?.visibility = View.GONE
    }
    fun applyVisibility(isVisible:Boolean){
}

/**
 * A tariff with any non-zero daysPromo goes straight to payment; for example daysPromo = 7 leads
 * to buyTariff and presenter.openPayment, while daysPromo = 0 lets the presenter prepare the
 * tariff change instead.
 */
fun selectTariff(tariff: Tariff, channelId: Int) {
    if (tariff.daysPromo != 0) {
        buyTariff(tariff, channelId)
    } else {
        presenter.prepareToSetTariff(tariff, channelId)
    }
}

fun markPromoHidden() {
    hidePromo = true
}

    override fun showDialog(dialogBundle: DialogBundle) {
        dialogManager.showBundleDialog(dialogBundle)
    }

    /**
     * In full-screen mode only the message block stays visible; in both modes the presenter then
     * loads the channel's tariffs, which leads to setTariffsToView with the same channel.
     */
    override fun showChannelTariffs(
        channelItem: ChannelItem,
        compareTariffsPair: Pair<*, *>,
        paymentPromotionType: PaymentPromotionType?,
        fullScreen: Boolean
    ) {
       // fullScreenMode is set here on every call, so setTariffsToView follows the latest mode.
       fullScreenMode = fullScreen
       if (fullScreen) {
            tariffsBlock?.visibility = GONE
            messageBlock?.visibility = VISIBLE
            supportBlock?.visibility = GONE
        }
        // A channel without an id throws NullPointerException here, before any tariffs are
        // requested.
        val id = channelItem.id!!
        presenter.loadTariffs(id, channelItem.name)
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun buyTariff(tariff: Tariff, channelId: Int) {
        // Payment is opened with the monthly price, name and id of the tariff plus the channel it
        // is meant to unlock.
        presenter.openPayment(tariff.pricePerMonth, tariff.name, tariff.id, channelId)
    }

    override fun setTariffsToView(
        compareTariffsPair: Pair<*, *>,
        channelName: String,
        channelId: Int
    ) {
        // Only the Pair itself is checked at runtime; the first element is expected to be the
        // tariffs and the second the compared tariff ids, and a wrong element type fails only when
        // the elements are read.
        @Suppress("UNCHECKED_CAST") compareTariffsPair as Pair<List<Tariff>, List<Int>>
        tryPromo.text = context.getString(R.string.T0)

        if (fullScreenMode) {
            val tariffs = compareTariffsPair.first
            val filters = compareTariffsPair.second
            // keep only the tariffs whose id is among the compared ids
            val list = mutableListOf<Tariff?>()
            // Keeps tariff order, not filter order, and the break adds each tariff at most once
            // even if its id repeats; tariffs with ids [3, 5, 8] and filters [8, 3] give [3, 8].
            for (f in tariffs.indices) {
                for (filter in filters.indices) {
                    if (tariffs[f].id == filters[filter]) {
                        list.add(tariffs[f])
                        break
                    }
                }
            }
            val intArray = IntArray(filters.size)
            for (f in filters.indices) filters[f]?.let { intArray[f] = it }
            var text = ""
            val utilsText = UtilsText()
            // The mask drops the alpha byte before formatting, so a color of 0xFF336699 becomes
            // "#336699".
            val hash= "#${(Integer.toHexString(0x00FFFFFF and ContextCompat.getColor(context, R.color.e)))}"
            // The two returned parts are placed on either side of the channel name in the string
            // resource, so only the name takes that color.
            val array = utilsText.wrapWithFontColor(hash)
            val typesString
                = context.resources.getString(R.string.C1,array[0],channelName,array[1])
            utilsText.fromHtml2(typesString)

            // Joins the names with ", " and no trailing separator, so names A and B give "A, B".
            for (i in list.indices) {
                text += list[i]?.name
                if (i < list.size - 1) text += ", "
            }
            }
        else {
            tariffsBlock?.visibility = VISIBLE
            textChannelBlock?.visibility = GONE

            // Focus is moved to the list so key navigation starts on the tariffs.
            tariffRv.requestFocus()
            // Picking a tariff only opens a confirmation dialog; the positive button calls
            // selectTariff with the channelId captured here, and the negative button just closes
            // it.
            val dialogsActionHandlerB2C = object : TariffActionHandler {
                override fun onTariffSelected(tariff: Tariff) {
                    showDialog(
                        DialogBundle(
                            resources.getString(R.string.P, tariff.name),
                            positiveButton = Pair(resources.getString(R.string.T)) {
                                selectTariff(tariff, channelId)
                            },
                            negativeButton = Pair(resources.getString(R.string.M)) {},
                            type = DialogType.INFORMATION
                        )
                    )
                }
            }

            if (!hidePromo) {
                val adapter = TariffViewAdapter(
                    dialogsActionHandlerB2C,
                    ScreenUtil.getDensity(context),
                    resources.getColor(com.lorranix.ngdialogs.R.color.e),
                    appStorage.getBoolean(AppStorage.firebaseEnabled),
                    authConfig.companyId,
                )
                // usable window width without the system bars
                var width : Int
                // From API 30 the width is the window bounds minus the left and right system bar
                // insets; older versions use the display width. Both casts throw
                // ClassCastException if the view was not created with an Activity context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = (context as Activity).windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    width = windowMetrics.bounds.width() - insets.left - insets.right
                } else {
                    val displayMetrics = DisplayMetrics()
                    (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    width = displayMetrics.widthPixels
                }

                // Each card is 60% of that width, e.g. 1152 px for a 1920 px window, and as tall
                // as the list, which is 0 if the list has not been laid out yet.
                adapter.updateTariffs(
                    compareTariffsPair.first,
                    compareTariffsPair.second,
                    (width * 0.6).toInt(),
                    tariffRv.height,
                )

                val lm = LinearLayoutManagerCenterFocus(context, RecyclerView.HORIZONTAL, false)
                // The layout manager is installed only on the first call and then reused, while a
                // new adapter replaces the old one on every call.
                if (tariffRv.layoutManager == null) tariffRv.layoutManager = lm
                tariffRv.adapter = adapter
            } else {
                val dialogsActionHandlerB2CNew = object : TariffActionHandler {
                    override fun onTariffSelected(tariff: Tariff) {
                        showDialog(
                            DialogBundle(
                                resources.getString(R.string.P, tariff.name),
                                positiveButton = Pair(resources.getString(R.string.T)) {
                                    selectTariff(tariff, channelId)
                                },
                                negativeButton = Pair(resources.getString(R.string.M)) {},
                                type = DialogType.INFORMATION
                            )
                        )
                    }                }


                val adapter = TariffViewAdapterNew(
                    dialogsActionHandlerB2CNew,
                    authConfig.companyId,
                    appStorage = appStorage,
                )

                // Both item layouts are handed to the adapter, which chooses between them per
                // tariff.
                adapter.submitListAndItemLayout(
                    compareTariffsPair.first,
                    compareTariffsPair.second,
                    context,
                    resLayoutTariff = R.layout.A,
                    resLayoutTariffKinozal = R.layout.B,
                )

                val lm = LinearLayoutManagerCenterFocus(context, RecyclerView.HORIZONTAL, false)
                if (tariffRv.layoutManager == null) tariffRv.layoutManager = lm
                tariffRv.adapter = adapter
            }
        }
        // In promo-hidden mode both the promo label and the list header are hidden.
        if (!hidePromo) {
            tryPromo.visibility = VISIBLE
        } else {
            tryPromo.visibility = GONE
            tryPromo.visibility = GONE
            selectTariffHead.visibility = GONE

        }
        // The view becomes visible only after its content is set, and the payment button is shown
        // on every path.
        visibility = VISIBLE
        applyVisibility(true)
        btnGoToPayment?.visibility = VISIBLE
    }

    override fun onAttachedToWindow() {
       // Attach and detach mirror each other so the presenter and the navigator never keep a
       // reference to a view that has left the window.
       if(!isInEditMode) {
        presenter.attachView(this)
        playbackNavigatorContract.addListener(playbackNavigatorListener)
       }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
       if(!isInEditMode) {
        presenter.detachView()
        playbackNavigatorContract.removeListener(playbackNavigatorListener)
       }

        super.onDetachedFromWindow()
    }

}
