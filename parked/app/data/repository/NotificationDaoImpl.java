package app.data.repository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.b1_2;

import d2.a_2;
import d2.e_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import notification.NotificationEntity;

import qf.l_2;

import uf.d_2;

import y6.g_2;

import z1.b_2;
import z1.k_2;
import z1.m_2;

/**
 * Manages database operations for NotificationEntity.
 */
public final class NotificationDaoImpl implements NotificationDao {
   /**
    * All writes in this class go through this one instance, so the transaction calls in save and
    * delete and the cached statements of both adapters refer to the same connection.
    */
   public final k_2 database;
   public final NotificationInsertionAdapter insertionAdapter;
   public final NotificationDeletionAdapter deletionAdapter;

   public NotificationDaoImpl(final k_2 __db) {
      super();
      this.database = __db;
      eg.k_2.f("database", __db);
      this.insertionAdapter = new NotificationInsertionAdapter(__db);
      this.deletionAdapter = new NotificationDeletionAdapter(__db);
   }

   /**
    * Inserts or replaces one row inside its own transaction and completes with the row id. Because
    * the id is bound through nullif(?, 0), an entity with id 0 gets a new id, and any other id
    * overwrites the existing row with that id.
    */
   @Override
   public final Object save(final NotificationEntity entity,
         final d_2<? super Long> $completion) {
      return g_2.a(this.database, new Callable() {
         @Override
         public final Object call() throws CloneNotSupportedException {
            k_2 db = NotificationDaoImpl.this.database;
            db.a();
            db.a();
            a_2 writableDb = db.f().z0();
            db.e.e(writableDb);
            // If a transaction is already open on this connection, the nested one is begun with n0
            // and the call joins it. Otherwise j begins a new one, and the commit in k0 and the
            // end in i apply only to this call.
            if (writableDb.e0()) {
               writableDb.n0();
            } else {
               writableDb.j();
            }

            try {
               NotificationInsertionAdapter adapter = NotificationDaoImpl.this.insertionAdapter;
               adapter.a.a();
               e_2 statement;
               // Only one caller at a time can hold the cached statement. The flag makes a
               // concurrent caller take a fresh statement from adapter.a() instead of reusing it
               // while it is bound.
               if (adapter.b.compareAndSet(false, true)) {
                  statement = (e_2)adapter.c.getValue();
               } else {
                  statement = adapter.a();
               }

               long rowId;
               try {
                  adapter.d(statement, entity);
                  rowId = statement.A0();
               } finally {
                  // The statement is always handed back, even when binding or executing throws.
                  // Without this the flag stays set and every later call builds a new statement.
                  adapter.c(statement);
               }

               // k0 marks the transaction successful and must come before i in the finally block.
               // If an exception skips it, i ends the transaction and the insert is rolled back.
               db.f().z0().k0();
               return rowId;
            } finally {
               db.i();
            }
         }
      }, $completion);
   }

   /**
    * Returns null when no row has this id. Only the first row is read, which is enough because the
    * query matches on id.
    */
   @Override
   public final NotificationEntity getById(final long id) {
      m_2 _sql = m_2.b(1, "SELECT * FROM notification WHERE id = ?");
      _sql.j0(1, id);
      k_2 db = this.database;
      db.b();
      NotificationEntity entity = null;
      // The query must be released with f() once the cursor is closed, which the finally block
      // does even when reading a row throws.
      Cursor _cursor = db.j(_sql, null);

      try {

         // Columns are looked up by name, so the row reads stay correct if the table column order
         // changes.
         int _cursorIndexOfId = b1_2.k(_cursor, "id");
         int _cursorIndexOfTitle = b1_2.k(_cursor, "title");
         int _cursorIndexOfIsEnabled = b1_2.k(_cursor, "isEnabled");
         int _cursorIndexOfDate = b1_2.k(_cursor, "date");
         int _cursorIndexOfLastNotifiedDate = b1_2.k(_cursor, "lastNotifiedDate");
         int _cursorIndexOfConditionsLuckyEvents = b1_2.k(_cursor, "conditionsLuckyEvents");
         int _cursorIndexOfConditionsMinLuckEventsCount = b1_2.k(_cursor, "conditionsMinLuckEventsCount");
         int _cursorIndexOfConditionsIsLuckEventOrOperation = b1_2.k(_cursor, "conditionsIsLuckEventOrOperation");
         int _cursorIndexOfConditionsExcludeLuckyEvents = b1_2.k(_cursor, "conditionsExcludeLuckyEvents");
         int _cursorIndexOfConditionsMoonEvents = b1_2.k(_cursor, "conditionsMoonEvents");
         int _cursorIndexOfConditionsSixLabelEvents = b1_2.k(_cursor, "conditionsSixLabelEvents");
         int _cursorIndexOfConditionsExcludeSixLabelEvents = b1_2.k(_cursor, "conditionsExcludeSixLabelEvents");
         if (_cursor.moveToFirst()) {
            long entityId = _cursor.getLong(_cursorIndexOfId);
            String title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            // Booleans are stored as 0 or 1, and any nonzero value reads as true.
            boolean isEnabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
            int date = _cursor.getInt(_cursorIndexOfDate);
            String lastNotifiedDate = _cursor.isNull(_cursorIndexOfLastNotifiedDate) ? null : _cursor.getString(_cursorIndexOfLastNotifiedDate);
            String conditionsLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsLuckyEvents);
            int conditionsMinLuckEventsCount = _cursor.getInt(_cursorIndexOfConditionsMinLuckEventsCount);
            boolean conditionsIsLuckEventOrOperation = _cursor.getInt(_cursorIndexOfConditionsIsLuckEventOrOperation) != 0;
            String conditionsExcludeLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsExcludeLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeLuckyEvents);
            String conditionsMoonEvents = _cursor.isNull(_cursorIndexOfConditionsMoonEvents) ? null : _cursor.getString(_cursorIndexOfConditionsMoonEvents);
            String conditionsSixLabelEvents = _cursor.isNull(_cursorIndexOfConditionsSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsSixLabelEvents);
            entity = new NotificationEntity(entityId, title, isEnabled, date, lastNotifiedDate, conditionsLuckyEvents, conditionsMinLuckEventsCount, conditionsIsLuckEventOrOperation, conditionsExcludeLuckyEvents, conditionsMoonEvents, conditionsSixLabelEvents, _cursor.isNull(_cursorIndexOfConditionsExcludeSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeSixLabelEvents));
         }

         return entity;
      } finally {
         _cursor.close();
         _sql.f();
      }
   }

   /**
    * Reads every row at once, not observed. An empty table returns an empty list, not null.
    */
   @Override
   public final ArrayList getAll() {
      m_2 _sql = m_2.b(0, "SELECT * FROM notification");
      k_2 db = this.database;
      db.b();
      Cursor _cursor = db.j(_sql, null);

      try {
         int _cursorIndexOfId = b1_2.k(_cursor, "id");
         int _cursorIndexOfTitle = b1_2.k(_cursor, "title");
         int _cursorIndexOfIsEnabled = b1_2.k(_cursor, "isEnabled");
         int _cursorIndexOfDate = b1_2.k(_cursor, "date");
         int _cursorIndexOfLastNotifiedDate = b1_2.k(_cursor, "lastNotifiedDate");
         int _cursorIndexOfConditionsLuckyEvents = b1_2.k(_cursor, "conditionsLuckyEvents");
         int _cursorIndexOfConditionsMinLuckEventsCount = b1_2.k(_cursor, "conditionsMinLuckEventsCount");
         int _cursorIndexOfConditionsIsLuckEventOrOperation = b1_2.k(_cursor, "conditionsIsLuckEventOrOperation");
         int _cursorIndexOfConditionsExcludeLuckyEvents = b1_2.k(_cursor, "conditionsExcludeLuckyEvents");
         int _cursorIndexOfConditionsMoonEvents = b1_2.k(_cursor, "conditionsMoonEvents");
         int _cursorIndexOfConditionsSixLabelEvents = b1_2.k(_cursor, "conditionsSixLabelEvents");
         int _cursorIndexOfConditionsExcludeSixLabelEvents = b1_2.k(_cursor, "conditionsExcludeSixLabelEvents");
         ArrayList result = new ArrayList(_cursor.getCount());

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
         _sql.f();
      }
   }

   /**
    * The query is not released here. NotificationListQuery keeps it and frees it in finalize,
    * because it is run again every time the notification table changes.
    */
   @Override
   public final Flow observeAll() {
      m_2 _sql = m_2.b(0, "SELECT * FROM notification");
      String[] tableNames = new String[]{"notification"};
      Callable computeFunction = new NotificationListQuery(this, _sql);
      k_2 db = this.database;

      eg.k_2.f("db", db);
      return FlowKt.flow(new b_2(db, tableNames, computeFunction, null));
   }

   /**
    * Deletes by entity.id only, so the other fields are ignored. If no row has that id, nothing is
    * deleted and the call still completes normally.
    */
   @Override
   public final Object delete(final NotificationEntity entity,
         final d_2<? super l_2> $completion) {
      return g_2.a(this.database, new Callable() {
         @Override
         public final Object call() throws CloneNotSupportedException {
            k_2 db = NotificationDaoImpl.this.database;
            db.a();
            db.a();
            a_2 writableDb = db.f().z0();
            db.e.e(writableDb);
            if (writableDb.e0()) {
               writableDb.n0();
            } else {
               writableDb.j();
            }

            try {
               NotificationDeletionAdapter adapter = NotificationDaoImpl.this.deletionAdapter;
               adapter.a.a();
               e_2 statement;
               if (adapter.b.compareAndSet(false, true)) {
                  statement = (e_2)adapter.c.getValue();
               } else {
                  statement = adapter.a();
               }

               try {
                  statement.j0(1, entity.id);
                  statement.y();
               } finally {
                  adapter.c(statement);
               }

               // Marks success before i ends the transaction. Without it the delete is rolled
               // back.
               db.f().z0().k0();
               return l_2.a;
            } finally {
               db.i();
            }
         }
      }, $completion);
   }
}
