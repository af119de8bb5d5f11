/*
 * Reports whether a URI string can be opened: null gives false, and any other string gives true
 * unless the parser maps it to ZalriDexDeepLink.InvalidLink.
 */
package com.ixtatia.mbreachmekit.data.deeplink

import com.ixtatia.mbreachmekit.domain.deeplink.DeepLinkService
import com.ixtatia.mbreachmekit.domain.model.ZalriDexDeepLink
import com.ixtatia.mbreachmekit.presentation.zalridex.DeepLinkParser

class ZalriDexDeepLinkService(private val deepLinkParser: DeepLinkParser) : DeepLinkService {
    override fun canOpenUri(uri: String?): Boolean =
        uri?.let { deepLinkParser.toDeepLink(uri) !is ZalriDexDeepLink.InvalidLink } ?: false
}
