package com.ixtatia.mbreachmekit.presentation.messagedetail.business.state

import com.ixtatia.mbreachmekit.data.config.ZalriDexConfig

/**
 * The kind of element clicked in a message's content.
 */
enum class MessageDetailStateType(val action: String?) {
    LINK("link"),
    BUTTON("button"),
    VIDEO("video"),
    LINK_CARD_FIRST(null),
    LINK_CARD_SECOND(null),
    UNKNOWN(null);

    companion object {
        /**
         * A link in a card is told apart by the card's name.
         */
        fun fromDetailType(action: String, cardName: String?): MessageDetailStateType =
            when {
                action.equals(LINK.action, ignoreCase = true) && cardName == ZalriDexConfig.FIRST_CARD_NAME -> LINK_CARD_FIRST
                action.equals(LINK.action, ignoreCase = true) && cardName == ZalriDexConfig.SECOND_CARD_NAME -> LINK_CARD_SECOND
                else -> entries.firstOrNull { it.action.equals(action, ignoreCase = true) } ?: UNKNOWN
            }
    }
}
