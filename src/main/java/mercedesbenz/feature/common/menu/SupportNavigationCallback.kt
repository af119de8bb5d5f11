package mercedesbenz.feature.common.menu

/**
 * A host that can show the support screen.
 */
interface SupportNavigationCallback {
    fun onShowSupport()
}
