/*
 * Registers one Koin module whose single definition builds one OpenappAdmob from the Android
 * application and reuses it for every lookup.
 */
package ads.nativead

import com.bravovan.smartswitch.advertisement.OpenappAdmob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin modules, loaded by app.core.KoinStartup. */
object ModuleList {
    @JvmField
    val modules: List<Module> = listOf(
        module {
            single { OpenappAdmob(androidApplication()) }
        }
    )
}
