package app.data.repository;

import z1.f_2;
import z1.k_2;

/**
 * Delete-by-id statement for notification rows.
 */
public final class NotificationDeletionAdapter extends f_2 {
   /**
    * The one parameter is bound to entity.id by NotificationDaoImpl.delete.
    */
   @Override
   public final String b() {
      return "DELETE FROM `notification` WHERE `id` = ?";
   }

   public NotificationDeletionAdapter(final k_2 database) {
      super(database);
   }
}
