/*
 * Lets callers report clicks on the tyre change card by button type, season and localised text,
 * without building the events themselves.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason

interface TyreChangeCampaignTracker {
    fun trackCTAClick(cta: CtaContactSupport, season: TyreChangeSeason, textLocal:String)
    fun trackDiscardClick(season: TyreChangeSeason)
    fun trackRemindMeLaterClick(textLocal: String)
}
