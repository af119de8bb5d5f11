package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/** The stored form of one redeemed discount (when it was redeemed), as a fueling in progress is kept. */
@JsonClass(generateAdapter = true)
data class RedeemedDiscountsRaw(
    val date: OffsetDateTime,
)
