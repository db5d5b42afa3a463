/*
 * Exposes the `uniq` column of the `AuthInfo` table in a Room database to callers of this content
 * provider. `onCreate` builds the database, and `query` answers every request with the same fixed
 * SQL. The URI, projection, selection and sort order are all ignored. Insert, update, delete and
 * `getType` do nothing and report no result.
 */
package com.lorranix.ngtv.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.room.Room
import com.lorranix.omegatv.auth.di.AuthDatabase

class CredProvider: ContentProvider() {

    lateinit var database: AuthDatabase

    override fun onCreate(): Boolean {
        // Android calls `onCreate` before any `query`, so `database` is always set when `query`
        // reads it. `checkNotNull` throws `IllegalStateException` if no context is attached.
        database = Room.databaseBuilder(checkNotNull(context), AuthDatabase::class.java, "auth.db").build()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Every call returns the same rows regardless of the arguments passed in.
        return database.query("SELECT uniq FROM AuthInfo", null)
    }

    /**
     * Returns no URI, so callers cannot add rows through this provider.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Reports zero affected rows; nothing is ever removed.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
