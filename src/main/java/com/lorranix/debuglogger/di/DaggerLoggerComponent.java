/*
 * Builds the logger's object graph from the Application, LoggerStorage and LoggerSettings given to
 * the builder, then fills fields in LoggerManager, EventSenderService and LoggerDebugActivity.
 * initialize chains the module factories: the database feeds the DAO, the DAO and storage feed the
 * repository, and the sender needs the client, repository, label helper, settings and filter.
 * Every provider except the three supplied instances is wrapped in DoubleCheck, so one component
 * gives all callers the same database, repository and sender. Nothing is built until an inject
 * method first calls get.
 */
package com.lorranix.debuglogger.di;

import android.app.Application;

import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.debuglogger.LoggerManager_MembersInjector;
import com.lorranix.debuglogger.LoggerSettings;
import com.lorranix.debuglogger.db.LoggerStorage;
import com.lorranix.debuglogger.db.Repository;
import com.lorranix.debuglogger.service.EventSenderService;
import com.lorranix.debuglogger.service.EventSenderService_MembersInjector;
import com.lorranix.debuglogger.service.SenderEvents;
import com.lorranix.debuglogger.ui.LoggerDebugActivity;
import com.lorranix.debuglogger.ui.LoggerDebugActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DaggerLoggerComponent implements LoggerComponent {
  private final Application application;

  private Provider applicationProvider;

  private Provider databaseProvider;

  private Provider loggerDaoProvider;

  private Provider storageProvider;

  private Provider repositoryProvider;

  private Provider settingsProvider;

  private Provider senderClientProvider;

  private Provider labelHelperProvider;

  private Provider filterProvider;

  private Provider senderEventsProvider;

  /**
   * Order matters here. Each factory captures the provider fields passed to it at this moment, so
   * a provider must be assigned before any line that uses it, or that factory would keep null.
   */
  private void initialize(final DebugLoggerModule debugLoggerModuleParam,
      final Application applicationParam, final LoggerStorage storageParam, final LoggerSettings settingsParam) {
    // InstanceFactory wraps a supplied object as a provider that returns that same object every
    // time.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first result and returns it on later get calls, so the database and
    // everything built from it exist at most once per component.
    this.databaseProvider = DoubleCheck.provider(DebugLoggerModule_ProvideAppDatabase$debuglogger_releaseFactory.create(debugLoggerModuleParam, applicationProvider));
    this.loggerDaoProvider = DoubleCheck.provider(DebugLoggerModule_ProvideDebugLoggerDao$debuglogger_releaseFactory.create(debugLoggerModuleParam, databaseProvider));
    this.storageProvider = InstanceFactory.create(storageParam);
    this.repositoryProvider = DoubleCheck.provider(DebugLoggerModule_ProvideRepository$debuglogger_releaseFactory.create(debugLoggerModuleParam, loggerDaoProvider, storageProvider));
    this.settingsProvider = InstanceFactory.create(settingsParam);
    this.senderClientProvider = DoubleCheck.provider(DebugLoggerModule_ProvideSenderClient$debuglogger_releaseFactory.create(debugLoggerModuleParam, settingsProvider));
    this.labelHelperProvider = DoubleCheck.provider(DebugLoggerModule_ProvideLabelHelper$debuglogger_releaseFactory.create(debugLoggerModuleParam, storageProvider, applicationProvider));
    this.filterProvider = DoubleCheck.provider(DebugLoggerModule_ProvideFilterLoggerEvent$debuglogger_releaseFactory.create(debugLoggerModuleParam, repositoryProvider, settingsProvider));
    // The providers must follow the factory's parameter order. Because they are raw types, a swap
    // still compiles and only fails as a ClassCastException when get runs.
    this.senderEventsProvider = DoubleCheck.provider(DebugLoggerModule_ProvideEventSender$debuglogger_releaseFactory.create(debugLoggerModuleParam, senderClientProvider, repositoryProvider, labelHelperProvider, settingsProvider, filterProvider));
  }

  /**
   * Both values come from cached providers, so a LoggerManager shares them with the service and
   * the debug activity.
   */
  private LoggerManager injectLoggerManagerMembers(LoggerManager instance) {
    LoggerManager_MembersInjector.injectRepository(instance, (Repository) repositoryProvider.get());
    LoggerManager_MembersInjector.injectSenderEvents(instance, (SenderEvents) senderEventsProvider.get());
    return instance;
  }

  /**
   * Receives the same SenderEvents instance that LoggerManager gets.
   */
  private EventSenderService injectEventSenderService2(EventSenderService instance) {
    EventSenderService_MembersInjector.injectSenderEvents(instance, (SenderEvents) senderEventsProvider.get());
    return instance;
  }

  private LoggerDebugActivity injectLoggerDebugActivity(LoggerDebugActivity instance) {
    LoggerDebugActivity_MembersInjector.injectRepository(instance, (Repository) repositoryProvider.get());
    return instance;
  }

  @Override
  public void injectLoggerManager(LoggerManager loggerManager) {
    injectLoggerManagerMembers(loggerManager);
  }

  @Override
  public void injectEventSenderService(EventSenderService eventSenderService) {
    injectEventSenderService2(eventSenderService);
  }

  @Override
  public void injectDebugActivity(LoggerDebugActivity loggerDebugActivity) {
    injectLoggerDebugActivity(loggerDebugActivity);
  }

  @Override
  public Application getApplication() {
    return this.application;
  }

  /**
   * Reachable only through Builder.build, which has already checked all three inputs.
   */
  private DaggerLoggerComponent(DebugLoggerModule debugLoggerModuleParam,
      Application applicationParam, LoggerStorage storageParam, LoggerSettings settingsParam) {

    this.application = applicationParam;
    initialize(debugLoggerModuleParam, applicationParam, storageParam, settingsParam);

  }

  public static LoggerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LoggerComponent.Builder {
    private Application application;

    private LoggerStorage storage;

    private LoggerSettings settings;

    @Override
    public LoggerComponent build() {
      // A required input that was never set throws IllegalStateException before any of the graph
      // is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(storage, LoggerStorage.class);
      Preconditions.checkBuilderRequirement(settings, LoggerSettings.class);
      // A new DebugLoggerModule is made for each component, so module state is never shared
      // between components.
      return new DaggerLoggerComponent(new DebugLoggerModule(), application, storage, settings);
    }

    @Override
    public Builder setApplication(Application application) {
      // Null is rejected when set, so build only has to catch setters that were never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setSettings(LoggerSettings settings) {
      this.settings = Preconditions.checkNotNull(settings);
      return this;
    }

    @Override
    public Builder setStorage(LoggerStorage storage) {
      this.storage = Preconditions.checkNotNull(storage);
      return this;
    }
  }
}
