/*
 * Defines verifyReceiver, which takes a message and does nothing with it.
 */
@file:JvmName("UtilsKt")

package com.lorranix.debuglogger

fun verifyReceiver(message: String): Unit {
    //ignore
}
