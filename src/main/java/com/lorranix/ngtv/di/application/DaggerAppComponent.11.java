package com.lorranix.ngtv.di.application;

import android.app.Application;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.omegatv.auth.di.AuthNetworkModule;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment;
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.dialog.SuspendMessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredFragment;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffDialogFragment;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffDialogFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffFragment;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment;
import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule_BindAuthOmegaActivity;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule_StbUniqProviderFactory;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The app-wide component. Nested subcomponents reach its providers through static access methods
 * that take the outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Raw Provider types, so every use site casts the result of get().
     */
    private Provider resourceProvider;
    private Provider appProvider;
    private Provider appScopeProvider;
    private Provider singletonProvider;
    private Provider sharedProvider;
    private Provider googleServiceUtilsProvider;
    private Provider componentProvider;
    private Provider rootProvider;
    private Provider appStorageProvider;
    private Provider authConfigProvider;
    private Provider sessionManagerProvider;
    private Provider gsonUtilsProvider;
    private Provider loggerManagerProvider;
    /**
     * The modules and the application are final and are fixed for the life of the component.
     */
    private final ReleaseAppModule releaseAppModule;
    private final Application application;
    private final AppModule appModule;
    private final CrashReporterModule crashReporterModule;
    private final B2CCoreModule b2cCoreModule;
    private final AuthB2CModule authB2CModule;

    /**
     * One instance of this class exists per injected AuthOmegaTvActivity. The fragment
     * subcomponents are inner classes so they reach the activity's android injector and view-model
     * factory through AuthOmegaTvActivitySubcomponentImpl.this. App-wide objects come from the
     * outer component through DaggerAppComponent.this.
     */
    private final class AuthOmegaTvActivitySubcomponentImpl
            implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent {
        private Provider activityProvider;
        private Provider activityScopeProvider;
        private Provider bindingProvider;
        private Provider dependencyProvider;
        private Provider instanceProvider;
        private Provider factoryProvider;
        private Provider injectorProvider;
        private Provider moduleProvider;
        private Provider sourceProvider;
        private Provider delegateProvider;
        private final OmegaAuthModule omegaAuthModule;

        /**
         * The base-class android injector is set first, then the activity's own fields. The same
         * instance that was passed in is returned.
         */
        private AuthOmegaTvActivity injectAuthOmegaTvActivity(AuthOmegaTvActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            AuthOmegaTvActivity_MembersInjector.injectViewModel(activity, authOmegaTvViewModel());
            // The module method is called on every injection with no provider in between, so each
            // activity gets whatever stbUniqProvider returns at that moment. Nothing here keeps
            // the result for later injections.
            AuthOmegaTvActivity_MembersInjector.injectStbUniqProvider(activity,
                    OmegaAuthModule_StbUniqProviderFactory.stbUniqProvider(omegaAuthModule));
            // The providers are raw Provider fields, so get() returns Object and the cast is
            // required. A binding of the wrong type would fail here with a ClassCastException when
            // the activity is injected, not when the code is compiled. The same holds for every
            // cast get() in the fragment subcomponents.
            AuthOmegaTvActivity_MembersInjector.injectAuthConfig(activity,
                    (AuthConfig) DaggerAppComponent.accessAuthConfigProvider(DaggerAppComponent.this).get());
            AuthOmegaTvActivity_MembersInjector.injectAppStorage(activity,
                    (AppStorage) DaggerAppComponent.accessAppStorageProvider(DaggerAppComponent.this).get());
            AuthOmegaTvActivity_MembersInjector.injectGsonUtils(activity,
                    (GsonUtils) DaggerAppComponent.accessGsonUtilsProvider(DaggerAppComponent.this).get());
            return activity;
        }

        /**
         * The inject entry point discards the instance returned by the helper. Injection takes
         * effect on the object passed in.
         */
        @Override
        public void inject(AuthOmegaTvActivity activity) {
            injectAuthOmegaTvActivity(activity);
        }

        private AuthOmegaTvActivitySubcomponentImpl(OmegaAuthModule omegaAuthModule, AuthNetworkModule authNetworkModule,
                AuthOmegaTvModule authOmegaTvModule, AuthOmegaTvActivity activity) {
            // The module is stored before initialize runs, so anything initialize reads through
            // this field already sees it. The network module, the AuthOmegaTv module and the
            // activity are only passed to initialize and are not kept as fields.
            this.omegaAuthModule = omegaAuthModule;
            initialize(omegaAuthModule, authNetworkModule, authOmegaTvModule, activity);
        }

        /**
         * This is the only fragment here injected through DaggerDialogFragment_MembersInjector,
         * matching its dialog-fragment base. Every other fragment goes through
         * DaggerFragment_MembersInjector.
         */
        private final class StartTariffDialogFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent {
            private StartTariffDialogFragment injectStartTariffDialogFragment(StartTariffDialogFragment fragment) {
                // The dialog fragment gets the activity subcomponent's android injector, not the
                // app-wide one. Fragments it hosts are therefore looked up among the factories
                // registered under this activity.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                // The view-model factory belongs to the activity subcomponent, so view models made
                // for this fragment come from the same factory its sibling fragments use.
                StartTariffDialogFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffDialogFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.accessAppStorageProvider(DaggerAppComponent.this).get());
                StartTariffDialogFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.accessAuthConfigProvider(DaggerAppComponent.this).get());
                StartTariffDialogFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.accessGsonUtilsProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            @Override
            public void inject(StartTariffDialogFragment fragment) {
                injectStartTariffDialogFragment(fragment);
            }

            /**
             * The fragment argument is not stored, so the subcomponent holds no reference to the
             * fragment after construction.
             */
            private StartTariffDialogFragmentSubcomponentImpl(StartTariffDialogFragment fragment) {}
        }

        private final class StartTariffDialogFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideStartTariffFragmentDialog$omegatv_auth_ui_release.StartTariffDialogFragmentSubcomponent create(StartTariffDialogFragment fragment) {
                // Each create call builds a new subcomponent. Nothing is cached between calls, so
                // every fragment instance is injected by its own subcomponent.
                Preconditions.b(fragment);
                return new StartTariffDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Even with nothing to inject, this subcomponent and its factory give the dispatching
         * injector an entry for SuspendMessageFragment. Removing them would leave that fragment
         * type with no injector to find.
         */
        private final class SuspendMessageFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent {
            // The fragment has no members to inject.
            @Override
            public void inject(SuspendMessageFragment fragment) {}

            /**
             * As with the other fragment subcomponents, the fragment passed in is not kept.
             */
            private SuspendMessageFragmentSubcomponentImpl(SuspendMessageFragment fragment) {}
        }

        private final class SuspendMessageFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideSuspendMessageFragment$omegatv_auth_ui_release.SuspendMessageFragmentSubcomponent create(SuspendMessageFragment fragment) {
                // The suspend-message factory still builds a fresh subcomponent per call, even
                // though that subcomponent injects nothing.
                Preconditions.b(fragment);
                return new SuspendMessageFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The fragment is DeviceManagerFragment, but the interface it implements is the one under
         * ProvideChangeTariffFragment. Look there when changing its binding.
         */
        private final class DeviceManagerFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent {
            private DeviceManagerFragment injectDeviceManagerFragment(DeviceManagerFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                DeviceManagerFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                DeviceManagerFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.accessAuthConfigProvider(DaggerAppComponent.this).get());
                DeviceManagerFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.accessAppStorageProvider(DaggerAppComponent.this).get());
                DeviceManagerFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.accessGsonUtilsProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            @Override
            public void inject(DeviceManagerFragment fragment) {
                injectDeviceManagerFragment(fragment);
            }

            private DeviceManagerFragmentSubcomponentImpl(DeviceManagerFragment fragment) {}
        }

        private final class DeviceManagerFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideChangeTariffFragment$omegatv_auth_ui_release.DeviceManagerFragmentSubcomponent create(DeviceManagerFragment fragment) {
                Preconditions.b(fragment);
                return new DeviceManagerFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Only the android injector and the view-model factory are injected. No app-wide objects
         * such as AuthConfig or AppStorage reach this fragment.
         */
        private final class FreeExpiredFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent {
            private FreeExpiredFragment injectFreeExpiredFragment(FreeExpiredFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                FreeExpiredFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                return fragment;
            }

            @Override
            public void inject(FreeExpiredFragment fragment) {
                injectFreeExpiredFragment(fragment);
            }

            private FreeExpiredFragmentSubcomponentImpl(FreeExpiredFragment fragment) {}
        }

        private final class FreeExpiredFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideFreeExpiredFragment$omegatv_auth_ui_release.FreeExpiredFragmentSubcomponent create(FreeExpiredFragment fragment) {
                Preconditions.b(fragment);
                return new FreeExpiredFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * This is the only fragment here that receives ResourceProvider and B2CSessionManager,
         * both from app-wide providers.
         */
        private final class SelectTariffFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent {
            private SelectTariffFragment injectSelectTariffFragment(SelectTariffFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                SelectTariffFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                SelectTariffFragment_MembersInjector.injectResourceProvider(fragment,
                        (ResourceProvider) DaggerAppComponent.accessResourceProvider(DaggerAppComponent.this).get());
                SelectTariffFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.accessAppStorageProvider(DaggerAppComponent.this).get());
                SelectTariffFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.accessGsonUtilsProvider(DaggerAppComponent.this).get());
                SelectTariffFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.accessAuthConfigProvider(DaggerAppComponent.this).get());
                // The session manager comes from the outer component's provider, not from this
                // activity's subcomponent.
                SelectTariffFragment_MembersInjector.injectSessionManager(fragment,
                        (B2CSessionManager) DaggerAppComponent.accessSessionManagerProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            @Override
            public void inject(SelectTariffFragment fragment) {
                injectSelectTariffFragment(fragment);
            }

            private SelectTariffFragmentSubcomponentImpl(SelectTariffFragment fragment) {}
        }

        private final class SelectTariffFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideSelectTariffFragment$omegatv_auth_ui_release.SelectTariffFragmentSubcomponent create(SelectTariffFragment fragment) {
                Preconditions.b(fragment);
                return new SelectTariffFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The members match StartTariffDialogFragment's except for the base injector. A field
         * added to one of them is not picked up by the other.
         */
        private final class StartTariffFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent {
            private StartTariffFragment injectStartTariffFragment(StartTariffFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                StartTariffFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.accessAppStorageProvider(DaggerAppComponent.this).get());
                StartTariffFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.accessAuthConfigProvider(DaggerAppComponent.this).get());
                StartTariffFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.accessGsonUtilsProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            @Override
            public void inject(StartTariffFragment fragment) {
                injectStartTariffFragment(fragment);
            }

            private StartTariffFragmentSubcomponentImpl(StartTariffFragment fragment) {}
        }

        private final class StartTariffFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideStartTariffFragment$omegatv_auth_ui_release.StartTariffFragmentSubcomponent create(StartTariffFragment fragment) {
                Preconditions.b(fragment);
                return new StartTariffFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * This is the only fragment here that receives LoggerManager and GoogleServiceUtils.
         */
        private final class AuthB2CFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent {
            private AuthB2CFragment injectAuthB2CFragment(AuthB2CFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                AuthB2CFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                AuthB2CFragment_MembersInjector.injectAuthConfig(fragment,
                        (AuthConfig) DaggerAppComponent.accessAuthConfigProvider(DaggerAppComponent.this).get());
                AuthB2CFragment_MembersInjector.injectAppStorage(fragment,
                        (AppStorage) DaggerAppComponent.accessAppStorageProvider(DaggerAppComponent.this).get());
                AuthB2CFragment_MembersInjector.injectGsonUtils(fragment,
                        (GsonUtils) DaggerAppComponent.accessGsonUtilsProvider(DaggerAppComponent.this).get());
                AuthB2CFragment_MembersInjector.injectLoggerManager(fragment,
                        (LoggerManager) DaggerAppComponent.accessLoggerManagerProvider(DaggerAppComponent.this).get());
                AuthB2CFragment_MembersInjector.injectGoogleServiceUtils(fragment,
                        (GoogleServiceUtils) DaggerAppComponent.accessGoogleServiceUtilsProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            @Override
            public void inject(AuthB2CFragment fragment) {
                injectAuthB2CFragment(fragment);
            }

            private AuthB2CFragmentSubcomponentImpl(AuthB2CFragment fragment) {}
        }

        private final class AuthB2CFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideAuthB2CFragment$omegatv_auth_ui_release.AuthB2CFragmentSubcomponent create(AuthB2CFragment fragment) {
                Preconditions.b(fragment);
                return new AuthB2CFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Like FreeExpiredFragment, this fragment gets only the android injector and the
         * view-model factory.
         */
        private final class WelcomePageFragmentSubcomponentImpl
                implements OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent {
            private WelcomePageFragment injectWelcomePageFragment(WelcomePageFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessAndroidInjector(AuthOmegaTvActivitySubcomponentImpl.this));
                WelcomePageFragment_MembersInjector.injectViewModelFactory(fragment,
                        AuthOmegaTvActivitySubcomponentImpl.accessViewModelFactory(AuthOmegaTvActivitySubcomponentImpl.this));
                return fragment;
            }

            @Override
            public void inject(WelcomePageFragment fragment) {
                injectWelcomePageFragment(fragment);
            }

            private WelcomePageFragmentSubcomponentImpl(WelcomePageFragment fragment) {}
        }

        private final class WelcomePageFragmentSubcomponentFactory
                implements OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent.Factory {
            @Override
            public OmegaAuthViewModule_ProvideWelcomePageFragment$omegatv_auth_ui_release.WelcomePageFragmentSubcomponent create(WelcomePageFragment fragment) {
                Preconditions.b(fragment);
                return new WelcomePageFragmentSubcomponentImpl(fragment);
            }
        }
    }
}
