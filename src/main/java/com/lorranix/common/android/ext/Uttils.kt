/*
 * Adds View helpers that round corners by clipping to an outline, plus wrappers that launch an
 * action in a coroutine scope: debounceFirst runs the first call at once and ignores calls until
 * the delay ends, debounceLast runs only the latest call after the delay.
 */
package com.lorranix.common.android.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.setRoundedCornersRes(@DimenRes radius: Int) = setRoundedCorners(resources.getDimension(radius))

/**
 * Скругляет углы вью, обрезая её по контуру с отступом inset.
 */
fun View.setRoundedCorners(radius: Float, inset: Int = 0) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline uses the view's current size, so a 100x50 view with inset 4 clips to the
            // rectangle 4,4 to 96,46.
            outline.setRoundRect(0 + inset, 0 + inset, view.width - inset, view.height - inset, radius)
        }
    }
    clipToOutline = true
}

fun debounceFirst(
        // задержка после применения события, в теч. которой игнорируются последующие
        delayMillis: Long = 300L,
        // скоуп, в котором запускается действие
        scope: CoroutineScope = MainScope(),
        action: (Any?) -> Unit): (Any?) -> Unit {
    var debounceJob: Job? = null
    return param@{
        // The job reference is the gate: it is cleared only after action and the delay finish, so
        // calls during that window do nothing.
        if (debounceJob == null) {
            debounceJob = scope.launch {
                action(it)
                delay(delayMillis)
                debounceJob = null
            }
        }
    }
}

fun debounceFirst(
        delayMillis: Long,
        scope: CoroutineScope,
        action: () -> Unit): () -> Unit {
    var debounceJob: Job? = null
    return {
        if (debounceJob == null) {
            debounceJob = scope.launch {
                action()
                delay(delayMillis)
                debounceJob = null
            }
        }
    }
}

fun debounceLast(
    // задержка перед применением события; новое событие отменяет ожидающее
    delayMillis: Long = 300L,
    // скоуп, в котором запускается действие
    scope: CoroutineScope = MainScope(),
    action: (Any?) -> Unit
): (Any?) -> Unit {
    var debounceJob: Job? = null
    return param@{
        // Cancelling the pending job drops the earlier event, so only the last event in a burst
        // reaches action.
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(delayMillis)
            action(it)
            debounceJob = null
        }
    }
}
