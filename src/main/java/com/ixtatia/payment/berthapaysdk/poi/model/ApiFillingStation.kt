package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime
import java.util.UUID

/**
 * Gas station response model
 */
@JsonClass(generateAdapter = true)
data class ApiFillingStation(
        val id: UUID,
        val name: String,
        val brand_id: String,
        val brand_name: String?,
        val lat: Double,
        val lng: Double,
        val address: String,
        val structured_address: Address,
        val prices: List<Price>,
        val prices_updated_at: OffsetDateTime?,
        val is_open_247: Boolean,
        val opening_hours: List<OpeningHour>,
        val next_opening_times: List<OpeningSlot>?,
        @Deprecated("We should use the station id") val pay_at_pump_id: String?,
        val is_holiday: Boolean,
        val features: List<FillingStationFeature>
)
