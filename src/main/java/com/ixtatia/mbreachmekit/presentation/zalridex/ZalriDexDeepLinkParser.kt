package com.ixtatia.mbreachmekit.presentation.zalridex

import android.net.Uri
import com.ixtatia.mbreachmekit.domain.model.ZalriDexDeepLink

/**
 * This class parses deeplink and returns [ZalriDexDeepLink].
 */
internal class ZalriDexDeepLinkParser : DeepLinkParser() {

    private val zalriDexMessagePattern = "^(reachme/message/[a-zA-Z0-9-]*)/?"
    private val messagePattern = "^(/message/[a-zA-Z0-9-]*)/?"
    private val messageListPattern = "^(/messages)/?"
    private val inboxMessageListPattern = "^(/passengercars/being-an-owner/my-area/my-inbox.html/messages)/?"
    private val inboxMessageDetailPattern =
        "^(/passengercars/being-an-owner/my-area/my-inbox.html/messages/[a-zA-Z0-9-]*)/?"
    private val zalriDexAuthority = "zalridex"

    /**
     * This method parses deeplink and returns [ZalriDexDeepLink].
     * @param uri raw deeplink string.
     */
    override fun toDeepLink(uri: String): ZalriDexDeepLink {
        val uriObj = Uri.parse(uri)
        val deepLinkPath = uriObj.path.orEmpty()
        val authority = uriObj.authority.orEmpty()

        return when {
            // The list pattern is checked first because the detail pattern's id may be empty. For
            // example, ".../messages/" matches both and must resolve to MessageAppLink.
            Regex(inboxMessageListPattern).matches(deepLinkPath) ->
                ZalriDexDeepLink.MessageAppLink
            Regex(inboxMessageDetailPattern).matches(deepLinkPath) ->
                ZalriDexDeepLink.MessageDetailLink(deepLinkPath.split("/")[6])
            Regex(zalriDexMessagePattern).matches(deepLinkPath) ->
                ZalriDexDeepLink.MessageDetailLink(deepLinkPath.split("/")[2])
            // Only the remaining patterns require the zalridex authority. The inbox and
            // "zalridex/message" paths above are accepted from any host.
            authority != zalriDexAuthority ->
                ZalriDexDeepLink.InvalidLink
            Regex(messagePattern).matches(deepLinkPath) ->
                ZalriDexDeepLink.MessageDetailLink(deepLinkPath.split("/")[2])
            Regex(messageListPattern).matches(deepLinkPath) ->
                ZalriDexDeepLink.MessageListLink
            else ->
                ZalriDexDeepLink.InvalidLink
        }
    }
}
