package com.drasazo.android.model

/** The states of a payment transaction in the payment service. */
enum class TransactionStatus {
    PENDING,
    AUTHORIZED,
    COMPLETED,
    REFUSED,
    CANCELLED,
}
