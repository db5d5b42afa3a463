/*
 * Holds one transaction's added sum, the sums before and after it, and its date-time text.
 */
package com.lorranix.omegatvb2c.domain.model

data class MoneyTransactions(
    val sumAdd: Float,
    val sumBefore: Float,
    val sumAfter: Float,
    val dateTime: String
)
