/*
 * Holds one opening span as a from string and an until string, both non-null in the type.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiOutletOpeningTimePeriods (

    @SerializedName("from")
    val from: String,

    @SerializedName("until")
    val until: String
)
