/*
 * Declares a store that keeps the fueling flow's latest action and transition plus the active
 * transaction's ids, lets callers read or reset them, and derives a FuelingContext from what is
 * cached.
 */
package com.ixtatia.payment.berthapaysdk.fueling.cache

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.effect.FuelingContext
import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition

internal interface FuelingDataRepository {

    suspend fun save(
        action: FuelingAction,
        transition: FuelingTransition
    )

    suspend fun save(transactionId: TransactionId)

    fun transaction(): FuelingTransaction

    fun state(): CachedState

    fun clear()

    fun fuelingContext(): FuelingContext
}
