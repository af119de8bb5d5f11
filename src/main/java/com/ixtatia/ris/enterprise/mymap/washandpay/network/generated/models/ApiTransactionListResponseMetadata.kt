/*
 * Creation and last-update timestamps of a listed transaction; both are non-null and hold a UTC
 * offset.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

import java.time.OffsetDateTime

data class ApiTransactionListResponseMetadata(
    @SerializedName("createdAt")
    val createdAt: OffsetDateTime,
    @SerializedName("updatedAt")
    val updatedAt: OffsetDateTime
)
