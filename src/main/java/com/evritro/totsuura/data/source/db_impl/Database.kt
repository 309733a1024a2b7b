/*
 * Room database that exposes DataRepository as its only DAO.
 */
package com.evritro.totsuura.data.source.db_impl

import androidx.room.RoomDatabase
import app.data.repository.DataRepository

abstract class Database : RoomDatabase() {

    abstract fun dao(): DataRepository

}
