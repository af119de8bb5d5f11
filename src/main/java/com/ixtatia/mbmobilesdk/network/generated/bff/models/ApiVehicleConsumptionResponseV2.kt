/*
 * Groups electric and liquid consumption blocks; Gson leaves either one null when its JSON key is
 * absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleConsumptionResponseV2 (
    @SerializedName(value="electric")
     val electric: ApiElectricConsumption? = null,
    @SerializedName(value="liquid")
     val liquid: ApiLiquidConsumption? = null
)
