/*
 * Holds a vehicle consumption reply that Gson fills from JSON, matching each property to its
 * @SerializedName key. Every property is nullable and defaults to null, so a key missing from the
 * JSON leaves that property null; callers must null-check each block before using it.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Five of the seven properties share the ApiVehicleConsumptionEntry type; only consumptionData and
 * individual30DaysConsumption have their own types.
 */
data class ApiVehicleConsumptionResponse (
    @SerializedName(value="consumptionData")
     val consumptionData: ApiVehicleConsumptionResponseConsumptionData? = null,
    @SerializedName(value="wltpCombined")
     val wltpCombined: ApiVehicleConsumptionEntry? = null,
    @SerializedName(value="averageConsumption")
     val averageConsumption: ApiVehicleConsumptionEntry? = null,
    @SerializedName(value="individualLifetimeConsumption")
     val individualLifetimeConsumption: ApiVehicleConsumptionEntry? = null,
    @SerializedName(value="individualResetConsumption")
     val individualResetConsumption: ApiVehicleConsumptionEntry? = null,
    @SerializedName(value="individualStartConsumption")
     val individualStartConsumption: ApiVehicleConsumptionEntry? = null,
    @SerializedName(value="individual30DaysConsumption")
     val individual30DaysConsumption: ApiIndividual30DaysConsumptionData? = null
)
