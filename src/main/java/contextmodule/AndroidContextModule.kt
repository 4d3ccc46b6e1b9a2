package contextmodule

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * The Koin definitions of the Android context (what koin-android's androidContext declares): the
 * Application, also bound as Context.
 */
class AndroidContextModule(private val androidContext: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // A single Application instance, resolvable as Application or as Context; bind adds the
        // second type to the same definition.
        module.single { androidContext } bind Context::class
    }
}
