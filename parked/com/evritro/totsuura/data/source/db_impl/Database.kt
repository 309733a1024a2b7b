package com.evritro.totsuura.data.source.db_impl

import persistence.BaseDatabase
import app.data.repository.DataRepository

abstract class Database : BaseDatabase() {

    /**
     * Subclasses supply the repository used to reach stored data.
     */
    abstract fun dao(): DataRepository

}
