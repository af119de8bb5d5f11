/*
 * Closed set of navigation targets for the message detail screen. Overview destinations and the
 * legal event carry no data. The click events each carry the WebClickActionRequest that triggered
 * them. OpenAttachment carries a LocalAttachment. A when over this hierarchy is exhaustive without
 * an else branch.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.event

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.model.WebClickActionRequest

sealed class MessageDetailNavigation {
    /**
     * Each data object is a single shared instance, so equality and toString need no fields.
     */
    data object MessagesOverview: MessageDetailNavigation()
    data object MessagesMarkAsReadOverview: MessageDetailNavigation()
    data object MessagesRecoverOverview: MessageDetailNavigation()
    data object MessageMarkAsFavouriteOverview: MessageDetailNavigation()

    /**
     * These are plain classes, not data classes, so equality is by identity: two events wrapping
     * the same request are still unequal.
     */
    class MessageDetailClickedLinkEvent(val webClickActionRequest: WebClickActionRequest):
        MessageDetailNavigation()
    class MessageDetailClickedVideoEvent(val webClickActionRequest: WebClickActionRequest):
        MessageDetailNavigation()
    class MessageDetailClickedCardFirstEvent(val webClickActionRequest: WebClickActionRequest):
        MessageDetailNavigation()
    class MessageDetailClickedCardSecondEvent(val webClickActionRequest: WebClickActionRequest):
        MessageDetailNavigation()
    class MessageDetailClickedButtonEvent(val webClickActionRequest: WebClickActionRequest):
        MessageDetailNavigation()
    /**
     * Also a plain class, so it gets no generated equals, copy or component functions for the
     * attachment.
     */
    class OpenAttachment(val localAttachment: LocalAttachment):
        MessageDetailNavigation()
    data object MessageDetailLegalEvent: MessageDetailNavigation()
}
