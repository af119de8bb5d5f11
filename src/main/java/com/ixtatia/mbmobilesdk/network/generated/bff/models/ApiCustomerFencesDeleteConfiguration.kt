/*
 * Wraps a required list of Long ids, which Gson writes under the JSON key ids.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCustomerFencesDeleteConfiguration constructor(
    @SerializedName("ids")
    public val ids: kotlin.collections.List<kotlin.Long>
)
