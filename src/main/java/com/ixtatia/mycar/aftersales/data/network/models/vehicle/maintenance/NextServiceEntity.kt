/*
 * Gson models of the next service forecast: remaining days, mileage, a status with references and
 * the extent. The days, mileage and status types are shared with NextGeneralInspectionEntity, so a
 * change to them changes both.
 */
package com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class NextServiceEntity(
    @SerializedName("days") val days: MaintenanceDaysEntity?,
    @SerializedName("mileage") val mileage: MaintenanceMileageEntity?,
    @SerializedName("status") val status: MaintenanceStatusEntity?,
    @SerializedName("extent") val extent: String?,
)

/**
 * Days block; unlike the mileage block, its limit is a String, not an Int.
 */
data class MaintenanceDaysEntity(
    @SerializedName("remaining") val remaining: Int?,
    @SerializedName("limit") val limit: String?,
    @SerializedName("status") val status: String?,
)

/**
 * Mileage block; the only block that carries a unit.
 */
data class MaintenanceMileageEntity(
    @SerializedName("remaining") val remaining: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("unit") val unit: String?,
)

/**
 * A status value together with a list of reference strings.
 */
data class MaintenanceStatusEntity(
    @SerializedName("value") val value: String?,
    @SerializedName("references") val references: List<String>?,
)
