/*
 * Shows the details of a TV program inside a multi-level drawer: a title, a scrollable
 * description, a poster gallery, tags and a watch-now button. setData(Program) swaps the content
 * for a progress bar and passes the program to the injected presenter, and the contract methods
 * showInfo, showProgram and hideView then fill the views or bring the progress bar back. show and
 * close switch visibility and notify the registered drawer-level listeners. Both focusSearch
 * overrides steer up and down moves between the description, the button and the gallery, and they
 * report moves in the return-back direction to the listeners.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.databinding.ItemInfoTelecastBinding
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.widgets.gallery.GalleryView
import com.lorranix.ngtv.widgets.multileveldrawer.content.ContentDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor.DrawerLevelListener
import com.lorranix.ngtv.widgets.tagview.TagView
import javax.inject.Inject

open class ViewInfoTelecast : LinearLayout, ContentDrawer<Program>, InfoTelecastContract.View {

    companion object {
        /**
         * Alpha of the description text while the scroll view holds focus; the unfocused value
         * below dims it.
         */
        private const val FOCUSED_ALPHA = 1.0f
        private const val UNFOCUSED_ALPHA = 0.8f
    }

    lateinit var tvName: TextView

    lateinit var tvDescription: TextView
    lateinit var galleryPosters: GalleryView
    lateinit var tagsView: TagView
    lateinit var scrollView: ScrollView
    lateinit var progressBar: ProgressBar
    lateinit var btnWatchNow: View
    /**
     * When set, startWatching asks the presenter for details with a callback that invokes this
     * lambda.
     */
    var listenerOnWatchSuccess: (() -> Any)? = null

    @Inject
    lateinit var infoTelecastPresenter: InfoTelecastContract.Presenter

    /**
     * Stays 0 until setDirectionReturnBack is called, and 0 matches none of the View FOCUS_
     * constants, so return-back handling is off by default.
     */
    private var directionReturnBack: Int = 0

    /**
     * Set by showInfo when posters exist and cleared by close; it decides where clearContent puts
     * focus.
     */
    private var hasGalleryPosters = false

    private val listeners = ArrayList<DrawerLevelListener<*>>()

    var binding: ItemInfoTelecastBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflates with attachToParent true, so the layout's views are added under this
        // LinearLayout.
        binding = ItemInfoTelecastBinding.inflate(LayoutInflater.from(context), this, true)

        tvName = binding.titleText
        tvDescription = binding.descriptionText
        galleryPosters = binding.gallery
        tagsView = binding.tagView
        scrollView = binding.scrollView
        progressBar = binding.progressBar

        // The button is found by id rather than through a binding field and is wired to
        // onWatchNowClick.
        btnWatchNow = binding.root.findViewById<View>(R.id.btnWatchNow).apply {
            setOnClickListener(::onWatchNowClick)
        }

        // The description is shown at full alpha only while its scroll view is focused.
        scrollView.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            updateDescriptionAlpha(
                hasFocus
            )
        }

        // Injection must come before bindView, because infoTelecastPresenter is lateinit; the
        // layout editor preview skips it.
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }

        infoTelecastPresenter.bindView(this)

        // Clips the rounded container's children to its outline, if the layout has one.
        binding.root.findViewById<View>(R.id.roundedContainer)?.let {
            it.clipToOutline = true
        }
    }

    private fun onWatchNowClick(view: View) {
        startWatching()
    }

    /**
     * A details request is made only when a success listener is set, and onWatchNow runs in every
     * case after it.
     */
    private fun startWatching() {
        listenerOnWatchSuccess?.let {
            infoTelecastPresenter.requestDetails { it() }
        }
        infoTelecastPresenter.onWatchNow()
    }


    /**
     * Binds the presenter again, because onDetachedFromWindow unbinds it.
     */
    override fun show() {
        infoTelecastPresenter.bindView(this)
        LoggerHelper.getUiEventLogger().logOpenView("DESC_PROGRAM")
        listeners.forEach { it.onOpening() }
        visibility = View.VISIBLE
    }

    override fun reset() {}

    override fun hideView() {
        setVisibilityContentViewsInfoTelecast(View.GONE)
        setVisibilityProgressDownload(View.VISIBLE)
    }

    /**
     * Several requestFocus calls follow, and the last one wins: title, then scroll view, then the
     * clearContent target, then the watch button when the program is playable.
     */
    override fun showInfo(infoTelecast: InfoTelecast) {
        setVisibilityProgressDownload(View.GONE)
        setVisibilityContentViewsInfoTelecast(View.VISIBLE)

        setTitle(infoTelecast.title)
        tvName.setFocusable(false)
        tvDescription.setText(infoTelecast.description)

        if (infoTelecast.needFocusOnTitle) {
            tvName.setFocusable(true)
            tvName.requestFocus()
        } else {
            tvName.setFocusable(false)
        }
        if (infoTelecast.onlyOneImageOrImageMissing) {
            if (infoTelecast.needFocusOnDescription) {
                scrollView.setFocusable(true)
                scrollView.requestFocus()
            } else {
                scrollView.setFocusable(false)
            }
        }
        if (infoTelecast.atLeastOneImage) {
            hasGalleryPosters = true
            galleryPosters.visibility = View.VISIBLE
            galleryPosters.setData(infoTelecast.arrayPosters)
        } else {
            // With no images the gallery only resets its main image and keeps its current
            // visibility.
            galleryPosters.resetMainImage()
        }
        if (infoTelecast.atLeastOneTag) {
            tagsView.visibility = View.VISIBLE
            tagsView.setTags(infoTelecast.arrayTags, "  ")
        } else {
            tagsView.visibility = View.GONE
        }

        // Despite its name, this call only moves focus, to the first poster or to the description.
        clearContent()

        if (infoTelecast.canPlayProgram) {
            btnWatchNow.visibility = View.VISIBLE
            btnWatchNow.requestFocus()
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space.
            btnWatchNow.visibility = View.INVISIBLE
        }
    }

    override fun close() {
        hasGalleryPosters = false
        listeners.forEach { it.onClosing() }
        btnWatchNow.visibility = View.INVISIBLE
        visibility = View.GONE
        // Resets the scroll so the next opening starts at the top of the description, and makes
        // the scroll view focusable again in case showInfo turned that off.
        scrollView.scrollTo(0, tvDescription.getTop())
        scrollView.setFocusable(true)
        galleryPosters.clearData()
    }

    override fun showProgram(program: Program) {
        setVisibilityProgressDownload(View.GONE)

        setTitle(program.title)
        tvName.setVisibility(View.VISIBLE)
        galleryPosters.setVisibility(View.VISIBLE)
        galleryPosters.resetMainImage()
        galleryPosters.requestFocus()
    }

    override fun isOpened(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Up from the description goes to the watch button, or to the gallery if the button is hidden;
     * down from the gallery goes to the description; a move in the return-back direction whose
     * result isContainerFor rejects keeps focus where it is.
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        val focusedView: View? = super<LinearLayout>.focusSearch(focused, direction)

        if (direction == View.FOCUS_UP && focused == scrollView) {
            // return to buttons
            if (btnWatchNow.visibility == View.VISIBLE) {
                return btnWatchNow
            }
            // return to posters
            if (galleryPosters.visibility == View.VISIBLE) {
                return galleryPosters
            }
        }

        if (direction == FOCUS_DOWN && focused == galleryPosters && tvDescription != null) {
            return scrollView
        }

        if (direction == directionReturnBack && !isContainerFor(focusedView)) {
            // only the first listener is notified
            for (listener in listeners) {
                listener.onReturnToBack()
                return focused
            }
        }

        // If the default search finds nothing, focus stays on the current view.
        return focusedView ?: focused
    }

    override fun addListener(listener: DrawerLevelListener<*>) {
        listeners.add(listener)
    }

    fun updateDescriptionAlpha(focused: Boolean) {
        if (focused) {
            tvDescription.setAlpha(FOCUSED_ALPHA)
        } else {
            tvDescription.setAlpha(UNFOCUSED_ALPHA)
        }
    }

    /**
     * Pairs with the bindView calls in the constructor and in show.
     */
    override fun onDetachedFromWindow() {
        infoTelecastPresenter.unbindView()
        super.onDetachedFromWindow()
    }

    override fun setData(data: Bundle?) = Unit

    override fun setDirectionReturnBack(directionReturnBack: Int) {
        this.directionReturnBack = directionReturnBack
    }

    /**
     * INVISIBLE keeps the content's layout size while the program loads.
     */
    override fun setData(program: Program) {
        setVisibilityContentViewsInfoTelecast(View.INVISIBLE)
        setVisibilityProgressDownload(View.VISIBLE)

        infoTelecastPresenter.loadProgram(program)
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        throw UnsupportedOperationException()
    }

    fun setTitle(title: String) {
        tvName.text = title
    }

    internal fun setVisibilityContentViewsInfoTelecast(visibility: Int) {
        tvName.setVisibility(visibility)
        tvDescription.setVisibility(visibility)
        galleryPosters!!.setVisibility(visibility)
        tagsView!!.setVisibility(visibility)
        scrollView!!.setVisibility(visibility)
    }

    internal fun setVisibilityProgressDownload(visibility: Int) {
        progressBar.visibility = visibility
    }

    /**
     * Example: with no posters and an empty description, neither branch runs and focus is left
     * unchanged.
     */
    override fun clearContent() {
        if (hasGalleryPosters) {
            galleryPosters.focusFirstItem()
        } else if (!TextUtils.isEmpty(tvDescription.text.toString())) {
            tvDescription.requestFocus()
        }
    }

    /**
     * Unlike the two-argument overload, every listener is notified here, and this view is returned
     * when the search finds no target.
     */
    override fun focusSearch(direction: Int): View {
        val res = super<LinearLayout>.focusSearch(direction)

        // notify listeners when focus moves in the return-back direction
        if (direction == directionReturnBack) {
            for (listener in listeners) {
                listener.onReturnToBack()
            }
        }

        return res ?: this
    }
}
