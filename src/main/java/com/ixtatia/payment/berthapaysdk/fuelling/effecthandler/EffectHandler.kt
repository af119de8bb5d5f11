/*
 * Carries out each fueling effect by handing it to the matching effect object and returning the
 * FuelingAction that object produces, or null when no follow-up action results. EffectHandler
 * holds one instance per effect type, most built from default providers and sharing one
 * repository. Cancel requests are routed a second time, by the flow type of their fueling context,
 * to one of three cancel effects.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effecthandler

import com.ixtatia.payment.berthapaysdk.di.EffectProvider
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.di.PumpngoApiProvider
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.TokenProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.effect.B2BCancelEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.CancellationPollingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.PollingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.PostCommitCancelEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.ResetEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.RetrieveFuelingTokenEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.RetrieveStationDataEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.TransactionEffect

/**
 * Default arguments are evaluated in order, so the repository is resolved first and then passed to
 * the polling, transaction, token, station-data and cancellation-polling effects; supplying
 * another repository also changes what those defaults use.
 */
internal data class EffectHandler(
    private val repository: FuelAndPayRepository = PumpnGoDataProvider.getPumpnGoRepository(),
    private val pollingEffect: PollingEffect = EffectProvider.getPollingEffect(repository),
    private val transactionEffect: TransactionEffect = EffectProvider.getStartTransactionEffect(repository),
    private val fuelingTokenEffect: RetrieveFuelingTokenEffect = EffectProvider.getFuelingTokenEffect(repository),
    private val retrieveStationDataEffect: RetrieveStationDataEffect = EffectProvider.getStationDataEffect(
        repository
    ),
    private val resetEffect: ResetEffect = ResetEffect(PumpngoApiProvider.provideTokenProvider() as TokenProvider),
    private val b2BCancelEffect: B2BCancelEffect = B2BCancelEffect(),
    private val cancellationPollingEffect: CancellationPollingEffect = CancellationPollingEffect(repository),
    private val postCommitCancelEffect: PostCommitCancelEffect = PostCommitCancelEffect(),
) {

    /**
     * Each branch returns its effect's result directly, so the caller gets at most one action per
     * effect; None yields null.
     */
    suspend fun effect(effect: FuelingEffect): FuelingAction? {
        return when (effect) {
            is FuelingEffect.None -> {
                null
            }

            is FuelingEffect.RetrieveFuelingToken -> {
                fuelingTokenEffect.execute(effect)
            }

            is FuelingEffect.RetrieveStationData -> {
                retrieveStationDataEffect.execute(effect)
            }

            is FuelingEffect.StartTransaction -> {
                transactionEffect.execute(effect)
            }

            is FuelingEffect.PollPaymentStatus -> {
                // Polling gets only the fueling context and the new state carried by the effect,
                // not the effect itself.
                pollingEffect.execute(effect.fuelingContext, effect.newState)
            }

            is FuelingEffect.Reset -> {
                // Reset uses no data from the effect and relies only on the token provider given
                // at construction.
                resetEffect.execute()
            }

            is FuelingEffect.Cancel -> {
                determineCancelEffect(effect)
            }
        }
    }

    /**
     * B2B cancels using just the context's transaction, PRE_COMMIT polls cancellation with the
     * whole context, and POST_COMMIT works from the effect's current state; any other flow type
     * returns null, so no action follows.
     */
    private suspend fun determineCancelEffect(effect: FuelingEffect.Cancel): FuelingAction? {
        return when (effect.fuelingContext.flowType) {
            FuelingFlowType.B2B -> b2BCancelEffect.execute(effect.fuelingContext.transaction)
            FuelingFlowType.PRE_COMMIT -> cancellationPollingEffect.execute(effect.fuelingContext)
            FuelingFlowType.POST_COMMIT -> postCommitCancelEffect.execute(effect.currentState)
            else -> null
        }
    }
}
