package app.data.repository;

import d2.e_2;

import notification.NotificationEntity;

import z1.f_2;
import z1.k_2;

/**
 * Insert-or-replace statement for notification rows.
 */
public final class NotificationInsertionAdapter extends f_2 {
   @Override
   public final String b() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. With OR REPLACE,
      // a nonzero id that already exists replaces that row instead of failing.
      return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`isEnabled`,`date`,`lastNotifiedDate`,`conditionsLuckyEvents`,`conditionsMinLuckEventsCount`,`conditionsIsLuckEventOrOperation`,`conditionsExcludeLuckyEvents`,`conditionsMoonEvents`,`conditionsSixLabelEvents`,`conditionsExcludeSixLabelEvents`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * The bind indexes, 1 to 12, must follow the column order in b(). Reordering either one without
    * the other writes values into the wrong columns.
    */
   public final void d(final e_2 statement, final Object value) {
      NotificationEntity entity = (NotificationEntity)value;

      statement.j0(1, entity.id);
      String column = entity.title;
      if (column == null) {
         statement.D(2);
      } else {
         statement.u(2, column);
      }

      // Booleans are bound as 1 or 0 to match how the readers test for nonzero values.
      statement.j0(3, (long)(entity.isEnabled ? 1 : 0));
      statement.j0(4, entity.date);
      column = entity.lastNotifiedDate;
      if (column == null) {
         statement.D(5);
      } else {
         statement.u(5, column);
      }

      column = entity.conditionsLuckyEvents;
      if (column == null) {
         statement.D(6);
      } else {
         statement.u(6, column);
      }

      statement.j0(7, entity.conditionsMinLuckEventsCount);
      statement.j0(8, (long)(entity.conditionsIsLuckEventOrOperation ? 1 : 0));
      column = entity.conditionsExcludeLuckyEvents;
      if (column == null) {
         statement.D(9);
      } else {
         statement.u(9, column);
      }

      column = entity.conditionsMoonEvents;
      if (column == null) {
         statement.D(10);
      } else {
         statement.u(10, column);
      }

      column = entity.conditionsSixLabelEvents;
      if (column == null) {
         statement.D(11);
      } else {
         statement.u(11, column);
      }

      column = entity.conditionsExcludeSixLabelEvents;
      if (column == null) {
         statement.D(12);
      } else {
         statement.u(12, column);
      }

   }

   public NotificationInsertionAdapter(final k_2 database) {
      super(database);
   }
}
