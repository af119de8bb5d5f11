package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the user manual of the vehicle can be read.
 */
@Parcelize
data class VehicleUserManual(
    val pdfUrl: String?,
    val oomUrl: String?
) : Parcelable
