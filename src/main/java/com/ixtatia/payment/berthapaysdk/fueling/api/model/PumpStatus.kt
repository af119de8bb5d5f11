package com.ixtatia.payment.berthapaysdk.fueling.api.model

/** Whether a pump can be paid for now, named as the backend sends it. */
@Suppress("EnumEntryName")
enum class PumpStatus {
    available,
    unavailable,
    waiting_for_payment,
    undefined,
}
