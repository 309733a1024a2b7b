/*
 * Creates the Room database stored as "totsuura.db", taking the Context from the Koin scope;
 * parameters are unused, and Koin's single keeps one instance.
 */
package app.di5

import androidx.room.Room
import com.evritro.totsuura.data.source.db_impl.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseBuilder : (Scope, ParametersHolder) -> Database {
    override fun invoke(p1: Scope, p2: ParametersHolder): Database =
        Room.databaseBuilder(p1.get(), Database::class.java, "totsuura.db")
                .build()
}
