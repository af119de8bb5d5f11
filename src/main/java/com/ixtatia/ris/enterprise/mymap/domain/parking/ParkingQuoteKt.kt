@file:JvmName("ParkingQuoteKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse

/**
 * Mapper to convert parking quote component into its domain class
 */
fun CreateQuoteResponse.convertTo(): ParkingQuote {
    // The quote response carries no id, change reason or times: the picked ones stay.
    return ParkingQuote(
        price = this.price,
        priceText = this.priceText,
        currency = this.currency,
        identifier = null,
        quoteReference = this.quoteReference,
        quoteChangeReason = null,
        startTimeUtc = null,
        startTimeLocal = null,
        stopTimeUtc = null,
        stopTimeLocal = null,
        startTime = null,
        stopTime = null
    )
}
