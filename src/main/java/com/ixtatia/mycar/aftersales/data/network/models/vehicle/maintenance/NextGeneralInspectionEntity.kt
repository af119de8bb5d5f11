package com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance

import com.google.gson.annotations.SerializedName

/**
 * Same blocks as the next service, without the extent.
 */
data class NextGeneralInspectionEntity(
    @SerializedName("days") val days: MaintenanceDaysEntity?,
    @SerializedName("mileage") val mileage: MaintenanceMileageEntity?,
    @SerializedName("status") val status: MaintenanceStatusEntity?,
)
