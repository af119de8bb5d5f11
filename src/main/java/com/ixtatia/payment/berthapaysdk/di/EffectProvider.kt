/*
 * Builds the fuelling feature's effects around one FuelAndPayRepository, using a singleton that
 * the companion object creates lazily. Callers go through the companion getters, which create the
 * instance on first use and reuse it afterwards. The polling effect is created once per instance
 * and shared, while the transaction, token and station-data effects are built new on each request.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.effect.FakeThreeDSEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.FuellingPollingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.PollingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.RealThreeDSEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.RetrieveFuelingTokenEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.RetrieveStationDataEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.ThreeDSEffect
import com.ixtatia.payment.berthapaysdk.fuelling.effect.TransactionEffect

/**
 * Effects provider for the fuelling usecase.
 * This class handles the initialisation of all the effects needed by the feature.
 */

internal data class EffectProvider(
    private val repository: FuelAndPayRepository,
    val pollingEffect: PollingEffect = FuellingPollingEffect(repository)
) {

    /**
     * This is evaluated on every call, against the current fuel config environment. The Mock
     * environment gets FakeThreeDSEffect and every other environment gets RealThreeDSEffect, so
     * each new transaction effect follows the environment at that moment.
     */
    private fun provide3DSEffect(): ThreeDSEffect {
        return if (SDKProvider.fuelConfigProvider.environment == Environment.Mock) {
            FakeThreeDSEffect()
        } else {
            RealThreeDSEffect()
        }
    }

    internal fun provideStartTransactionEffect() =
        TransactionEffect(repository, provide3DSEffect())

    internal fun provideFuelingTokenEffect() =
        RetrieveFuelingTokenEffect(repository, PumpngoApiProvider.provideTokenProvider())

    /**
     * This uses its own repository parameter instead of the constructor's, so the companion getter
     * passes the caller's repository straight through.
     */
    internal fun provideStationDataEffect(repository: FuelAndPayRepository) =
        RetrieveStationDataEffect(repository)

    companion object {

        private lateinit var effectsProviderInstance: EffectProvider

        // Only the first call's repository builds the instance, and later calls return it
        // unchanged. For example, calling with repo A and then repo B leaves every effect except
        // station data using repo A.
        private fun init(repository: FuelAndPayRepository): EffectProvider {
            if (!::effectsProviderInstance.isInitialized) {
                effectsProviderInstance = EffectProvider(repository)
            }
            return effectsProviderInstance
        }

        fun getStartTransactionEffect(repository: FuelAndPayRepository) =
            init(repository).provideStartTransactionEffect()

        fun getPollingEffect(repository: FuelAndPayRepository) =
            init(repository).pollingEffect

        fun getFuelingTokenEffect(repository: FuelAndPayRepository) =
            init(repository).provideFuelingTokenEffect()

        fun getStationDataEffect(repository: FuelAndPayRepository) =
            init(repository).provideStationDataEffect(repository)
    }
}
