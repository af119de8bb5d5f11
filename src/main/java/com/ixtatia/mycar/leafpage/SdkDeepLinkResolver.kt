package com.ixtatia.mycar.leafpage

/**
 * Tells whether a deep link can be opened by a handler of the app's SDKs.
 */
interface SdkDeepLinkResolver {
    fun isResolveAble(deepLink: String): Boolean
}
