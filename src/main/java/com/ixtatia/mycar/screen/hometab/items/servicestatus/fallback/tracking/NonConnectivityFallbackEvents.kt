/*
 * Defines the analytics events for the no-connectivity fallback card, all tagged service_disabled
 * and sent as actions. The shown event always carries fixed link and screen values. The click
 * event carries the screen and also carries a link name, but only when the contact type maps to
 * one.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

private const val NON_CONNECTIVITY_FALLBACK_CARD_SCREEN_NAME = "home"

private const val NON_CONNECTIVITY_FALLBACK_CARD_EVENT_NAME = "service_disabled"

private const val NON_CONNECTIVITY_FALLBACK_CARD_SHOWN_LINK_NAME = "display_popup"

private const val LINK_NAME_CONTACT_SERVICE_PARTNER = "contact_service_partner"
private const val LINK_NAME_CONTACT_ASSISTANCE_CENTER = "contact_assistance_center"

/**
 * Maps a contact action to its tracking link name; any action other than the two handled returns
 * null.
 */
internal fun CtaContactSupport.getNonConnectivityFallbackCardContact() =
    when (this) {
        CtaContactSupport.CONTACT_PARTNER_DEALER ->
            LINK_NAME_CONTACT_SERVICE_PARTNER
        CtaContactSupport.CONTACT_SUPPORT -> LINK_NAME_CONTACT_ASSISTANCE_CENTER
        else -> null
    }

internal sealed class NonConnectivityFallbackEvents(info: Map<String, String> = emptyMap()) : MyStarEvent(
    tag = NON_CONNECTIVITY_FALLBACK_CARD_EVENT_NAME,
    isAction = true,
    values = info
) {

    class NonConnectivityFallbackCardShown : NonConnectivityFallbackEvents(
        mutableMapOf<String, String>().apply {
            put("link_name", NON_CONNECTIVITY_FALLBACK_CARD_SHOWN_LINK_NAME)
            put("screen", NON_CONNECTIVITY_FALLBACK_CARD_SCREEN_NAME)
        }
    )

    class ClickOnNonConnectivityFallbackCard(contactSupport: CtaContactSupport?) : NonConnectivityFallbackEvents(
        mutableMapOf<String, String>().apply {
            put("screen", NON_CONNECTIVITY_FALLBACK_CARD_SCREEN_NAME)
            // A null contactSupport or an unmapped action leaves link_name out of the map rather
            // than sending an empty value.
            contactSupport?.getNonConnectivityFallbackCardContact()?.let {
                put("link_name", it)
            }
        }
    )
}
