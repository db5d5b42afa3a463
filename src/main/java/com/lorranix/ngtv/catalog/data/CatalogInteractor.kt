/*
 * Holds shared state for a catalog screen's data layer and leaves loading, sorting and category
 * rules to subclasses. A category passed to updateCurrentCategory goes into a BehaviorSubject.
 * categoryChanges observes it on the main scheduler, drops repeats except search categories, and
 * writes each result into currentCategory, whose setter calls onCategoryReset when it replaces an
 * earlier category. Program items are cached by hash code for getCachedProgram, and saveState or
 * saveProgramState snapshot the category and program. Optional loaders fail unless a subclass
 * overrides them.
 */
package com.lorranix.ngtv.catalog.data

import android.content.res.Configuration
import android.util.SparseArray
import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

abstract class CatalogInteractor(val schedulerProvider: SchedulerProvider) {

    /**
     * Saved category and program item
     */
    var savedState: CatalogSavedState? = null
        private set

    open fun onStart() {}
    open fun onStop() {}

    fun cacheProgram(programItem: CatalogProgramItem) {
        // Keyed by hashCode, so two items with equal hash codes overwrite each other;
        // getCachedProgram reads back with the same key.
        programCache.put(programItem.hashCode(), programItem)
    }

    abstract val sortType: CatalogSortType

    abstract fun setSortType(sortType: CatalogSortType)

    abstract fun refresh()

    open fun saveState(program: CatalogProgramItem?) {
        // Records the current category and the given program, even when program is null.
        savedState = CatalogSavedState().also {
            it.menu = currentCategory
            it.program = program
        }
    }

    fun saveProgramState(program: CatalogProgramItem?) {
        // Unlike saveState, never assigns menu and skips program when it is null, yet still
        // replaces any earlier saved state with a new object.
        savedState = CatalogSavedState().also {
            if (program != null) {
                it.program = program
            }
        }
    }

    open fun clearSavedState() {
        savedState = null
    }

    var currentProgram: CatalogProgramItem? = null

    open fun applyFilter(filter: Any?) {}

    abstract fun reload()

    /**
     * Supplies the device orientation and returns ORIENTATION_UNDEFINED until a caller assigns
     * another lambda.
     */
    var orientation: () -> Int = { Configuration.ORIENTATION_UNDEFINED }

    private var isLoadingFlag = false

    open val isUpdating: Boolean
        get() = true

    open fun isFeed(): Boolean = false

    abstract val isHdOnly: Boolean

    abstract val isAvailableOnly: Boolean

    open val isSortable: Boolean
        get() = false

    open val selectedGenreIds: IntArray?
        get() = null

    open fun isFiltered(): Boolean = isFilteredFlag

    open val isFilterable: Boolean
        get() = true

    private var isFilteredFlag = false

    open fun onGenreSelected(genreItem: CatalogGenreItem) {}

    private var focusedSublist: Pair<SubListData, CatalogProgramItem?>? = null

    fun getFocusedSublist() = focusedSublist

    open val isLoading: Boolean
        get() = isLoadingFlag

    abstract fun isMenuItemVisible(menuItem: CatalogMenuItem): Boolean

    abstract val defaultCategory: CatalogMenuItem

    fun setFocusedProgramSublist(
        subListData: SubListData? = null,
        program: CatalogProgramItem? = null
    ) {
        // A null subListData clears the focus even if a program is passed; otherwise the pair is
        // stored with a possibly null program.
        focusedSublist = subListData?.let { Pair(it, program) }
    }

    var currentCategory: CatalogMenuItem? = null
        set(value) {
            // The reset hook runs only when a non-null category is replaced by an unequal one.
            // Example: null to A gives no reset, A to B resets, and B to B does not.
            if (field != null && field != value) {
                onCategoryReset()
            }
            field = value
        }
    open fun onCategoryReset() {}

    abstract fun isCategoryAllowed(menuItem: CatalogMenuItem): Boolean

    open fun onMenuItemSelected(menuItem: CatalogMenuItem) {}

    abstract fun selectCategory(menuItem: CatalogMenuItem)

    open fun getMenuIndices(): IntArray? = null

    /**
     * Like loadPlaylist, loadFilterItems, loadPerson and loadVideoState below, this default fails
     * with UnsupportedOperationException until overridden.
     */
    open fun loadMenu(): Single<List<SubListData>> =
        Single.error(UnsupportedOperationException("Not implemented method"))

    open fun loadPlaylist(idVideo: Int, withConfirm: Boolean = true): Single<VideoPlaylists> =
        Single.error(UnsupportedOperationException("Not implemented method"))

    abstract fun loadItems(menuItem: CatalogMenuItem): Single<List<CatalogProgramItem>>

    abstract fun loadSubcategories(category: CatalogMenuItem): Single<List<CatalogProgramItem>>

    abstract fun loadCategories(): Single<List<CatalogMenuItem>>

    open fun loadFilterItems(): Single<List<SubListData>> =
        Single.error<List<SubListData>>(UnsupportedOperationException("Not implemented method"))

    open fun loadPerson(personId: Int): Single<CatalogFilmographyItem> =
        Single.error<CatalogFilmographyItem>(UnsupportedOperationException("Not implemented method"))

    open fun loadVideoState(videoId: Int): Single<*> =
        Single.error<Any>(UnsupportedOperationException("Not implemented method"))

    /**
     * Unlike the loaders above, the default succeeds with an empty SearchResult.
     */
    open fun search(query: String?): Single<SearchResult> = Single.just(SearchResult())

    /**
     * Keeps only the latest category and replays it to each new subscriber of categoryChanges.
     */
    private val categorySubject = BehaviorSubject.create<CatalogMenuItem>()

    fun updateCurrentCategory(menuItem: CatalogMenuItem? = defaultCategory) {
        // The default argument is read from defaultCategory at call time, and an explicit null
        // emits nothing.
        menuItem ?: return
        categorySubject.onNext(menuItem)
    }

    abstract val stateStream: Observable<CauseUpdate>

    /**
     * Duplicate filtering compares each value with the previous one through equals. Example:
     * emitting A, A, B delivers A then B, while two SearchCategory emissions in a row both pass.
     * Assigning currentCategory here runs on the main scheduler and can trigger onCategoryReset.
     */
    val categoryChanges: Observable<CatalogMenuItem> = categorySubject
        .observeOn(schedulerProvider.mainScheduler)
        .doOnNext { it.title1() }
        .distinctUntilChanged { old, new ->
            // a search category is never treated as a duplicate
            if (new is CatalogMenuItem.SearchCategory) {
                return@distinctUntilChanged false
            }
            // this is default case
            old == new
        }
        .doOnNext { currentCategory = it }

    // Cache of program items by hash code
    val programCache = SparseArray<CatalogProgramItem>()

    /**
     * SparseArray.get returns null for an unknown key, and a RuntimeException thrown by the lookup
     * is also turned into null.
     */
    fun getCachedProgram(hashCode: Int): CatalogProgramItem? {
        return try {
            programCache.get(hashCode)
        } catch (e: RuntimeException) {
            null
        }

    }

    /**
     * Genre items available for this category, empty by default
     */
    open fun getAvailableGenres(): List<Filter<*>> {
        return emptyList()
    }

    abstract val filters: List<CatalogSortType>?

    open fun onSearchQueryChanged(searchQuery: String) = Unit
    open fun getSearchHint(): String? = null

    open fun findGenre(genreItemId: Int): CatalogGenreItem? = null

    /**
     * Values carried by stateStream, each naming the kind of change that caused an update.
     */
    enum class CauseUpdate {
        INIT, GENRE, SORT, FILTER, CATEGORY, FIND, UPDATE_LIST, FILTER_HD,
        FILTER_AVAILABLE
    }
}
