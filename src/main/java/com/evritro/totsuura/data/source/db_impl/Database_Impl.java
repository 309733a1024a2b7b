package com.evritro.totsuura.data.source.db_impl;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.repository.DataRepository;
import app.data.repository.NotificationDaoImpl;

public final class Database_Impl extends Database {
    /**
     * Cached DAO; volatile so a thread that sees it non-null also sees a fully built object, which
     * the unlocked first check in dao relies on.
     */
    public volatile NotificationDaoImpl _notificationDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version; RoomOpenHelper calls its methods as the database
        // is created, opened or migrated.
        RoomOpenHelper _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void createAllTables(SupportSQLiteDatabase _db) {
                        // Columns and NOT NULL constraints here must agree with the expected
                        // TableInfo in onValidateSchema, or a freshly created database would fail
                        // validation on open; IF NOT EXISTS leaves an existing table and its rows
                        // alone.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `date` INTEGER NOT NULL, `lastNotifiedDate` TEXT, `conditionsLuckyEvents` TEXT, `conditionsMinLuckEventsCount` INTEGER NOT NULL, `conditionsIsLuckEventOrOperation` INTEGER NOT NULL, `conditionsExcludeLuckyEvents` TEXT, `conditionsMoonEvents` TEXT, `conditionsSixLabelEvents` TEXT, `conditionsExcludeSixLabelEvents` TEXT)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // A fixed id with INSERT OR REPLACE keeps exactly one row, whose hash
                        // equals the identity hash passed to RoomOpenHelper below.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3065002588c95b317ff3823cbb18693')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase _db) {
                        // Only notification is dropped; room_master_table stays and its single row
                        // is overwritten by the INSERT OR REPLACE when the tables are created
                        // again.
                        _db.execSQL("DROP TABLE IF EXISTS `notification`");
                        // Callbacks are told only after the drop, so onDestructiveMigration sees
                        // the emptied schema.
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase _db) {
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase _db) {
                        // The handle is stored and the invalidation tracker set up before user
                        // callbacks run, so callbacks that query or observe already have both in
                        // place.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Room's FTS sync triggers are dropped before any migration; this schema
                        // declares no FTS tables, so there may be none to remove.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(12);
                        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        _columnsNotification.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                        // TEXT columns marked false here are the nullable ones, matching the
                        // columns created without NOT NULL.
                        _columnsNotification.put("lastNotifiedDate", new TableInfo.Column("lastNotifiedDate", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsLuckyEvents", new TableInfo.Column("conditionsLuckyEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsMinLuckEventsCount", new TableInfo.Column("conditionsMinLuckEventsCount", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("conditionsIsLuckEventOrOperation", new TableInfo.Column("conditionsIsLuckEventOrOperation", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("conditionsExcludeLuckyEvents", new TableInfo.Column("conditionsExcludeLuckyEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsMoonEvents", new TableInfo.Column("conditionsMoonEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsSixLabelEvents", new TableInfo.Column("conditionsSixLabelEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsExcludeSixLabelEvents", new TableInfo.Column("conditionsExcludeSixLabelEvents", "TEXT", false, 0, null, 1));
                        // Both sets are empty: the entity declares no foreign keys and no indices,
                        // so the stored table should report none of either.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);

                        // Read the columns stored in the database
                        Map _existingColumns;
                        Cursor _columnsCursor = _db.query("PRAGMA table_info(`notification`)");
                        try {
                            if (_columnsCursor.getColumnCount() <= 0) {
                                _existingColumns = MapsKt.emptyMap();
                            } else {
                                // Column positions are looked up by name once, then reused for
                                // every row.
                                int _nameIndex = _columnsCursor.getColumnIndex("name");
                                int _typeIndex = _columnsCursor.getColumnIndex("type");
                                int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                                int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
                                int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                                MapBuilder _columnsBuilder = new MapBuilder<>();
                                while (_columnsCursor.moveToNext()) {
                                    String name = _columnsCursor.getString(_nameIndex);
                                    String type = _columnsCursor.getString(_typeIndex);
                                    // notnull and pk come back as integers; pk is 0 for columns
                                    // outside the primary key and the 1-based key position
                                    // otherwise.
                                    boolean notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                                    int primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
                                    String defaultValue = _columnsCursor.getString(_defaultValueIndex);
                                    Intrinsics.checkNotNullExpressionValue(name, "name");
                                    Intrinsics.checkNotNullExpressionValue(type, "type");
                                    // Each stored column keeps its reported type, nullability, key
                                    // position and default, so the comparison sees what SQLite
                                    // actually holds.
                                    _columnsBuilder.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                                }
                                _existingColumns = _columnsBuilder.build();
                            }
                        } catch (Throwable e) {
                            // On failure the exception is rethrown and closeFinally closes the
                            // cursor, attaching any error from close to the original; on success
                            // the cursor is closed below with no pending error.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(_columnsCursor, e);
                            }
                        }
                        CloseableKt.closeFinally(_columnsCursor, null);

                        // Read the foreign keys stored in the database
                        Set _existingForeignKeys;
                        Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`notification`)");
                        try {
                            // Two passes over the same cursor: the first gathers every id, seq,
                            // from and to row, the second builds one ForeignKey per id from its
                            // seq 0 row.
                            int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                            int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                            int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                            int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                            int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                            int _keyIdIndex = _foreignKeysCursor.getColumnIndex("id");
                            int _keySeqIndex = _foreignKeysCursor.getColumnIndex("seq");
                            int _fromIndex = _foreignKeysCursor.getColumnIndex("from");
                            int _toIndex = _foreignKeysCursor.getColumnIndex("to");
                            ListBuilder _keysBuilder = new ListBuilder<>();
                            while (_foreignKeysCursor.moveToNext()) {
                                // Rows for one key share its id and differ by seq, one row per
                                // column in the key.
                                int id = _foreignKeysCursor.getInt(_keyIdIndex);
                                int sequence = _foreignKeysCursor.getInt(_keySeqIndex);
                                String from = _foreignKeysCursor.getString(_fromIndex);
                                Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
                                String to = _foreignKeysCursor.getString(_toIndex);
                                Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
                                _keysBuilder.add(new TableInfo.ForeignKeyWithSequence(id, sequence, from, to));
                            }
                            // Sorting the rows lets each key's column pairs be gathered in a fixed
                            // order before the cursor is rewound.
                            List _sortedKeys = CollectionsKt.sorted(CollectionsKt.build(_keysBuilder));
                            // Position -1 puts the cursor before the first row so moveToNext
                            // starts the second pass from the top.
                            _foreignKeysCursor.moveToPosition(-1);
                            SetBuilder _foreignKeysBuilder = new SetBuilder<>();
                            while (_foreignKeysCursor.moveToNext()) {
                                // Each foreign key has exactly one row with seq 0, so skipping the
                                // rest yields one ForeignKey per key id.
                                if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                                    continue;
                                }
                                int id = _foreignKeysCursor.getInt(_idIndex);
                                ArrayList fromColumns = new ArrayList<>();
                                ArrayList toColumns = new ArrayList<>();
                                ArrayList<TableInfo.ForeignKeyWithSequence> matchingKeys = new ArrayList<>();
                                // From and to lists pair up by position, e.g. a key with id 0 over
                                // rows (seq 0, a to x) and (seq 1, b to y) yields one ForeignKey
                                // linking a to x and b to y.
                                for (Object key : _sortedKeys) {
                                    if (((TableInfo.ForeignKeyWithSequence) key).getId() == id) {
                                        matchingKeys.add((TableInfo.ForeignKeyWithSequence) key);
                                    }
                                }
                                for (TableInfo.ForeignKeyWithSequence key : matchingKeys) {
                                    fromColumns.add(key.getFrom());
                                    toColumns.add(key.getTo());
                                }
                                // Table, on_delete and on_update are read from the seq 0 row; they
                                // are the same on every row of one key.
                                String table = _foreignKeysCursor.getString(_tableIndex);
                                Intrinsics.checkNotNullExpressionValue(table, "cursor.getString(tableColumnIndex)");
                                String onDelete = _foreignKeysCursor.getString(_onDeleteIndex);
                                Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                                String onUpdate = _foreignKeysCursor.getString(_onUpdateIndex);
                                Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                                _foreignKeysBuilder.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
                            }
                            _existingForeignKeys = SetsKt.build(_foreignKeysBuilder);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(_foreignKeysCursor, e);
                            }
                        }
                        CloseableKt.closeFinally(_foreignKeysCursor, null);

                        // Read the indices stored in the database; null when they cannot be read
                        Set _existingIndices;
                        Cursor _indicesCursor = _db.query("PRAGMA index_list(`notification`)");
                        try {
                            int _indexNameIndex = _indicesCursor.getColumnIndex("name");
                            int _originIndex = _indicesCursor.getColumnIndex("origin");
                            int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                            // getColumnIndex gives -1 for a missing result column; without all
                            // three no index list is built.
                            if (_indexNameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                                _existingIndices = null;
                            } else {
                                SetBuilder _indicesBuilder = new SetBuilder<>();
                                boolean _allIndicesRead = true;
                                while (_indicesCursor.moveToNext()) {
                                    // Origin c marks indices made with CREATE INDEX; those SQLite
                                    // creates for UNIQUE or PRIMARY KEY constraints are skipped.
                                    if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                        continue;
                                    }
                                    String indexName = _indicesCursor.getString(_indexNameIndex);
                                    boolean unique = _indicesCursor.getInt(_uniqueIndex) == 1;
                                    Intrinsics.checkNotNullExpressionValue(indexName, "name");
                                    // Each user index is described by its own index_xinfo query,
                                    // opened and closed within this loop iteration.
                                    Cursor _indexInfoCursor = _db.query("PRAGMA index_xinfo(`" + indexName + "`)");
                                    TableInfo.Index index;
                                    try {
                                        int _seqnoIndex = _indexInfoCursor.getColumnIndex("seqno");
                                        int _cidIndex = _indexInfoCursor.getColumnIndex("cid");
                                        int _columnNameIndex = _indexInfoCursor.getColumnIndex("name");
                                        int _descIndex = _indexInfoCursor.getColumnIndex("desc");
                                        if (_seqnoIndex == -1 || _cidIndex == -1 || _columnNameIndex == -1
                                                || _descIndex == -1) {
                                            index = null;
                                        } else {
                                            // TreeMaps keyed by seqno return columns and their
                                            // sort orders in index-key order, whatever order the
                                            // rows arrive in.
                                            TreeMap<Integer, String> columnsMap = new TreeMap<>();
                                            TreeMap<Integer, String> ordersMap = new TreeMap<>();
                                            while (_indexInfoCursor.moveToNext()) {
                                                // Negative cid rows are not table columns but the
                                                // rowid or an expression, so they are left out of
                                                // the key.
                                                if (_indexInfoCursor.getInt(_cidIndex) < 0) {
                                                    continue;
                                                }
                                                int seqno = _indexInfoCursor.getInt(_seqnoIndex);
                                                String columnName = _indexInfoCursor.getString(_columnNameIndex);
                                                // Example: desc 1 gives DESC, desc 0 gives ASC.
                                                String order = _indexInfoCursor.getInt(_descIndex) > 0 ? "DESC" : "ASC";
                                                Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                                columnsMap.put(seqno, columnName);
                                                ordersMap.put(seqno, order);
                                            }
                                            Collection<String> columnNames = columnsMap.values();
                                            Intrinsics.checkNotNullExpressionValue(columnNames, "columnsMap.values");
                                            List columns = CollectionsKt.toList(columnNames);
                                            Collection<String> orderValues = ordersMap.values();
                                            Intrinsics.checkNotNullExpressionValue(orderValues, "ordersMap.values");
                                            List orders = CollectionsKt.toList(orderValues);
                                            index = new TableInfo.Index(indexName, unique, columns, orders);
                                        }
                                    } catch (Throwable e1) {
                                        try {
                                            throw e1;
                                        } finally {
                                            CloseableKt.closeFinally(_indexInfoCursor, e1);
                                        }
                                    }
                                    CloseableKt.closeFinally(_indexInfoCursor, null);
                                    // One unreadable index stops the loop and marks the set
                                    // incomplete, giving null below instead of a partial set.
                                    if (index == null) {
                                        _allIndicesRead = false;
                                        break;
                                    }
                                    _indicesBuilder.add(index);
                                }
                                _existingIndices = _allIndicesRead ? SetsKt.build(_indicesBuilder) : null;
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(_indicesCursor, e);
                            }
                        }
                        CloseableKt.closeFinally(_indicesCursor, null);

                        final TableInfo _existingNotification = new TableInfo("notification", _existingColumns, _existingForeignKeys, _existingIndices);
                        // When the two descriptions differ, validation fails with a message naming
                        // the entity class and printing both, Expected then Found.
                        if (!_infoNotification.equals(_existingNotification)) {
                            return new RoomOpenHelper.ValidationResult(false, "notification(com.evritro.totsuura.data.source.db_impl.entity.NotificationEntity).\n"
                                    + " Expected:\n" + _infoNotification + "\n"
                                    + " Found:\n" + _existingNotification);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "b3065002588c95b317ff3823cbb18693", "a99b7169a232b77ab61cb9bd1bbe3e40");
        // A null context fails here with NullPointerException before the helper is built.
        final Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
                new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist; only notification is tracked, so queries observing it
        // are told when it changes.
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the work below is blocking database writes.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; setTransactionSuccessful marks it for commit, and
            // if DELETE throws, endTransaction in the finally rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notification`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file so VACUUM can shrink
            // it; the returned cursor is closed at once as only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations, whatever specs are passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        // DataRepository is listed with an empty list: it needs no type converters.
        _typeConvertersMap.put(DataRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DataRepository dao() {
        // Unlocked read first for the common case; the second check inside synchronized stops two
        // threads from each building a NotificationDaoImpl.
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    // Built once with this database and returned by every later call.
                    _notificationDao = new NotificationDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }
}
