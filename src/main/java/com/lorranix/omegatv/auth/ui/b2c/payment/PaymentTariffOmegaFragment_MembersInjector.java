package com.lorranix.omegatv.auth.ui.b2c.payment;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

/**
 * Besides the usual services, the fragment receives a ready OneTimeWorkRequest.
 */
public final class PaymentTariffOmegaFragment_MembersInjector implements MembersInjector<PaymentTariffOmegaFragment> {
    public static void injectAppStorage(PaymentTariffOmegaFragment instance, AppStorage appStorage) {
        instance.appStorage = appStorage;
    }

    public static void injectGsonUtils(PaymentTariffOmegaFragment instance, GsonUtils gsonUtils) {
        instance.gsonUtils = gsonUtils;
    }

    /**
     * The same request object is assigned, so anything enqueuing it relies on whatever it was
     * built with.
     */
    public static void injectWorkRequest(PaymentTariffOmegaFragment instance, OneTimeWorkRequest workRequest) {
        instance.workRequest = workRequest;
    }

    public static void injectSessionManager(PaymentTariffOmegaFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectViewModelFactory(PaymentTariffOmegaFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
