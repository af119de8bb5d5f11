/*
 * Holds a document payload mapped by Gson: the raw documentData bytes, which the constructor
 * requires, plus an optional list of ApiDocumentInformation entries that defaults to null.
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
data class ApiDocument(

    @SerializedName("documentData")
    val documentData: kotlin.ByteArray,

    @SerializedName("documents")
    val documents: kotlin.collections.List<ApiDocumentInformation>? = null
) {
}
