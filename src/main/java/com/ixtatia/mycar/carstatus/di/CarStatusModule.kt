/*
 * Registers the car status feature's objects with Koin. Shared, long-lived services such as the
 * socket connection, the command processors and the status managers are declared with single, so
 * one instance is created on first request and reused. Stateless mappers that build vehicle status
 * from their parts are declared with factory, so each injection gets a fresh instance.
 * declareBackendDependencies adds the backend-backed managers and the command executor to a
 * module, optionally under a qualifier. Koin resolves each get() by type when an instance is first
 * requested, not when the module is declared, so order inside a module does not matter, but every
 * requested type must be defined in some loaded module.
 */
package com.ixtatia.mycar.carstatus.di

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mycar.carstatus.domain.SDKCommandSender
import com.ixtatia.mycar.carstatus.domain.SdkDependencyRecycler
import com.ixtatia.mycar.carstatus.domain.capabilities.BackendCapabilityManager
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManagerImpl
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.BackendCommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityStatusFactory
import com.ixtatia.mycar.carstatus.domain.commandprocessor.BackendCarCommandExecutor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandExecutor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessorLegacyImpl
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRelatedTimestampFetcher
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerCommandProcessorImpl
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.MaxSocCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.MaxSocCommandProcessorImpl
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.UnlockCableCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.UnlockCableCommandProcessorImpl
import com.ixtatia.mycar.carstatus.domain.consumption.ConsumptionCacheService
import com.ixtatia.mycar.carstatus.domain.consumption.ConsumptionFetchService
import com.ixtatia.mycar.carstatus.domain.service.BackendServiceIdStatusManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusFactory
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.carstatus.domain.socket.MyStarSocketConnection
import com.ixtatia.mycar.carstatus.domain.socket.SocketConnectionService
import com.ixtatia.mycar.carstatus.domain.socket.tracking.SocketLostTrackingService
import com.ixtatia.mycar.carstatus.domain.vehicle.BackendVehicleStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.VehicleStatusFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.VehicleBlockingStateFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate.ConnectionStateFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.DistanceUnitFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorsFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.EngineFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tank.TankFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.carstatus.domain.vehicle.map.vehicle.VehicleDataFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.VehicleWindowsFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ZevFactory
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.BackendVehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.MyStarCarKitManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Holds the shared definitions and ends by pulling in the build-type-specific ones, so loading
 * this one module brings in both sets.
 */
val carStatusModule: Module = module {
    single { SdkDependencyRecycler() }
    single { SDKCommandSender() }
    // Each get() is matched to the constructor parameter's declared type, and the single is
    // registered under the MaxSocCommandProcessor interface, so callers must inject the interface.
    single<MaxSocCommandProcessor> { MaxSocCommandProcessorImpl(get(), get()) }
    single<UnlockCableCommandProcessor> { UnlockCableCommandProcessorImpl(get(), get()) }
    single<ChargingClockTimerCommandProcessor> {
        ChargingClockTimerCommandProcessorImpl(get(), get(), get())
    }
    // VehicleStatusFactory takes eleven dependencies resolved by parameter type. Because this is a
    // factory, each injection also builds new instances of any sub-factories below that are
    // declared as factories.
    factory { VehicleStatusFactory(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { EngineFactory() }
    factory { DoorsFactory() }
    factory { SunroofFactory() }
    factory { VehicleWindowsFactory() }
    factory { VehicleBlockingStateFactory() }
    factory { VehicleDataFactory() }
    factory { AuxHeatFactory() }
    factory { TankFactory() }
    factory { TirePressureHelper(get()) }
    factory { ZevFactory() }
    factory { DistanceUnitFactory() }
    // Registered only under ConsumptionFetchService, so requesting ConsumptionCacheService
    // directly finds no definition.
    factory<ConsumptionFetchService> { ConsumptionCacheService(get()) }
    // the socket connection is also resolvable as SocketConnectionService
    single { MyStarSocketConnection(get(), get(), get()) } bind SocketConnectionService::class
    // androidContext() only works if Koin was started with an Android context; otherwise resolving
    // this single fails.
    single { SocketLostTrackingService(androidContext(), get()) }
    // The cast makes Koin register the definition under CarStatusManager rather than
    // CarStatusManagerImpl, so only the interface type can be injected.
    single { CarStatusManagerImpl(get(), get(), get(), get(), get()) as CarStatusManager }
    // Same interface-only registration as the line above, here for CarCommandProcessor.
    single { CarCommandProcessorLegacyImpl(get()) as CarCommandProcessor }
    factory { CommandCapabilityStatusFactory() }
    factory { ServiceIdStatusFactory() }
    // SocketService is referenced as a value rather than constructed, so each resolution returns
    // that same value instead of a new instance.
    factory { SocketService }
    factory { ConnectionStateFactory() }

    factory { CarCommandRelatedTimestampFetcher(get()) }

    /**
     * Declares the dependencies specific to the build type
     */
    declareBuildTypeDependencies()
}

/**
 * With the default null qualifier the definitions are unqualified. With a qualifier, consumers
 * must request that qualifier. The get() calls inside these definitions carry no qualifier, so
 * their dependencies, such as the VehicleInfoManager used below, resolve to the unqualified
 * definitions.
 */
fun Module.declareBackendDependencies(qualifier: Qualifier? = null) {
    single<CapabilityManager>(qualifier = qualifier) {
        // The interactor is passed as a function reference rather than an instance, so the manager
        // obtains it from MBCarKit whenever it calls the reference, not when Koin builds the
        // single.
        BackendCapabilityManager(
            vehicleCapabilitiesInteractorFactory = MBCarKit::vehicleCapabilitiesInteractor,
            sdkLifecycleManager = get(),
        )
    }

    single<VehicleStatusManager>(qualifier = qualifier) {
        BackendVehicleStatusManager(
            socketConnectionService = get(),
            vehicleStatusFactory = get(),
        )
    }

    single<CommandCapabilityManager>(qualifier = qualifier) {
        // Gets its VehicleInfoManager and status factory from Koin. Like the other managers here,
        // it also takes the SDK lifecycle manager.
        BackendCommandCapabilityManager(
            commandCapabilitiesInteractorFactory = MBCarKit::commandCapabilitiesInteractor,
            vehicleInfoManager = get(),
            commandCapabilityStatusFactory = get(),
            sdkLifecycleManager = get(),
        )
    }

    single<VehicleInfoManager>(qualifier = qualifier) {
        BackendVehicleInfoManager(
            context = androidContext(),
            myStarCarKitManager = get(),
            damageDetectionInteractorFactory = MBCarKit::damageDetectionInteractor,
            theftWarningInteractorFactory = MBCarKit::theftWarningInteractor,
            sdkLifecycleManager = get(),
        )
    }
    single<ServiceIdStatusManager>(qualifier = qualifier) {
        BackendServiceIdStatusManager(
            vehicleInfoManager = get(),
            vehicleServiceInteractor = MBCarKit::vehicleServiceInteractor,
            serviceIdStatusFactory = get(),
            sdkLifecycleManager = get(),
        )
    }
    // Declared without the qualifier, so BackendVehicleInfoManager's unqualified get() can always
    // find it.
    single { MyStarCarKitManager() }
    // Ties command execution to the backend implementation. Its single dependency is resolved by
    // type, without the qualifier.
    single<CarCommandExecutor>(qualifier = qualifier) { BackendCarCommandExecutor(get()) }
}
