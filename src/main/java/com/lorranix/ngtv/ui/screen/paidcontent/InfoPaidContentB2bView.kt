/*
 * Renders the paid-content notice for a channel or film, in a SHORT or FULL layout, and ties it to
 * the playback navigator's home menu. display() attaches the presenter, registers the menu
 * listener and picks a path. For B2C in FULL mode it asks the presenter for data, and tariffs
 * arrive through setTariffsToView. Otherwise it fills static provider contact texts. hide() undoes
 * display(), the notice stays hidden while the home menu is open, and focus on its subtitle closes
 * the menu.
 */
package com.lorranix.ngtv.ui.screen.paidcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.databinding.InfoPaidContentB2bBinding
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentContract
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff
import javax.inject.Inject

class InfoPaidContentB2bView : FrameLayout, InfoPaidContentContract.View {
    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var gsonUtils: GsonUtils

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var presenter: InfoPaidContentPresenter

    @Inject
    lateinit var playbackNavigatorContract: PlaybackNavigatorContract

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // Binding is inflated before injection and before any secondary-constructor assignment,
        // because the viewType setter touches it.
        binding = InfoPaidContentB2bBinding.inflate(LayoutInflater.from(context), this, true)
        (context.applicationContext as App).getAppComponent().inject(this)
    }

    /**
     * Assigning viewType here runs its setter, so the header and content layouts get toggled; the
     * default value alone never does that.
     */
    constructor(context: Context, viewType: ViewType, contentType: ContentType) : this(context) {
        this.viewType = viewType
        this.contentType = contentType
    }

    var binding: InfoPaidContentB2bBinding
    /**
     * The FULL initializer writes the backing field directly, so visibility changes only on an
     * explicit assignment. SHORT shows the content layout, FULL the header layout.
     */
    var viewType: ViewType = ViewType.FULL
        set(value) {
            field = value
            when (value) {
                ViewType.SHORT -> {
                    binding.headerLayout?.isVisible = false
                    binding.contentLayout?.isVisible = true
                }
                ViewType.FULL -> {
                    binding.headerLayout?.isVisible = true
                    binding.contentLayout?.isVisible = false
                }
            }
        }

    var contentType: ContentType = ContentType.CHANNEl

    /**
     * Each part ends with a newline, and the email is left out when null. Example: email E, phone
     * P, name N gives "E\nP\nN\n".
     */
    private fun getProviderInfoB2b() =
        gsonUtils.getSupportInfo()
            .run {
                StringBuilder()
                    .apply { email?.let { append(it).append("\n") } }
                    .append(phone).append("\n")
                    .append(name)
                    .append("\n")
                    .toString()
            }

    /**
     * FILM ignores the channel. CHANNEl uses the channel name when it is non-null and otherwise
     * the default title, so a null channel is accepted.
     */
    private fun getContentText(channel: ChannelItem?) =
        when (contentType) {
            ContentType.CHANNEl -> {
                if (channel?.name == null) {
                    resources.getString(R.string.info_paid_channel_title_default)
                } else {
                    resources.getString(R.string.info_paid_channel_title, channel.name)
                }
            }
            ContentType.FILM -> resources.getString(R.string.info_paid_film_title)
        }

    /**
     * Only the channel id and name are used; a null id throws via !!.
     */
    override fun showChannelTariffs(channelItem: ChannelItem, compareTariffsPair: Pair<*, *>, paymentPromotionType: PaymentPromotionType?, fullScreen: Boolean) {
        presenter.loadTariffs(channelItem.id!!, channelItem.name)
    }

    override fun buyTariff(tariff: Tariff, paidChannelId: Int) {}

    override fun setTariffsToView(pair: Pair<*, *>, channelName: String, id: Int) {
        // Expects the tariffs first and the ids of the tariffs to offer second.
        @Suppress("UNCHECKED_CAST") pair as Pair<List<Tariff>, List<Int>>
        binding.footerText.text = resources.getString(R.string.info_paid_channel_title, channelName)
        // Keeps only offered tariffs, in tariff-list order. Example: tariffs A(1), B(2), C(3) with
        // ids [3, 1] give "A" and "C" under quantity 2. With ids [1, 2, 3] they give "A, B" and
        // "C". At least one tariff must match, since first() throws on an empty list.
        pair.first
            .filter { pair.second.contains(it.id) }
            .also { list ->
                if (list.size > 1) {
                    binding.buttonText.text = resources.getQuantityString(
                        R.plurals.info_paid_tariffs,
                        2,
                        list.take(list.size - 1).joinToString { it.name },
                        list.last().name
                    )
                } else {
                    binding.buttonText.text = resources.getQuantityString(R.plurals.info_paid_tariffs, 1, list.first().name)
                }
            }
        // The tariff subtitle replaces the divider as the clickable element.
        binding.dividerView.isVisible = false
        binding.subtitleText?.isVisible = true

        binding.subtitleText?.setOnClickListener { onChannelClick(pair, id, it) }
        binding.subtitleText?.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }

        updateButtons()
        // The home menu standing in the notice's place keeps the focus (this focus listener would close it).
        if (!playbackNavigatorContract.isHomeMenuOpen()) binding.subtitleText?.requestFocus()
        TransitionManager.beginDelayedTransition(this)
    }

    /**
     * Swaps the loading indicator for the buttons; resetState does the reverse.
     */
    fun updateButtons() {
        binding.loadingIndicator?.isVisible = false
        binding.buttonLayout?.isVisible = true
    }

    override fun showDialog(dialogBundle: DialogBundle) {}

    override fun showError(errorMessage: String) {
        println("test_tarrif  showError msg = $errorMessage")
    }

    override fun onReset() {
    }

    private fun onChannelClick(pair: Pair<List<Tariff>, List<Int>>, id: Int, view: View?) {
        // Hands the offered tariff ids and this id to the home menu, then has the presenter check
        // playback.
        playbackNavigatorContract.openHomeMenuWithPaidChannels(pair.second.toIntArray(), id)
        presenter.startPlaybackCheck()
    }

    /**
     * Registered while the notice stands for its channel; hide() takes it off. The home menu (RIGHT,
     * or its tariff page from Choose a tariff) stands in the notice's place until it closes again.
     */
    private val menuClosedListener = object : PlaybackNavigatorContract.PlaybackNavigatorListener {
        override fun onViewOpened() {
            // Hides only when the view that opened is the home menu.
            if (playbackNavigatorContract.isHomeMenuOpen()) isVisible = false
        }

        override fun onViewClosed() {
            // Any closing view shows the notice and gives focus back to the subtitle.
            isVisible = true
            binding.subtitleText?.requestFocus()
        }
    }

    fun display(channel: ChannelItem) {
        presenter.attachView(this)
        // Removing first keeps a single registration when display runs again for another channel.
        playbackNavigatorContract.removeListener(menuClosedListener)
        playbackNavigatorContract.addListener(menuClosedListener)
        // B2C asks for tariffs; any other build shows the static B2B provider info.
        if (authConfig.isOmegaB2c) {
            showChannelInfo(channel)
        } else {
            setB2bInfo(channel)
        }
        // Hidden while the home menu stands in its place (back from its payment page); its closing shows it.
        isVisible = !playbackNavigatorContract.isHomeMenuOpen()
    }

    fun hide() {
        // Unregisters first so menu events can no longer make the notice visible after it is
        // hidden.
        playbackNavigatorContract.removeListener(menuClosedListener)
        presenter.detachView()
        presenter.clearDisposables()
        isVisible = false
    }

    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
        // Focus closes the menu only while it is open, so the notice takes over from it.
        if (playbackNavigatorContract.isHomeMenuOpen() && hasFocus) {
            playbackNavigatorContract.closeHomeMenu()
        }
    }

    fun resetState() {
        // Loading state, kept until updateButtons runs.
        binding.loadingIndicator?.isVisible = true
        binding.buttonLayout?.isVisible = false
        binding.infoIcon.setImageResource(R.drawable.ic_info_paid)
    }

    private fun showChannelInfo(channel: ChannelItem) {
        if (viewType == ViewType.SHORT) {
            // SHORT shows only the description text; price and title are passed null.
            binding.priceText?.setTextOrHide(null)
            binding.descriptionText?.setTextOrHide(getContentText(channel))
            binding.titleText?.setTextOrHide(null)
        } else {
            // FULL shows the loader and asks the presenter for this channel's data; a null id
            // throws via !!.
            resetState()
            presenter.setChannelId(channel.id!!, true)
        }
    }

    fun setB2bInfo(channel: ChannelItem?) {
        // Both layouts get the same texts (content title, B2B message and provider contacts),
        // since either may be visible. No loading follows, so the buttons show at once.
        resetState()
        binding.footerText?.text = getContentText(channel)
        binding.buttonText?.setText(R.string.info_paid_b2b_message)
        binding.actionText?.text = getProviderInfoB2b()
        binding.priceText?.text = getContentText(channel)
        binding.descriptionText?.setText(R.string.info_paid_b2b_message)
        binding.titleText?.text = getProviderInfoB2b()

        updateButtons()
    }

    enum class ViewType { SHORT, FULL }

    enum class ContentType { CHANNEl, FILM }
}
