/*
 * Resolves the single Database from the Koin scope and hands out its dao() as the DataRepository;
 * parameters are ignored.
 */
package app.di5

import com.evritro.totsuura.data.source.db_impl.Database
import app.data.repository.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DaoDefinition : (Scope, ParametersHolder) -> DataRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): DataRepository =
        p1.get<Database>().dao()
}
