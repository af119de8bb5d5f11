package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** An opening period of a day, from and to as "HH:mm". */
data class DealerOpeningTimePeriods(
    val from: String,
    val to: String
)
