/*
 * Keeps a mutable flat list of EPG items for one channel and publishes, through positionStream, a
 * ProgramPosition holding two indexes into that list: the program epgHolder reports as current and
 * the program the timeshift interactor finds for the channel. A position is emitted once during
 * construction, again on every epgHolder update, after each append or prepend, and on refresh.
 * Each emission recomputes both indexes by a linear search on program id, with -1 for no match.
 * dispose releases only the EPG subscription.
 */
package com.lorranix.ngtv.ui.channelmenu

import android.util.Log
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.EpgListItem
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Представляет программы для данного канала.
 * Данный класс представляет программы в виде плоского списка.
 * Данный класс уведомляет подписчиков о позициях текущей и играющей передачи
 * при изменении списка и при обновлении программ.
 */
class ListProgramBundle constructor(
        val epgListItems: MutableList<EpgListItem>,
        private val channel: ChannelItem,
        private val epgHolder: EpgHolder,
        private val timeshiftInteractor: TimeshiftContract.Interactor
) {

    private val liveSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    private val playingSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    private val positionSubject: BehaviorSubject<ProgramPosition> = BehaviorSubject.create()
    /**
     * Backed by a BehaviorSubject, so a new subscriber at once receives the latest
     * ProgramPosition; a value always exists because init emits before the constructor returns.
     */
    val positionStream: BehaviorSubject<ProgramPosition> = positionSubject
    val playingStream: BehaviorSubject<Any> = playingSubject
    val liveStream: BehaviorSubject<Any> = liveSubject
    private var epgSubscription: Disposable? = null

    init {
        // The subjects are declared above init, so they are initialised by this point; moving init
        // above them would call onNext on a null field.
        emitPosition()

        // Each EPG update recomputes both indexes against the list as it stands at that moment.
        epgSubscription = epgHolder.updatesObservable.subscribe({
            emitPosition()
        })
    }

    /**
     * The first item whose program id equals the current program's id wins; for ids [10, 11, 12]
     * and current id 12 the result is 2. With no current program or no match it returns -1.
     */
    private fun calculateCurrentPosition(): Int {
        val program = epgHolder.getCurrentProgram(channel)
        program?.let {
            for (i in 0 until epgListItems.size) {
                val item = epgListItems[i]
                if (item.program?.id == it.id) {
                    Log.d("ListProgramBundle", "calculateCurrentPosition = $i")
                    return i
                }
            }
        }

        return -1
    }

    /**
     * Same scan as calculateCurrentPosition, but matched against the program the timeshift
     * interactor returns for this channel.
     */
    private fun calculatePlayingPosition(): Int {
        val program = timeshiftInteractor.findProgramForChannel(channel)
        program?.let {
            for (i in 0 until epgListItems.size) {
                val item = epgListItems[i]
                if (item.program?.id == it.id) {
                    Log.d("ListProgramBundle", "calculatePlayingPosition = $i")
                    return i
                }
            }
        }

        return -1
    }

    private fun createProgramPosition()
            = ProgramPosition(
            calculateCurrentPosition(),
            calculatePlayingPosition()
    )

    /**
     * Emits even when the pair has not changed, because BehaviorSubject does not drop repeated
     * values.
     */
    private fun emitPosition() {
        positionSubject.onNext(createProgramPosition())
    }

    /**
     * Appending leaves existing indexes unchanged, but a program that was missing before may now
     * be found, turning -1 into a real index.
     */
    fun appendItems(newItems: List<EpgListItem>) {
        this.epgListItems.addAll(newItems)
        emitPosition()
    }

    /**
     * Prepending shifts every existing index by newItems.size; a live index of 3 becomes 8 after
     * five items are inserted, hence the re-emit.
     */
    fun prependItems(newItems: List<EpgListItem>) {
        this.epgListItems.addAll(0, newItems)
        emitPosition()
    }

    /**
     * The subjects are not completed here, so later appendItems or refresh calls still emit.
     */
    fun dispose() {
        epgSubscription?.let { it.disposeSafely() }
    }

    fun refresh() {
        emitPosition()
    }

    /**
     * Value equality over both indexes lets subscribers drop repeated positions; hashCode for (2,
     * 5) is 31 * 2 + 5 = 67.
     */
    class ProgramPosition(val liveProgramPosition: Int, val playingProgramPosition: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProgramPosition) return false

            if (liveProgramPosition != other.liveProgramPosition) return false
            if (playingProgramPosition != other.playingProgramPosition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = liveProgramPosition
            result = 31 * result + playingProgramPosition
            return result
        }


        override fun toString(): String {
            return "ProgramPosition(liveProgramPosition=$liveProgramPosition, playingProgramPosition=$playingProgramPosition)"
        }
    }

    companion object

}
