/*
 * Pairs an init token with its transaction ID, as plain data.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

data class Transaction(
    val initToken: String,
    val transactionId: String
)
