/*
 * Deletes every row of watched_me_table in one transaction, using the DAO's shared delete-all
 * statement, which it reaches through static accessors. The statement is acquired before
 * beginTransaction() and released after endTransaction(), whether or not the delete throws. dao
 * must be set before call().
 */
package com.lorranix.ngtv.data.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteAllCallable implements Callable<Void> {
    MediatekaWatchedMeDao_Impl dao;

    @Override
    public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = MediatekaWatchedMeDao_Impl.getDeleteAllStatement(dao).acquire();

        MediatekaWatchedMeDao_Impl.getDatabase(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            MediatekaWatchedMeDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return null;
        } finally {
            MediatekaWatchedMeDao_Impl.getDatabase(dao).endTransaction();
            MediatekaWatchedMeDao_Impl.getDeleteAllStatement(dao).release(_stmt);
        }
    }
}
