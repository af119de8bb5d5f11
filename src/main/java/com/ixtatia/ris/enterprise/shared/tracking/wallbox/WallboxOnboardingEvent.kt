/*
 * Declares fixed tracking events for the wallbox onboarding screens. Each nested object passes the
 * shared event name wallbox_onboarding and an action flag of true. Its map's link_name identifies
 * the button pressed, and leaf_name stays wallbox_global. The objects carry no state, so each is a
 * single shared instance.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wallbox

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WallboxOnboardingEvent(tag: String, isAction: Boolean, values: Map<String, String> = emptyMap())
    : MyStarEvent(tag, isAction, values) {

    data object AddWallboxEvent : WallboxEvent(
        EVENT_NAME_ONBOARDING_WALLBOX,
        isAction = true,
        metaDataMap = mapOf("link_name" to LINK_NAME_ADD_WALLBOX, "leaf_name" to "wallbox_global"))

    data object NextEvent : WallboxEvent(
        EVENT_NAME_ONBOARDING_WALLBOX,
        isAction = true,
        metaDataMap = mapOf("link_name" to LINK_NAME_NEXT_PAGE_WALLBOX, "leaf_name" to "wallbox_global"))

    data object PreCheckEvent : WallboxEvent(
        EVENT_NAME_ONBOARDING_WALLBOX,
        isAction = true,
        metaDataMap = mapOf("link_name" to LINK_NAME_PRECHECK_WALLBOX, "leaf_name" to "wallbox_global"))

    data object BuyOnlineEvent : WallboxEvent(
        EVENT_NAME_ONBOARDING_WALLBOX,
        isAction = true,
        metaDataMap = mapOf("link_name" to LINK_NAME_BUY_ONLINE_WALLBOX, "leaf_name" to "wallbox_global"))

    companion object {
        /**
         * Public, unlike the link names, so code outside the class can refer to the shared event
         * name.
         */
        const val EVENT_NAME_ONBOARDING_WALLBOX = "wallbox_onboarding"
        private const val LINK_NAME_ADD_WALLBOX = "add_wallbox"
        private const val LINK_NAME_NEXT_PAGE_WALLBOX = "next"
        private const val LINK_NAME_PRECHECK_WALLBOX = "wallbox_pre-check"
        private const val LINK_NAME_BUY_ONLINE_WALLBOX = "buy_online_now"
    }
}
