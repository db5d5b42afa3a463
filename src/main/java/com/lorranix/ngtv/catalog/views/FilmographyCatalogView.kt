/*
 * Shows a person's page: name, original name, career, expandable description, poster and a grid of
 * programs. A CatalogFilmographyPresenter drives it once assigned, switching between showProgress,
 * clearContent and setData, and receives the user's actions. Clicking a grid item opens that
 * program. The button click, an otherwise unhandled back press, and moving focus left out of the
 * view are all handed to the presenter.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogProgramAdapter
import com.lorranix.ngtv.catalog.data.CatalogFilmographyItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.layoutmanager.FocusableGridLayoutManager
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView
import com.lorranix.ngtv.mediateka.share.isContainerFor

import java.util.Locale

import kotlin.math.roundToInt

class FilmographyCatalogView(context: Context, attrs: AttributeSet? = null) : ViewCatalog(context, attrs) {

    init {
        // This init block must stay above the findViewById properties: Kotlin runs initializers in
        // declaration order, so the layout has to be inflated before they look up their views.
        inflate(context, R.layout.j, this)
    }

    private val recyclerView = findViewById<BaseCatalogRecyclerView<CatalogProgramItem>>(R.id.z8)
    private val progressBarPoster = findViewById<ProgressBar>(R.id.b7)
    private val progressBar = findViewById<ProgressBar>(R.id.E4)
    private val nameView = findViewById<TextView>(R.id.i1)
    private val originalNameView = findViewById<TextView>(R.id.j1)
    private val descriptionView = findViewById<ExpandableTextView>(R.id.Y9)
    private val careerView = findViewById<TextView>(R.id.h1)
    private val posterView = findViewById<ImageView>(R.id.b6)
    private val contentGroup: View = findViewById(R.id.C3)
    private val filmographyButton = findViewById<View>(R.id.g1)
    private val footerView = findViewById<TextView>(R.id.ua)

    val adapter = CatalogProgramAdapter(1)

    /**
     * Every assignment attaches this view to the new presenter; assigning null only clears the
     * field.
     */
    var presenter: CatalogFilmographyPresenter? = null
        set(value) {
            field = value
            value?.attachView(this)
        }

    init {
        // The span count is countItemsInRow rounded to the nearest whole number (4.6 gives 5), or
        // 1 when it is null.
        recyclerView.layoutManager = FocusableGridLayoutManager(context, recyclerView.countItemsInRow?.roundToInt() ?: 1, 1, false)
        recyclerView.adapter = adapter
        filmographyButton.setOnClickListener { onButtonClick(it) }
        recyclerView.addActionListener(object : BaseCatalogRecyclerView.ActionListener<CatalogProgramItem> {
            override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem) {
                presenter?.openProgram(item)
            }
        })
    }

    private fun onButtonClick(view: View) {
        presenter?.cancelLoading()
    }

    private fun setPoster(posterUrl: String?) {
        // The poster spinner is hidden before loading starts, and one drawable serves as both
        // placeholder and error image, so a failing URL leaves the placeholder visible.
        progressBarPoster.visibility = View.GONE

        Glide.with(posterView.context)
            .load(posterUrl)
            .placeholder(R.drawable.r0)
            .error(R.drawable.r0)
            .into(posterView)
    }

    override fun refreshState() {
        // The view requests focus only when restoreFocus reports false.
        if (!restoreFocus()) {
            requestFocus()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Children get the key first, so a back press they consume never cancels loading; only an
        // unconsumed ACTION_DOWN back press reaches the presenter and is then reported as handled.
        val result = super.dispatchKeyEvent(event)
        if (!result && event.action == KeyEvent.ACTION_DOWN && AndroidUtil.isBackKey(event.keyCode)) {
            presenter?.cancelLoading()
            return true
        }
        return result
    }

    fun showContent() {
        progressBar.visibility = View.GONE
        contentGroup.visibility = View.VISIBLE
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val view = super.focusSearch(focused, direction)
        return when {
            // Left focus moves whose target lies outside this view, as judged by isContainerFor,
            // become navigateBack calls instead of focus moves.
            isContainerFor(view).not() && direction == View.FOCUS_LEFT -> {
                presenter?.navigateBack()
                // Focus stays in place; the presenter handles leaving to the left
                focused
            }
            else -> view
        }
    }

    /**
     * Resets scroll, texts, description, grid and poster, but leaves the progress and content
     * visibility as they were.
     */
    fun clearContent() {
        scrollTo(0, 0)
        nameView.text = null
        originalNameView.text = null
        descriptionView.reset()
        recyclerView.scrollToPosition(0)
        adapter.clearItems()
        posterView.setImageDrawable(null)
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
        contentGroup.visibility = View.GONE
    }

    fun setData(data: CatalogFilmographyItem) {
        // Content is made visible first, replacing any progress indicator, before the fields are
        // filled.
        showContent()
        nameView.setTextOrHide(data.name1())
        originalNameView.setTextOrHide(data.nameOriginal1())
        // Career is lowercased, then its first character titlecased, so "ACTOR, DIRECTOR" becomes
        // "Actor, director"; a null career stays null for setTextOrHide.
        careerView.setTextOrHide(data.career1()?.lowercase()?.replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else it.toString()
        })
        descriptionView.text = data.description1()
        adapter.setItems(data.filmography1())
        setPoster(data.imageBig1())
        // Initial focus lands on the button rather than on the grid.
        filmographyButton.requestFocus()
    }
}
