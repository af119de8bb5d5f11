package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The API object that [ApiRedeemedDiscountsJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ApiRedeemedDiscounts(
    val date: OffsetDateTime
)
