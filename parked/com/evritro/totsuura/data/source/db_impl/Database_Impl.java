package com.evritro.totsuura.data.source.db_impl;

import android.content.Context;
import android.database.Cursor;

import builders.ListBuilder;
import builders.MapBuilder;
import builders.SetBuilder;

import closeables.CloseableUtils;

import collections.CollectionUtils;
import collections.EmptyMap;
import collections.ListUtils;
import collections.SetUtils;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import migration.Migration;

import app.data.repository.DataRepository;
import app.data.repository.NotificationDaoImpl;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.OpenHelper;

import schema.TableInfo;

import sqlite.SqliteOpenHelper;

import sqlitedb.SqliteDatabase;

/**
 * This Room-style database has one table, notification. Its DAO is created lazily.
 */
public final class Database_Impl extends Database {
    public volatile NotificationDaoImpl _notificationDao;

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        OpenHelper _openCallback =
                new OpenHelper(configuration, new OpenHelper.Delegate() {
                    @Override
                    public final OpenHelper.ValidationResult onValidateSchema(SqliteDatabase _db) {
                        // The expected schema has twelve columns. Only id is the primary key, at
                        // position 1, and no column has a default. The last argument is 1 for
                        // these columns and 2 for columns read back from the database.
                        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(12);
                        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        _columnsNotification.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("lastNotifiedDate", new TableInfo.Column("lastNotifiedDate", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsLuckyEvents", new TableInfo.Column("conditionsLuckyEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsMinLuckEventsCount", new TableInfo.Column("conditionsMinLuckEventsCount", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("conditionsIsLuckEventOrOperation", new TableInfo.Column("conditionsIsLuckEventOrOperation", "INTEGER", true, 0, null, 1));
                        _columnsNotification.put("conditionsExcludeLuckyEvents", new TableInfo.Column("conditionsExcludeLuckyEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsMoonEvents", new TableInfo.Column("conditionsMoonEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsSixLabelEvents", new TableInfo.Column("conditionsSixLabelEvents", "TEXT", false, 0, null, 1));
                        _columnsNotification.put("conditionsExcludeSixLabelEvents", new TableInfo.Column("conditionsExcludeSixLabelEvents", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotification = new TableInfo(_columnsNotification, _foreignKeysNotification, _indicesNotification);

                        // Read the columns stored in the database
                        Map _existingColumns;
                        // table_info returns one row per column. A result with no columns is read
                        // as an empty map, so the comparison then fails against the expected
                        // twelve columns.
                        Cursor _columnsCursor = _db.query("PRAGMA table_info(`notification`)");
                        try {
                            if (_columnsCursor.getColumnCount() <= 0) {
                                _existingColumns = EmptyMap.INSTANCE;
                            } else {
                                int _nameIndex = _columnsCursor.getColumnIndex("name");
                                int _typeIndex = _columnsCursor.getColumnIndex("type");
                                int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                                int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
                                int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                                MapBuilder _columnsBuilder = new MapBuilder<>();
                                while (_columnsCursor.moveToNext()) {
                                    String name = _columnsCursor.getString(_nameIndex);
                                    String type = _columnsCursor.getString(_typeIndex);
                                    boolean notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                                    int primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
                                    String defaultValue = _columnsCursor.getString(_defaultValueIndex);
                                    KotlinIntrinsics.checkNotNullExpression("name", name);
                                    KotlinIntrinsics.checkNotNullExpression("type", type);
                                    // Columns are keyed by name, so the order of the rows returned
                                    // does not matter when the maps are compared.
                                    _columnsBuilder.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                                }
                                _existingColumns = _columnsBuilder.build();
                            }
                        } catch (Throwable e) {
                            // The cursor is closed with the failure attached and then the original
                            // throwable is rethrown. The later closeFinally call only runs on the
                            // success path.
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeFinally(_columnsCursor, e);
                            }
                        }
                        CloseableUtils.closeFinally(_columnsCursor, null);

                        // Read the foreign keys stored in the database
                        SetBuilder _existingForeignKeys;
                        Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`notification`)");
                        try {
                            int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                            int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                            int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                            int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                            int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                            // The id and seq columns are read twice because the first pass
                            // collects key parts and the second builds whole keys.
                            int _keyIdIndex = _foreignKeysCursor.getColumnIndex("id");
                            int _keySeqIndex = _foreignKeysCursor.getColumnIndex("seq");
                            int _fromIndex = _foreignKeysCursor.getColumnIndex("from");
                            int _toIndex = _foreignKeysCursor.getColumnIndex("to");
                            ListBuilder _keysBuilder = new ListBuilder<>();
                            while (_foreignKeysCursor.moveToNext()) {
                                int id = _foreignKeysCursor.getInt(_keyIdIndex);
                                int sequence = _foreignKeysCursor.getInt(_keySeqIndex);
                                String from = _foreignKeysCursor.getString(_fromIndex);
                                KotlinIntrinsics.checkNotNullExpression("cursor.getString(fromColumnIndex)", from);
                                String to = _foreignKeysCursor.getString(_toIndex);
                                KotlinIntrinsics.checkNotNullExpression("cursor.getString(toColumnIndex)", to);
                                _keysBuilder.add(new TableInfo.ForeignKeyWithSequence(id, sequence, from, to));
                            }
                            // The parts are sorted so that the columns of a composite key come out
                            // in a fixed order.
                            List _sortedKeys = CollectionUtils.sorted(ListUtils.build(_keysBuilder));
                            // The cursor is rewound to before its first row for a second pass over
                            // the same rows.
                            _foreignKeysCursor.moveToPosition(-1);
                            SetBuilder _foreignKeysBuilder = new SetBuilder<>();
                            while (_foreignKeysCursor.moveToNext()) {
                                // Only the row with seq 0 starts a foreign key, so each key id is
                                // built once. Every part with the same id is then gathered from
                                // the sorted list.
                                if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                                    continue;
                                }
                                int id = _foreignKeysCursor.getInt(_idIndex);
                                ArrayList fromColumns = new ArrayList<>();
                                ArrayList toColumns = new ArrayList<>();
                                ArrayList<TableInfo.ForeignKeyWithSequence> matchingKeys = new ArrayList<>();
                                for (Object key : _sortedKeys) {
                                    if (((TableInfo.ForeignKeyWithSequence) key).id == id) {
                                        matchingKeys.add((TableInfo.ForeignKeyWithSequence) key);
                                    }
                                }
                                for (TableInfo.ForeignKeyWithSequence key : matchingKeys) {
                                    fromColumns.add(key.from);
                                    toColumns.add(key.to);
                                }
                                String table = _foreignKeysCursor.getString(_tableIndex);
                                KotlinIntrinsics.checkNotNullExpression("cursor.getString(tableColumnIndex)", table);
                                String onDelete = _foreignKeysCursor.getString(_onDeleteIndex);
                                KotlinIntrinsics.checkNotNullExpression("cursor.getString(onDeleteColumnIndex)", onDelete);
                                String onUpdate = _foreignKeysCursor.getString(_onUpdateIndex);
                                KotlinIntrinsics.checkNotNullExpression("cursor.getString(onUpdateColumnIndex)", onUpdate);
                                // With no foreign keys the set is empty, which matches the
                                // expected empty set.
                                _foreignKeysBuilder.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
                            }
                            _existingForeignKeys = SetUtils.build(_foreignKeysBuilder);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeFinally(_foreignKeysCursor, e);
                            }
                        }
                        CloseableUtils.closeFinally(_foreignKeysCursor, null);

                        // Read the indices stored in the database; null when they cannot be read
                        SetBuilder _existingIndices;
                        Cursor _indicesCursor = _db.query("PRAGMA index_list(`notification`)");
                        try {
                            int _indexNameIndex = _indicesCursor.getColumnIndex("name");
                            int _originIndex = _indicesCursor.getColumnIndex("origin");
                            int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                            // When index_list lacks any of the three expected columns, the indices
                            // are left as null rather than compared.
                            if (_indexNameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                                _existingIndices = null;
                            } else {
                                SetBuilder _indicesBuilder = new SetBuilder<>();
                                boolean _allIndicesRead = true;
                                while (_indicesCursor.moveToNext()) {
                                    // Only indices with origin "c", those made with CREATE INDEX,
                                    // are compared. Indices created for primary keys or unique
                                    // constraints are skipped.
                                    if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                        continue;
                                    }
                                    String indexName = _indicesCursor.getString(_indexNameIndex);
                                    boolean unique = _indicesCursor.getInt(_uniqueIndex) == 1;
                                    KotlinIntrinsics.checkNotNullExpression("name", indexName);
                                    // The index name is put into the SQL text between backticks,
                                    // so a name that contains a backtick would break the
                                    // statement.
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
                                            // TreeMap keys are seqno, so the columns and their
                                            // orders come out in index-key order whatever the row
                                            // order.
                                            TreeMap<Integer, String> columnsMap = new TreeMap<>();
                                            TreeMap<Integer, String> ordersMap = new TreeMap<>();
                                            while (_indexInfoCursor.moveToNext()) {
                                                // Rows with a negative cid describe the rowid or
                                                // other non-column entries and are left out of the
                                                // column list.
                                                if (_indexInfoCursor.getInt(_cidIndex) < 0) {
                                                    continue;
                                                }
                                                int seqno = _indexInfoCursor.getInt(_seqnoIndex);
                                                String columnName = _indexInfoCursor.getString(_columnNameIndex);
                                                // A desc value above 0 marks a descending key. For
                                                // example, an index on (date DESC, id) gives the
                                                // columns [date, id] and the orders [DESC, ASC].
                                                String order = _indexInfoCursor.getInt(_descIndex) > 0 ? "DESC" : "ASC";
                                                KotlinIntrinsics.checkNotNullExpression("columnName", columnName);
                                                columnsMap.put(seqno, columnName);
                                                ordersMap.put(seqno, order);
                                            }
                                            Collection<String> columnNames = columnsMap.values();
                                            KotlinIntrinsics.checkNotNullExpression("columnsMap.values", columnNames);
                                            List columns = CollectionUtils.toList(columnNames);
                                            Collection<String> orderValues = ordersMap.values();
                                            KotlinIntrinsics.checkNotNullExpression("ordersMap.values", orderValues);
                                            List orders = CollectionUtils.toList(orderValues);
                                            index = new TableInfo.Index(indexName, unique, columns, orders);
                                        }
                                    } catch (Throwable e1) {
                                        try {
                                            throw e1;
                                        } finally {
                                            CloseableUtils.closeFinally(_indexInfoCursor, e1);
                                        }
                                    }
                                    CloseableUtils.closeFinally(_indexInfoCursor, null);
                                    if (index == null) {
                                        // If any single index cannot be read, the whole index set
                                        // becomes null instead of a partial set.
                                        _allIndicesRead = false;
                                        break;
                                    }
                                    _indicesBuilder.add(index);
                                }
                                _existingIndices = _allIndicesRead ? SetUtils.build(_indicesBuilder) : null;
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeFinally(_indicesCursor, e);
                            }
                        }
                        CloseableUtils.closeFinally(_indicesCursor, null);

                        // The found schema is built from the three results read above and compared
                        // with the expected one, so a mismatch in columns, foreign keys or indices
                        // makes validation fail.
                        final TableInfo _existingNotification = new TableInfo(_existingColumns, _existingForeignKeys, _existingIndices);
                        if (!_infoNotification.equals(_existingNotification)) {
                            // The failure message shows both the expected and the found table info
                            // to help trace the schema difference.
                            return new OpenHelper.ValidationResult("notification(com.evritro.totsuura.data.source.db_impl.entity.NotificationEntity).\n"
                                    + " Expected:\n" + _infoNotification + "\n"
                                    + " Found:\n" + _existingNotification, false);
                        }
                        return new OpenHelper.ValidationResult(null, true);
                    }
                });
        final Context context = configuration.context;
        // A configuration with a null context fails here, before the open helper is built.
        KotlinIntrinsics.checkNotNullParameter("context", context);
        final SqliteOpenHelper.Configuration _sqliteConfig =
                new SqliteOpenHelper.Configuration(context, configuration.name, _openCallback);
        return configuration.openHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // No shadow tables or views are tracked. Only the notification table is watched for
        // changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
    }

    @Override
    public final List getMigrations(LinkedHashMap map) {
        // No migrations are supplied, so Room's fallback rules decide what happens when the schema
        // version changes.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<Object>> getRequiredSpecClasses() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getTypeConverterClasses() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        // DataRepository is registered with no type converters.
        _typeConvertersMap.put(DataRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DataRepository dao() {
        // Double-checked locking on the volatile field means all callers share a single DAO. The
        // second null check stops two threads from each creating one.
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    _notificationDao = new NotificationDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }
}
