/*
 * Models a response body whose only content is an optional string under the JSON key "empty",
 * which is null when absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

@Suppress(
    "unused",
    "EnumEntryName",
    "JavaDefaultMethodsNotOverriddenByDelegation",
    "ArrayInDataClass",
    "RemoveRedundantQualifierName"
)
data class ApiEmptyResponse(

    @SerializedName("empty")
    val empty: kotlin.String? = null
) {
}
