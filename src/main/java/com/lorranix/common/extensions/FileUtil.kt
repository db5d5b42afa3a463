/*
 * Closes a nullable Closeable and returns true only on success. For null, or for an IOException
 * (whose trace is printed), it returns false.
 */
@file:JvmName("FileUtil")

package com.lorranix.common.extensions

import java.io.Closeable
import java.io.IOException

fun Closeable?.closeQuietly(): Boolean {
    if (null != this) {
        try {
            this.close()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}
