/*
 * Registers the fuel-and-pay dependencies as Koin singletons: the Retrofit-backed API,
 * repositories, effect handler, storage and restoration managers, a config provider chosen by the
 * debug environment, and four state machines. Koin resolves each definition only when it is first
 * requested, so the order of declarations here does not matter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling

import com.ixtatia.payment.berthapaysdk.config.FuelConfigProvider
import com.ixtatia.payment.berthapaysdk.config.FuelUserConfigProviderImpl
import com.ixtatia.payment.berthapaysdk.config.MockFuelUserConfigProviderImpl
import com.ixtatia.payment.berthapaysdk.di.Client
import com.ixtatia.payment.berthapaysdk.di.EncryptedRepositoryProvider
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.di.StorageManager
import com.ixtatia.payment.berthapaysdk.di.StorageManagerImpl
import com.ixtatia.payment.berthapaysdk.di.VehicleProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.FuelingSessionTokenProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.mock.MockPumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.RealFuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.effecthandler.EffectHandler
import com.ixtatia.payment.berthapaysdk.fuelling.restoration.RealRestorationManager
import com.ixtatia.payment.berthapaysdk.fuelling.restoration.RestorationManager
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.CancellationStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.PostCommitStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.PreCommitStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.StationDataStateMachine
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

import retrofit2.Retrofit

val fuelNPayModule: Module =
    module {

        // Bound only to its concrete type, so requests for PumpnGoApi resolve to the Retrofit
        // definition below, not to this mock.
        singleOf(::MockPumpnGoApi)

        // Registered under its concrete type only, so it does not answer requests for
        // FuelAndPayRepository.
        single<RealFuelAndPayRepository> {
            RealFuelAndPayRepository(
                get<PumpnGoApi>(),
                get<Client>().b2bApiSecret,
                get<VehicleProvider>()
            )
        }

        single<PumpnGoApi> {
            get<Retrofit>().create(PumpnGoApi::class.java)
        }

        single<FuelingSessionTokenProvider> {
            FuelingSessionTokenProvider()
        }

        // Receives whatever FuelAndPayRepository resolves to, which is the PumpnGoDataProvider
        // repository, not RealFuelAndPayRepository.
        single<EffectHandler> {
            EffectHandler(get<FuelAndPayRepository>())
        }

        single<StorageManager> {
            // The encrypted provider is read from the parameters passed to this definition at
            // request time, not looked up in the container.
            StorageManagerImpl(it.get<EncryptedRepositoryProvider>())
        }
        single<RestorationManager> {
            RealRestorationManager(get<StorageManager>())
        }
        single<FuelAndPayRepository> {
            PumpnGoDataProvider.getPumpnGoRepository()
        }

        single<FuelConfigProvider> {
            // getOrNull lets the module work when no debug settings are registered.
            val debugSettings = getOrNull<FuelDebugSettings>()
            debugSettings?.let {
                // The real config is used when debug settings are absent or report Prod, and the
                // mock config is used for any other environment.
                when (debugSettings.provideEnvironment()) {
                    Environment.Prod -> FuelUserConfigProviderImpl()
                    else -> MockFuelUserConfigProviderImpl()
                }
            } ?: FuelUserConfigProviderImpl()
        }

        // singleOf fills each constructor parameter from this container.
        singleOf(::StationDataStateMachine)
        singleOf(::PostCommitStateMachine)
        singleOf(::PreCommitStateMachine)
        singleOf(::CancellationStateMachine)
    }
