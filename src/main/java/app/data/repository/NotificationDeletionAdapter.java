package app.data.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import notification.NotificationEntity;

/**
 * Delete-by-id statement for notification rows.
 */
public final class NotificationDeletionAdapter extends EntityDeletionOrUpdateAdapter<NotificationEntity> {
   /**
    * The one parameter is bound to entity.id by bind, which delete's handle call runs.
    */
   @Override
   public final String createQuery() {
      return "DELETE FROM `notification` WHERE `id` = ?";
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final NotificationEntity entity) {
      statement.bindLong(1, entity.getId());
   }

   public NotificationDeletionAdapter(final RoomDatabase database) {
      super(database);
   }
}
