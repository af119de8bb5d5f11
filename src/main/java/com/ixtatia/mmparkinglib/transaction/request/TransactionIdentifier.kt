package com.ixtatia.mmparkinglib.transaction.request

/**
 * What a transaction is looked up by; transactionId names it in the request.
 */
enum class TransactionIdentifier(val transactionId: String) {
    TRANSACTION_ID("transactionId")
}
