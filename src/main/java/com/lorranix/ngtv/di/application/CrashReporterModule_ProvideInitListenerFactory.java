/*
 * Hands out the Function0<Unit> that CrashReporterModule.provideInitListener returns, and needs no
 * other inputs. get() and the static proxy both reject a null return by throwing a
 * NullPointerException with the shown message.
 */
package com.lorranix.ngtv.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Takes the module; every get() calls provideInitListener again.
 */
public final class CrashReporterModule_ProvideInitListenerFactory implements Factory<Function0<Unit>> {
  /**
   * Only state held, because provideInitListener takes no arguments and so no providers are
   * needed.
   */
  private CrashReporterModule module;

  public CrashReporterModule_ProvideInitListenerFactory(CrashReporterModule module) {
    this.module = module;
  }

  @Override
  public Function0<Unit> get() {
    return Preconditions.checkNotNull(
        module.provideInitListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link CrashReporterModule#provideInitListener()}. */
  public static Function0<Unit> proxyProvideInitListener(CrashReporterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInitListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
