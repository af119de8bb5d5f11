package com.ixtatia.payment.berthapaysdk.fuelling.raw

/** The stored form of a pump's status (see `PumpStatus`), as a fueling in progress is kept. */
enum class PumpStatusRaw {
    AVAILABLE,
    UNAVAILABLE,
    WAITING_FOR_PAYMENT,
    UNDEFINED,
}
