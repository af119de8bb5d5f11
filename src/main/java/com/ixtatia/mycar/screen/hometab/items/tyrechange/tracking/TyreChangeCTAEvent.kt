/*
 * Builds the tracking events for the tyre change card's buttons, each a MyStarEvent with isAction
 * set to true. The booking and remind-me-later events send a fixed set of title, action and screen
 * values plus the caller's localised button text. The discard, contact support and contact service
 * partner events send a link name and the screen, and add a campaign only when the season maps to
 * one. linkedMapOf keeps the values in insertion order.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Event tag for the discard event and the two contact events.
 */
private const val TRACK_CAMPAIGN = "campaign_tile"
/**
 * Event tag for the booking and remind-me-later events.
 */
private const val TRACK_CARD_CLICK = "card_click"

/**
 * Sealed, so every event subclass lives in this file; values defaults to an empty map if a
 * subclass passes none.
 */
sealed class TyreChangeCTAEvent(tag: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(
        tag = tag,
        isAction = true,
        values = values
    ) {

    // book_appointment click
    class BookAnAppointmentClickEvent(textLocal: String) :
        TyreChangeCTAEvent(
            tag = TRACK_CARD_CLICK,
            values = linkedMapOf(
                "title" to "service_booking.tyres",
                "title_local" to "service_booking.tyres",
                "text" to "book_appointment",
                "text_local" to textLocal,
                "action" to "book_appointment",
                "screen_type" to "full_screen",
                "screen_area" to "home",
                "screen" to "home",
                "module_identifier" to "mystar"
            )
        )

    // remind_me_later click
    class RemindMeLaterClickEvent(textLocal: String) :
        TyreChangeCTAEvent(
            tag = TRACK_CARD_CLICK,
            values = linkedMapOf(
                "title" to "service_booking.tyres",
                "title_local" to "service_booking.tyres",
                "text" to "remind_me_later",
                "text_local" to textLocal,
                "action" to "remind_later",
                "screen_type" to "full_screen",
                "screen_area" to "home",
                "screen" to "home",
                "module_identifier" to "mystar"
            )
        )

    // discard click
    class DiscardClickEvent(tyreChangeSeason: TyreChangeSeason) :
        TyreChangeCTAEvent(
            tag = TRACK_CAMPAIGN,
            values = linkedMapOf<String, String>(
                "link_name" to "discard",
                "screen" to "home"
            ).apply {
                /**
                 * Adds campaign only for a season that has a campaign name. WINTER puts campaign =
                 * tyre_change_winter after link_name and screen, while NONE leaves just those two
                 * keys.
                 */
                tyreChangeSeason.toTrackingCampaign()?.let {
                    this["campaign"] = it
                }
            }
        )

    // contact_support click
    class ContactCustomerAssistanceCentreClickEvent(tyreChangeSeason: TyreChangeSeason) :
        TyreChangeCTAEvent(
            tag = TRACK_CAMPAIGN,
            values = linkedMapOf<String, String>(
                "link_name" to "contact_support",
                "screen" to "home"
            ).apply {
                // Uses the same season rule as the discard event, so a NONE season sends no
                // campaign key.
                tyreChangeSeason.toTrackingCampaign()?.let {
                    this["campaign"] = it
                }
            }
        )

    // contact_service_partner click
    class ContactServicePartnerClickEvent(tyreChangeSeason: TyreChangeSeason) :
        TyreChangeCTAEvent(
            tag = TRACK_CAMPAIGN,
            values = linkedMapOf<String, String>(
                "link_name" to "contact_service_partner",
                "screen" to "home"
            ).apply {
                tyreChangeSeason.toTrackingCampaign()?.let {
                    this["campaign"] = it
                }
            }
        )
}

/** The campaign name tracked for the season's tyre change card; NONE has no campaign. */
private fun TyreChangeSeason.toTrackingCampaign(): String? = when (this) {
    // The when has no else branch, so a new TyreChangeSeason value won't compile until it is given
    // a campaign name or null here.
    TyreChangeSeason.WINTER -> "tyre_change_winter"
    TyreChangeSeason.SUMMER -> "tyre_change_summer"
    TyreChangeSeason.NONE -> null
}
