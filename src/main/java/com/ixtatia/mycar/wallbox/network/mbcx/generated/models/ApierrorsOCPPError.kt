/*
 * Gson error wrapper whose nullable "data" field holds the error payload.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApierrorsOCPPError(

    @SerializedName("data")
    val data: ApierrorsocppErrorPayload? = null
)
