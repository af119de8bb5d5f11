/*
 * Holds the tyre change card's state, which is its season, contact action and remind-me-later
 * flag. These default to NONE, CONTACT_SUPPORT and false.
 */
package com.ixtatia.mycar.screen.hometab.items.tyrechange

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason

data class TyreChangeViewState(
    val tyreChangeSeason: TyreChangeSeason = TyreChangeSeason.NONE,
    val ctaContactSupport: CtaContactSupport = CtaContactSupport.CONTACT_SUPPORT,
    val remindMeLater: Boolean = false
)
