/*
 * Stands in for a configuration API. It waits two seconds and then emits the fuel user type held
 * in the SDK debug settings, and it also takes its environment from those settings.
 */
package com.ixtatia.payment.berthapaysdk.config

import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This config provider mocks API calls regarding configuration
 */
@Suppress( "UnusedPrivateMember")
internal class MockFuelUserConfigProviderImpl: FuelConfigProvider {

    /**
     * Read once when the object is built, so later changes to the debug settings do not alter it.
     */
    override val environment: Environment = getFuelDebugSettings().provideEnvironment()

    private fun getFuelDebugSettings(): FuelDebugSettings = SDKProvider.fuelDebugSettings

    override fun loadFuelUserType(): Flow<FuelUserType> = flow {
        delay(CONFIGURATION_LOADING_DELAY_MS)
        // Read after the delay, so a change made during the wait is what gets emitted.
        val fuelUserType = getFuelDebugSettings().fuelUserType.value
        emit(fuelUserType)
    }

    companion object {
        private const val CONFIGURATION_LOADING_DELAY_MS = 2000L
    }
}
