@file:JvmName("ParkingQuoteKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse

/**
 * Mapper to convert parking quote component into its domain class
 */
fun CreateQuoteResponse.convertTo(): ParkingQuote {
    // price maps to costValue, priceText to costText, and location_id to locationId.
    return ParkingQuote(
        costValue = this.price,
        costText = this.priceText,
        currency = this.currency,
        locationId = this.location_id,
        quoteReference = this.quoteReference
    )
}
