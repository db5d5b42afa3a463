/*
 * Writes LoggerManager's repository and senderEvents fields directly, so both must stay visible to
 * this package; each call replaces whatever the field held.
 */
package com.lorranix.debuglogger;

import com.lorranix.debuglogger.db.Repository;
import com.lorranix.debuglogger.service.SenderEvents;

/**
 * Sets the @Inject fields of LoggerManager; DaggerLoggerComponent calls these.
 */
public final class LoggerManager_MembersInjector {
  public static void injectRepository(LoggerManager instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectSenderEvents(LoggerManager instance, SenderEvents senderEvents) {
    instance.senderEvents = senderEvents;
  }
}
