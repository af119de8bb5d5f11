package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** Whether a dealer is open on a weekday. */
enum class DealerStatus {
    OPEN,
    CLOSED
}
