/*
 * Builds a one-off WorkManager request, with no input or constraints, that runs PaymentChecker.
 */
package com.lorranix.ngtv.di.paymentchecker

import androidx.work.OneTimeWorkRequest

class PaymentCheckerImpl {

    fun createWorkRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest
            .Builder(PaymentChecker::class.java)
            .build()
    }
}
