package com.lorranix.debuglogger.ui;

import com.lorranix.debuglogger.db.Repository;

/**
 * Sets the @Inject fields of LoggerDebugActivity; DaggerLoggerComponent calls these.
 */
public final class LoggerDebugActivity_MembersInjector {
  public static void injectRepository(LoggerDebugActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
