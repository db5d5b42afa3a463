/*
 * Keeps one Room database for AuthInfo rows in the file auth.db, created lazily under a lock and
 * upgraded from version 2 by adding a playlistToken column.
 */
package com.lorranix.omegatv.auth.di

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorranix.omegatv.auth.domain.model.AuthInfo

@Database(entities = [AuthInfo::class], version = 3, exportSchema = false)
abstract class AuthDatabase : RoomDatabase() {

    abstract fun authDao(): AuthDao

    companion object {
        @Volatile
        private var INSTANCE: AuthDatabase? = null
        private val lock = Any() // To synchronize setting instance

        /**
         * Upgrading from 2 to 3 keeps existing rows, and the new TEXT column is NULL for them. Any
         * other old version has no migration path, so the destructive fallback drops and recreates
         * the tables.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AuthInfo ADD COLUMN playlistToken TEXT")
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AuthDatabase::class.java, "auth.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_2_3)
                .build()

        fun getDatabase(context: Context): AuthDatabase =
            INSTANCE ?: synchronized(lock) {
                // The check is repeated inside the lock so that two threads racing past the first
                // check build only one database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
    }
}
