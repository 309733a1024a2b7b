package di

import android.app.Application
import app.di5.databaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * The `startKoin { }` body of App. R8 merged the app's lambdas of this shape into one class
 * switched by [kind]; 8 is App's start, the only one the tree still calls.
 * It gives Koin the Android context and loads the app's modules. `app/di4/ModuleRegistry` lists
 * every module of the app and waits under parked/ until all of them compile; until then the
 * modules that are in are listed here.
 */
class KoinSetup(private val kind: Int, private val app: Application) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        koin.androidContext(app)
        koin.modules(module, databaseModule)
    }
}
