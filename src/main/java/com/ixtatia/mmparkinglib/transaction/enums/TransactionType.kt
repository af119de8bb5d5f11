package com.ixtatia.mmparkinglib.transaction.enums

/**
 * Time window of a transaction query. Queries send the names.
 */
enum class TransactionType {
    UPCOMING,
    CURRENT,
    PAST
}
