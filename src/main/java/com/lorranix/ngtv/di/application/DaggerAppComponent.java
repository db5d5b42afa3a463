package com.lorranix.ngtv.di.application;

import android.app.Application;
import android.content.Context;
import com.google.common.collect.ImmutableSet;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.di.ViewModelFactory;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.QrAuthEndpointConfig;
import com.lorranix.ngtv.AppConfig;
import com.lorranix.ngtv.deeplink.ReferrerLinkProvider;
import com.lorranix.ngtv.di.WorkManagerModule;
import com.lorranix.ngtv.domain.interactors.SettingsInteractor;
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;
import com.lorranix.omegatv.auth.di.DatabaseModule;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;
import com.lorranix.omegatv.auth.ui.QrAuthMethod;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.di.ApiB2CModule;
import com.lorranix.omegatvb2c.di.AuthB2CModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule;
import com.lorranix.omegatvb2c.di.B2CCoreModule_ProvideProfileRepositoryFactory;
import com.lorranix.omegatvb2c.domain.repositories.UserRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The module instances are final and fixed for the component's life. The provider fields are not
 * final and stay null until assigned. Every create method below dereferences providers, so it must
 * not run before the providers it reads are set.
 */
public final class DaggerAppComponent implements AppComponent {
  private final ReleaseAppModule releaseAppModule;

  private final Application application;

  private final AppModule appModule;

  private final CrashReporterModule crashReporterModule;

  private final B2CCoreModule b2CCoreModule;

  private final AuthB2CModule authB2CModule;

  private final LoggerModule loggerModule;

  private final ApiB2CModule apiB2CModule;

  private final HomeMenuModule homeMenuModule;

  private final DatabaseModule databaseModule;

  private final WorkManagerModule workManagerModule;

  /**
   * The numbers only tell these fields apart. Nested classes reach some of them through the static
   * accessors below, so renaming or renumbering a field means updating its accessor too.
   */
  private Provider bindingProvider1;

  private Provider bindingProvider2;

  private Provider bindingProvider3;

  private Provider bindingProvider4;

  private Provider bindingProvider5;

  private Provider bindingProvider6;

  private Provider bindingProvider7;

  private Provider bindingProvider8;

  private Provider bindingProvider9;

  private Provider bindingProvider10;

  private Provider bindingProvider11;

  private Provider bindingProvider12;

  private Provider bindingProvider13;

  private Provider bindingProvider14;

  private Provider bindingProvider15;

  private Provider bindingProvider16;

  private Provider bindingProvider17;

  private Provider bindingProvider18;

  private Provider bindingProvider19;

  private Provider bindingProvider20;

  private Provider bindingProvider21;

  private Provider bindingProvider22;

  private Provider bindingProvider23;

  private Provider bindingProvider24;

  private Provider appConfigProvider;

  private Provider bindingProvider25;

  private Provider bindingProvider26;

  private Provider bindingProvider27;

  private Provider qrAuthEndpointConfigProvider;

  private Provider bindingProvider28;

  private Provider bindingProvider29;

  private Provider bindingProvider30;

  private Provider bindingProvider31;

  private Provider bindingProvider32;

  private Provider bindingProvider33;

  private Provider bindingProvider34;

  private Provider referrerLinkProviderProvider;

  private Provider bindingProvider35;

  private Provider bindingProvider36;

  private Provider bindingProvider37;

  private Provider bindingProvider38;

  private Provider bindingProvider39;

  private Provider bindingProvider40;

  private Provider bindingProvider41;

  private Provider bindingProvider42;

  private Provider bindingProvider43;

  private Provider bindingProvider44;

  private Provider bindingProvider45;

  private Provider bindingProvider46;

  private Provider bindingProvider47;

  private Provider bindingProvider48;

  private Provider bindingProvider49;

  private Provider bindingProvider50;

  private Provider bindingProvider51;

  private Provider bindingProvider52;

  private Provider bindingProvider53;

  private Provider bindingProvider54;

  private Provider bindingProvider55;

  private Provider bindingProvider56;

  private Provider bindingProvider57;

  private Provider bindingProvider58;

  private Provider bindingProvider59;

  private Provider bindingProvider60;

  private Provider bindingProvider61;

  private Provider bindingProvider62;

  private Provider bindingProvider63;

  private Provider bindingProvider64;

  private Provider bindingProvider65;

  private Provider gsonUtilsProvider;

  private Provider bindingProvider66;

  private Provider bindingProvider67;

  private Provider bindingProvider68;

  private Provider bindingProvider69;

  private Provider bindingProvider70;

  private Provider bindingProvider71;

  private Provider bindingProvider72;

  private Provider bindingProvider73;

  private Provider bindingProvider74;

  private Provider bindingProvider75;

  private Provider bindingProvider76;

  private Provider bindingProvider77;

  private Provider bindingProvider78;

  private Provider bindingProvider79;

  private Provider bindingProvider80;

  private Provider schedulerProviderProvider;

  private Provider bindingProvider81;

  private Provider bindingProvider82;

  private Provider bindingProvider83;

  private Provider bindingProvider84;

  private Provider bindingProvider85;

  private Provider bindingProvider86;

  private Provider bindingProvider87;

  private Provider bindingProvider88;

  private Provider bindingProvider89;

  private Provider bindingProvider90;

  private Provider bindingProvider91;

  private Provider bindingProvider92;

  private Provider bindingProvider93;

  private Provider bindingProvider94;

  private Provider bindingProvider95;

  private Provider bindingProvider96;

  private Provider bindingProvider97;

  private Provider bindingProvider98;

  private Provider bindingProvider99;

  private Provider bindingProvider100;

  private Provider bindingProvider101;

  private Provider bindingProvider102;

  private Provider bindingProvider103;

  private Provider bindingProvider104;

  private Provider bindingProvider105;

  private Provider bindingProvider106;

  private Provider bindingProvider107;

  private Provider bindingProvider108;

  private Provider bindingProvider109;

  private Provider bindingProvider110;

  private Provider bindingProvider111;

  private Provider bindingProvider112;

  private Provider bindingProvider113;

  private Provider bindingProvider114;

  private Provider bindingProvider115;

  private Provider bindingProvider116;

  private Provider bindingProvider117;

  private Provider bindingProvider118;

  private Provider bindingProvider119;

  private Provider bindingProvider120;

  private Provider bindingProvider121;

  private Provider bindingProvider122;

  private Provider bindingProvider123;

  private Provider bindingProvider124;

  private Provider settingsRepositoryProvider;

  private Provider bindingProvider125;

  private Provider sessionManagerProvider;

  private Provider bindingProvider126;

  private Provider bindingProvider127;

  private Provider bindingProvider128;

  private Provider bindingProvider129;

  private Provider bindingProvider130;

  private Provider bindingProvider131;

  private Provider bindingProvider132;

  private Provider bindingProvider133;

  private Provider bindingProvider134;

  private Provider bindingProvider135;

  private Provider bindingProvider136;

  private Provider bindingProvider137;

  private Provider bindingProvider138;

  private Provider bindingProvider139;

  private Provider bindingProvider140;

  private Provider bindingProvider141;

  private Provider bindingProvider142;

  private Provider bindingProvider143;

  private Provider bindingProvider144;

  private Provider bindingProvider145;

  private Provider bindingProvider146;

  private Provider bindingProvider147;

  private Provider bindingProvider148;

  private Provider bindingProvider149;

  private Provider bindingProvider150;

  private Provider bindingProvider151;

  private Provider bindingProvider152;

  private Provider bindingProvider153;

  private Provider bindingProvider154;

  private Provider bindingProvider155;

  private Provider bindingProvider156;

  private Provider bindingProvider157;

  private Provider bindingProvider158;

  private Provider bindingProvider159;

  private Provider bindingProvider160;

  private Provider bindingProvider161;

  private Provider bindingProvider162;

  private Provider bindingProvider163;

  private Provider bindingProvider164;

  private Provider bindingProvider165;

  private Provider bindingProvider166;

  private Provider bindingProvider167;

  private Provider bindingProvider168;

  private Provider bindingProvider169;

  private Provider bindingProvider170;

  private Provider bindingProvider171;

  private Provider bindingProvider172;

  private Provider bindingProvider173;

  private Provider bindingProvider174;

  private Provider bindingProvider175;

  private Provider bindingProvider176;

  private Provider bindingProvider177;

  private Provider bindingProvider178;

  private Provider bindingProvider179;

  private Provider bindingProvider180;

  private Provider userAgentContextProvider;

  private Provider bindingProvider181;

  private Provider bindingProvider182;

  private Provider bindingProvider183;

  private Provider appStorageProvider;

  private Provider bindingProvider184;

  private Provider bindingProvider185;

  private Provider bindingProvider186;

  private Provider contextProvider;

  private Provider bindingProvider187;

  private Provider bindingProvider188;

  private Provider bindingProvider189;

  private Provider bindingProvider190;

  private Provider bindingProvider191;

  private Provider bindingProvider192;

  private Provider bindingProvider193;

  /**
   * Builds the crash reporter setup as a deferred Function0. It reads contextProvider and
   * appConfigProvider when called, so both must already be assigned or this throws
   * NullPointerException. A new init listener is made on every call.
   */
  private Function0 createCrashlytics() {
    // Provider is a raw type here, so get() returns Object. Each cast fails with
    // ClassCastException if the field holds a provider of another type.
    return CrashReporterModule_ProvideCrashlyticsFactory.provideCrashlytics(crashReporterModule, (Context) contextProvider.get(), (AppConfig) appConfigProvider.get(), CrashReporterModule_ProvideInitListenerFactory.provideInitListener(crashReporterModule));
  }

  private Function0 createRemoteConfigInitializer() {
    // Takes the Application directly rather than through a provider, so it works even before any
    // provider field is assigned.
    return AppModule_ProvideInitializerRemoteConfigFactory.provideInitializerRemoteConfig(appModule, application);
  }

  private Function0 createLifecycleLogger() {
    return AppModule_ProvideLifecycleLoggerFactory.provideLifecycleLogger(appModule, application);
  }

  private Function0 createLoggerHelper() {
    // Unlike the other AppModule helpers here, this one also needs the app config. It depends on
    // appConfigProvider being assigned first.
    return AppModule_ProvideLoggerHelperFactory.provideLoggerHelper(appModule, application, (AppConfig) appConfigProvider.get());
  }

  private Function0 createReferrerLinkInitializer() {
    // The referrer provider is fetched right away, and the result is wrapped for later use.
    return AppModule_ProvideReferrerLinkProviderFactory.provideReferrerLinkProvider(appModule, (ReferrerLinkProvider) referrerLinkProviderProvider.get());
  }

  /**
   * A new QrAuthMethod is built on every call. The session manager, storage, endpoint config and
   * Gson helper come from shared providers, so callers may see common state through them.
   */
  private QrAuthMethod createQrAuthMethod() {
    return new QrAuthMethod(authB2CService(), (B2CSessionManager) sessionManagerProvider.get(), (AppStorage) appStorageProvider.get(), (QrAuthEndpointConfig) qrAuthEndpointConfigProvider.get(), (GsonUtils) gsonUtilsProvider.get());
  }

  /**
   * The set always has exactly one element, the release tree. ImmutableSet rejects changes, and
   * each call builds a fresh set.
   */
  private Set createReleaseTrees() {
    return ImmutableSet.of(ReleaseAppModule_ProvideReleaseTreeFactory.provideReleaseTree(releaseAppModule));
  }

  private SettingsInteractor createSettingsInteractor() {
    // Each call gives a new interactor, but the settings repository comes from a shared provider,
    // so all interactors share it.
    return new SettingsInteractor((SettingsContract.SettingsRepository) settingsRepositoryProvider.get());
  }

  private Function0 createToastHelper() {
    // Reads contextProvider at call time, not at construction time.
    return AppModule_ToastHelperFactory.toastHelper(appModule, (Context) contextProvider.get());
  }

  /**
   * Uses userAgentContextProvider, not contextProvider. Changing what contextProvider supplies
   * does not affect the user agent.
   */
  private UserAgentProvider createUserAgentProvider() {
    return new UserAgentProvider((Context) userAgentContextProvider.get(), (AppStorage) appStorageProvider.get());
  }

  /**
   * Arguments are resolved left to right, so the API service is obtained before the scheduler,
   * auth repository and session manager. A failure in an earlier one stops the later ones from
   * being requested.
   */
  private UserRepository createUserRepository() {
    return B2CCoreModule_ProvideProfileRepositoryFactory.provideProfileRepository(b2CCoreModule, apiB2CService(), (SchedulerProvider) schedulerProviderProvider.get(), authRepository(), (B2CSessionManager) sessionManagerProvider.get());
  }

  private ViewModelFactory createViewModelFactory() {
    // The map is obtained anew on every call, so each factory holds its own map of view model
    // providers.
    return new ViewModelFactory(mapViewModelProviders());
  }

  // Static accessors that give nested classes access to the component's private state.

  static Provider getBindingProvider54(DaggerAppComponent component) {
    // Returns the field as it stands at call time. If it is read before assignment, the caller
    // gets null, because the field is not final and has no initializer.
    return component.bindingProvider54;
  }

  static Provider getBindingProvider78(DaggerAppComponent component) {
    return component.bindingProvider78;
  }

  static Provider getQrAuthEndpointConfigProvider(DaggerAppComponent component) {
    return component.qrAuthEndpointConfigProvider;
  }

  static Provider getBindingProvider21(DaggerAppComponent component) {
    return component.bindingProvider21;
  }

  static Provider getSchedulerProviderProvider(DaggerAppComponent component) {
    return component.schedulerProviderProvider;
  }

  static Provider getBindingProvider88(DaggerAppComponent component) {
    return component.bindingProvider88;
  }

  static Provider getBindingProvider38(DaggerAppComponent component) {
    return component.bindingProvider38;
  }

  static Provider getBindingProvider58(DaggerAppComponent component) {
    return component.bindingProvider58;
  }

  static Provider getBindingProvider165(DaggerAppComponent component) {
    return component.bindingProvider165;
  }

  static Provider getBindingProvider1(DaggerAppComponent component) {
    return component.bindingProvider1;
  }

  static Provider getBindingProvider37(DaggerAppComponent component) {
    return component.bindingProvider37;
  }

  static Provider getBindingProvider77(DaggerAppComponent component) {
    return component.bindingProvider77;
  }

  static Provider getBindingProvider141(DaggerAppComponent component) {
    return component.bindingProvider141;
  }

  static Provider getBindingProvider5(DaggerAppComponent component) {
    return component.bindingProvider5;
  }

  static AuthB2CModule getAuthB2CModule(DaggerAppComponent component) {
    // Returns the module instance itself, which is final and set once, rather than a provider.
    return component.authB2CModule;
  }

  static Provider getBindingProvider107(DaggerAppComponent component) {
    return component.bindingProvider107;
  }

  static Provider getBindingProvider137(DaggerAppComponent component) {
    return component.bindingProvider137;
  }

  static Provider getBindingProvider9(DaggerAppComponent component) {
    return component.bindingProvider9;
  }
}
