/*
 * Reads and writes notification rows in a Room database behind the DataRepository interface. The
 * constructor builds an insert adapter and a delete adapter over one RoomDatabase. save and delete
 * run those adapters inside a write transaction through CoroutinesRoom.execute and suspend the
 * caller until the work is done. getById and getAll are blocking reads that map each cursor row,
 * column by column, into a NotificationEntity. observeAll hands a NotificationListQuery to Room,
 * which repeats the full-table read whenever the notification table changes.
 */
package app.data.repository;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import notification.NotificationEntity;

/**
 * Manages database operations for NotificationEntity.
 */
public final class NotificationDaoImpl implements DataRepository {
   /**
    * Shared by every query and both adapters; NotificationListQuery also reads this field directly
    * each time the observed query re-runs.
    */
   public final RoomDatabase database;
   /**
    * Built once and reused by save; its statement writes all twelve columns and replaces any row
    * that already has the same id.
    */
   public final NotificationInsertionAdapter insertionAdapter;
   /**
    * Used by delete; it matches rows on the entity's id alone, so the entity's other fields play
    * no part.
    */
   public final NotificationDeletionAdapter deletionAdapter;

   /**
    * Both adapters are bound to the database passed in here, so writes made through them are the
    * same writes that observeAll's flow watches for.
    */
   public NotificationDaoImpl(final RoomDatabase __db) {
      super();
      this.database = __db;
      Intrinsics.checkNotNullParameter(__db, "database");
      this.insertionAdapter = new NotificationInsertionAdapter(__db);
      this.deletionAdapter = new NotificationDeletionAdapter(__db);
   }

   @Override
   public final Object save(final NotificationEntity entity,
         final Continuation<? super Long> $completion) {
      // Passing true makes Room run the callable as a transaction on its own executor; the Long
      // the callable returns is handed back to the suspended caller through $completion.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws CloneNotSupportedException {
            RoomDatabase db = NotificationDaoImpl.this.database;
            // The commit in setTransactionSuccessful and the end in endTransaction apply only to
            // the transaction begun here.
            db.beginTransaction();

            try {
               // Because the statement is INSERT OR REPLACE, saving an entity whose id already
               // exists overwrites that row, and an id of 0 is sent as NULL through nullif; the
               // value returned is the rowid of the row written.
               long rowId = NotificationDaoImpl.this.insertionAdapter.insertAndReturnId(entity);

               // setTransactionSuccessful must come before endTransaction in the finally block.
               // If an exception skips it, endTransaction ends the transaction and the insert is
               // rolled back.
               db.setTransactionSuccessful();
               return rowId;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Blocking lookup of one row: the single placeholder is bound to id at index 1, and the method
    * returns null when no row matches.
    */
   @Override
   public final NotificationEntity getById(final long id) {
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE id = ?", 1);
      _sql.bindLong(1, id);
      RoomDatabase db = this.database;
      // Room check that stops this blocking read from being made inside a suspending transaction.
      db.assertNotSuspendingTransaction();
      NotificationEntity entity = null;
      // The query must be released with release() once the cursor is closed, which the finally block
      // does even when reading a row throws.
      Cursor _cursor = db.query(_sql, null);

      try {

         // Column positions are resolved by name once, before any row is read; if a column is
         // missing, this throws rather than reading the wrong field.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfLastNotifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedDate");
         int _cursorIndexOfConditionsLuckyEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsLuckyEvents");
         int _cursorIndexOfConditionsMinLuckEventsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsMinLuckEventsCount");
         int _cursorIndexOfConditionsIsLuckEventOrOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsIsLuckEventOrOperation");
         int _cursorIndexOfConditionsExcludeLuckyEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsExcludeLuckyEvents");
         int _cursorIndexOfConditionsMoonEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsMoonEvents");
         int _cursorIndexOfConditionsSixLabelEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsSixLabelEvents");
         int _cursorIndexOfConditionsExcludeSixLabelEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsExcludeSixLabelEvents");
         // Only the first row is read and any further rows are ignored; an empty result leaves
         // entity as null, and that null is returned.
         if (_cursor.moveToFirst()) {
            long entityId = _cursor.getLong(_cursorIndexOfId);
            String title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            // Booleans are stored as integers. 0 reads as false and any other value reads as true,
            // which matches the 1 or 0 that the insert adapter writes.
            boolean isEnabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
            int date = _cursor.getInt(_cursorIndexOfDate);
            String lastNotifiedDate = _cursor.isNull(_cursorIndexOfLastNotifiedDate) ? null : _cursor.getString(_cursorIndexOfLastNotifiedDate);
            String conditionsLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsLuckyEvents);
            int conditionsMinLuckEventsCount = _cursor.getInt(_cursorIndexOfConditionsMinLuckEventsCount);
            boolean conditionsIsLuckEventOrOperation = _cursor.getInt(_cursorIndexOfConditionsIsLuckEventOrOperation) != 0;
            String conditionsExcludeLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsExcludeLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeLuckyEvents);
            String conditionsMoonEvents = _cursor.isNull(_cursorIndexOfConditionsMoonEvents) ? null : _cursor.getString(_cursorIndexOfConditionsMoonEvents);
            String conditionsSixLabelEvents = _cursor.isNull(_cursorIndexOfConditionsSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsSixLabelEvents);
            // Arguments follow the constructor's order, which matches the insert adapter's column
            // order; the last nullable text column is read inline here.
            entity = new NotificationEntity(entityId, title, isEnabled, date, lastNotifiedDate, conditionsLuckyEvents, conditionsMinLuckEventsCount, conditionsIsLuckEventOrOperation, conditionsExcludeLuckyEvents, conditionsMoonEvents, conditionsSixLabelEvents, _cursor.isNull(_cursorIndexOfConditionsExcludeSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeSixLabelEvents));
         }

         return entity;
      } finally {
         _cursor.close();
         _sql.release();
      }
   }

   /**
    * Blocking read of the whole table in cursor order, with no ORDER BY; an empty table returns an
    * empty list, never null.
    */
   @Override
   public final ArrayList getAll() {
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM notification", 0);
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor _cursor = db.query(_sql, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfLastNotifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedDate");
         int _cursorIndexOfConditionsLuckyEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsLuckyEvents");
         int _cursorIndexOfConditionsMinLuckEventsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsMinLuckEventsCount");
         int _cursorIndexOfConditionsIsLuckEventOrOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsIsLuckEventOrOperation");
         int _cursorIndexOfConditionsExcludeLuckyEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsExcludeLuckyEvents");
         int _cursorIndexOfConditionsMoonEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsMoonEvents");
         int _cursorIndexOfConditionsSixLabelEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsSixLabelEvents");
         int _cursorIndexOfConditionsExcludeSixLabelEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsExcludeSixLabelEvents");
         // Presized to the cursor's row count so that adding the rows never has to grow the list.
         ArrayList result = new ArrayList(_cursor.getCount());

         // The cursor starts before the first row, so this loop visits each row once; for example,
         // three rows give three entities in that order.
         while(_cursor.moveToNext()) {
            long entityId = _cursor.getLong(_cursorIndexOfId);
            String title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            boolean isEnabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
            int date = _cursor.getInt(_cursorIndexOfDate);
            String lastNotifiedDate = _cursor.isNull(_cursorIndexOfLastNotifiedDate) ? null : _cursor.getString(_cursorIndexOfLastNotifiedDate);
            String conditionsLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsLuckyEvents);
            int conditionsMinLuckEventsCount = _cursor.getInt(_cursorIndexOfConditionsMinLuckEventsCount);
            boolean conditionsIsLuckEventOrOperation = _cursor.getInt(_cursorIndexOfConditionsIsLuckEventOrOperation) != 0;
            String conditionsExcludeLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsExcludeLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeLuckyEvents);
            String conditionsMoonEvents = _cursor.isNull(_cursorIndexOfConditionsMoonEvents) ? null : _cursor.getString(_cursorIndexOfConditionsMoonEvents);
            String conditionsSixLabelEvents = _cursor.isNull(_cursorIndexOfConditionsSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsSixLabelEvents);
            String conditionsExcludeSixLabelEvents = _cursor.isNull(_cursorIndexOfConditionsExcludeSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeSixLabelEvents);
            NotificationEntity entity = new NotificationEntity(entityId, title, isEnabled, date, lastNotifiedDate, conditionsLuckyEvents, conditionsMinLuckEventsCount, conditionsIsLuckEventOrOperation, conditionsExcludeLuckyEvents, conditionsMoonEvents, conditionsSixLabelEvents, conditionsExcludeSixLabelEvents);
            result.add(entity);
         }

         return result;
      } finally {
         _cursor.close();
         _sql.release();
      }
   }

   /**
    * Returns a Flow of the full list: Room runs NotificationListQuery when the flow is collected
    * and again after each write to the notification table, such as one made by save or delete.
    */
   @Override
   public final Flow observeAll() {
      // Acquired once and handed to NotificationListQuery, which keeps it across every re-run and
      // releases it only in its finalize, so this method does not release it.
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM notification", 0);
      // The only table whose changes make the flow re-query.
      String[] tableNames = new String[]{"notification"};
      Callable computeFunction = new NotificationListQuery(this, _sql);
      RoomDatabase db = this.database;

      Intrinsics.checkNotNullParameter(db, "db");
      return CoroutinesRoom.createFlow(db, false, tableNames, computeFunction);
   }

   @Override
   public final Object delete(final NotificationEntity entity,
         final Continuation<? super Unit> $completion) {
      // Suspends until the delete commits; the row is found by id only, and an id with no matching
      // row simply deletes nothing.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() throws CloneNotSupportedException {
            RoomDatabase db = NotificationDaoImpl.this.database;
            db.beginTransaction();

            try {
               NotificationDaoImpl.this.deletionAdapter.handle(entity);

               // Marks success before endTransaction ends the transaction. Without it the delete
               // is rolled back.
               db.setTransactionSuccessful();
               // Unit stands for the empty result of a suspend function that returns nothing.
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }
}
