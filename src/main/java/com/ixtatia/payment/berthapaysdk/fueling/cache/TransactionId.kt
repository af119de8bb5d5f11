/*
 * Pairs the two transaction id strings that are stored together as the active fueling transaction.
 */
package com.ixtatia.payment.berthapaysdk.fueling.cache

data class TransactionId(
    val threedsTransactionId: String,
    val pumpnGoTransactionId: String
)
