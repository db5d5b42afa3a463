@file:JvmName("ObjectUtil")

package com.lorranix.common.extensions

/**
 * Check for not null
 *
 * @return true, if object is not null
 */
fun Any?.isNotNull(): Boolean = this != null

/**
 * Check for null
 *
 * @return true, if object null
 */
fun Any?.isNull(): Boolean = this == null

/**
 * Method for printing null
 *
 * @return "null" or String(object)
 */
fun Any?.nullToString(): String {
    // A null receiver gives the text "null", never an empty string.
    return if (this == null) "null" else this.toString()
}
