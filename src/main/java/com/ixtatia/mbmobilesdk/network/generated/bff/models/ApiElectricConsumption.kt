/*
 * Groups electric consumption figures for Gson mapping: an ApiIndividualConsumptionUnitElectric
 * unit, an ApiConsumptionData block, and five ApiVehicleConsumptionValueV2 readings (average,
 * individualLifetime, individualLifetimeQuantile, individualReset, individualStart). It also holds
 * an ApiIndividual30DaysConsumptionDataV2 block. Every property is nullable with a null default,
 * so an object missing any of these keys still maps, and callers must null-check each value before
 * use.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Electric Consumption data
 */

@Suppress(
    "unused",
    "EnumEntryName",
    "JavaDefaultMethodsNotOverriddenByDelegation",
    "ArrayInDataClass",
    "RemoveRedundantQualifierName"
)
data class ApiElectricConsumption(

    @SerializedName("unit")
    val unit: ApiIndividualConsumptionUnitElectric? = null,

    @SerializedName("consumptionData")
    val consumptionData: ApiConsumptionData? = null,

    @SerializedName("average")
    val average: ApiVehicleConsumptionValueV2? = null,

    @SerializedName("individualLifetime")
    val individualLifetime: ApiVehicleConsumptionValueV2? = null,

    @SerializedName("individualLifetimeQuantile")
    val individualLifetimeQuantile: ApiVehicleConsumptionValueV2? = null,

    @SerializedName("individualReset")
    val individualReset: ApiVehicleConsumptionValueV2? = null,

    @SerializedName("individualStart")
    val individualStart: ApiVehicleConsumptionValueV2? = null,

    @SerializedName("individual30Days")
    val individual30Days: ApiIndividual30DaysConsumptionDataV2? = null
) {
}
