/*
 * Koin definition that supplies the ContentResolver of the Android context registered with Koin,
 * and fails if no androidContext was declared.
 */
package app.storage2

import android.content.ContentResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentResolverProvider : (Scope, ParametersHolder) -> ContentResolver {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentResolver =
        scope.androidContext().contentResolver
}
