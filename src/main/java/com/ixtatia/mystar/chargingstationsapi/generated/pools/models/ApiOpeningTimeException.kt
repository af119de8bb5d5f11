/*
 * Holds an exception period as raw from and to strings, both nullable and unparsed.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

data class ApiOpeningTimeException(
    @SerializedName("from")
    val from: kotlin.String? = null,
    @SerializedName("to")
    val to: kotlin.String? = null
)
