/*
 * Gson body of the residual-volume request; both fields are non-null and keep their JSON names.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models

import com.google.gson.annotations.SerializedName

data class ApiResidualRequestBody(
    @SerializedName("ciamId")
    val ciamId: kotlin.String,

    @SerializedName("providerName")
    val providerName: kotlin.String
)
