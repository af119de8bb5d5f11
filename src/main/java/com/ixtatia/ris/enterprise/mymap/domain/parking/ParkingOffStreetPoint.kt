/*
 * Holds the details of one off-street parking site for display: brand, surface, opening state,
 * vacancy, booking, payment and height limits. It implements Serializable so it can go through
 * Java serialization.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import android.text.SpannableString
import java.io.Serializable

data class ParkingOffStreetPoint(
    val autoEnabled: Boolean=false,
    val surface: String?,
    val brandName: String?,
    val brandImage: String?,
    val restriction: List<String>?,
    @Transient val contact: SpannableString?,
    val openNow: Boolean?,
    val infrastructure: List<String>?,
    val openAllDay: Boolean?,
    val openingTimes: List<ParkingSpotOpeningTimeData>,
    val vacancy: String?,
    val vacancyText: String?,
    val isBookingAllowed: Boolean?,
    val bookingProviderName: String?,
    val maxEntranceHeight: String?,
    val bookingProvidersDetails: BookingProvidersDetails?,
    val pricePerHourWithCurrency: String?,
    val paymentMethodsText: List<String>?,
    val parkingSpotTimeZoneText: String?,
    val isPaymentAllowed: Boolean?,
    var isAvpSupported:Boolean=false
) : Serializable
