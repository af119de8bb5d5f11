package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A paint, upholstery or line of the vehicle.
 */
@Parcelize
data class VehicleAmenity(
    val code: String?,
    val description: String?
) : Parcelable
