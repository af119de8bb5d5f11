package com.ixtatia.mbreachmekit.presentation.zalridex

import com.ixtatia.mbreachmekit.domain.model.ZalriDexDeepLink

/**
 * This class parses deeplink and returns [ZalriDexDeepLink].
 */
abstract class DeepLinkParser {

    /**
     * This method parses deeplink and returns [ZalriDexDeepLink].
     * @param uri raw deeplink string.
     */
    internal abstract fun toDeepLink(uri: String): ZalriDexDeepLink
}
