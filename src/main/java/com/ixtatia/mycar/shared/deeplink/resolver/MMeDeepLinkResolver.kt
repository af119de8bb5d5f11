package com.ixtatia.mycar.shared.deeplink.resolver

import java.net.URI

/**
 * [DeepLinkResolver] for MMe deeplinks to navigate into companion app.
 */
class MMeDeepLinkResolver : DeepLinkResolver {
    /**
     * Resolve if the given deeplink can be handled by this resolver and will return sanitized version
     * of it
     * @param uri containing all the necessary data to handle the deeplink
     * @return internal deeplink data object
     */
    override fun onResolve(uri: URI): InAppDeepLink? {
        // Only the mercedesmeapp scheme is accepted; any other URI returns null without building a
        // navigation object.
        if (!isValidSchema(uri)) return null
        return InAppDeepLink.MmeNavigation(
                vin = uri.getQueryParameter("vin")
        )
    }

    /**
     * The comparison is case-sensitive, and a URI without a scheme has a null scheme, so it fails.
     */
    private fun isValidSchema(deepLinkUri: URI?) = deepLinkUri?.scheme == MME_DEEPLINK_SCHEME

    companion object {
        private const val MME_DEEPLINK_SCHEME = "mercedesmeapp"
    }
}
