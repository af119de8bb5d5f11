package com.ixtatia.sdk.ecommerce.models.payment

/**
 * The state of a payment transaction.
 */
enum class TransactionStatus {
    PENDING,
    AUTHORIZED,
    REFUSED
}
