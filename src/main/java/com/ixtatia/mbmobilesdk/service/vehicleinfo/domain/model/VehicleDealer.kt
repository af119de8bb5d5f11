package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import java.util.Date

/**
 * A dealer of the vehicle in a role, with the merchant data of its outlet.
 */
@Parcelize
data class VehicleDealer(
    val dealerId: String,
    val role: DealerRole? = null,
    val updatedAt: Date? = null,
    val merchant: Merchant? = null
) : Parcelable
