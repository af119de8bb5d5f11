package com.ixtatia.mycar.screen.hometab.items.servicepromotion.visibility

import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotion

/** Decides whether a service promotion is shown on the home tab. */
interface PromotionVisibility {

    fun shouldShowPromotion(servicePromotion: ServicePromotion): Boolean
}
