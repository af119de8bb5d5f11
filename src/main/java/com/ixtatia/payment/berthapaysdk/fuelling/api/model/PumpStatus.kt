package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.Json

/**
 * Whether a pump can be paid for now, under the backend's names; a name the backend sends that is not listed reads as
 * [UNDEFINED] (the SDK's Moshi setup registers that fallback).
 */
enum class PumpStatus {
    @Json(name = "available") AVAILABLE,
    @Json(name = "unavailable") UNAVAILABLE,
    @Json(name = "waiting_for_payment") WAITING_FOR_PAYMENT,
    @Json(name = "undefined") UNDEFINED,
}
