/*
 * Product expiry given as display text, parsed date-time and remaining days.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.ixtatia.sdk.ecommerce.network.typeadapters.IsoDateTime
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class Expiration(
    val date: String?,
    @IsoDateTime val isoDate: LocalDateTime?,
    val daysLeft: Int?
) {
    /**
     * Null gives false; 29 gives true, 30 false.
     */
    val isRunningOut: Boolean get() = daysLeft != null && daysLeft < 30
}
