/*
 * Request body carrying only the required assetId string for a charging-contract update.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateChargingContractRequest (

    @SerializedName("assetId")
    val assetId: kotlin.String

)
