package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.util.Date

/**
 * Model for parking quote info
 *
 * @param price price value of parking quote
 * @param priceText String price representation
 * @param currency currency type of price
 * @param identifier identifier
 * @param quoteReference quote reference
 * @param quoteChangeReason quote change reason
 * @param startTimeUtc start time in UTC
 * @param startTimeLocal start time in local time
 * @param stopTimeUtc stop time in UTC
 * @param stopTimeLocal stop time in local time
 * @param startTime calculated start time
 * @param stopTime calculated stop time
 */
data class ParkingQuote(
    val price: Float?,
    val priceText: String?,
    val currency: String?,
    val identifier: Int?,
    val quoteReference: String?,
    val quoteChangeReason: String?,
    val startTimeUtc: String?,
    val startTimeLocal: String?,
    val stopTimeUtc: String?,
    val stopTimeLocal: String?,
    val startTime: Date?,
    val stopTime: Date?)
