/*
 * An immutable vehicle description whose fields are all nullable and default to null, so callers
 * can name and set any subset.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle

data class VehicleData(
    val fin: String? = null,
    val vin: String? = null,
    val category: VehicleCategory? = null,
    val engineType: VehicleEngineType? = null,
    val platformType: VehiclePlatformType? = null,
    val model: String? = null,
    val modelId: String? = null,
    val brand: String? = null,
    val firstRegistrationDate: String? = null
)
