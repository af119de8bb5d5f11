/*
 * Wraps an optional list of fence entries under the JSON key customerfences; it defaults to null,
 * not to an empty list.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCustomerFencesUpdateModel constructor(
    @SerializedName("customerfences")
    public val customerfences: kotlin.collections.List<ApiCustomerFencesUpdateModelCustomerfencesInner>? = null
)
