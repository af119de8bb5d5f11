/*
 * Turns each fueling effect into at most one follow-up action. effect() branches on the effect
 * type. Most cases delegate to a dedicated effect object, while the station lookup and payment
 * polling query the repositories directly. A null result means there is nothing to report, as with
 * None and Reset. Every dependency defaults to the shared providers, so callers such as tests can
 * pass replacements through the constructor.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.EffectProvider
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.di.PumpngoApiProvider
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.ErrorInternalAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.StationDataInternalAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.Cancel
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.CancellingBlockedDismissed
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.None
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.PollPaymentStatus
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.Reset
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.RetrieveFuelingToken
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.RetrieveStationData
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.Retry
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect.StartTransaction
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingTransaction
import com.ixtatia.payment.berthapaysdk.fueling.effect.CancelEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.CancelRestoreEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.PollingEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.ResetEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.RetrieveFuelingTokenEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.RetryEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.StartTransactionEffect

/**
 * Defaults are evaluated in parameter order, so the default resetEffect uses the
 * fuelingDataRepository passed in above, whereas retryEffect and cancelRestoreEffect each ask the
 * cache provider themselves.
 */
internal class EffectHandler constructor(
    private val repository: PumpnGoRepository = PumpnGoDataProvider.provideRepository(),
    private val pollingEffect: PollingEffect = EffectProvider.providePollingEffect(),
    private val fuelingDataRepository: FuelingDataRepository = PumpnGoDataProvider.provideCacheRepository(),
    private val startTransactionEffect: StartTransactionEffect = EffectProvider.provideStartTransactionEffect(),
    private val fuelingTokenEffect: RetrieveFuelingTokenEffect = EffectProvider.provideFuelingTokenEffect(),
    private val retryEffect: RetryEffect = RetryEffect(
        PumpnGoDataProvider.provideCacheRepository()
    ),
    private val resetEffect: ResetEffect = ResetEffect(
        fuelingDataRepository,
        PumpngoApiProvider.provideTokenProvider()
    ),
    private val cancelEffect: CancelEffect = CancelEffect(),
    private val cancelRestoreEffect: CancelRestoreEffect = CancelRestoreEffect(
        PumpnGoDataProvider.provideCacheRepository()
    )
) {

    /**
     * Suspends until the chosen effect completes. The when has no else branch, so it must cover
     * every FuelingEffect case, and a new effect type will not compile until it gets a branch
     * here.
     */
    suspend fun effect(
        effect: FuelingEffect
    ): FuelingAction? {
        return when (effect) {
            is None -> null

            is RetrieveFuelingToken -> fuelingTokenEffect.execute(effect)

            is RetrieveStationData -> {
                // The station lookup runs inline, and on success the nested data payload is
                // unwrapped into StationDataInternalAction.
                val result = repository.stationDetail(effect.id)

                when (result) {
                    is Result.Success -> StationDataInternalAction(result.data.data)
                    is Result.ApiError -> {
                        // Lost connectivity gets its own action so that it can be handled apart
                        // from other API errors, which carry only the exception message.
                        if (result is Result.ApiError.NoInternetConnection) {
                            ErrorInternalAction.NoInternetConnection
                        } else {
                            ErrorInternalAction.RetrievingStation(result.exception.message)
                        }
                    }
                }
            }
            is StartTransaction -> startTransactionEffect.execute(effect)
            is PollPaymentStatus -> {
                // Polling needs the pump transaction id of the cached active transaction. Without
                // one, no poll is made and NoTransactionId is reported instead.
                when (val transactionResult = fuelingDataRepository.transaction()) {
                    is FuelingTransaction.Data -> {
                        pollingEffect.execute(transactionResult.id.pumpnGoTransactionId)
                    }

                    FuelingTransaction.NoActiveTransaction -> {
                        ErrorInternalAction.NoTransactionId
                    }
                }
            }
            is Retry -> retryEffect.execute()
            is Reset -> {
                // Whatever the reset returns is dropped and null is returned, so no action follows
                // a reset.
                resetEffect.execute()
                null
            }

            is Cancel -> cancelEffect.execute()

            is CancellingBlockedDismissed -> cancelRestoreEffect.execute()
        }
    }
}
