/*
 * Stores watched programs and their episodes in two SQLite tables through Room, and reads them
 * back as MediatekaProgram and MediatekaEpisode objects. The constructor builds two INSERT OR
 * REPLACE adapters and five shared DELETE statements, all tied to one RoomDatabase. Each read
 * takes a fresh pooled query and copies every cursor row into an entity, field by field.
 * insertProgram, loadEpisodes and observeWatchedMe only wrap their work in a Completable or
 * Single, so nothing touches the database until subscription; the other methods run at once on the
 * caller's thread. Package-level static accessors hand private fields to helper classes such as
 * DeleteAllCallable.
 */
package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.ngtv.mediateka.data.model.Converters;
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode;
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram;
import com.lorranix.ngtv.mediateka.data.model.ProgramRoot;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for program rows in watched_me_table and episode rows in watched_me_table_episode.
 * Every write runs between paired database.beginTransaction() and database.endTransaction() calls. Every read maps columns
 * back by name through the same converters used for writing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediatekaWatchedMeDao_Impl implements MediatekaWatchedMeDao {
    // The RoomDatabase passed to the constructor. Every transaction bracket, every query, each
    // adapter and each shared statement in this class is tied to it, so helpers that get it
    // through getDatabase share its transaction state.
    private final RoomDatabase database;

    // Writes one MediatekaProgram row. The column list in its createQuery() and the bind positions in its
    // bind() must stay in step.
    private final EntityInsertionAdapter programInsertAdapter;

    // Writes one MediatekaEpisode row into watched_me_table_episode. Its column list has seriesUrl
    // and seasonsUrl at positions 12 and 13, so every later position is two higher than in
    // programInsertAdapter: year is 19 for programs and 21 for episodes.
    private final EntityInsertionAdapter episodeInsertAdapter;

    // The five shared statements are built once per DAO. Each use calls acquire() for the statement and
    // release() with it in a finally block.
    private final SharedSQLiteStatement deleteAllStatement;

    // Deletes program rows whose timeAvailableSec is below the single bound argument.
    // deleteProgramsLaterThan acquires and releases it.
    private final SharedSQLiteStatement deleteExpiredProgramsStatement;

    // Deletes program rows whose id matches their own root_program column under SQL LIKE rather
    // than equality.
    private final SharedSQLiteStatement deleteLikeRootStatement;

    // Has no WHERE clause, so running it removes every row of watched_me_table, the same effect as
    // deleteAllStatement.
    private final SharedSQLiteStatement deleteProgramsStatement;

    // Episode-table counterpart of deleteExpiredProgramsStatement, acquired and released by
    // deleteEpisodeLaterThan.
    private final SharedSQLiteStatement deleteExpiredEpisodesStatement;

    // One instance handles channel and quality for both adapters and for all four read paths. It
    // is created in a field initializer, so Room does not have to supply it.
    private final Converters converters = new Converters();

    // Turns the root program into the text stored in root_program and back. The adapters call
    // toStr and the reads call fromStr, so the two must agree on the format or rows will not
    // round-trip.
    private final ProgramRoot programRoot = new ProgramRoot();

    // Only builds the adapter and statement wrappers. Each SharedSQLiteStatement compiles its SQL
    // lazily when first acquired, so construction itself does not touch the database.
    public MediatekaWatchedMeDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // Room calls createQuery() to get the INSERT text for this adapter, then calls bind() once
        // for each entity before it runs the statement.
        this.programInsertAdapter = new EntityInsertionAdapter<MediatekaProgram>(__db) {
            @Override
            public String createQuery() {
                // 24 columns and 24 placeholders, numbered 1 to 24 in this column order. A new
                // column needs a ? here and a bind at the matching position in bind().
                return "INSERT OR REPLACE INTO `watched_me_table` (`id`,`title`,`titlePart`,`poster`,`startAt`,`stopAt`,`programId`,`channel`,`channelId`,`tsOffset`,`detailUrl`,`seasonListId`,`seasonId`,`ratingImdb`,`ratingKinopoisk`,`programPartId`,`episode`,`titleSub`,`year`,`timeAvailableSec`,`timeFlagAddToWatchedMe`,`categoryId`,`quality`,`root_program`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediatekaProgram value) {
                // id comes from a non-null getter, so position 1 has no null branch and is always
                // bound.
                stmt.bindLong(1, value.getId());
                // Each nullable field splits. A null goes to bindNull with the position, and a value
                // goes to bindString or bindLong with it. The same split repeats for every nullable column.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getTitlePart() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitlePart());
                }
                if (value.getPoster() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPoster());
                }
                // startAt, stopAt and programId have no null branch and go straight to bindLong,
                // which widens any int value to long without loss.
                stmt.bindLong(5, value.getStartAt());
                stmt.bindLong(6, value.getStopAt());
                stmt.bindLong(7, value.getProgramId());
                // The channel object is stored as the text fromChannel returns. Whether position 8
                // gets bindNull depends on the converter's result, not on the field alone.
                final String _tmp = converters.fromChannel(value.getChannel());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                // channelId is a nullable number. null becomes SQL NULL, and any other value is
                // widened to long for bindLong.
                if (value.getChannelId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getChannelId());
                }
                stmt.bindLong(10, value.getTsOffset());
                // detailUrl is nullable text. A null here is stored as SQL NULL and comes back as
                // null from every read.
                if (value.getDetailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDetailUrl());
                }
                // seasonListId and seasonId sit at 12 and 13 here. In the episode adapter the same
                // fields are at 14 and 15, because of the two URL columns placed before them.
                stmt.bindLong(12, value.getSeasonListId());
                stmt.bindLong(13, value.getSeasonId());
                // Ratings are written with bindDouble, and only a null rating writes SQL NULL.
                // Every read narrows the stored value back with getFloat, so a rating keeps only
                // float precision after a round trip.
                if (value.getRatingImdb() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getRatingImdb());
                }
                if (value.getRatingKinopoisk() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getRatingKinopoisk());
                }
                stmt.bindLong(16, value.getProgramPartId());
                // episode, titleSub and year are all stored as text, so year keeps whatever string
                // form the entity holds rather than being parsed as a number.
                if (value.getEpisode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getEpisode());
                }
                if (value.getTitleSub() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTitleSub());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getYear());
                }
                // The two delete-by-time statements compare against timeAvailableSec, and the
                // ordered reads sort by timeFlagAddToWatchedMe. Both are stored as plain longs.
                stmt.bindLong(20, value.getTimeAvailableSec());
                stmt.bindLong(21, value.getTimeFlagAddToWatchedMe());
                stmt.bindLong(22, value.getCategoryId());
                // quality has no null branch. Whatever converters.from returns is bound as a long,
                // and the reads pass getInt of this column to converters.to.
                stmt.bindLong(23, converters.from(value.getQuality()));
                // The shared programRoot turns the root program into text. A null text result is
                // stored as SQL NULL at position 24, the last placeholder, so a new column would
                // take position 25.
                final String _tmp_1 = programRoot.toStr(value.getRootProgram());
                if (_tmp_1 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_1);
                }
            }
        };
        // Same shape as programInsertAdapter, but it writes 26 columns of
        // watched_me_table_episode. bind() must fill positions 1 to 26 in the order of this column
        // list.
        this.episodeInsertAdapter = new EntityInsertionAdapter<MediatekaEpisode>(__db) {
            @Override
            public String createQuery() {
                // 26 placeholders for 26 columns. seriesUrl and seasonsUrl are the two columns the
                // program table does not have.
                return "INSERT OR REPLACE INTO `watched_me_table_episode` (`id`,`title`,`titlePart`,`poster`,`startAt`,`stopAt`,`programId`,`channel`,`channelId`,`tsOffset`,`detailUrl`,`seriesUrl`,`seasonsUrl`,`seasonListId`,`seasonId`,`ratingImdb`,`ratingKinopoisk`,`programPartId`,`episode`,`titleSub`,`year`,`timeAvailableSec`,`timeFlagAddToWatchedMe`,`categoryId`,`quality`,`root_program`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediatekaEpisode value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getTitlePart() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitlePart());
                }
                if (value.getPoster() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPoster());
                }
                // Positions 1 to 11 match the program adapter exactly. The two layouts part only
                // after detailUrl.
                stmt.bindLong(5, value.getStartAt());
                stmt.bindLong(6, value.getStopAt());
                stmt.bindLong(7, value.getProgramId());
                final String _tmp = converters.fromChannel(value.getChannel());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getChannelId());
                }
                stmt.bindLong(10, value.getTsOffset());
                if (value.getDetailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDetailUrl());
                }
                // seriesUrl and seasonsUrl, bound at 12 and 13, exist only on episodes. From here
                // on each position is two higher than the matching bind in the program adapter.
                if (value.getSeriesUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSeriesUrl());
                }
                if (value.getSeasonsUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSeasonsUrl());
                }
                stmt.bindLong(14, value.getSeasonListId());
                stmt.bindLong(15, value.getSeasonId());
                // Ratings are at 16 and 17 here, against 14 and 15 in the program adapter, and
                // programPartId is at 18 against 16. Both are the two-column shift caused by the
                // URLs above.
                if (value.getRatingImdb() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getRatingImdb());
                }
                if (value.getRatingKinopoisk() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.getRatingKinopoisk());
                }
                stmt.bindLong(18, value.getProgramPartId());
                if (value.getEpisode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getEpisode());
                }
                if (value.getTitleSub() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTitleSub());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getYear());
                }
                stmt.bindLong(22, value.getTimeAvailableSec());
                stmt.bindLong(23, value.getTimeFlagAddToWatchedMe());
                stmt.bindLong(24, value.getCategoryId());
                // Quality and root program fill positions 25 and 26. A new episode column needs
                // position 27 here and a matching ? in createQuery().
                stmt.bindLong(25, converters.from(value.getQuality()));
                final String _tmp_1 = programRoot.toStr(value.getRootProgram());
                if (_tmp_1 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_1);
                }
            }
        };
        // Removes every program row and leaves watched_me_table_episode as it is.
        // DeleteAllCallable runs it through getDeleteAllStatement.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM watched_me_table";
                return _query;
            }
        };
        this.deleteExpiredProgramsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strict. With argument 1000, a row holding 999 is deleted and a
                // row holding exactly 1000 is kept.
                final String _query = "DELETE  FROM watched_me_table WHERE timeAvailableSec < ?";
                return _query;
            }
        };
        this.deleteLikeRootStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite LIKE turns id into text, ignores ASCII case, and treats % and _ in
                // root_program as wildcards. So id 42 matches a root_program of 42 and also one of
                // 4_. A NULL root_program makes LIKE yield NULL, so that row is kept.
                final String _query = "DELETE  FROM watched_me_table WHERE id like root_program";
                return _query;
            }
        };
        this.deleteProgramsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM watched_me_table ";
                return _query;
            }
        };
        this.deleteExpiredEpisodesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same strict comparison as the program version, applied only to episode rows.
                // Program rows are never touched by it.
                final String _query = "DELETE  FROM watched_me_table_episode WHERE timeAvailableSec < ?";
                return _query;
            }
        };
    }

    // These package-level static accessors give helper classes in this package the private fields
    // without making the fields themselves visible. Each returns the field itself, not a copy.
    static Converters getConverters(MediatekaWatchedMeDao_Impl impl) {
        return impl.converters;
    }

    // Returns the same database object that this class uses for its own transaction brackets. A
    // helper that begins a transaction on it joins the same per-thread transaction state.
    static RoomDatabase getDatabase(MediatekaWatchedMeDao_Impl impl) {
        return impl.database;
    }

    static EntityInsertionAdapter getProgramInsertAdapter(MediatekaWatchedMeDao_Impl impl) {
        return impl.programInsertAdapter;
    }

    // Each acquire() on the returned statement must be paired with release() of the same statement
    // object, as DeleteAllCallable does in its finally block.
    static SharedSQLiteStatement getDeleteAllStatement(MediatekaWatchedMeDao_Impl impl) {
        return impl.deleteAllStatement;
    }

    // Helpers get the DAO's own instance, so they convert root programs exactly as this class's
    // reads and writes do.
    static ProgramRoot getProgramRoot(MediatekaWatchedMeDao_Impl impl) {
        return impl.programRoot;
    }

    // Returns a Completable and does not touch the database when called. Each subscription runs
    // the callable once: it inserts or replaces the program and completes, or passes whatever the
    // insert threw to onError. Unlike insertEpisode, it does not call
    // assertNotSuspendingTransaction.
    @Override
    public Completable insertProgram(final MediatekaProgram program) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                // setTransactionSuccessful() is reached only if the insert returns without throwing. The finally block
                // calls endTransaction() on both paths, so every beginTransaction() here is matched by an endTransaction().
                try {
                    // insert() acquires the adapter's statement, binds the program through bind()
                    // and executes it. Under INSERT OR REPLACE, a row that conflicts on a unique
                    // or primary key is replaced instead of raising an error.
                    programInsertAdapter.insert(program);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Runs at once and blocks the calling thread until the transaction ends. It removes episode
    // rows whose timeAvailableSec is below the argument. The argument is compared only with
    // timeAvailableSec.
    @Override
    public void deleteEpisodeLaterThan(long timeFlagAddToWatchedMe) {
        // Room check that throws IllegalStateException if this blocking method is called from
        // inside a suspending transaction's context. It runs before any statement is acquired.
        database.assertNotSuspendingTransaction();
        // The statement is taken and bound at position 1, its only placeholder, before beginTransaction() is
        // called.
        final SupportSQLiteStatement _stmt = deleteExpiredEpisodesStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeFlagAddToWatchedMe);
        database.beginTransaction();
        // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped. The finally block still runs endTransaction() and then release(_stmt), so
        // both run on every path.
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteExpiredEpisodesStatement.release(_stmt);
        }
    }

    // Program-table twin of deleteEpisodeLaterThan, with the same order of acquire, bind,
    // transaction and release. Example: argument 500 removes every program row whose
    // timeAvailableSec is below 500 and leaves episode rows alone.
    @Override
    public void deleteProgramsLaterThan(long timeFlagAddToWatchedMe) {
        database.assertNotSuspendingTransaction();
        // The acquire sits outside the try block, so if it throws there is no statement to release
        // and no transaction to end.
        final SupportSQLiteStatement _stmt = deleteExpiredProgramsStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeFlagAddToWatchedMe);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction() runs before release(), so the statement goes back for reuse only
            // after the transaction has committed or rolled back.
            database.endTransaction();
            deleteExpiredProgramsStatement.release(_stmt);
        }
    }

    // Builds a Single that lists the episodes of one program and season, newest
    // timeFlagAddToWatchedMe first. The seasonListId argument is matched against the seasonId
    // column.
    @Override
    public Single loadEpisodes(int programId, int seasonListId) {
        final String _sql = "SELECT *  FROM watched_me_table_episode WHERE programId = ? AND seasonId = ? ORDER BY timeFlagAddToWatchedMe DESC";
        // The query is acquired and bound now, when loadEpisodes is called, with two argument
        // slots. Every later subscription reuses these bound values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, programId);
        // Bind positions follow the order of the ? marks in the SQL: 1 is programId and 2 is
        // seasonId.
        _argIndex = 2;
        _statement.bindLong(_argIndex, seasonListId);
        // RxRoom.createSingle puts off the query until subscription. The callable runs on whatever
        // thread the subscriber uses and opens no transaction.
        return RxRoom.createSingle(new Callable<List<MediatekaEpisode>>() {
            @Override
            public List<MediatekaEpisode> call() throws Exception {
                // false tells DBUtil not to copy the cursor, and null gives no cancellation
                // signal. The finally block below closes the cursor on every path.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name once per run, so the order of columns in the table
                    // does not matter. A missing column makes getColumnIndexOrThrow throw before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTitlePart = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePart");
                    final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                    final int _cursorIndexOfStopAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAt");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfTsOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tsOffset");
                    final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
                    final int _cursorIndexOfSeriesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesUrl");
                    final int _cursorIndexOfSeasonsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonsUrl");
                    final int _cursorIndexOfSeasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonListId");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfRatingImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingImdb");
                    final int _cursorIndexOfRatingKinopoisk = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingKinopoisk");
                    final int _cursorIndexOfProgramPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "programPartId");
                    final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    final int _cursorIndexOfTitleSub = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSub");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfTimeAvailableSec = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAvailableSec");
                    final int _cursorIndexOfTimeFlagAddToWatchedMe = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFlagAddToWatchedMe");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfRootProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "root_program");
                    // The list is sized to the cursor's row count. An empty result gives an empty
                    // list, not null, so the Single still succeeds.
                    final List<MediatekaEpisode> _result = new ArrayList<MediatekaEpisode>(_cursor.getCount());
                    // The cursor starts before the first row, so this loop visits each row once,
                    // in ORDER BY order.
                    while (_cursor.moveToNext()) {
                        final MediatekaEpisode _item;
                        _item = new MediatekaEpisode();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        // Each nullable text column is tested with isNull first, and SQL NULL is
                        // handed to the setter as a Java null.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpTitlePart;
                        if (_cursor.isNull(_cursorIndexOfTitlePart)) {
                            _tmpTitlePart = null;
                        } else {
                            _tmpTitlePart = _cursor.getString(_cursorIndexOfTitlePart);
                        }
                        _item.setTitlePart(_tmpTitlePart);
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        _item.setPoster(_tmpPoster);
                        // Non-nullable numeric columns are read without an isNull check, as long
                        // or int to match how the adapter bound them.
                        final long _tmpStartAt;
                        _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
                        _item.setStartAt(_tmpStartAt);
                        final long _tmpStopAt;
                        _tmpStopAt = _cursor.getLong(_cursorIndexOfStopAt);
                        _item.setStopAt(_tmpStopAt);
                        final int _tmpProgramId;
                        _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                        _item.setProgramId(_tmpProgramId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfChannel);
                        }
                        // The channel text goes back through converters.toChannel, the inverse of
                        // the fromChannel call in the adapters. A NULL column reaches toChannel as
                        // null.
                        _item.setChannel(converters.toChannel(_tmp));
                        final Integer _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            // channelId is boxed into an Integer, so a NULL column stays null
                            // instead of becoming a number.
                            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final int _tmpTsOffset;
                        _tmpTsOffset = _cursor.getInt(_cursorIndexOfTsOffset);
                        _item.setTsOffset(_tmpTsOffset);
                        final String _tmpDetailUrl;
                        if (_cursor.isNull(_cursorIndexOfDetailUrl)) {
                            _tmpDetailUrl = null;
                        } else {
                            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                        }
                        _item.setDetailUrl(_tmpDetailUrl);
                        // seriesUrl and seasonsUrl are read only on this episode path. The program
                        // reads have no such columns.
                        final String _tmpSeriesUrl;
                        if (_cursor.isNull(_cursorIndexOfSeriesUrl)) {
                            _tmpSeriesUrl = null;
                        } else {
                            _tmpSeriesUrl = _cursor.getString(_cursorIndexOfSeriesUrl);
                        }
                        _item.setSeriesUrl(_tmpSeriesUrl);
                        final String _tmpSeasonsUrl;
                        if (_cursor.isNull(_cursorIndexOfSeasonsUrl)) {
                            _tmpSeasonsUrl = null;
                        } else {
                            _tmpSeasonsUrl = _cursor.getString(_cursorIndexOfSeasonsUrl);
                        }
                        _item.setSeasonsUrl(_tmpSeasonsUrl);
                        final int _tmpSeasonListId;
                        _tmpSeasonListId = _cursor.getInt(_cursorIndexOfSeasonListId);
                        _item.setSeasonListId(_tmpSeasonListId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        _item.setSeasonId(_tmpSeasonId);
                        final Float _tmpRatingImdb;
                        if (_cursor.isNull(_cursorIndexOfRatingImdb)) {
                            _tmpRatingImdb = null;
                        } else {
                            // The value stored by bindDouble is narrowed to float here and boxed
                            // into a Float. A NULL column gives a null rating.
                            _tmpRatingImdb = _cursor.getFloat(_cursorIndexOfRatingImdb);
                        }
                        _item.setRatingImdb(_tmpRatingImdb);
                        final Float _tmpRatingKinopoisk;
                        if (_cursor.isNull(_cursorIndexOfRatingKinopoisk)) {
                            _tmpRatingKinopoisk = null;
                        } else {
                            _tmpRatingKinopoisk = _cursor.getFloat(_cursorIndexOfRatingKinopoisk);
                        }
                        _item.setRatingKinopoisk(_tmpRatingKinopoisk);
                        final int _tmpProgramPartId;
                        _tmpProgramPartId = _cursor.getInt(_cursorIndexOfProgramPartId);
                        _item.setProgramPartId(_tmpProgramPartId);
                        final String _tmpEpisode;
                        if (_cursor.isNull(_cursorIndexOfEpisode)) {
                            _tmpEpisode = null;
                        } else {
                            _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
                        }
                        _item.setEpisode(_tmpEpisode);
                        final String _tmpTitleSub;
                        if (_cursor.isNull(_cursorIndexOfTitleSub)) {
                            _tmpTitleSub = null;
                        } else {
                            _tmpTitleSub = _cursor.getString(_cursorIndexOfTitleSub);
                        }
                        _item.setTitleSub(_tmpTitleSub);
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        _item.setYear(_tmpYear);
                        final long _tmpTimeAvailableSec;
                        _tmpTimeAvailableSec = _cursor.getLong(_cursorIndexOfTimeAvailableSec);
                        _item.setTimeAvailableSec(_tmpTimeAvailableSec);
                        // timeFlagAddToWatchedMe is the same column the query's ORDER BY sorts on.
                        // It is read back as a long.
                        final long _tmpTimeFlagAddToWatchedMe;
                        _tmpTimeFlagAddToWatchedMe = _cursor.getLong(_cursorIndexOfTimeFlagAddToWatchedMe);
                        _item.setTimeFlagAddToWatchedMe(_tmpTimeFlagAddToWatchedMe);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmpCategoryId);
                        final int _tmp_1;
                        // quality is read with getInt and no isNull check, then turned back into a
                        // value by converters.to, the inverse of the converters.from call used
                        // when writing.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfQuality);
                        _item.setQuality(converters.to(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRootProgram)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRootProgram);
                        }
                        // programRoot.fromStr receives null when root_program is NULL, the
                        // counterpart of toStr returning null on the write side.
                        _item.setRootProgram(programRoot.fromStr(_tmp_2));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the pooled query stays acquired for
                    // as long as the callable lives.
                    _cursor.close();
                }
            }

            // The pooled query is released only when the callable is finalized, not after each
            // run, so every subscription to the Single reuses the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // The default replaceEpisode body runs between beginTransaction() and endTransaction(), so everything it does shares one
    // bracket. If it throws, setTransactionSuccessful() is skipped.
    @Override
    public void replaceEpisode(MediatekaEpisode episode) {
        database.beginTransaction();
        try {
            // This DAO is passed to the default body. Any DAO methods it calls here that begin
            // their own transactions nest inside this one, and a nested bracket that ends without
            // success rolls back the whole outer transaction.
            MediatekaWatchedMeDao.DefaultImpls.replaceEpisode(MediatekaWatchedMeDao_Impl.this, episode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs at once as the episode counterpart of insertProgram. It inserts or replaces one episode
    // row in its own transaction and returns only after the commit or rollback.
    @Override
    public void insertEpisode(MediatekaEpisode episode) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An exception from insert reaches the caller after the finally block has ended the
            // transaction without success.
            episodeInsertAdapter.insert(episode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Returns one program row, or null when the table is empty. With LIMIT 1 and no ORDER BY,
    // SQLite returns whichever row its scan reaches first, so the row is not chosen by any column;
    // getLastWatchedProgram adds the ordering.
    @Override
    public MediatekaProgram getWatchedProgram() {
        final String _sql = "SELECT * FROM watched_me_table LIMIT 1";
        // Takes no bind arguments. The query is taken from Room's pool and given back by release()
        // in the finally block, right after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The query runs on the caller's thread with no transaction, and this method blocks until
        // the row is mapped.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Program reads look up 24 columns, the episode set without seriesUrl and seasonsUrl.
            // Each name must match the table's column exactly.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitlePart = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePart");
            final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
            final int _cursorIndexOfStopAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAt");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfTsOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tsOffset");
            final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
            final int _cursorIndexOfSeasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonListId");
            final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
            final int _cursorIndexOfRatingImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingImdb");
            final int _cursorIndexOfRatingKinopoisk = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingKinopoisk");
            final int _cursorIndexOfProgramPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "programPartId");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfTitleSub = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSub");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfTimeAvailableSec = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAvailableSec");
            final int _cursorIndexOfTimeFlagAddToWatchedMe = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFlagAddToWatchedMe");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfRootProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "root_program");
            final MediatekaProgram _result;
            // moveToFirst returns false on an empty table, which is the only path that leads to a
            // null result.
            if (_cursor.moveToFirst()) {
                _result = new MediatekaProgram();
                final int _tmpId;
                // Each field is copied through a setter on a newly built object, so the entity
                // needs a no-argument constructor and one setter per column.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpTitlePart;
                if (_cursor.isNull(_cursorIndexOfTitlePart)) {
                    _tmpTitlePart = null;
                } else {
                    _tmpTitlePart = _cursor.getString(_cursorIndexOfTitlePart);
                }
                _result.setTitlePart(_tmpTitlePart);
                final String _tmpPoster;
                if (_cursor.isNull(_cursorIndexOfPoster)) {
                    _tmpPoster = null;
                } else {
                    _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                }
                _result.setPoster(_tmpPoster);
                final long _tmpStartAt;
                _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
                _result.setStartAt(_tmpStartAt);
                final long _tmpStopAt;
                _tmpStopAt = _cursor.getLong(_cursorIndexOfStopAt);
                _result.setStopAt(_tmpStopAt);
                final int _tmpProgramId;
                _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                _result.setProgramId(_tmpProgramId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfChannel);
                }
                // The channel converter is called even when the column is NULL, and it receives
                // null in that case.
                _result.setChannel(converters.toChannel(_tmp));
                final Integer _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                }
                _result.setChannelId(_tmpChannelId);
                final int _tmpTsOffset;
                _tmpTsOffset = _cursor.getInt(_cursorIndexOfTsOffset);
                _result.setTsOffset(_tmpTsOffset);
                final String _tmpDetailUrl;
                if (_cursor.isNull(_cursorIndexOfDetailUrl)) {
                    _tmpDetailUrl = null;
                } else {
                    _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                }
                _result.setDetailUrl(_tmpDetailUrl);
                final int _tmpSeasonListId;
                _tmpSeasonListId = _cursor.getInt(_cursorIndexOfSeasonListId);
                _result.setSeasonListId(_tmpSeasonListId);
                final int _tmpSeasonId;
                _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                _result.setSeasonId(_tmpSeasonId);
                // Ratings come back as a boxed Float, null when the column is NULL. This is where
                // the double written by bindDouble is narrowed to float.
                final Float _tmpRatingImdb;
                if (_cursor.isNull(_cursorIndexOfRatingImdb)) {
                    _tmpRatingImdb = null;
                } else {
                    _tmpRatingImdb = _cursor.getFloat(_cursorIndexOfRatingImdb);
                }
                _result.setRatingImdb(_tmpRatingImdb);
                final Float _tmpRatingKinopoisk;
                if (_cursor.isNull(_cursorIndexOfRatingKinopoisk)) {
                    _tmpRatingKinopoisk = null;
                } else {
                    _tmpRatingKinopoisk = _cursor.getFloat(_cursorIndexOfRatingKinopoisk);
                }
                _result.setRatingKinopoisk(_tmpRatingKinopoisk);
                final int _tmpProgramPartId;
                _tmpProgramPartId = _cursor.getInt(_cursorIndexOfProgramPartId);
                _result.setProgramPartId(_tmpProgramPartId);
                final String _tmpEpisode;
                if (_cursor.isNull(_cursorIndexOfEpisode)) {
                    _tmpEpisode = null;
                } else {
                    _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
                }
                _result.setEpisode(_tmpEpisode);
                final String _tmpTitleSub;
                if (_cursor.isNull(_cursorIndexOfTitleSub)) {
                    _tmpTitleSub = null;
                } else {
                    _tmpTitleSub = _cursor.getString(_cursorIndexOfTitleSub);
                }
                _result.setTitleSub(_tmpTitleSub);
                final String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }
                _result.setYear(_tmpYear);
                final long _tmpTimeAvailableSec;
                _tmpTimeAvailableSec = _cursor.getLong(_cursorIndexOfTimeAvailableSec);
                _result.setTimeAvailableSec(_tmpTimeAvailableSec);
                final long _tmpTimeFlagAddToWatchedMe;
                _tmpTimeFlagAddToWatchedMe = _cursor.getLong(_cursorIndexOfTimeFlagAddToWatchedMe);
                _result.setTimeFlagAddToWatchedMe(_tmpTimeFlagAddToWatchedMe);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuality);
                _result.setQuality(converters.to(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRootProgram)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRootProgram);
                }
                _result.setRootProgram(programRoot.fromStr(_tmp_2));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if mapping a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns what the interface's default hasWatchedProgram computes, run between beginTransaction() and endTransaction().
    // The value is held in _result so it is returned only after setTransactionSuccessful().
    @Override
    public boolean hasWatchedProgram() {
        database.beginTransaction();
        try {
            // This DAO is passed in, so any reads the default body makes through it share the open
            // transaction. If the body throws, no boolean is returned and the finally block still
            // ends the transaction.
            boolean _result = MediatekaWatchedMeDao.DefaultImpls.hasWatchedProgram(MediatekaWatchedMeDao_Impl.this);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Returns the program with the largest timeFlagAddToWatchedMe, or null on an empty table. With
    // stored values 100, 300 and 200, the row holding 300 comes back; rows tied at the top value
    // come back in no fixed order.
    @Override
    public MediatekaProgram getLastWatchedProgram() {
        // The sort uses the column named timeFlagAddToWatchedMe. Renaming that column means
        // changing this query, observeWatchedMe and loadEpisodes together.
        final String _sql = "SELECT * FROM watched_me_table ORDER BY timeFlagAddToWatchedMe DESC  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitlePart = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePart");
            final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
            final int _cursorIndexOfStopAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAt");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfTsOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tsOffset");
            final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
            final int _cursorIndexOfSeasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonListId");
            final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
            final int _cursorIndexOfRatingImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingImdb");
            final int _cursorIndexOfRatingKinopoisk = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingKinopoisk");
            final int _cursorIndexOfProgramPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "programPartId");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfTitleSub = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSub");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfTimeAvailableSec = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAvailableSec");
            final int _cursorIndexOfTimeFlagAddToWatchedMe = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFlagAddToWatchedMe");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfRootProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "root_program");
            final MediatekaProgram _result;
            // Only the first row is mapped. LIMIT 1 means the cursor never holds more than one
            // row.
            if (_cursor.moveToFirst()) {
                _result = new MediatekaProgram();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpTitlePart;
                if (_cursor.isNull(_cursorIndexOfTitlePart)) {
                    _tmpTitlePart = null;
                } else {
                    _tmpTitlePart = _cursor.getString(_cursorIndexOfTitlePart);
                }
                _result.setTitlePart(_tmpTitlePart);
                final String _tmpPoster;
                if (_cursor.isNull(_cursorIndexOfPoster)) {
                    _tmpPoster = null;
                } else {
                    _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                }
                _result.setPoster(_tmpPoster);
                final long _tmpStartAt;
                _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
                _result.setStartAt(_tmpStartAt);
                final long _tmpStopAt;
                _tmpStopAt = _cursor.getLong(_cursorIndexOfStopAt);
                _result.setStopAt(_tmpStopAt);
                final int _tmpProgramId;
                _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                _result.setProgramId(_tmpProgramId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfChannel);
                }
                _result.setChannel(converters.toChannel(_tmp));
                final Integer _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                }
                _result.setChannelId(_tmpChannelId);
                final int _tmpTsOffset;
                _tmpTsOffset = _cursor.getInt(_cursorIndexOfTsOffset);
                _result.setTsOffset(_tmpTsOffset);
                final String _tmpDetailUrl;
                if (_cursor.isNull(_cursorIndexOfDetailUrl)) {
                    _tmpDetailUrl = null;
                } else {
                    _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                }
                _result.setDetailUrl(_tmpDetailUrl);
                final int _tmpSeasonListId;
                _tmpSeasonListId = _cursor.getInt(_cursorIndexOfSeasonListId);
                _result.setSeasonListId(_tmpSeasonListId);
                final int _tmpSeasonId;
                _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                _result.setSeasonId(_tmpSeasonId);
                final Float _tmpRatingImdb;
                if (_cursor.isNull(_cursorIndexOfRatingImdb)) {
                    _tmpRatingImdb = null;
                } else {
                    _tmpRatingImdb = _cursor.getFloat(_cursorIndexOfRatingImdb);
                }
                _result.setRatingImdb(_tmpRatingImdb);
                final Float _tmpRatingKinopoisk;
                if (_cursor.isNull(_cursorIndexOfRatingKinopoisk)) {
                    _tmpRatingKinopoisk = null;
                } else {
                    _tmpRatingKinopoisk = _cursor.getFloat(_cursorIndexOfRatingKinopoisk);
                }
                _result.setRatingKinopoisk(_tmpRatingKinopoisk);
                final int _tmpProgramPartId;
                _tmpProgramPartId = _cursor.getInt(_cursorIndexOfProgramPartId);
                _result.setProgramPartId(_tmpProgramPartId);
                final String _tmpEpisode;
                if (_cursor.isNull(_cursorIndexOfEpisode)) {
                    _tmpEpisode = null;
                } else {
                    _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
                }
                _result.setEpisode(_tmpEpisode);
                final String _tmpTitleSub;
                if (_cursor.isNull(_cursorIndexOfTitleSub)) {
                    _tmpTitleSub = null;
                } else {
                    _tmpTitleSub = _cursor.getString(_cursorIndexOfTitleSub);
                }
                _result.setTitleSub(_tmpTitleSub);
                final String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }
                _result.setYear(_tmpYear);
                final long _tmpTimeAvailableSec;
                // timeAvailableSec is read as a long, matching the bindLong used on the write side
                // and the long argument of the delete-by-time methods.
                _tmpTimeAvailableSec = _cursor.getLong(_cursorIndexOfTimeAvailableSec);
                _result.setTimeAvailableSec(_tmpTimeAvailableSec);
                final long _tmpTimeFlagAddToWatchedMe;
                _tmpTimeFlagAddToWatchedMe = _cursor.getLong(_cursorIndexOfTimeFlagAddToWatchedMe);
                _result.setTimeFlagAddToWatchedMe(_tmpTimeFlagAddToWatchedMe);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfQuality);
                _result.setQuality(converters.to(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRootProgram)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRootProgram);
                }
                _result.setRootProgram(programRoot.fromStr(_tmp_2));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Same close-then-release order as getWatchedProgram, so the query goes back to the
            // pool only after its cursor has closed.
            _cursor.close();
            _statement.release();
        }
    }

    // Builds a Single that lists every program, largest timeFlagAddToWatchedMe first. A Single
    // emits once per subscription and then ends, so a caller sees later table changes only by
    // subscribing again.
    @Override
    public Single observeWatchedMe() {
        final String _sql = "SELECT * FROM watched_me_table ORDER BY timeFlagAddToWatchedMe DESC";
        // There are no arguments to bind, so every subscription can reuse the query built here as
        // it is.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<MediatekaProgram>>() {
            @Override
            public List<MediatekaProgram> call() throws Exception {
                // Runs without a transaction and without assertNotSuspendingTransaction, unlike
                // the synchronous getters.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTitlePart = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePart");
                    final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                    final int _cursorIndexOfStopAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAt");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfTsOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tsOffset");
                    final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
                    final int _cursorIndexOfSeasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonListId");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfRatingImdb = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingImdb");
                    final int _cursorIndexOfRatingKinopoisk = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingKinopoisk");
                    final int _cursorIndexOfProgramPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "programPartId");
                    final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    final int _cursorIndexOfTitleSub = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSub");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfTimeAvailableSec = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAvailableSec");
                    final int _cursorIndexOfTimeFlagAddToWatchedMe = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFlagAddToWatchedMe");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfRootProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "root_program");
                    // Rows are added in cursor order, so the list keeps the DESC order. Index 0 is
                    // the row getLastWatchedProgram would return, apart from ties.
                    final List<MediatekaProgram> _result = new ArrayList<MediatekaProgram>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediatekaProgram _item;
                        _item = new MediatekaProgram();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpTitlePart;
                        if (_cursor.isNull(_cursorIndexOfTitlePart)) {
                            _tmpTitlePart = null;
                        } else {
                            _tmpTitlePart = _cursor.getString(_cursorIndexOfTitlePart);
                        }
                        _item.setTitlePart(_tmpTitlePart);
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        _item.setPoster(_tmpPoster);
                        final long _tmpStartAt;
                        _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
                        _item.setStartAt(_tmpStartAt);
                        final long _tmpStopAt;
                        _tmpStopAt = _cursor.getLong(_cursorIndexOfStopAt);
                        _item.setStopAt(_tmpStopAt);
                        final int _tmpProgramId;
                        _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                        _item.setProgramId(_tmpProgramId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfChannel);
                        }
                        _item.setChannel(converters.toChannel(_tmp));
                        final Integer _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final int _tmpTsOffset;
                        _tmpTsOffset = _cursor.getInt(_cursorIndexOfTsOffset);
                        _item.setTsOffset(_tmpTsOffset);
                        final String _tmpDetailUrl;
                        if (_cursor.isNull(_cursorIndexOfDetailUrl)) {
                            _tmpDetailUrl = null;
                        } else {
                            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                        }
                        _item.setDetailUrl(_tmpDetailUrl);
                        final int _tmpSeasonListId;
                        _tmpSeasonListId = _cursor.getInt(_cursorIndexOfSeasonListId);
                        _item.setSeasonListId(_tmpSeasonListId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        _item.setSeasonId(_tmpSeasonId);
                        final Float _tmpRatingImdb;
                        if (_cursor.isNull(_cursorIndexOfRatingImdb)) {
                            _tmpRatingImdb = null;
                        } else {
                            _tmpRatingImdb = _cursor.getFloat(_cursorIndexOfRatingImdb);
                        }
                        _item.setRatingImdb(_tmpRatingImdb);
                        final Float _tmpRatingKinopoisk;
                        if (_cursor.isNull(_cursorIndexOfRatingKinopoisk)) {
                            _tmpRatingKinopoisk = null;
                        } else {
                            _tmpRatingKinopoisk = _cursor.getFloat(_cursorIndexOfRatingKinopoisk);
                        }
                        _item.setRatingKinopoisk(_tmpRatingKinopoisk);
                        final int _tmpProgramPartId;
                        _tmpProgramPartId = _cursor.getInt(_cursorIndexOfProgramPartId);
                        _item.setProgramPartId(_tmpProgramPartId);
                        final String _tmpEpisode;
                        if (_cursor.isNull(_cursorIndexOfEpisode)) {
                            _tmpEpisode = null;
                        } else {
                            _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
                        }
                        _item.setEpisode(_tmpEpisode);
                        final String _tmpTitleSub;
                        if (_cursor.isNull(_cursorIndexOfTitleSub)) {
                            _tmpTitleSub = null;
                        } else {
                            _tmpTitleSub = _cursor.getString(_cursorIndexOfTitleSub);
                        }
                        _item.setTitleSub(_tmpTitleSub);
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        _item.setYear(_tmpYear);
                        final long _tmpTimeAvailableSec;
                        _tmpTimeAvailableSec = _cursor.getLong(_cursorIndexOfTimeAvailableSec);
                        _item.setTimeAvailableSec(_tmpTimeAvailableSec);
                        final long _tmpTimeFlagAddToWatchedMe;
                        _tmpTimeFlagAddToWatchedMe = _cursor.getLong(_cursorIndexOfTimeFlagAddToWatchedMe);
                        _item.setTimeFlagAddToWatchedMe(_tmpTimeFlagAddToWatchedMe);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmpCategoryId);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfQuality);
                        _item.setQuality(converters.to(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRootProgram)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRootProgram);
                        }
                        _item.setRootProgram(programRoot.fromStr(_tmp_2));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor after each run means repeated subscriptions do not leave
                    // cursors open. The pooled query stays held until finalize below.
                    _cursor.close();
                }
            }

            // Same delayed release as loadEpisodes: the query goes back to Room's pool only when
            // the callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Room calls this static method for type converters that must be supplied from outside. The
    // empty list says none are needed; this DAO builds its own Converters and ProgramRoot in field
    // initializers.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
