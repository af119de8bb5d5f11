/*
 * Gson request body whose only field is a required reference, serialized under "reference".
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTokenUpdateRequest(

    @SerializedName("reference")
    val reference: String
)
