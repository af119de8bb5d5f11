/*
 * Groups the electric and liquid parts of a consumption reading; either part may be missing and
 * then stays null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiIndividualConsumptionV3(
    @SerializedName("electric")
    val electric: ApiConsumptionV3Electric? = null,
    @SerializedName("liquid")
    val liquid: ApiConsumptionV3Liquid? = null
)
