package com.ixtatia.mmparkinglib.transaction.enums

/**
 * Payment state of a parking transaction. Queries send the names.
 */
enum class PaymentStatus {
    ACCEPTED,
    FAILED,
    OPEN,
    PENDING,
    RETRY,
    SUCCESSFUL
}
