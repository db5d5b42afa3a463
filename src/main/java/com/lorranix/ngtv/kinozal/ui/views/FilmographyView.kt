/*
 * A panel showing a person's name, description, circular poster and a grid of their videos. It
 * inflates its layout, gets its presenter injected outside the layout editor, and binds that
 * presenter while it is attached to a window. Callers switch between the loading and content
 * states with showProgress and showContent, fill the panel with setData and wipe it with clear.
 * The close button and any Back press that no child consumes both call presenter.close().
 * focusSearch keeps D-pad focus inside the panel.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.PersonFilmography
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.ui.adapters.KinozalProgramAdapter
import com.lorranix.ngtv.kinozal.ui.layoutmanager.FocusableGridLayoutManager
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter
import com.lorranix.ngtv.mediateka.share.isContainerFor
import javax.inject.Inject
import kotlin.math.roundToInt

class FilmographyView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    @Inject
    lateinit var presenter: KinozalFilmographyPresenter

    private val recyclerView: SimpleRecyclerView<VideoItem>
    private val progressBarPoster: ProgressBar
    private val progressBar: ProgressBar
    private val nameText: TextView
    private val nameOriginalText: TextView
    private val secondaryText: TextView
    private val descriptionText: ExpandableTextView
    private val posterImage: ImageView
    private val contentGroup: View
    private val closeButton: View

    /**
     * It is created eagerly so that init can hand it to the grid.
     */
    val adapter: KinozalProgramAdapter = KinozalProgramAdapter(1)

    init {
        View.inflate(context, R.layout.G0, this)

        // In the layout editor preview the application context is not App, so injection is skipped
        // and presenter stays uninitialised; attach and detach check isInEditMode for the same
        // reason.
        if (!isInEditMode) {
            (context.applicationContext as App).getAppComponent().inject(this)
        }

        recyclerView = findViewById(R.id.z8)
        progressBarPoster = findViewById(R.id.b7)
        progressBar = findViewById(R.id.E4)
        nameText = findViewById(R.id.Z9)
        nameOriginalText = findViewById(R.id.aa)
        secondaryText = findViewById(R.id.ua)
        descriptionText = findViewById(R.id.Y9)
        posterImage = findViewById(R.id.b6)
        contentGroup = findViewById(R.id.C3)
        closeButton = findViewById(R.id.T)

        // The column count is the recycler's countItemsInRow rounded to an integer, so 4.6 gives 5
        // columns.
        val countItemsInRow = recyclerView.countItemsInRow.roundToInt()
        recyclerView.layoutManager =
            FocusableGridLayoutManager(context, countItemsInRow, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        closeButton.setOnClickListener {
            presenter.close()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            // The presenter binding follows window attachment, so a view that is re-added binds
            // again.
            presenter.attachView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            presenter.detach(this)
        }
    }

    fun setActionListener(actionListener: SimpleRecyclerView.ActionListener<VideoItem>) {
        recyclerView.addActionListener(actionListener)
    }

    fun show() {
        visibility = View.VISIBLE
        // Taking focus lets D-pad and Back keys reach this panel once it is visible.
        requestFocus()
    }

    fun hide() {
        visibility = View.GONE
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Children get the key first. Back closes the panel only if nothing consumed it, and only
        // on ACTION_DOWN, so one press closes it once.
        val dispatchKeyEvent = super.dispatchKeyEvent(event)
        if (!dispatchKeyEvent &&
            event.action == KeyEvent.ACTION_DOWN &&
            AndroidUtil.isBackKey(event.keyCode)
        ) {
            presenter.close()
            return true
        }
        return dispatchKeyEvent
    }

    fun showContent() {
        progressBar.visibility = View.GONE
        contentGroup.visibility = View.VISIBLE
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
        contentGroup.visibility = View.GONE
    }

    fun clear() {
        // Scroll, texts, description, list and poster are reset so that a reused panel shows
        // nothing of the previous person while the next one loads.
        scrollTo(0, 0)
        nameText.text = null
        nameOriginalText.text = null

        descriptionText.reset()

        recyclerView.scrollToPosition(0)
        adapter.clearData()

        posterImage.setImageDrawable(null)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)

        // A candidate is accepted only when isContainerFor approves it. Otherwise focus stays on
        // the current view, so D-pad moves cannot leave the panel.
        if (isContainerFor(nextFocus))
            return nextFocus

        return focused
    }

    private fun setPoster(posterUrl: String?) {
        // The poster spinner is hidden before loading starts. The same drawable serves as
        // placeholder and error image, so a null or failing URL leaves it showing.
        progressBarPoster.visibility = View.GONE

        Glide.with(posterImage.context)
            .load(posterUrl)
            .circleCrop()
            .placeholder(R.drawable.r0)
            .error(R.drawable.r0)
            .into(posterImage)
    }

    fun setData(data: PersonFilmography) {
        // The content is revealed first and then filled. Focus goes to the close button last, so
        // D-pad navigation starts there.
        showContent()

        nameText.text = data.name
        nameOriginalText.text = data.nameOriginal
        descriptionText.setText(data.description)
        adapter.setData(data.filmography)

        setPoster(data.image?.big)

        closeButton.requestFocus()
    }
}
