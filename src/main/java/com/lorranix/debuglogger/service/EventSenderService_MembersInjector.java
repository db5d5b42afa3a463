package com.lorranix.debuglogger.service;

/**
 * Sets the @Inject fields of EventSenderService; DaggerLoggerComponent calls these.
 */
public final class EventSenderService_MembersInjector {
  public static void injectSenderEvents(EventSenderService instance, SenderEvents senderEvents) {
    instance.senderEvents = senderEvents;
  }
}
