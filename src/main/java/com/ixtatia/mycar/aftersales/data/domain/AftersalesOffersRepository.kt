/*
 * Contract for reading a vehicle's aftersales offers, all or one by offer id, each wrapped in
 * MBResult.
 */
package com.ixtatia.mycar.aftersales.data.domain

import com.ixtatia.mycar.aftersales.data.domain.model.offers.Offer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface AftersalesOffersRepository {
    suspend fun getOffers(vehicleId: String): MBResult<out List<Offer>>
    suspend fun getOfferById(vehicleId: String, offerId: String): MBResult<Offer>
}
