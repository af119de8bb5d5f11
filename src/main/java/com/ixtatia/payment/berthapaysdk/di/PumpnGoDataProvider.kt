/*
 * Builds one FuelAndPayRepository on first use and caches it, behind a provider instance held in
 * the companion. The companion creates that provider once and reuses it. The provider then makes a
 * RealFuelAndPayRepository from an API chosen by environment, the client's b2bApiSecret and the
 * injected VehicleProvider. The Mock environment takes the Koin-injected MockPumpnGoApi; every
 * other environment takes the API from PumpngoApiProvider.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.mock.MockPumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.RealFuelAndPayRepository
import org.koin.core.component.inject

internal class PumpnGoDataProvider : FuelNPayIsolatedKoinComponent {

    companion object {
        private var pumpnGoDataProviderInstance: PumpnGoDataProvider? = null

        /**
         * Returns the stored provider, or creates and stores one on the first call.
         */
        private fun init(): PumpnGoDataProvider {
            val providerInstance = pumpnGoDataProviderInstance
                ?: PumpnGoDataProvider().also { pumpnGoDataProviderInstance = it }

            return providerInstance
        }

        /**
         * Returns an instance of [FuelAndPayRepository].
         */
        internal fun getPumpnGoRepository(): FuelAndPayRepository {
            return init().providePumpnGoRepository()
        }

        internal fun getEnvironment(): Environment = SDKProvider.fuelConfigProvider.environment
    }

    private val client by inject<Client>()

    private val vehicleProvider by inject<VehicleProvider>()

    private val mockPumpnGoApi by inject<MockPumpnGoApi>()

    private var fuelAndPayRepository: FuelAndPayRepository? = null

    /**
     * Builds the repository only on the first call and returns that same object afterwards, so the
     * environment and secret read then stay fixed.
     */
    internal fun providePumpnGoRepository(): FuelAndPayRepository {
        var repository = fuelAndPayRepository

        if (repository == null) {
            repository = RealFuelAndPayRepository(
                pumpnGoApi(),
                client.b2bApiSecret,
                vehicleProvider,
            )

            fuelAndPayRepository = repository
        }

        return repository
    }


    private fun pumpnGoApi(): PumpnGoApi {
        // The environment is checked only while the repository is first built.
        return if (SDKProvider.fuelConfigProvider.environment == Environment.Mock) {
            mockPumpnGoApi
        } else {
            PumpngoApiProvider.provide()
        }
    }
}
