/*
 * Holds an integer id and a URL string together as one immutable value.
 */
package com.lorranix.common.models

data class SplashInfo(val id: Int, val url: String)
