package com.ixtatia.payment.berthapaysdk.fueling.api.model

import java.util.UUID

/** A filling station as the pump-and-go backend describes it for paying at a pump. */
data class FillingStationDetails(
    val id: UUID,
    val type: String,
    val details: FillingStationFuelingDetail,
)
