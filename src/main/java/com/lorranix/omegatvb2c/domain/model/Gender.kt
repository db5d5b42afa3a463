/*
 * Enumerates exactly two gender values, MALE and FEMALE, with no others.
 */
package com.lorranix.omegatvb2c.domain.model

enum class Gender {
    MALE,
    FEMALE
}
