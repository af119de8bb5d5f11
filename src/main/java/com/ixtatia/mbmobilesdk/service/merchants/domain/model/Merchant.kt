package com.ixtatia.mbmobilesdk.service.merchants.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/**
 * A dealer outlet with its address, position, contact channels and opening hours.
 */
@Parcelize
data class Merchant(
    val id: String,
    val name: String? = null,
    val legalName: String? = null,
    val statusName: String? = null,
    val nameAddition: String? = null,
    val address: Address = Address(),
    val region: Region = Region(),
    val coordinates: GeoCoordinates = GeoCoordinates(),
    val communication: Communication = Communication(),
    val openingHours: OpeningHours = OpeningHours(),
    val activities: List<MerchantActivity>? = null
) : Parcelable
