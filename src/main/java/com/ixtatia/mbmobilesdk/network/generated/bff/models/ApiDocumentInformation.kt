/*
 * Describes one document entry mapped from JSON by Gson: a required documentId, documentVersion
 * and acceptedByUser flag, plus an acceptedLocale string that may be null.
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
data class ApiDocumentInformation(

    @SerializedName("documentId")
    val documentId: kotlin.String,

    @SerializedName("documentVersion")
    val documentVersion: kotlin.Int,

    @SerializedName("acceptedByUser")
    val acceptedByUser: kotlin.Boolean,

    @SerializedName("acceptedLocale")
    val acceptedLocale: kotlin.String? = null
) {
}
