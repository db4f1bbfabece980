package license

// The licence state that visu.core.LicenseChecker reads; 1 means pro.
class LicenseState(val state: Int)

// No licence server can be reached here: its stand-in always refuses, so the state is 0, never pro.
object LicenseHolder {
    @JvmField
    val stateLazy: Lazy<LicenseState> = lazy { LicenseState(0) }
}
