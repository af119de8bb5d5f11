/*
 * Defines the analytics events for the SiriusXM home card, its options popup and its leaf page,
 * each an action event built on MyStarEvent. The sealed base has a private constructor, so only
 * the nested subclasses here can be created. Each subclass fixes the event tag and builds its
 * value map from the companion constants. Card and popup events pair a link name with the home
 * screen, while leaf-page events pair the siriusxm screen with either an action and a type name or
 * a link name. Callers create one and call trackEvent on it, as the view binder does.
 */
package com.ixtatia.mycar.screen.hometab.items.siriusxm.card

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * values defaults to an empty map, but every subclass here passes its own.
 */
sealed class SiriusXmEvent private constructor(tag: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, isAction = true, values) {

    companion object {
        const val EVENT_HOME_SIRIUSXM_CARD = "home_siriusxm_card"
        const val EVENT_SCREEN_HOME = "home"
        const val EVENT_LINK_STREAM_SXM = "stream_sxm"
        const val EVENT_LINK_OPEN_MENU = "open_menu"
        const val EVENT_LINK_OPEN_THE_CARD = "open_the_card"

        const val EVENT_HOME_SIRIUSXM_POPUP = "home_siriusxm_popup"
        const val EVENT_LINK_REMIND_IN_A_WEEK = "remind_in_a_week"
        const val EVENT_LINK_HIDE_FROM_SCREEN = "hide_from_screen"
        const val EVENT_LINK_CANCEL = "cancel"

        const val EVENT_SIRIUSXM_LEAF_PAGE = "siriusxm_leaf_page"
        const val EVENT_SCREEN_SIRIUS_XM = "siriusxm"
        const val EVENT_TYPE_STATE_1 = "state_1"
        const val EVENT_TYPE_STATE_2 = "state_2"
        const val EVENT_TYPE_STATE_3 = "state_3"
        const val EVENT_ACTION_OPEN = "open"
        const val EVENT_ACTION_CLOSE = "close"
        const val EVENT_LINK_CLOSE_LEAF_PAGE = "close_leaf_page"
        const val EVENT_LINK_SUBSCRIBE = "subscribe"
        const val EVENT_LINK_SUBSCRIBE_NOW = "subscribe_now"
        const val EVENT_LINK_LEARN_MORE = "learn_more"

    }

    /**
     * The binder sends this with EVENT_LINK_OPEN_MENU when the more button opens the options
     * dialog.
     */
    class HomeSiriusXmCard(linkName: String) :
        SiriusXmEvent(
            EVENT_HOME_SIRIUSXM_CARD,
            mapOf("link_name" to linkName, "screen" to EVENT_SCREEN_HOME)
        )

    /**
     * The binder sends this from each dialog button, with the link constant for the button
     * pressed.
     */
    class HomeSiriusXmPopup(linkName: String) :
        SiriusXmEvent(
            EVENT_HOME_SIRIUSXM_POPUP,
            mapOf("link_name" to linkName, "screen" to EVENT_SCREEN_HOME)
        )

    /**
     * Stores type under the key type_name, while the other events use link_name.
     */
    class SiriusXmLeafPageOpenClose(action: String, type: String) :
        SiriusXmEvent(
            EVENT_SIRIUSXM_LEAF_PAGE,
            mapOf("action" to action, "type_name" to type, "screen" to EVENT_SCREEN_SIRIUS_XM)
        )

    class SiriusXmLeafPageInteraction(linkName: String) :
        SiriusXmEvent(
            EVENT_SIRIUSXM_LEAF_PAGE,
            mapOf("link_name" to linkName, "screen" to EVENT_SCREEN_SIRIUS_XM)
        )
}
