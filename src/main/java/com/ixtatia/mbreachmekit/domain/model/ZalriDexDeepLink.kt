/*
 * Closed set of deep-link outcomes; only the message detail case carries a message key.
 */
package com.ixtatia.mbreachmekit.domain.model

sealed class ZalriDexDeepLink {
    data object InvalidLink : ZalriDexDeepLink()
    data object MessageAppLink : ZalriDexDeepLink()
    class MessageDetailLink(val messageKey : String) : ZalriDexDeepLink()
    data object MessageListLink : ZalriDexDeepLink()
}
