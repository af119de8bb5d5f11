package com.drasazo.android.data.model

/** The states of a payment service transaction. */
enum class TransactionStatus {
    PENDING,
    AUTHORIZED,
    REFUSED,
    COMPLETED,
}
