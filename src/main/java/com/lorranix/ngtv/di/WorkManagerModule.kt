/*
 * Supplies a one-time work request built by PaymentCheckerImpl; because the provider is unscoped,
 * each injection creates a new request.
 */
package com.lorranix.ngtv.di

import androidx.work.OneTimeWorkRequest
import com.lorranix.ngtv.di.paymentchecker.PaymentCheckerImpl
import dagger.Module
import dagger.Provides

@Module
class WorkManagerModule {

    @Provides
    fun provideOneTimeWorkRequest(): OneTimeWorkRequest = PaymentCheckerImpl().createWorkRequest()
}
