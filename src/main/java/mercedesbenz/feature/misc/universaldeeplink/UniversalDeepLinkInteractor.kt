/*
 * Exposes the stored pending deep link, a pending check, and clearing.
 */
package mercedesbenz.feature.misc.universaldeeplink

interface UniversalDeepLinkInteractor {
    val pending: UniversalDeepLink?
    val isAnyPending: Boolean
    fun clear()
}
