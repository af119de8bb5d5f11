package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult

/**
 * A handler of one kind of universal link, registered in the UniversalLinkRegistry under its [id].
 */
interface UniversalLinkHandler {
    val id: String

    fun canHandleUniversalLink(url: String): Boolean

    suspend fun handleUniversalLink(url: String, context: Context): UniversalLinkResult?
}
