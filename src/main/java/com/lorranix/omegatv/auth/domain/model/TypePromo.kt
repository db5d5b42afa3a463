/*
 * Enumerates three promo constants, BIG, SMALL and PAUSED, with no fields.
 */
package com.lorranix.omegatv.auth.domain.model

enum class TypePromo {
    BIG,

    SMALL,

    PAUSED
}
