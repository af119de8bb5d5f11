/*
 * Holds a product tied to a transaction, with its timestamps, principal and attributes, all
 * non-null. Gson has no built-in adapter for OffsetDateTime, so reading createdAt and updatedAt
 * depends on one being registered.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiProduct (

    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("transactionId")
    val transactionId: kotlin.String,

    @SerializedName("createdAt")
    val createdAt: java.time.OffsetDateTime,

    @SerializedName("updatedAt")
    val updatedAt: java.time.OffsetDateTime,

    @SerializedName("principal")
    val principal: ApiTransactionListResponsePrincipal,

    @SerializedName("attributes")
    val attributes: ApiProductAttributes
)
