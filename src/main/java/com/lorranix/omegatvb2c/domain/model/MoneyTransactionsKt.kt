/*
 * Converts a FinTransactionResponse into MoneyTransactions field by field, under the JVM class
 * name MoneyTransactionsKt.
 */
@file:JvmName("MoneyTransactionsKt")

package com.lorranix.omegatvb2c.domain.model

import com.lorranix.omegatvb2c.data.api.response.FinTransactionResponse

fun FinTransactionResponse.toMoneyTransaction() = MoneyTransactions(
    sumAdd = addSum,
    sumBefore = beforeSum,
    sumAfter = afterSum,
    dateTime = datetimeString
)
