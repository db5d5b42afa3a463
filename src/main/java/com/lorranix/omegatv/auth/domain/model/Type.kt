/*
 * Enumerates the two constants B2B and B2C, with no fields or behaviour.
 */
package com.lorranix.omegatv.auth.domain.model

enum class Type {
    B2B,
    B2C
}
