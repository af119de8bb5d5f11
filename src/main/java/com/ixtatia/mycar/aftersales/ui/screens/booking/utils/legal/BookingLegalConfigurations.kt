/*
 * Maps the JSON field privacy_url onto a nullable privacy URL.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal

import com.google.gson.annotations.SerializedName

data class BookingLegalConfigurations(
    @SerializedName("privacy_url")
    val privacyUrl: String?
)
