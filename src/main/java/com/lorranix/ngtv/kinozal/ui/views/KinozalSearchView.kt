/*
 * Search bar for the Kinozal screen. It inflates its layout, wires its listeners when attached to
 * the window, and on detach removes its text watcher and detaches from the presenter. Typing shows
 * the search icon only for non-blank text. The search icon or the keyboard's search action submits
 * the text to the presenter, and empty text shows a toast instead. An unconsumed back key and the
 * cancel view both reset the search through the presenter, and focusSearch fixes horizontal focus
 * movement among the field, the search icon and the cancel view.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter
import javax.inject.Inject

class KinozalSearchView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // Inflate before the child views below are looked up.
    init {
        View.inflate(context, R.layout.W0, this)
        // In the layout editor isInEditMode is true, so the App cast and injection are skipped and
        // presenter stays uninitialised in that mode.
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }
    }

    /**
     * Property initializers run after the init block above because they are declared after it, so
     * the layout is already inflated; moved above init, findViewById would return null into
     * non-null fields.
     */
    private val searchTv: EditText = findViewById(R.id.m6)
    private val searchIv: ImageView = findViewById(R.id.j6)
    private val voiceSearch: ImageView = findViewById(R.id.o6)
    private val searchInputFocus: View = findViewById(R.id.L8)
    private val cancelView: View = findViewById(R.id.i6)

    @Inject
    lateinit var presenter: KinozalSearchPresenter

    /**
     * Holds the watcher added on attach so onDetachedFromWindow removes that same instance; each
     * attach adds a new one.
     */
    private var searchWatcher: TextWatcher? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            presenter.attach(this)
        }
        voiceSearch.setOnClickListener {
            presenter.onDetach()
        }
        // Gaining focus asks the input method to show the soft keyboard for searchTv, and losing
        // focus hides it.
        searchTv.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                    searchTv,
                    InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                searchTv.hideKeyboard()
            }
        }
        // The keyboard's search action is routed through the search icon's click handler, so both
        // paths share the same empty-text check.
        searchTv.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchIv.performClick()
                true
            } else {
                false
            }
        }
        searchTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so "  " hides the icon, while "a " shows it.
                searchIv.visibility = if (s.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
                TransitionManager.beginDelayedTransition(this@KinozalSearchView)
            }
        }.also { searchWatcher = it })
        searchIv.setOnClickListener {
            val text: String = searchTv.text.toString()
            // There is no trimming here, so only the exact empty string shows the toast; "  "
            // reaches submitQuery through the keyboard's search action.
            if (text != "") {
                presenter.submitQuery(text)
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.s0),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The wrapper's focus listener still targets searchTv, so the keyboard opens for the field
        // even when focus lands on the wrapper.
        searchInputFocus.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                    searchTv,
                    InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                searchTv.hideKeyboard()
            }
        }
        cancelView.setOnClickListener {
            presenter.resetSearchView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, each detach and re-attach cycle would leave one more watcher on the field.
        searchWatcher?.let { searchTv.removeTextChangedListener(it) }
        if (!isInEditMode) {
            presenter.detach(this)
        }
    }

    private val hasVoiceSearch: Boolean
        get() {
            return false
        }

    fun show() {
        visibility = VISIBLE
        // Requesting focus fires the focus listener above, which shows the keyboard.
        searchTv.requestFocus()
        searchIv.visibility = if (searchTv.text.isNotBlank()) {
            VISIBLE
        } else GONE
        // hasVoiceSearch always returns false, so show() always leaves the voice icon GONE.
        voiceSearch.visibility = if (hasVoiceSearch) {
            VISIBLE
        } else GONE
    }

    fun hide() {
        visibility = GONE
    }

    fun onSearchClosed() {

    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // The default result is computed first and returned only when none of the rules below
        // apply.
        val view: View? = super.focusSearch(focused, direction)
        // With empty text the search icon is GONE, so moving right from the field goes straight to
        // cancelView.
        if (focused == searchTv && direction == FOCUS_RIGHT) {
            return if (searchIv.visibility == VISIBLE) searchIv else cancelView
        }
        if (focused == searchTv && direction == FOCUS_LEFT) {
            return searchTv
        }
        if (focused == searchIv && direction == FOCUS_RIGHT) {
            return cancelView
        }
        if (focused == searchIv && direction == FOCUS_LEFT) {
            return searchTv
        }
        if (focused == cancelView && direction == FOCUS_RIGHT) {
            return cancelView
        }
        return if (focused == cancelView && direction == FOCUS_LEFT) {
            if (searchIv.visibility == VISIBLE) searchIv else searchTv
        } else {
            // Up and down return the focused view itself, so vertical keys never move focus out of
            // this view's focusSearch.
            if (direction == FOCUS_DOWN || direction == FOCUS_UP) {
                return focused
            }
            view
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val dispatchKeyEvent: Boolean = try {
            super.dispatchKeyEvent(event)
        } catch (ignored: RuntimeException) {
            return false
        }
        // Only a back key press that no child consumed resets the search, and only on ACTION_DOWN,
        // so the matching ACTION_UP does not reset it a second time.
        return if (!dispatchKeyEvent && event.action == KeyEvent.ACTION_DOWN && AndroidUtil.isBackKey(
                event.keyCode
            )
        ) {
            presenter.resetSearchView()
            true
        } else {
            dispatchKeyEvent
        }
    }
}
