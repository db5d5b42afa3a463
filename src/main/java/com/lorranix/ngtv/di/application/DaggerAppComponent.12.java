package com.lorranix.ngtv.di.application;

import android.app.Application;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.di.AuthNetworkModule;
import com.lorranix.omegatv.auth.di.AuthOmegaTvModule;
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity;
import com.lorranix.omegatv.auth.ui.activation.AuthB2BFragment;
import com.lorranix.omegatv.auth.ui.activation.AuthB2BFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.check.CheckFragment;
import com.lorranix.omegatv.auth.ui.check.CheckFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule_BindAuthOmegaActivity;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthModule;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.di.OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release;
import com.lorranix.omegatv.auth.ui.main.AuthHostFragment;
import com.lorranix.omegatv.auth.ui.main.AuthHostFragment_MembersInjector;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The auth screens resolve their app-wide dependencies through the provider fields
 * below, so they reach the same bindings the rest of the app uses.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  private final AppModule appModule;

  private final ReleaseAppModule releaseAppModule;

  private final CrashReporterModule crashReporterModule;

  /**
   * Nested fragment subcomponents read these fields whenever a fragment is injected, so they must
   * be assigned before any auth fragment is injected.
   */
  private Provider authConfigProvider;

  private Provider getAppStorageProvider;

  private Provider gsonUtilsProvider;

  private Provider actionsFragmentProvider;

  private Provider referrerLinkProviderProvider;

  /**
   * Each activity gets its own subcomponent, built with new module instances. Module state is
   * therefore never shared between two activities.
   */
  private final class AuthOmegaTvActivitySubcomponentFactory
      implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent.Factory {
    @Override
    public AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent create(
        AuthOmegaTvActivity instance) {
      Preconditions.b(instance);
      return new AuthOmegaTvActivitySubcomponentImpl(
          new OmegaAuthModule(),
          new AuthNetworkModule(),
          new AuthOmegaTvModule(),
          instance);
    }
  }

  private final class AuthOmegaTvActivitySubcomponentImpl
      implements AuthOmegaActivityModule_BindAuthOmegaActivity.AuthOmegaTvActivitySubcomponent {
    private final OmegaAuthModule omegaAuthModule;

    private Provider authInteractorProvider;

    private Provider authViewModelProvider;

    private Provider checkFragmentSubcomponentFactoryProvider;

    private Provider authHostFragmentSubcomponentFactoryProvider;

    private Provider authB2BFragmentSubcomponentFactoryProvider;

    private AuthOmegaTvActivitySubcomponentImpl(OmegaAuthModule omegaAuthModuleParam,
        AuthNetworkModule authNetworkModuleParam, AuthOmegaTvModule authOmegaTvModuleParam,
        AuthOmegaTvActivity instance) {
      this.omegaAuthModule = omegaAuthModuleParam;
    }

    /**
     * A new fragment subcomponent is created for each fragment passed to create. It lives inside
     * the activity subcomponent, so it can see both the activity bindings and the app bindings.
     */
    private final class CheckFragmentSubcomponentFactory
        implements OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent.Factory {
      @Override
      public OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent create(
          CheckFragment instance) {
        Preconditions.b(instance);
        return new CheckFragmentSubcomponentImpl(instance);
      }
    }

    private final class CheckFragmentSubcomponentImpl
        implements OmegaAuthViewModule_ProvideCheckFragment$omegatv_auth_ui_release.CheckFragmentSubcomponent {
      private CheckFragmentSubcomponentImpl(CheckFragment instance) {
      }

      @Override
      public void inject(CheckFragment checkFragment) {
        injectCheckFragment(checkFragment);
      }

      /**
       * The base DaggerFragment members are injected before the fragment's own members, in
       * superclass-then-subclass order. Keep that order when adding fields.
       */
      private CheckFragment injectCheckFragment(CheckFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        CheckFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        // AppStorage and AuthConfig come from the outer component's providers, not from this
        // activity's modules. Each injection calls get() again, so whether fragments share one
        // instance depends on that provider's scope.
        CheckFragment_MembersInjector.injectAppStorage(instance, (AppStorage) DaggerAppComponent.this.getAppStorageProvider.get());
        CheckFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
        return instance;
      }
    }

    private final class AuthHostFragmentSubcomponentFactory
        implements OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent.Factory {
      @Override
      public OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent create(
          AuthHostFragment instance) {
        Preconditions.b(instance);
        return new AuthHostFragmentSubcomponentImpl(instance);
      }
    }

    private final class AuthHostFragmentSubcomponentImpl
        implements OmegaAuthViewModule_ProvideAuthHostFragment$omegatv_auth_ui_release.AuthHostFragmentSubcomponent {
      private AuthHostFragmentSubcomponentImpl(AuthHostFragment instance) {
      }

      @Override
      public void inject(AuthHostFragment authHostFragment) {
        injectAuthHostFragment(authHostFragment);
      }

      /**
       * The host fragment receives only the injector and the view-model factory. It gets no config
       * or storage, unlike the check and B2B fragments.
       */
      private AuthHostFragment injectAuthHostFragment(AuthHostFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        AuthHostFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class AuthB2BFragmentSubcomponentFactory
        implements OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent.Factory {
      @Override
      public OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent create(
          AuthB2BFragment instance) {
        Preconditions.b(instance);
        return new AuthB2BFragmentSubcomponentImpl(instance);
      }
    }

    private final class AuthB2BFragmentSubcomponentImpl
        implements OmegaAuthViewModule_ProvideAuthB2BFragment$omegatv_auth_ui_release.AuthB2BFragmentSubcomponent {
      private AuthB2BFragmentSubcomponentImpl(AuthB2BFragment instance) {
      }

      @Override
      public void inject(AuthB2BFragment authB2BFragment) {
        injectAuthB2BFragment(authB2BFragment);
      }

      /**
       * The B2B fragment also receives AuthConfig and GsonUtils from the app component. Both are
       * read from the outer component's providers at injection time.
       */
      private AuthB2BFragment injectAuthB2BFragment(AuthB2BFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        AuthB2BFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        AuthB2BFragment_MembersInjector.injectAuthConfig(instance, (AuthConfig) DaggerAppComponent.this.authConfigProvider.get());
        AuthB2BFragment_MembersInjector.injectGsonUtils(instance, (GsonUtils) DaggerAppComponent.this.gsonUtilsProvider.get());
        return instance;
      }
    }
  }
}
