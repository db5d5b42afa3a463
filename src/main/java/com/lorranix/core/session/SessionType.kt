/*
 * Four kinds of session; Session.Builder uses FULL unless another kind is set.
 */
package com.lorranix.core.session

enum class SessionType {
    FULL, BIG_PROMO, SMALL_PROMO, PAUSED
}
