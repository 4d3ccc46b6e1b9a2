package ads.nativead

import com.bravovan.smartswitch.advertisement.OpenappAdmob
import java.util.function.Supplier
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Koin access for the Application: provider.get() returns the single OpenappAdmob of ModuleList. */
class DiComponent : KoinComponent {
    /**
     * The lookup runs on each get() call, not when this component is built, so it may be created
     * before Koin has started.
     */
    @JvmField
    val provider: Supplier<OpenappAdmob> = Supplier { this@DiComponent.get<OpenappAdmob>() }
}
