/*
 * Search panel for catalog programs. Text typed into the input field becomes debounced search
 * requests to the attached presenter, and the presenter drives the display through
 * showLoadingDeferred, showResults and setError, which switch the progress bar, result list, empty
 * or error text and the more button. The text stream is built in onAttachedToWindow and disposed
 * in onDetachedFromWindow, so searching runs only while the view is attached. Back presses and
 * unconsumed touches call presenter.closeSearch, and focus overrides keep left and right moves
 * inside the search row.
 */
package com.lorranix.ngtv.catalog.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogProgramAdapter
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Вьюха для экрана поиска
 */
@SuppressLint("ClickableViewAccessibility")
class SearchCatalogView constructor(
        context: Context, attrs: AttributeSet? = null
) : ViewCatalog(context, attrs) {
    /**
     * Holds the text-change subscription. It is replaced on each attach and disposed on detach,
     * and disposing also removes the TextWatcher through the emitter's cancellable.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Returns false, so showInitialState always hides the voice search button.
     */
    private val hasVoiceSearch: Boolean
        get() = false

    init {
        // Inflation must come first, because the findViewById property initializers below run
        // after this init block in declaration order.
        View.inflate(context, R.layout.W0, this)
    }

    private val searchInput = findViewById<EditText>(R.id.m6)
    private val searchButton = findViewById<ImageView>(R.id.j6)
    private val voiceSearchButton = findViewById<ImageView>(R.id.o6)
    private val searchContainer = findViewById<View>(R.id.L8)
    private val clearButton = findViewById<View>(R.id.i6)
    private val programList = findViewById<BaseCatalogRecyclerView<CatalogProgramItem>>(R.id.A1)
    private val searchResultView = findViewById<View>(R.id.l6)
    private val searchProgressBar = findViewById<View>(R.id.k6)
    private val moreButton = findViewById<View>(R.id.g6)
    private val moreButtonDivider = findViewById<View>(R.id.h6)
    private val emptyView = findViewById<TextView>(R.id.w1)

    /**
     * Created on first use, and every row reports view type 5 whatever its position.
     */
    private val programAdapter: CatalogProgramAdapter by lazy {
        object : CatalogProgramAdapter(1) {
            override fun getItemViewType(position: Int): Int {
                return 5
            }
        }
    }

    /**
     * Презентер поиска программ
     */
    var presenter: CatalogSearchProgramPresenter? = null
            set(value) {
                // Detaching the previous presenter first keeps only one presenter attached, and
                // assigning null only detaches.
                field?.detachView()
                field = value
                value?.attachView(this)
            }

    /**
     * Показывает состояние по умолчанию
     */
    fun showInitialState() {
        searchInput.requestFocus()
        voiceSearchButton.visibility = if (hasVoiceSearch) View.VISIBLE else View.GONE
    }

    /**
     * Показывает результаты поиска и прячет прочие вьюхи
     *
     * @param programs список найденных программ
     */
    fun showResults(programs: List<CatalogProgramItem>?, showButtonMore: Boolean) {
        searchProgressBar.visibility = View.GONE
        // There are three outcomes. Null hides the whole result area. An empty list shows only the
        // empty text. A non-empty list shows only the list. For example, showResults(emptyList(),
        // false) leaves programList GONE and emptyView VISIBLE.
        searchResultView.visibility = if (programs != null) View.VISIBLE else View.GONE
        programList.visibility = if (programs?.isNotEmpty() == true) View.VISIBLE else View.GONE
        programAdapter.setItems(programs)
        emptyView.visibility = if (programs?.isEmpty() == true) View.VISIBLE else View.GONE
        // The text is reset here because setError reuses the same view for its messages.
        emptyView.setText(R.string.B)
        moreButton.visibility = if (showButtonMore) View.VISIBLE else View.GONE
        moreButtonDivider.visibility = if (showButtonMore) View.VISIBLE else View.GONE
    }

    /**
     * Показывает состояние загрузки списка программ
     */
    private fun showLoading() {
        searchResultView.visibility = View.VISIBLE
        searchProgressBar.visibility = View.VISIBLE
        programList.visibility = View.GONE
        moreButton.visibility = View.GONE
        moreButtonDivider.visibility = View.GONE
        emptyView.visibility = View.GONE
    }

    /**
     * Показывает состояние загрузки списка программ, но пост вью
     */
    fun showLoadingDeferred() {
        // Posting defers the change to the view's message queue, so it runs on the UI thread after
        // the work already queued there.
        post { showLoading() }
    }

    override fun refreshState() {
        showInitialState()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var result: Boolean
        try {
            result = super.dispatchKeyEvent(event)
        } catch (e: RuntimeException) {
            // исключение при обработке клавиши считается необработанным событием
            return false
        }
        // Back is handled here only when no child consumed the event, and only on key down. The
        // key up falls through and returns the children's result.
        if (result) return result

        val isKeyDown = event.action == KeyEvent.ACTION_DOWN
        if (isKeyDown && AndroidUtil.isBackKey(event.keyCode)) {
            presenter?.closeSearch()
            return true
        }
        return result
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Computed first so that any pair not listed below falls back to the default focus search.
        val result = super.focusSearch(focused, direction)

        // Horizontal moves stay within the row searchButton, searchInput, clearButton. Left on the
        // first view or right on the last returns that same view, so focus stays put instead of
        // leaving the row.
        if (focused == searchInput && direction == FOCUS_LEFT) {
            return searchButton
        } else if (focused == searchInput && direction == FOCUS_RIGHT) {
            return clearButton
        } else if (focused == searchButton && direction == FOCUS_RIGHT) {
            return searchInput
        } else if (focused == searchButton && direction == FOCUS_LEFT) {
            return searchButton
        } else if (focused == clearButton && direction == FOCUS_RIGHT) {
            return clearButton
        } else if (focused == clearButton && direction == FOCUS_LEFT) {
            return searchInput
        }

        return result
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        searchInput.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onSearchFocusChange(v, hasFocus) }
        searchInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

        // Disposing the previous subscription first keeps two TextWatchers from feeding searches
        // when the view is attached again. For example, typing "ab" posts showResults(null, false)
        // at once. Typing "abc" and pausing one second calls searchPrograms("abc"), but editing
        // back to "ab" within that second replaces the pending value, and the filter then drops
        // it. A failed search completes silently so the stream keeps running, and a null presenter
        // yields no search.
        searchDisposable.disposeSafely()
        // короткие запросы сбрасывают результаты, остальные ищутся после паузы ввода
        searchDisposable = Observable.create<String> { emitter -> subscribeTextChanges(emitter) }
                .subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
                .doOnNext { if (it.length < 3) post { showResults(null, false) } }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter { it.length >= 3 }
                .flatMapMaybe { presenter?.searchPrograms(it)?.toMaybe()?.onErrorComplete() ?: Maybe.empty() }
                .subscribe({ }, {})

        searchButton.setOnClickListener { v -> onSearchClick(v) }
        searchContainer.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onClearFocusChange(v, hasFocus) }
        clearButton.setOnClickListener { v -> onClearClick(v) }
        programList.adapter = programAdapter
        programList.addFocusExitDirections(View.FOCUS_DOWN, View.FOCUS_UP)
        moreButton.setOnClickListener { v -> onMoreClick(v) }

        // A program click first clicks moreButton, whose handler clicks searchButton and so
        // submits the current non-empty query. Only then is the item passed to the presenter.
        programList.addActionListener(object : BaseCatalogRecyclerView.ActionListener<CatalogProgramItem> {
            override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem) {
                moreButton.performClick()
                presenter?.onProgramClick(item)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here cancels any pending debounced search and removes the TextWatcher.
        searchDisposable.disposeSafely()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        var result = super.onTouchEvent(ev)
        // Any touch that this view does not consume closes the search.
        if (!result) {
            presenter?.closeSearch()
        }
        return result
    }

    /**
     * Устанавливает состояние ошибки
     */
    fun setError(error: String) {
        // Same layout as showLoading, except that the progress bar is hidden and the empty view
        // shows the given message instead of the fixed string.
        searchResultView.visibility = View.VISIBLE
        searchProgressBar.visibility = View.GONE
        programList.visibility = View.GONE
        moreButton.visibility = View.GONE
        moreButtonDivider.visibility = View.GONE

        emptyView.visibility = View.VISIBLE
        emptyView.text = error
    }

    /**
     * Устанавливает запрос поиска
     */
    fun setQuery(searchQuery: String?) {
        // Setting the text fires the TextWatcher. While the view is attached, a query of three or
        // more characters then starts a search after the debounce delay.
        searchInput.setText(searchQuery)
    }

    /**
     * Обработчик клика поиска
     */
    private fun onSearchClick(v: View) {
        val query = searchInput.text.toString()
        // Only zero length is checked here and the text is not trimmed, so a query made only of
        // spaces is still submitted.
        if (query.isNotEmpty()) {
            presenter?.submitQuery(query)
        } else {
            Toast.makeText(context, context.resources.getString(R.string.s0), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Обработчик изменения фокуса на контейнере поиска
     */
    private fun onClearFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // When the container gains focus the soft keyboard opens for searchInput, and when it
            // loses focus the keyboard is hidden. This is the same logic as onSearchFocusChange.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
        } else {
            searchInput.hideKeyboard()
        }
    }

    /**
     * Обработчик изменения фокуса на поле ввода поиска
     */
    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
        } else {
            searchInput.hideKeyboard()
        }
    }

    /**
     * Обработчик действия добавления ввода данных
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The IME search action moves focus down into the result area and consumes the action.
        // Other actions return false so that default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchResultView.requestFocus(FOCUS_DOWN)
            return true
        } else {
            return false
        }
    }

    /**
     * Обработчик клика по кнопке очистки запроса
     */
    private fun onClearClick(v: View) {
        presenter?.closeSearch()
    }

    /**
     * Обработчик клика по кнопке подробнее
     */
    private fun onMoreClick(v: View) {
        // Runs the search button's handler again, which submits the current input text.
        searchButton.performClick()
    }

    /**
     * Подписка на изменение текста в строке поиска
     */
    private fun subscribeTextChanges(emitter: ObservableEmitter<String>) {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val queryText = s.toString().trim()
                // Animates the visibility changes that the emitted query leads to within this
                // view.
                TransitionManager.beginDelayedTransition(this@SearchCatalogView)
                emitter.onNext(queryText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }
        }
        searchInput.addTextChangedListener(textWatcher)
        // Cancelling the subscription removes the watcher, so disposal leaves no listener on the
        // input.
        emitter.setCancellable { searchInput.removeTextChangedListener(textWatcher) }
        // The current text is emitted once on subscription, so a query set before attach is
        // searched too if it has three or more characters.
        emitter.onNext(searchInput.text.toString().trim())
    }
}
