/*
 * Keeps fueling data in memory for both repository interfaces, in plain fields with no
 * synchronisation. Saving a transition records as its previous effect the effect of the transition
 * cached before it. clear() resets the cache and the transaction but keeps the payment asset,
 * which fetch() requires to have been saved first.
 */
package com.ixtatia.payment.berthapaysdk.fueling.cache

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.FuelingContext
import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition
import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset

internal class RealFuelingDataRepository : FuelingDataRepository, PaymentAssetRepository {

    private var cachedState: CachedState = CachedState.NoCache
    private var transaction: FuelingTransaction = FuelingTransaction.NoActiveTransaction
    private var paymentAsset: PaymentAsset? = null

    override suspend fun save(
        action: FuelingAction,
        transition: FuelingTransition
    ) {
        // previousEffect is evaluated before the assignment, so it still sees the old cache.
        cachedState = CachedState.Cached(
            action,
            transition,
            previousEffect(transition)
        )
    }

    /**
     * For saves of T1, T2 and T3, the recorded previous effects are T1.effect (the first save uses
     * its own), then T1.effect, then T2.effect.
     */
    private fun previousEffect(transition: FuelingTransition): FuelingEffect {
        val effect = when (val current = cachedState) {
            is CachedState.Cached -> {
                current.transition.effect
            }
            else -> {
                transition.effect
            }
        }
        return effect
    }

    override suspend fun save(transactionId: TransactionId) {
        transaction = FuelingTransaction.Data(transactionId)
    }

    override fun transaction(): FuelingTransaction = transaction

    override fun state(): CachedState = cachedState

    override fun clear() {
        cachedState = CachedState.NoCache
        transaction = FuelingTransaction.NoActiveTransaction
    }

    /**
     * Throws IllegalStateException until a payment asset has been saved.
     */
    override suspend fun fetch(): PaymentAsset =
        checkNotNull(paymentAsset) { "First initialise the payment asset via the " +
                "statemachine's init() function" }

    override suspend fun save(paymentAsset: PaymentAsset) {
        this.paymentAsset = paymentAsset
    }

    override fun fuelingContext(): FuelingContext {
        return when (val current = cachedState) {
            is CachedState.Cached -> current.fuelingContext()
            CachedState.NoCache -> error("No cached data")
        }
    }
}
