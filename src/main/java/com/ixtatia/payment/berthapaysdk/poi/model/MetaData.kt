package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass

/** The POI search's meta data: whether paying at the pump is unavailable for now. */
@JsonClass(generateAdapter = true)
data class MetaData(
    val paymentsUnavailable: Boolean = false,
)
