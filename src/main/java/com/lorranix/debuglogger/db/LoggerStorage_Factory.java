/*
 * Supplies a LoggerStorage built from the Application its provider returns. create stores the
 * provider, and each get call constructs a new storage object with no caching.
 */
package com.lorranix.debuglogger.db;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class LoggerStorage_Factory implements Factory<LoggerStorage> {
  private Provider applicationProvider;

  public static LoggerStorage_Factory create(Provider<Application> applicationProvider) {
    LoggerStorage_Factory factory = new LoggerStorage_Factory();
    factory.applicationProvider = applicationProvider;
    return factory;
  }

  @Override
  public LoggerStorage get() {
    return new LoggerStorage((Application) applicationProvider.get());
  }
}
