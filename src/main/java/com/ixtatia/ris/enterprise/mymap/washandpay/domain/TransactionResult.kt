/*
 * Wraps one transaction state, which is nullable and must be checked.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

data class TransactionResult(
    val state: TransactionState?
)
