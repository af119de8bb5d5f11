/*
 * Holds one opening interval and rejects, with IllegalStateException, any interval whose start
 * comes after its end.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Describes a [PointOfInterest] opening slot
 */
@JsonClass(generateAdapter = true)
data class OpeningSlot(
    val opensAt: OffsetDateTime,
    val closesAt: OffsetDateTime
) : Serializable {

    init {
        if (opensAt > closesAt) {
            throw IllegalStateException("opens_at ($opensAt) > closes_at ($closesAt)")
        }
    }

    /**
     * The interval is half-open: a slot is open at opensAt but closed at closesAt, so a slot with
     * equal bounds is never open.
     */
    fun isOpenAt(dateTime: OffsetDateTime): Boolean =
        dateTime >= opensAt && dateTime < closesAt

}
