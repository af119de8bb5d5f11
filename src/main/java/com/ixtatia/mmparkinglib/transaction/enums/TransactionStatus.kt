package com.ixtatia.mmparkinglib.transaction.enums

/**
 * Status of a parking transaction. Queries send the names.
 */
enum class TransactionStatus {
    BOOKED,
    ONGOING,
    ENDED
}
