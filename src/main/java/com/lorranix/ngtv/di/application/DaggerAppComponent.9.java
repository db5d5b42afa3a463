package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.di.ViewModelFactory;
import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.auth.di.AuthActivityBuilder_ProvideAuthActivity;
import com.lorranix.ngtv.catalog.share.CatalogViewModel;
import com.lorranix.ngtv.catalog.share.CatalogViewModel_Factory;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.MigrationContract;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.data.preference.SharedPrefManager;
import com.lorranix.ngtv.deeplink.DeeplinkHandler;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity_MembersInjector;
import com.lorranix.ngtv.ui.auth.AuthActivity;
import com.lorranix.ngtv.ui.auth.AuthActivity_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsViewModel;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesViewModel;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentViewModel;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileViewModel;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffViewModel;
import com.lorranix.ngtv.ui.migration.di.MigrationManagerModule;
import com.lorranix.ngtv.ui.migration.di.MigrationManagerModule_ProvideMigrationManagerFactory;
import com.lorranix.omegatv.auth.di.AuthDatabase;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.di.DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvViewModel;
import com.lorranix.omegatv.auth.ui.activation.AuthB2BFragment;
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel;
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment;
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerViewModel;
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.dialog.SuspendMessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredFragment;
import com.lorranix.omegatv.auth.ui.b2c.freeexpired.FreeExpiredViewModel;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaFragment;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaViewModel;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment;
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffViewModel;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffDialogFragment;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffFragment;
import com.lorranix.omegatv.auth.ui.b2c.starttariff.StartTariffViewModel;
import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment;
import com.lorranix.omegatv.auth.ui.check.CheckFragment;
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule_BindAuthOmegaActivity;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule;
import com.lorranix.omegatv.auth.ui.main.AuthHostFragment;
import com.lorranix.omegatv.auth.ui.main.AuthNavigatorViewModel;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import com.lorranix.tools.analytics.AnalyticsManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph for the application. It holds the module instances and one Provider per
 * app-wide binding, and nests the per-activity subcomponents that draw on those providers through
 * the static accessors.
 */
public final class DaggerAppComponent implements AppComponent {
    private final AppModule appModule;

    private final AuthB2CModule authB2CModule;

    private final B2CCoreModule b2cCoreModule;

    private final HomeMenuModule homeMenuModule;

    private final WorkManagerModule workManagerModule;

    private final Application application;

    private final CrashReporterModule crashReporterModule;

    private final ReleaseAppModule releaseAppModule;

    private final LoggerModule loggerModule;

    private final ApiB2CModule apiB2CModule;

    private final DatabaseModule databaseModule;

    /**
     * The Provider fields are raw and untyped, so every get() result is cast where it is used. A
     * binding that returns the wrong type only fails with a ClassCastException when injection
     * runs, not at build time.
     */
    private Provider permissionManagerProvider;

    private Provider defaultOkHttpClientProvider;

    private Provider schedulerProviderProvider;

    private Provider sessionManagerProvider;

    private Provider applicationPreferencesProvider;

    private Provider guidePreferencesProvider;

    private Provider actionsFragmentSubcomponentFactoryProvider;

    private Provider sharedPrefManagerProvider;

    private Provider actionsViewModelProvider;

    private Provider playbackPreferencesProvider;

    private Provider authActivitySubcomponentFactoryProvider;

    private Provider settingsPreferencesProvider;

    private Provider apiB2CServiceProvider;

    private Provider authOmegaTvActivitySubcomponentFactoryProvider;

    private Provider authRepositoryProvider;

    private Provider tariffFragmentSubcomponentFactoryProvider;

    private Provider authPreferencesProvider;

    private Provider tariffViewModelProvider;

    private Provider databaseProvider;

    private Provider deeplinkHandlerProvider;

    private Provider devicesFragmentSubcomponentFactoryProvider;

    private Provider devicesViewModelProvider;

    private Provider androidInjectorProvider;

    private Provider eventTrackerProvider;

    private Provider mainApkUpdaterProvider;

    private Provider userAgentProviderProvider;

    private Provider viewModelFactoryProvider;

    private Provider messageFragmentSubcomponentFactoryProvider;

    private Provider paymentActivitySubcomponentFactoryProvider;

    private Provider paymentFragmentSubcomponentFactoryProvider;

    private Provider paymentTariffOmegaFragmentSubcomponentFactoryProvider;

    private Provider paymentTariffOmegaViewModelProvider;

    private Provider paymentViewModelProvider;

    private Provider profileFragmentSubcomponentFactoryProvider;

    private Provider profileViewModelProvider;

    private Provider activityRouterProvider;

    private Provider analyticsManagerProvider;

    private Provider appDatabaseProvider;

    private Provider appStorageProvider;

    private Provider authConfigProvider;

    private Provider applicationProvider;

    private Provider connectionCheckerProvider;

    private Provider b2CSessionManagerProvider;

    private Provider contextProvider;

    private Provider deviceConfigHolderProvider;

    private Provider dialogManagerProvider;

    private Provider gsonUtilsProvider;

    private Provider loggerManagerProvider;

    /**
     * Builds the subcomponent that injects one AuthActivity.
     */
    private final class AuthActivitySubcomponentFactory
            implements AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent.Factory {
        @Override
        public AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent create(AuthActivity instance) {
            Preconditions.b(instance);
            // Every create call makes a new MigrationManagerModule, so no two AuthActivity
            // injections share a module instance.
            return new AuthActivitySubcomponentImpl(new MigrationManagerModule(), instance);
        }
    }

    /**
     * Injects an AuthActivity. Apart from the migration manager, every value comes from the outer
     * component's providers.
     */
    private final class AuthActivitySubcomponentImpl
            implements AuthActivityBuilder_ProvideAuthActivity.AuthActivitySubcomponent {
        private final MigrationManagerModule migrationManagerModule;

        /**
         * The activity instance is accepted but not stored; only the migration module is kept.
         */
        private AuthActivitySubcomponentImpl(MigrationManagerModule migrationManagerModuleParam, AuthActivity instance) {
            this.migrationManagerModule = migrationManagerModuleParam;
        }

        @Override
        public void inject(AuthActivity instance) {
            injectAuthActivity(instance);
        }

        /**
         * The BaseRouterActivity members are set before the AuthActivity members, so the
         * base-class fields are already filled when the subclass fields are assigned. Each get()
         * call is made here, at injection time, so any object a provider creates comes into being
         * during this method.
         */
        private AuthActivity injectAuthActivity(AuthActivity instance) {
            BaseRouterActivity_MembersInjector.injectSettingsPreferences(instance,
                    (PreferencesContract.SettingsPreferences) DaggerAppComponent.getSettingsPreferencesProvider(DaggerAppComponent.this).get());
            BaseRouterActivity_MembersInjector.injectApplicationPreferences(instance,
                    (PreferencesContract.ApplicationPreferences) DaggerAppComponent.getApplicationPreferencesProvider(DaggerAppComponent.this).get());
            BaseRouterActivity_MembersInjector.injectDialogManager(instance,
                    (DialogsContract.DialogManager) DaggerAppComponent.getDialogManagerProvider(DaggerAppComponent.this).get());
            BaseRouterActivity_MembersInjector.injectPermissionManager(instance,
                    (PermissionContract.PermissionManager) DaggerAppComponent.getPermissionManagerProvider(DaggerAppComponent.this).get());
            BaseRouterActivity_MembersInjector.injectRouter(instance,
                    (ActivityRouter) DaggerAppComponent.getActivityRouterProvider(DaggerAppComponent.this).get());
            BaseRouterActivity_MembersInjector.injectDeviceConfig(instance,
                    (DeviceConfigHolder) DaggerAppComponent.getDeviceConfigHolderProvider(DaggerAppComponent.this).get());
            // From here on the fields are the ones AuthActivity adds on top of BaseRouterActivity.
            AuthActivity_MembersInjector.injectAuthConfig(instance,
                    (AuthConfig) DaggerAppComponent.getAuthConfigProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectLoggerManager(instance,
                    (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectAuthRepository(instance,
                    (AuthRepositoryImpl) DaggerAppComponent.getAuthRepositoryProvider(DaggerAppComponent.this).get());
            // This value does not come from a stored provider: migrationManager() builds it on the
            // spot for this activity.
            AuthActivity_MembersInjector.injectMigrationManager(instance, migrationManager());
            AuthActivity_MembersInjector.injectPlaybackPreferences(instance,
                    (PreferencesContract.PlaybackPreferences) DaggerAppComponent.getPlaybackPreferencesProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectSchedulerProvider(instance,
                    (SchedulerProvider) DaggerAppComponent.getSchedulerProviderProvider(DaggerAppComponent.this).get());
            // The APK updater is passed as the accessor returns it, without going through a
            // Provider get().
            AuthActivity_MembersInjector.injectApkUpdater(instance, DaggerAppComponent.getMainApkUpdater(DaggerAppComponent.this));
            AuthActivity_MembersInjector.injectAppStorage(instance,
                    (AppStorage) DaggerAppComponent.getAppStorageProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectGsonUtils(instance,
                    (GsonUtils) DaggerAppComponent.getGsonUtilsProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectGuidePreferences(instance,
                    (PreferencesContract.GuidePreferences) DaggerAppComponent.getGuidePreferencesProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectDatabase(instance,
                    (AppDatabase) DaggerAppComponent.getAppDatabaseProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectDeeplinkHandler(instance,
                    (DeeplinkHandler) DaggerAppComponent.getDeeplinkHandlerProvider(DaggerAppComponent.this).get());
            AuthActivity_MembersInjector.injectSessionManager(instance,
                    (B2CSessionManager) DaggerAppComponent.getB2CSessionManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Makes a new MigrationManager on every call from this subcomponent's module and the
         * shared SharedPrefManager. Nothing caches it, so calling this twice gives two managers.
         */
        private MigrationContract.MigrationManager migrationManager() {
            return MigrationManagerModule_ProvideMigrationManagerFactory.proxyProvideMigrationManager(migrationManagerModule,
                    (SharedPrefManager) DaggerAppComponent.getSharedPrefManagerProvider(DaggerAppComponent.this).get());
        }
    }

    /**
     * Subcomponent scoped to AuthOmegaTvActivity. It keeps its own providers for the auth screens,
     * view models, DAOs, repositories and interactors, and combines them with app-wide bindings in
     * the maps below.
     */
    private final class AuthOmegaTvActivitySubcomponentImpl
            implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent {
        private Provider profileInteractorProvider;
        private Provider deviceManagerViewModelProvider;
        private Provider deviceManagerInteractorProvider;
        private Provider freeTariffInteractorProvider;
        private Provider subscriptionInteractorProvider;
        private Provider activationInteractorProvider;
        private Provider authNavigatorProvider;
        private Provider messageManagerProvider;
        private Provider resourceProviderProvider;
        private Provider errorHandlerProvider;
        private Provider connectionStateProvider;
        private Provider tokenStorageProvider;
        private Provider authViewModelProvider;
        private Provider startTariffViewModelProvider;
        private Provider selectTariffViewModelProvider;
        private Provider freeExpiredViewModelProvider;
        private Provider authOmegaTvViewModelProvider;
        private Provider authNavigatorViewModelProvider;
        private Provider authB2BFragmentSubcomponentFactoryProvider;
        private Provider authHostFragmentSubcomponentFactoryProvider;
        private Provider checkFragmentSubcomponentFactoryProvider;
        private Provider welcomePageFragmentSubcomponentFactoryProvider;
        private Provider authB2CFragmentSubcomponentFactoryProvider;
        private Provider startTariffFragmentSubcomponentFactoryProvider;
        private Provider selectTariffFragmentSubcomponentFactoryProvider;
        private Provider freeExpiredFragmentSubcomponentFactoryProvider;
        private Provider deviceManagerFragmentSubcomponentFactoryProvider;
        private Provider suspendMessageFragmentSubcomponentFactoryProvider;
        private Provider startTariffDialogFragmentSubcomponentFactoryProvider;
        private Provider authDatabaseProvider;
        private Provider deviceDaoProvider;
        private Provider tariffDaoProvider;
        private Provider authApiProvider;
        private Provider b2cApiProvider;
        private Provider authDataRepositoryProvider;
        private Provider deviceRepositoryProvider;
        private Provider tariffRepositoryProvider;
        private Provider paymentRepositoryProvider;
        private Provider sessionInteractorProvider;
        private Provider deviceInteractorProvider;
        private Provider tariffInteractorProvider;
        private Provider paymentInteractorProvider;
        private Provider authInteractorProvider;
        private final OmegaAuthModule omegaAuthModule;

        /**
         * Static access to the private injector builder, so code outside this class can obtain it
         * for a given subcomponent.
         */
        static DispatchingAndroidInjector dispatchingAndroidInjectorOf(AuthOmegaTvActivitySubcomponentImpl impl) {
            return impl.getDispatchingAndroidInjectorOfActivity();
        }

        /**
         * Static access to the private view model factory builder, for the same reason.
         */
        static ViewModelFactory viewModelFactoryOf(AuthOmegaTvActivitySubcomponentImpl impl) {
            return impl.viewModelFactory();
        }

        /**
         * Calls the database module again on every invocation, with the outer component's
         * DatabaseModule and Context. Nothing in this class keeps the result.
         */
        private AuthDatabase authDatabase() {
            return DatabaseModule_ProvideAuthDatabase$omegatv_auth_releaseFactory.provideAuthDatabase(
                    DaggerAppComponent.getDatabaseModule(DaggerAppComponent.this),
                    (Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get());
        }

        /**
         * Builds a new AuthOmegaTvViewModel on each call. That includes a fresh authDatabase()
         * lookup, while the session manager, auth config and analytics come from the shared
         * providers.
         */
        private AuthOmegaTvViewModel authOmegaTvViewModel() {
            return new AuthOmegaTvViewModel((SessionManager) DaggerAppComponent.getSessionManagerProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.getUserAgentProvider(DaggerAppComponent.this),
                    (AuthConfig) DaggerAppComponent.getAuthConfigProvider(DaggerAppComponent.this).get(),
                    (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get(), authDatabase());
        }

        /**
         * Builds a new injector from the factory map on each call; it is not cached in a field.
         */
        private DispatchingAndroidInjector getDispatchingAndroidInjectorOfActivity() {
            return DispatchingAndroidInjector_Factory.b(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.n());
        }

        /**
         * Maps each activity or fragment class to the provider of its subcomponent factory. The
         * first ten entries come from the outer component and the last eleven from this
         * subcomponent, so fragments hosted in AuthOmegaTvActivity can use both sets.
         */
        private Map getMapOfClassOfAndProviderOfFactoryOf() {
            // The expected size, 21, matches the 21 put calls: 10 outer plus 11 local. Update it
            // when adding or removing an entry. Each class may appear only once, because Guava's
            // ImmutableMap does not accept duplicate keys.
            return ImmutableMap.builderWithExpectedSize(21)
                    .put(AuthOmegaTvActivity.class, DaggerAppComponent.getAuthOmegaTvActivitySubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(AuthActivity.class, DaggerAppComponent.getAuthActivitySubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(PaymentActivity.class, DaggerAppComponent.getPaymentActivitySubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(PaymentTariffOmegaFragment.class, DaggerAppComponent.getPaymentTariffOmegaFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(TariffFragment.class, DaggerAppComponent.getTariffFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(ProfileFragment.class, DaggerAppComponent.getProfileFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(PaymentFragment.class, DaggerAppComponent.getPaymentFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(ActionsFragment.class, DaggerAppComponent.getActionsFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(DevicesFragment.class, DaggerAppComponent.getDevicesFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(MessageFragment.class, DaggerAppComponent.getMessageFragmentSubcomponentFactoryProvider(DaggerAppComponent.this))
                    .put(AuthB2BFragment.class, authB2BFragmentSubcomponentFactoryProvider)
                    .put(AuthHostFragment.class, authHostFragmentSubcomponentFactoryProvider)
                    .put(CheckFragment.class, checkFragmentSubcomponentFactoryProvider)
                    .put(WelcomePageFragment.class, welcomePageFragmentSubcomponentFactoryProvider)
                    .put(AuthB2CFragment.class, authB2CFragmentSubcomponentFactoryProvider)
                    .put(StartTariffFragment.class, startTariffFragmentSubcomponentFactoryProvider)
                    .put(SelectTariffFragment.class, selectTariffFragmentSubcomponentFactoryProvider)
                    .put(FreeExpiredFragment.class, freeExpiredFragmentSubcomponentFactoryProvider)
                    .put(DeviceManagerFragment.class, deviceManagerFragmentSubcomponentFactoryProvider)
                    .put(SuspendMessageFragment.class, suspendMessageFragmentSubcomponentFactoryProvider)
                    .put(StartTariffDialogFragment.class, startTariffDialogFragmentSubcomponentFactoryProvider).a();
        }

        /**
         * Maps each ViewModel class to the provider that creates it. Six entries come from the
         * outer component, CatalogViewModel gets a new factory object on every call, and seven are
         * local to this subcomponent.
         */
        private Map getMapOfClassOfAndProviderOfViewModel() {
            // The expected size, 14, matches the 14 put calls (6 outer, 1 catalog, 7 local). Keep
            // the two in step and do not repeat a key.
            return ImmutableMap.builderWithExpectedSize(14)
                    .put(PaymentTariffOmegaViewModel.class, DaggerAppComponent.getPaymentTariffOmegaViewModelProvider(DaggerAppComponent.this))
                    .put(TariffViewModel.class, DaggerAppComponent.getTariffViewModelProvider(DaggerAppComponent.this))
                    .put(ProfileViewModel.class, DaggerAppComponent.getProfileViewModelProvider(DaggerAppComponent.this))
                    .put(PaymentViewModel.class, DaggerAppComponent.getPaymentViewModelProvider(DaggerAppComponent.this))
                    .put(ActionsViewModel.class, DaggerAppComponent.getActionsViewModelProvider(DaggerAppComponent.this))
                    .put(DevicesViewModel.class, DaggerAppComponent.getDevicesViewModelProvider(DaggerAppComponent.this))
                    .put(CatalogViewModel.class, CatalogViewModel_Factory.create())
                    .put(DeviceManagerViewModel.class, deviceManagerViewModelProvider)
                    .put(AuthViewModel.class, authViewModelProvider)
                    .put(StartTariffViewModel.class, startTariffViewModelProvider)
                    .put(SelectTariffViewModel.class, selectTariffViewModelProvider)
                    .put(FreeExpiredViewModel.class, freeExpiredViewModelProvider)
                    .put(AuthOmegaTvViewModel.class, authOmegaTvViewModelProvider)
                    .put(AuthNavigatorViewModel.class, authNavigatorViewModelProvider).a();
        }

        /**
         * A new factory and a new map are built on each call, so callers should not rely on
         * getting back the same factory instance.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }
    }

    /**
     * Builds the subcomponent that injects one PaymentActivity.
     */
    private final class PaymentActivitySubcomponentFactory
            implements PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent.Factory {
        @Override
        public PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent create(PaymentActivity instance) {
            Preconditions.b(instance);
            return new PaymentActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Injects PaymentActivity from outer-component bindings only; it keeps no state of its own.
     */
    private final class PaymentActivitySubcomponentImpl
            implements PaymentActivityModule_ProvidePaymentActivity$omegatv_auth_ui_release.PaymentActivitySubcomponent {
        /**
         * The activity instance is accepted but not stored.
         */
        private PaymentActivitySubcomponentImpl(PaymentActivity androidComponentInstanceParam) {
        }

        @Override
        public void inject(PaymentActivity instance) {
            injectPaymentActivity(instance);
        }

        /**
         * The DaggerAppCompatActivity member is set first, before the PaymentActivity fields, so
         * the base-class injector is in place before the subclass fields are assigned.
         */
        private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
            // This is the outer component's DispatchingAndroidInjector, not the one built in
            // AuthOmegaTvActivitySubcomponentImpl. Fragments inside PaymentActivity are therefore
            // resolved against the outer component's factory map.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.getDispatchingAndroidInjector(DaggerAppComponent.this));
            // The view model factory also comes from the outer component, so only view models
            // bound there can be created through it.
            PaymentActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.getViewModelFactory(DaggerAppComponent.this));
            PaymentActivity_MembersInjector.injectEventTracker(instance, DaggerAppComponent.getEventTracker(DaggerAppComponent.this));
            PaymentActivity_MembersInjector.injectAuthConfig(instance,
                    (AuthConfig) DaggerAppComponent.getAuthConfigProvider(DaggerAppComponent.this).get());
            PaymentActivity_MembersInjector.injectAppStorage(instance,
                    (AppStorage) DaggerAppComponent.getAppStorageProvider(DaggerAppComponent.this).get());
            PaymentActivity_MembersInjector.injectGsonUtils(instance,
                    (GsonUtils) DaggerAppComponent.getGsonUtilsProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }
}
