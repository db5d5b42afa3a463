package com.lorranix.ngtv.di.application;

import android.app.Application;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.EndpointConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.auth.di.AppAuthModule;
import com.lorranix.ngtv.auth.di.AuthComponent;
import com.lorranix.ngtv.catalog.di.CatalogModule;
import com.lorranix.ngtv.di.AuthErrorModule;
import com.lorranix.ngtv.di.ConfigModule;
import com.lorranix.ngtv.di.CrashlyticsModule;
import com.lorranix.ngtv.di.CustomSourceModule;
import com.lorranix.ngtv.di.DefaultSourceModule;
import com.lorranix.ngtv.di.EpgModule;
import com.lorranix.ngtv.di.KinozalRepositoryModule;
import com.lorranix.ngtv.di.PlaylistModule;
import com.lorranix.ngtv.di.TimeshiftModule;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.di.WorkManagerModule_ProvideModuleFactory;
import com.lorranix.ngtv.di.channels.ChannelsModule;
import com.lorranix.ngtv.di.settings.SettingsModule;
import com.lorranix.ngtv.kinozal.di.KinozalModule;
import com.lorranix.ngtv.mediateka.di.MediatekaModule;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.ngtv.ui.activity.WebViewActivity;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.actions.ActionsModule_ProvideDevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.devices.DevicesModule_ProvideDevicesFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.payment.PaymentModule_ProvidePaymentFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileFragment;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.profile.ProfileModule_ProvideProfileFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment_MembersInjector;
import com.lorranix.ngtv.ui.homemenu.tariff.TariffModule_ProvideTariffFragment;
import com.lorranix.ngtv.ui.main.PlaybackModule;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment;
import com.lorranix.ngtv.ui.screen.ScreenModule;
import com.lorranix.ngtv.ui.screen.ScreenView;
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment;
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaFragment;
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTariffOmegaFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.di.MessageModule_ProvideMessageFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.ApiCmsModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root application component. Provider fields are raw types, so every get() result is cast to the
 * expected type; a wrongly wired binding surfaces as a ClassCastException when the target is
 * injected, not at compile time.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Provider fields are not final because the constructor body never assigns them directly; the
  // initialize steps it calls do.
  private Provider resourceProviderProvider;

  private Provider sessionManagerProvider;

  private Provider actionsFragmentInjectorProvider;

  private Provider fragmentInjectorProvider;

  private Provider firstInitializationProvider;

  private Provider secondInitializationProvider;

  private Provider thirdInitializationProvider;

  private Provider workManagerModuleProvider;

  private Provider androidInjectorProvider;

  private Provider viewModelFactoryProvider;

  private Provider compareTariffPaidChannelViewProvider;

  private Provider homeMenuViewPortraitProvider;

  private Provider infoPaidContentB2bViewProvider;

  private Provider infoPaidContentViewNewProvider;

  private Provider activityRouterProvider;

  private Provider appStorageProvider;

  private Provider authConfigProvider;

  private Provider parentalDialogFragmentProvider;

  private Provider b2cSessionManagerProvider;

  private Provider screenViewProvider;

  private Provider compareTariffPaidChannelViewInjectorProvider;

  private Provider infoPaidContentB2bViewInjectorProvider;

  private Provider endpointConfigProvider;

  private Provider homeMenuViewPortraitInjectorProvider;

  private Provider featuresManagerProvider;

  private Provider infoPaidContentViewNewInjectorProvider;

  private Provider gsonUtilsProvider;

  private Provider webViewActivityInjectorProvider;

  private Provider webViewActivityProvider;

  private Provider screenViewInjectorProvider;

  private Provider parentalDialogFragmentInjectorProvider;

  private final AppModule appModule;

  private final HomeMenuModule homeMenuModule;

  private final DatabaseModule databaseModule;

  private final LoggerModule loggerModule;

  private final ReleaseAppModule releaseAppModule;

  private final B2CCoreModule b2cCoreModule;

  private final ApiB2CModule apiB2CModule;

  private final AuthB2CModule authB2CModule;

  private final Application application;

  private final CrashReporterModule crashReporterModule;

  private final WorkManagerModule workManagerModule;

  // Private, so the nested Builder is the only way to create a component. It takes one module per
  // parameter, in a fixed order that build() must match.
  private DaggerAppComponent(ReleaseAppModule releaseAppModuleParam, B2CCoreModule b2CCoreModuleParam, ApiB2CModule apiB2CModuleParam, AuthB2CModule authB2CModuleParam, ApiCmsModule apiCmsModuleParam, AppModule appModuleParam, AnalyticsModule analyticsModuleParam, CrashReporterModule crashReporterModuleParam, AppAuthModule appAuthModuleParam, WorkManagerModule workManagerModuleParam, AppStorageModule appStorageModuleParam, GsonUtilsModule gsonUtilsModuleParam, AuthErrorModule authErrorModuleParam, ConfigModule configModuleParam, PlaylistModule playlistModuleParam, EpgModule epgModuleParam, TimeshiftModule timeshiftModuleParam, ChannelsModule channelsModuleParam, ScreenModule screenModuleParam, HomeMenuModule homeMenuModuleParam, SettingsModule settingsModuleParam, DatabaseModule databaseModuleParam, SelectorOfChannelModule selectorOfChannelModuleParam, ChannelMenuModule channelMenuModuleParam, PlaybackModule playbackModuleParam, ParentalControlModule parentalControlModuleParam, CustomSourceModule customSourceModuleParam, DefaultSourceModule defaultSourceModuleParam, CrashlyticsModule crashlyticsModuleParam, MediatekaModule mediatekaModuleParam, KinozalModule kinozalModuleParam, KinozalRepositoryModule kinozalRepositoryModuleParam, LoggerModule loggerModuleParam, GoogleServiceModule googleServiceModuleParam, CatalogModule catalogModuleParam, Application applicationParam) {
    // Only these modules and the Application are kept as fields. The rest are handed to the
    // initialize steps and then dropped. They are assigned before the initialize calls so those
    // steps already see them set.
    this.appModule = appModuleParam;
    this.homeMenuModule = homeMenuModuleParam;
    this.databaseModule = databaseModuleParam;
    this.loggerModule = loggerModuleParam;
    this.releaseAppModule = releaseAppModuleParam;
    this.b2cCoreModule = b2CCoreModuleParam;
    this.apiB2CModule = apiB2CModuleParam;
    this.authB2CModule = authB2CModuleParam;
    this.application = applicationParam;
    this.crashReporterModule = crashReporterModuleParam;
    this.workManagerModule = workManagerModuleParam;

    // Provider setup is split across three initialization methods.
    initialize(releaseAppModuleParam, b2CCoreModuleParam, apiB2CModuleParam, authB2CModuleParam, apiCmsModuleParam, appModuleParam, analyticsModuleParam, crashReporterModuleParam, appAuthModuleParam, workManagerModuleParam, appStorageModuleParam, gsonUtilsModuleParam, authErrorModuleParam, configModuleParam, playlistModuleParam, epgModuleParam, timeshiftModuleParam, channelsModuleParam, screenModuleParam, homeMenuModuleParam, settingsModuleParam, databaseModuleParam, selectorOfChannelModuleParam, channelMenuModuleParam, playbackModuleParam, parentalControlModuleParam, customSourceModuleParam, defaultSourceModuleParam, crashlyticsModuleParam, mediatekaModuleParam, kinozalModuleParam, kinozalRepositoryModuleParam, loggerModuleParam, googleServiceModuleParam, catalogModuleParam, applicationParam);
    // Keep this order. Each step runs only after the ones above it have finished, so any provider
    // field it reads that an earlier step assigns is already non-null.
    initialize_version_2(releaseAppModuleParam, b2CCoreModuleParam, apiB2CModuleParam, authB2CModuleParam, apiCmsModuleParam, appModuleParam, analyticsModuleParam, crashReporterModuleParam, appAuthModuleParam, workManagerModuleParam, appStorageModuleParam, gsonUtilsModuleParam, authErrorModuleParam, configModuleParam, playlistModuleParam, epgModuleParam, timeshiftModuleParam, channelsModuleParam, screenModuleParam, homeMenuModuleParam, settingsModuleParam, databaseModuleParam, selectorOfChannelModuleParam, channelMenuModuleParam, playbackModuleParam, parentalControlModuleParam, customSourceModuleParam, defaultSourceModuleParam, crashlyticsModuleParam, mediatekaModuleParam, kinozalModuleParam, kinozalRepositoryModuleParam, loggerModuleParam, googleServiceModuleParam, catalogModuleParam, applicationParam);
    initialize_version_3(releaseAppModuleParam, b2CCoreModuleParam, apiB2CModuleParam, authB2CModuleParam, apiCmsModuleParam, appModuleParam, analyticsModuleParam, crashReporterModuleParam, appAuthModuleParam, workManagerModuleParam, appStorageModuleParam, gsonUtilsModuleParam, authErrorModuleParam, configModuleParam, playlistModuleParam, epgModuleParam, timeshiftModuleParam, channelsModuleParam, screenModuleParam, homeMenuModuleParam, settingsModuleParam, databaseModuleParam, selectorOfChannelModuleParam, channelMenuModuleParam, playbackModuleParam, parentalControlModuleParam, customSourceModuleParam, defaultSourceModuleParam, crashlyticsModuleParam, mediatekaModuleParam, kinozalModuleParam, kinozalRepositoryModuleParam, loggerModuleParam, googleServiceModuleParam, catalogModuleParam, applicationParam);
  }

  // Members-injection entry point for a view the graph does not construct. It forwards to
  // injectCompareTariffPaidChannelView2, and the argument is not null-checked here. The other
  // inject methods below follow the same pattern.
  @Override public void injectCompareTariffPaidChannelView(CompareTariffPaidChannelView arg0) {
    injectCompareTariffPaidChannelView2(arg0);
  }

  @Override public void injectInfoPaidContentB2bView(InfoPaidContentB2bView arg0) {
    injectInfoPaidContentB2bView2(arg0);
  }

  @Override public void injectHomeMenuViewPortrait(HomeMenuViewPortrait arg0) {
    injectHomeMenuViewPortrait2(arg0);
  }

  @Override public void injectInfoPaidContentViewNew(InfoPaidContentViewNew arg0) {
    injectInfoPaidContentViewNew2(arg0);
  }

  @Override public void injectWebViewActivity(WebViewActivity arg0) {
    injectWebViewActivity2(arg0);
  }

  @Override public void injectScreenView(ScreenView arg0) {
    injectScreenView2(arg0);
  }

  @Override public void injectParentalDialogFragment(ParentalDialogFragment arg0) {
    injectParentalDialogFragment2(arg0);
  }

  private final class AuthComponentImpl implements AuthComponent {
  }

  // The fragment passed to the constructor is never stored. Injection only reads component-wide
  // providers, so every MessageFragment gets whatever those shared providers return.
  @SuppressWarnings("rawtypes")
  private final class MessageFragmentSubcomponentImpl implements MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent {
    private MessageFragmentSubcomponentImpl(MessageFragment instance) {
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
      // The dispatching injector is passed so this fragment can in turn inject its own children.
      MessageFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector(DaggerAppComponent.this));
      MessageFragment_MembersInjector.injectSessionManager(instance, (SessionManager) DaggerAppComponent.getSessionManagerProvider(DaggerAppComponent.this).get());
      MessageFragment_MembersInjector.injectAppStorage(instance, (AppStorage) DaggerAppComponent.getAppStorageProvider(DaggerAppComponent.this).get());

      return instance;
    }

    @Override public void inject(MessageFragment arg0) {
      injectMessageFragment(arg0);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class MessageFragmentSubcomponentFactory implements MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent.Factory {
    private MessageFragmentSubcomponentFactory() {
    }

    /**
     * A null fragment fails here with a NullPointerException, at creation rather than later at
     * inject time. Every subcomponent factory below does the same.
     */
    @Override public MessageModule_ProvideMessageFragment$omegatv_auth_ui_release.MessageFragmentSubcomponent create(MessageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MessageFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class DevicesFragmentSubcomponentFactory implements DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent.Factory {
    private DevicesFragmentSubcomponentFactory() {
    }

    @Override public DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent create(DevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class DevicesFragmentSubcomponentImpl implements DevicesModule_ProvideDevicesFragment.DevicesFragmentSubcomponent {
    private DevicesFragmentSubcomponentImpl(DevicesFragment instance) {
    }

    /**
     * The view model factory comes from a typed accessor, so it needs no cast. The remaining
     * dependencies are cast from raw providers.
     */
    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      // The fragment's three dependencies are independent, so the order of these calls only sets
      // the order the setters run in.
      DevicesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory(DaggerAppComponent.this));
      DevicesFragment_MembersInjector.injectFeaturesManager(instance, (FeaturesManager) getFeaturesManagerProvider(DaggerAppComponent.this).get());
      DevicesFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) getAuthConfigProvider(DaggerAppComponent.this).get());

      return instance;
    }

    @Override public void inject(DevicesFragment arg0) {
      injectDevicesFragment(arg0);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class ActionsFragmentSubcomponentFactory implements ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent.Factory {
    private ActionsFragmentSubcomponentFactory() {
    }

    @Override public ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent create(ActionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ActionsFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class ActionsFragmentSubcomponentImpl implements ActionsModule_ProvideDevicesFragment.ActionsFragmentSubcomponent {
    private ActionsFragmentSubcomponentImpl(ActionsFragment instance) {
    }

    private ActionsFragment injectActionsFragment(ActionsFragment instance) {
      // ActionsFragment receives the most shared dependencies here: router, storage, resources,
      // view model factory and endpoint config.
      ActionsFragment_MembersInjector.injectActivityRouter(instance, (ActivityRouter) getActivityRouterProvider(DaggerAppComponent.this).get());
      ActionsFragment_MembersInjector.injectAppStorage(instance, (AppStorage) getAppStorageProvider(DaggerAppComponent.this).get());
      ActionsFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) getResourceProviderProvider(DaggerAppComponent.this).get());
      ActionsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory(DaggerAppComponent.this));
      ActionsFragment_MembersInjector.injectEndpointConfig(instance, (EndpointConfig) getEndpointConfigProvider(DaggerAppComponent.this).get());

      return instance;
    }

    @Override public void inject(ActionsFragment arg0) {
      injectActionsFragment(arg0);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class PaymentFragmentSubcomponentFactory implements PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent.Factory {
    private PaymentFragmentSubcomponentFactory() {
    }

    @Override public PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class PaymentFragmentSubcomponentImpl implements PaymentModule_ProvidePaymentFragment.PaymentFragmentSubcomponent {
    private PaymentFragmentSubcomponentImpl(PaymentFragment instance) {
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory(DaggerAppComponent.this));
      // This fragment takes the B2CSessionManager, while the Message and PaymentTariffOmega
      // fragments take the general SessionManager.
      PaymentFragment_MembersInjector.injectB2CSessionManager(instance, (B2CSessionManager) getB2CSessionManagerProvider(DaggerAppComponent.this).get());
      PaymentFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) getAuthConfigProvider(DaggerAppComponent.this).get());

      return instance;
    }

    @Override public void inject(PaymentFragment arg0) {
      injectPaymentFragment(arg0);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class ProfileFragmentSubcomponentFactory implements ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent.Factory {
    private ProfileFragmentSubcomponentFactory() {
    }

    @Override public ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class ProfileFragmentSubcomponentImpl implements ProfileModule_ProvideProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment instance) {
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // ProfileFragment only receives the view model factory.
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory(DaggerAppComponent.this));

      return instance;
    }

    @Override public void inject(ProfileFragment arg0) {
      injectProfileFragment(arg0);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class TariffFragmentSubcomponentFactory implements TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent.Factory {
    private TariffFragmentSubcomponentFactory() {
    }

    @Override public TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent create(TariffFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TariffFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class TariffFragmentSubcomponentImpl implements TariffModule_ProvideTariffFragment.TariffFragmentSubcomponent {
    private TariffFragmentSubcomponentImpl(TariffFragment instance) {
    }

    private TariffFragment injectTariffFragment(TariffFragment instance) {
      TariffFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory(DaggerAppComponent.this));
      TariffFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) getAuthConfigProvider(DaggerAppComponent.this).get());
      TariffFragment_MembersInjector.injectAppStorage(instance, (AppStorage) getAppStorageProvider(DaggerAppComponent.this).get());
      // GsonUtils comes from the same shared provider that PaymentTariffOmegaFragment uses.
      TariffFragment_MembersInjector.injectGsonUtils(instance, (GsonUtils) getGsonUtilsProvider(DaggerAppComponent.this).get());

      return instance;
    }

    @Override public void inject(TariffFragment arg0) {
      injectTariffFragment(arg0);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class PaymentTariffOmegaFragmentSubcomponentFactory implements PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent.Factory {
    private PaymentTariffOmegaFragmentSubcomponentFactory() {
    }

    @Override public PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent create(PaymentTariffOmegaFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentTariffOmegaFragmentSubcomponentImpl(instance);
    }
  }

  @SuppressWarnings("rawtypes")
  private final class PaymentTariffOmegaFragmentSubcomponentImpl implements PaymentActivityModule_ProvideCheckoutTariffOmegaFragment$omegatv_auth_ui_release.PaymentTariffOmegaFragmentSubcomponent {
    private PaymentTariffOmegaFragmentSubcomponentImpl(PaymentTariffOmegaFragment instance) {
    }

    private PaymentTariffOmegaFragment injectPaymentTariffOmegaFragment(
        PaymentTariffOmegaFragment instance) {
      // This sets the injector declared by the DaggerFragment base class. The fragment's own
      // members injector below covers only fields the fragment itself declares.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector(DaggerAppComponent.this));
      // No cached Provider is used here. The module's provideModule method is called again on
      // every injection, with the module instance the component keeps.
      PaymentTariffOmegaFragment_MembersInjector.injectWorkManager(instance, WorkManagerModule_ProvideModuleFactory.provideModule(getWorkManagerModule(DaggerAppComponent.this)));
      PaymentTariffOmegaFragment_MembersInjector.injectAppStorage(instance, (AppStorage) getAppStorageProvider(DaggerAppComponent.this).get());
      PaymentTariffOmegaFragment_MembersInjector.injectGsonUtils(instance, (GsonUtils) getGsonUtilsProvider(DaggerAppComponent.this).get());
      PaymentTariffOmegaFragment_MembersInjector.injectSessionManager(instance, (SessionManager) getSessionManagerProvider(DaggerAppComponent.this).get());
      // The view model factory is set last. Every other field on the fragment is already set by
      // the time this line runs.
      PaymentTariffOmegaFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory(DaggerAppComponent.this));

      return instance;
    }

    @Override public void inject(PaymentTariffOmegaFragment arg0) {
      injectPaymentTariffOmegaFragment(arg0);
    }
  }

  // Only the Application is required. The five module fields fall back to default instances in
  // build(), and every other module is always created fresh.
  private static final class Builder implements AppComponent.Builder {
    private CustomSourceModule customSourceModule;

    private AppModule appModule;

    private PlaylistModule playlistModule;

    private EpgModule epgModule;

    private ConfigModule configModule;

    private Application application;

    private Builder() {
    }

    @Override public DaggerAppComponent.Builder application(Application arg0) {
      // A null Application is rejected here with a NullPointerException, not later in build().
      application = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override public AppComponent build() {
      // Throws an IllegalStateException naming Application if application() was never called. All
      // the module defaults below are created only after this check passes.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Defaults replace only modules that are still null, so a module already set on the builder
      // is kept. These five checks can run in any order.
      if (appModule == null) {this.appModule = new AppModule();}
      if (customSourceModule == null) {this.customSourceModule = new CustomSourceModule();}
      if (epgModule == null) {this.epgModule = new EpgModule();}
      if (playlistModule == null) {this.playlistModule = new PlaylistModule();}
      if (configModule == null) {this.configModule = new ConfigModule();}
      // Each call creates a new component with its own module instances; two build() calls share
      // no providers. The constructor parameters all have distinct types, so a misplaced argument
      // fails to compile.
      return new DaggerAppComponent(new ReleaseAppModule(), new B2CCoreModule(), new ApiB2CModule(), new AuthB2CModule(), new ApiCmsModule(), appModule, new AnalyticsModule(), new CrashReporterModule(), new AppAuthModule(), new WorkManagerModule(), new AppStorageModule(), new GsonUtilsModule(), new AuthErrorModule(), configModule, playlistModule, epgModule, new TimeshiftModule(), new ChannelsModule(), new ScreenModule(), new HomeMenuModule(), new SettingsModule(), new DatabaseModule(), new SelectorOfChannelModule(), new ChannelMenuModule(), new PlaybackModule(), new ParentalControlModule(), customSourceModule, new DefaultSourceModule(), new CrashlyticsModule(), new MediatekaModule(), new KinozalModule(), new KinozalRepositoryModule(), new LoggerModule(), new GoogleServiceModule(), new CatalogModule(), application);
    }
  }
}
