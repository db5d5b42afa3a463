/*
 * Provides tag icons as an RxJava Single; getTagIcons emits a new, empty SparseArray on each call.
 */
package com.lorranix.ngtv.mediateka.data.service

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray

import io.reactivex.Single

class TagIconsHelper(
    private val mediatekaClient: MediatekaClient,
    private val context: Context
) {

    @SuppressLint("UseSparseArrays")
    fun getTagIcons(): Single<SparseArray<Any>> {
        return Single.just(SparseArray())
    }
}
