/*
 * Produces the full notification list for the flow built by NotificationDaoImpl.observeAll. Room
 * calls call when the flow is collected and again each time the notification table changes. Each
 * call opens a cursor on the shared query, maps every row into a NotificationEntity with the same
 * column handling that getAll uses, and then closes the cursor. The query object lives as long as
 * this instance, so every call reuses it, and it goes back to Room only in finalize.
 */
package app.data.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationEntity;

/**
 * Reads all notification rows for the observed query; the query is released on finalization.
 */
public final class NotificationListQuery implements Callable {
   /**
    * Used only to reach its database field, so these reads run against the same RoomDatabase that
    * the DAO's writes go to.
    */
   public final NotificationDaoImpl dao;
   /**
    * Owned by this instance: observeAll creates it, call never releases it, and finalize does.
    */
   public final RoomSQLiteQuery statement;

   public NotificationListQuery(NotificationDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      RoomDatabase db = this.dao.database;
      RoomSQLiteQuery sqlQuery = this.statement;

      Intrinsics.checkNotNullParameter(db, "db");
      Cursor _cursor = db.query(sqlQuery, null);

      // Declared outside the try block so the list is still available after the finally block
      // closes the cursor.
      ArrayList result;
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
         // Presized to the row count; an empty table gives an empty list rather than null.
         result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            long entityId = _cursor.getLong(_cursorIndexOfId);
            boolean titleIsNull = _cursor.isNull(_cursorIndexOfTitle);
            // Starts as null and is set only when the column is not NULL, which gives the same
            // result as the ternaries used for the other text columns.
            String conditionsExcludeSixLabelEvents = null;
            String title = titleIsNull ? null : _cursor.getString(_cursorIndexOfTitle);
            boolean isEnabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
            int date = _cursor.getInt(_cursorIndexOfDate);
            String lastNotifiedDate = _cursor.isNull(_cursorIndexOfLastNotifiedDate) ? null : _cursor.getString(_cursorIndexOfLastNotifiedDate);
            String conditionsLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsLuckyEvents);
            int conditionsMinLuckEventsCount = _cursor.getInt(_cursorIndexOfConditionsMinLuckEventsCount);
            boolean conditionsIsLuckEventOrOperation = _cursor.getInt(_cursorIndexOfConditionsIsLuckEventOrOperation) != 0;
            String conditionsExcludeLuckyEvents = _cursor.isNull(_cursorIndexOfConditionsExcludeLuckyEvents) ? null : _cursor.getString(_cursorIndexOfConditionsExcludeLuckyEvents);
            String conditionsMoonEvents = _cursor.isNull(_cursorIndexOfConditionsMoonEvents) ? null : _cursor.getString(_cursorIndexOfConditionsMoonEvents);
            String conditionsSixLabelEvents = _cursor.isNull(_cursorIndexOfConditionsSixLabelEvents) ? null : _cursor.getString(_cursorIndexOfConditionsSixLabelEvents);
            if (!_cursor.isNull(_cursorIndexOfConditionsExcludeSixLabelEvents)) {
               conditionsExcludeSixLabelEvents = _cursor.getString(_cursorIndexOfConditionsExcludeSixLabelEvents);
            }

            NotificationEntity entity = new NotificationEntity(entityId, title, isEnabled, date, lastNotifiedDate, conditionsLuckyEvents, conditionsMinLuckEventsCount, conditionsIsLuckEventOrOperation, conditionsExcludeLuckyEvents, conditionsMoonEvents, conditionsSixLabelEvents, conditionsExcludeSixLabelEvents);
            result.add(entity);
         }
      } finally {
         // The cursor is closed on every call, even when mapping a row throws, but the statement
         // stays open for the next re-run.
         _cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      // finalize runs when the garbage collector reclaims this object, so the moment the statement
      // returns to Room depends on when collection happens, not on when the flow stops.
      this.statement.release();
   }
}
