package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass

/**
 * Represents one of the pumps on a specific filling station.
 *
 * @param id The ID of this particular pump. Used to identify which pump the user will have access to.
 * @param title The user-reachable description of where this pump is located, e.g. On the left hand side.
 * @param status The current status of this pump.
 */
@JsonClass(generateAdapter = true)
data class FillingStationPump(
    val id: String,
    val title: String,
    val status: PumpStatus) {

    /**
     * A pump waiting for payment still counts as available. Every other status does not.
     */
    fun isAvailable(): Boolean =
        (status == PumpStatus.available ||
                status == PumpStatus.waiting_for_payment)
}
