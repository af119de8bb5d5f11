/*
 * Either no transaction is active, or this holds the active one's ids.
 */
package com.ixtatia.payment.berthapaysdk.fueling.cache

internal sealed class FuelingTransaction {
    object NoActiveTransaction : FuelingTransaction()
    data class Data(
        val id: TransactionId
    ) : FuelingTransaction()
}
