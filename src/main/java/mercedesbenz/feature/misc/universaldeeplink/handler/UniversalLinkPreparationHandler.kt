package mercedesbenz.feature.misc.universaldeeplink.handler

/**
 * Brings the app into the state a universal link needs before its handler runs; false blocks the link.
 */
interface UniversalLinkPreparationHandler {
    suspend fun prepareAppState(url: String): Boolean
}
