/*
 * Dagger component, under LoggerScope, that injects the manager, sender service and debug activity
 * from DebugLoggerModule. Its builder takes the settings, application and storage as bound
 * instances. All three must be set before build, because the module's providers depend on them.
 */
package com.lorranix.debuglogger.di

import android.app.Application
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.db.LoggerStorage
import com.lorranix.debuglogger.service.EventSenderService
import com.lorranix.debuglogger.ui.LoggerDebugActivity
import dagger.BindsInstance
import dagger.Component

@LoggerScope
@Component(modules = [DebugLoggerModule::class])
interface LoggerComponent {
    fun injectLoggerManager(loggerManager: LoggerManager?)
    fun injectEventSenderService(senderService: EventSenderService?)
    fun injectDebugActivity(debugActivity: LoggerDebugActivity?)
    /**
     * Hands the bound Application to code that holds the component.
     */
    val application: Application

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setSettings(settings: LoggerSettings): Builder
        @BindsInstance
        fun setApplication(application: Application): Builder
        @BindsInstance
        fun setStorage(storage: LoggerStorage): Builder
        fun build(): LoggerComponent
    }
}
