/*
 * Carries profile edits and derives numeric birthday and gender values at construction.
 */
package com.lorranix.omegatvb2c.domain.model

import java.text.ParseException
import java.text.SimpleDateFormat

data class ChangeProfile(
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val dateBirthday: String,
    val email: String){

    /**
     * Computed once when the object is built; an unparsable date gives 0 instead of throwing.
     */
    val dateBirthdayLong: Long = formatToTimestampSeconds(dateBirthday, "yyyy-MM-dd")

    val genderInt : Int  = when(gender){
        Gender.MALE -> 1
        Gender.FEMALE -> 2
    }

    private fun formatToTimestampSeconds(stringDate : String, formatDate: String): Long {
        return try {
            // Parsed as midnight in the default time zone; dividing by 1000 turns milliseconds
            // into epoch seconds.
            SimpleDateFormat(formatDate).parse(stringDate).time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }
}
