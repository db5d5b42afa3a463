/*
 * Wraps the Room DAOs for stored video positions and series positions as RxJava streams,
 * subscribing on the io scheduler and delivering results on the Android main thread. Each state
 * change (block, unblock, addFavorite, removeFavorite, markSeen) first sets a flag on the caller's
 * object and then looks up the stored row with getPosition. If the row exists, a single column is
 * updated or the row is deleted. If the lookup fails with EmptyResultSetException, the caller's
 * object is inserted instead. None of these writes return anything to the caller.
 */
package com.lorranix.ngtv.kinozal.repository

import androidx.room.EmptyResultSetException
import com.lorranix.ngtv.data.database.dao.KinozalDao
import com.lorranix.ngtv.data.database.dao.SeriesDao
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class KinozalDb(private val appDatabase: AppDatabase) {

    val kinozalDao: KinozalDao
        get() = appDatabase.kinozalDao

    val seriesDao: SeriesDao
        get() = appDatabase.seriesDao

    /**
     * Emits again whenever the DAO stream emits, with null entries removed, so subscribers always
     * get a list of non-null positions.
     */
    fun observePositions(): Observable<List<KinozalPosition>> =
        kinozalDao
            .observePositions()
            .map { it.filterNotNull() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Pages are 1-based: the offset is (page - 1) * countInPage, so page 3 with the default 20
     * reads rows 40 to 59. Page 0 would give a negative offset.
     */
    fun getPage(page: Int, countInPage: Int = 20): Single<List<KinozalPosition>> {
        return kinozalDao
            .getPositionsPageSorted((page - 1) * countInPage, countInPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same offset arithmetic as getPage but calls the DAO's getPositionsPage query
     * instead of getPositionsPageSorted.
     */
    fun getPageSingle(page: Int, countInPage: Int = 20): Single<List<KinozalPosition>> {
        return kinozalDao
            .getPositionsPage((page - 1) * countInPage, countInPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The state-change methods below treat an EmptyResultSetException from this Single as the
     * stored row being absent.
     */
    fun getPosition(id: Int): Single<KinozalPosition> =
        kinozalDao
            .getPosition(id)
            .map { it!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Null entries in the stored series list are filtered out before delivery.
     */
    fun getSeriesPosition(videoId: Int): Single<List<SeriesPosition>> =
        seriesDao
            .getSeriesPosition(videoId)!!
            .map { it.filterNotNull() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other reads, no schedulers are applied here, so the query runs on whatever thread
     * subscribes.
     */
    fun hasHistory(): Single<Boolean> {
        // Any stored position counts as history; a failed lookup means none
        return kinozalDao.getAllPositions().map {
            it.isNotEmpty()
        }.onErrorReturn { false }
    }

    /**
     * The blocked flag set here changes only the caller's object. If the stored row is missing,
     * the empty onError means nothing is written.
     */
    fun unblock(kinozalPosition: KinozalPosition) {
        kinozalPosition.blocked = false
        getPosition(kinozalPosition.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<KinozalPosition> {
                override fun onSuccess(t: KinozalPosition) {
                    // The row is deleted only when nothing else keeps it: not seen, seenDot 0, not
                    // lastPosition and not a favourite. The blocked update is issued either way.
                    if (!t.seen && t.seenDot == 0L && !t.lastPosition && !t.favoritesBoolean)
                        deletePosition(t.id)
                    updateBlockedAsync(t.id, 0)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Same pattern as unblock, but the delete test omits the favourite flag. The stored favorites
     * value is reset to 0L.
     */
    fun removeFavorite(kinozalPosition: KinozalPosition) {
        kinozalPosition.favoritesBoolean = false
        getPosition(kinozalPosition.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<KinozalPosition> {
                override fun onSuccess(t: KinozalPosition) {
                    if (!t.seen && t.seenDot == 0L && !t.lastPosition)
                        deletePosition(t.id)
                    updateFavoritesAsync(t.id, 0L)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    fun block(kinozalPosition: KinozalPosition) {
        // This flag must be set before the lookup because a missing row is inserted from this same
        // object, so it is saved already blocked.
        kinozalPosition.blocked = true
        getPosition(kinozalPosition.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<KinozalPosition> {
                override fun onSuccess(t: KinozalPosition) {
                    updateBlockedAsync(t.id, 1)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    if (e is EmptyResultSetException) {
                        // Only a missing row triggers an insert; any other lookup error is
                        // ignored.
                        insertPositionAsync(kinozalPosition)
                    }
                }
            })
    }

    fun addFavorite(kinozalPosition: KinozalPosition) {
        // As in block, the flag is set first so an insert for a missing row carries it.
        kinozalPosition.favoritesBoolean = true
        getPosition(kinozalPosition.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<KinozalPosition> {
                override fun onSuccess(t: KinozalPosition) {
                    // The favorites value written comes from the caller's object, not from the
                    // stored row t.
                    updateFavoritesAsync(t.id, kinozalPosition.favorites)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    if (e is EmptyResultSetException) {
                        insertPositionAsync(kinozalPosition)
                    }
                }
            })
    }

    fun markSeen(kinozalPosition: KinozalPosition) {
        kinozalPosition.seen = true
        // seenDate is stored as epoch milliseconds taken at call time.
        kinozalPosition.seenDate = Date().time
        kinozalPosition.lastPosition = true
        // Whether or not the row exists, the outcome is clearPositions followed by saving this
        // object. Only the error handler is limited to the missing-row case.
        getPosition(kinozalPosition.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<KinozalPosition> {
                override fun onSuccess(t: KinozalPosition) {
                    clearAndSaveAsync(kinozalPosition)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    if (e is EmptyResultSetException) {
                        clearAndInsertPosition(kinozalPosition)
                    }
                }
            })
    }

    /**
     * Save errors are passed to an empty handler and ignored.
     */
    fun addSeries(seriesPosition: SeriesPosition) {
        seriesDao.saveSeriesPosition(seriesPosition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Deletion is asynchronous, so a read issued right after this call may still see the row.
     */
    fun deletePosition(videoId: Int) {
        kinozalDao.deletePosition(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun insertPositionAsync(kinozalPosition: KinozalPosition) {
        kinozalDao.savePosition(kinozalPosition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * The save is chained inside onComplete so it starts only after clearPositions finishes. If
     * the clear fails, nothing is saved. Observing on io keeps the nested save off the main
     * thread.
     */
    private fun clearAndInsertPosition(position: KinozalPosition) {
        kinozalDao.clearPositions()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    kinozalDao.savePosition(position)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * blocked is stored as an Int: block passes 1 and unblock passes 0. fromAction wraps the
     * synchronous DAO call so it runs on the io scheduler.
     */
    private fun updateBlockedAsync(videoId: Int, blocked: Int) {
        Completable.fromAction { kinozalDao.setBlocked(videoId, blocked) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Wraps the synchronous setFavorites call in fromAction, in the same way as
     * updateBlockedAsync.
     */
    private fun updateFavoritesAsync(videoId: Int, favorites: Long) {
        Completable.fromAction { kinozalDao.setFavorites(videoId, favorites) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Uses the same clear-then-save chain as clearAndInsertPosition and is used by markSeen when
     * the row already exists.
     */
    private fun clearAndSaveAsync(position: KinozalPosition) {
        kinozalDao.clearPositions()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    kinozalDao.savePosition(position)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
