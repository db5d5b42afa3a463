/*
 * Dagger module that builds the logger's Room database, DAO, repository, HTTP client and event
 * sender from the bound settings, storage and application. Repository, filter, label helper and
 * client are LoggerScope, so each component shares one instance of each. Database, DAO and sender
 * are unscoped and built anew whenever they are requested. The sender hands its last sent time
 * back through the repository, which saves it as a TimeStamp.
 */
package com.lorranix.debuglogger.di

import android.app.Application
import androidx.room.Room
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.data.LabelHelper
import com.lorranix.debuglogger.data.TimeStamp
import com.lorranix.debuglogger.db.LoggerDao
import com.lorranix.debuglogger.db.LoggerDatabase
import com.lorranix.debuglogger.db.LoggerStorage
import com.lorranix.debuglogger.db.Repository
import com.lorranix.debuglogger.db.RepositoryImpl
import com.lorranix.debuglogger.service.FilterLoggerEvent
import com.lorranix.debuglogger.service.SenderEvents
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Module
class DebugLoggerModule {
    /**
     * OkHttp calls this after a 401 and retries any non-null result. This returns null when no
     * credentials are set or they were already sent. The Authorization header is added only when basicAuthorization is set.
     */
    private fun addBasicAuth(loggerSettings: LoggerSettings, route: Route?, response: Response): Request? {
        return loggerSettings.basicAuthorization?.let {
            val authentication = Credentials.basic(it.first, it.second)
            // Returning null when this exact header was already sent stops OkHttp from retrying
            // endlessly when the server rejects the credentials.
            if (response.request.header("Authorization") == authentication) return null
            response.request.newBuilder().header("Authorization", authentication).build()
        }
    }

    @Provides
    fun provideDatabase(application: Application): LoggerDatabase {
        // Both migrations are needed so databases at version 1 or 2 upgrade in place; without a
        // path, Room fails to open an older database.
        return Room.databaseBuilder(
            application,
            LoggerDatabase::class.java,
            LoggerDatabase.dbName
        )
            .addMigrations(LoggerDatabase.Migration1To2)
            .addMigrations(LoggerDatabase.Migration2To3)
            .build()
    }

    @Provides
    fun provideDao(database: LoggerDatabase): LoggerDao {
        return database.getLoggerDao()
    }

    @Provides
    fun provideEventSender(
        client: OkHttpClient,
        repository: Repository,
        labelHelper: LabelHelper,
        loggerSettings: LoggerSettings,
        filterLoggerEvent: FilterLoggerEvent,
    ): SenderEvents {
        // Stores the creation time of the newest sent event as a TimeStamp. The write is
        // asynchronous, and its errors go only to TimeStampErrorPrinter.
        val onSent: (Long?) -> Unit = { lastSentTimeMs ->
            repository.updateTimeStamp(
                TimeStamp.run { lastSentTimeMs.fromNullable() }
            )
        }
        // The sender never sees the repository directly, only the onSent callback.
        return SenderEvents(
            client,
            onSent,
            labelHelper,
            loggerSettings,
            filterLoggerEvent
        )
    }

    @LoggerScope
    @Provides
    fun provideFilterLoggerEvent(repository: Repository, loggerSettings: LoggerSettings): FilterLoggerEvent {
        return FilterLoggerEvent(repository, loggerSettings)
    }

    @LoggerScope
    @Provides
    fun provideLabelHelper(storage: LoggerStorage, application: Application): LabelHelper {
        return LabelHelper.LabelHelperImpl(storage, application)
    }

    @LoggerScope
    @Provides
    fun provideRepository(loggerDao: LoggerDao, loggerStorage: LoggerStorage): Repository {
        // Keeping this scoped matters because every new RepositoryImpl schedules its own old-event
        // cleanup.
        return RepositoryImpl(loggerDao, loggerStorage)
    }

    @LoggerScope
    @Provides
    fun provideOkHttpClient(loggerSettings: LoggerSettings): OkHttpClient {
        // The authenticator reads basicAuthorization at each 401, not once at build time. The
        // connect, write, read and whole-call timeouts are each 30 seconds.
        return OkHttpClient.Builder()
            .authenticator { route, response -> addBasicAuth(loggerSettings, route, response) }
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
