/*
 * Holds one opening period as raw from and until strings, read unparsed from JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiDealerOpeningTimePeriods (

    @SerializedName("from")
    val from: kotlin.String,

    @SerializedName("until")
    val until: kotlin.String

)
