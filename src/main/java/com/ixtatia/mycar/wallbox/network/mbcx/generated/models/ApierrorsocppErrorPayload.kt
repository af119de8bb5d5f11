/*
 * Gson error payload with a nullable description text and a nullable integer service response id.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApierrorsocppErrorPayload(

    @SerializedName("errorDescription")
    val errorDescription: String? = null,

    @SerializedName("serviceResponseId")
    val serviceResponseId: Int? = null
)
