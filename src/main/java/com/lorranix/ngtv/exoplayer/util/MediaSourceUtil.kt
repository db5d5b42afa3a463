/*
 * Declares an empty singleton object with no members.
 */
package com.lorranix.ngtv.exoplayer.util

object MediaSourceUtil
