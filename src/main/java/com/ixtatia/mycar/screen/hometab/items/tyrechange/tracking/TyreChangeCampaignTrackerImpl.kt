/*
 * Turns each tracker call into one TyreChangeCTAEvent and calls trackEvent on it. The class keeps
 * no state between calls.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason

internal class TyreChangeCampaignTrackerImpl : TyreChangeCampaignTracker {
    override fun trackCTAClick(cta: CtaContactSupport, season: TyreChangeSeason, textLocal: String) {
        // With no else branch, this must cover every CtaContactSupport value. The booking event
        // ignores season, and the two contact events ignore textLocal.
        val event = when (cta) {
            CtaContactSupport.CONTACT_SUPPORT -> {
                TyreChangeCTAEvent.ContactCustomerAssistanceCentreClickEvent(season)
            }
            CtaContactSupport.BOOKING_APPOINTMENT -> {
                TyreChangeCTAEvent.BookAnAppointmentClickEvent(textLocal)
            }
            CtaContactSupport.CONTACT_PARTNER_DEALER -> {
                TyreChangeCTAEvent.ContactServicePartnerClickEvent(season)
            }
        }

        event.trackEvent()
    }

    override fun trackRemindMeLaterClick(textLocal:String) {
        TyreChangeCTAEvent.RemindMeLaterClickEvent(textLocal).trackEvent()
    }

    /**
     * A NONE season still fires the discard event, just without a campaign value.
     */
    override fun trackDiscardClick(season: TyreChangeSeason) {
        TyreChangeCTAEvent.DiscardClickEvent(season).trackEvent()
    }
}
