package com.ixtatia.mbreachmekit.domain.deeplink

/**
 * Tells the app whether the kit opens a deep link.
 */
interface DeepLinkService {
    fun canOpenUri(uri: String?): Boolean
}
