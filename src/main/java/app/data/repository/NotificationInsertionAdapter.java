/*
 * Turns a NotificationEntity into one row of the notification table for NotificationDaoImpl.save,
 * which runs it through insertAndReturnId. createQuery supplies the statement text, and bind fills
 * its twelve placeholders from the entity's getters, so the two must stay in step.
 */
package app.data.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import notification.NotificationEntity;

/**
 * Insert-or-replace statement for notification rows.
 */
public final class NotificationInsertionAdapter extends EntityInsertionAdapter<NotificationEntity> {
   @Override
   public final String createQuery() {
      // nullif(?, 0) turns a bound id of 0 into NULL; any other id is written as given, and OR
      // REPLACE overwrites a row that already holds that id.
      return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`isEnabled`,`date`,`lastNotifiedDate`,`conditionsLuckyEvents`,`conditionsMinLuckEventsCount`,`conditionsIsLuckEventOrOperation`,`conditionsExcludeLuckyEvents`,`conditionsMoonEvents`,`conditionsSixLabelEvents`,`conditionsExcludeSixLabelEvents`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * The bind indexes, 1 to 12, must follow the column order in createQuery(). Reordering either one without
    * the other writes values into the wrong columns.
    */
   @Override
   public final void bind(final SupportSQLiteStatement statement, final NotificationEntity entity) {
      // This value goes into nullif, so an entity whose id is 0 reaches the table with NULL in the
      // id column.
      statement.bindLong(1, entity.getId());
      String column = entity.getTitle();
      // Nullable strings take bindNull instead of bindString; the same pattern repeats for columns
      // 5, 6, 9, 10, 11 and 12.
      if (column == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, column);
      }

      // Booleans are stored as 1 or 0; for example, isEnabled true binds 1, which the readers turn
      // back into true.
      statement.bindLong(3, (long)(entity.isEnabled() ? 1 : 0));
      // The int date is widened to long, because bindLong is the integer binder the statement
      // offers.
      statement.bindLong(4, entity.getDate());
      column = entity.getLastNotifiedDate();
      if (column == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, column);
      }

      column = entity.getConditionsLuckyEvents();
      if (column == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, column);
      }

      statement.bindLong(7, entity.getConditionsMinLuckEventsCount());
      statement.bindLong(8, (long)(entity.getConditionsIsLuckEventOrOperation() ? 1 : 0));
      column = entity.getConditionsExcludeLuckyEvents();
      if (column == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, column);
      }

      column = entity.getConditionsMoonEvents();
      if (column == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, column);
      }

      column = entity.getConditionsSixLabelEvents();
      if (column == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, column);
      }

      column = entity.getConditionsExcludeSixLabelEvents();
      if (column == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, column);
      }

   }

   public NotificationInsertionAdapter(final RoomDatabase database) {
      super(database);
   }
}
