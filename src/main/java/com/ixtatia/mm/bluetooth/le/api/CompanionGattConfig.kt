/*
 * Holds the setup that the Low Energy companion manager is initialized with. The constructor is
 * private, so Builder.build is the only way to create one. The Builder fills in defaults: a logger
 * that discards everything, no central services, AutoConnectServiceImpl and a new
 * DeviceEvaluatorImpl. Peripheral services always start as a new empty list, and the foreground
 * service manager and dependency provider are always NoForegroundServiceManager and
 * DependencyProviderImpl.
 */
package com.ixtatia.mm.bluetooth.le.api

import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectService
import com.ixtatia.mm.bluetooth.le.api.central.CentralService
import com.ixtatia.mm.bluetooth.le.api.foreground.ForegroundServiceManager
import com.ixtatia.mm.bluetooth.le.api.foreground.NoForegroundServiceManager
import com.ixtatia.mm.bluetooth.le.api.log.Logger
import com.ixtatia.mm.bluetooth.le.api.peripheral.ApplicationContextProvider
import com.ixtatia.mm.bluetooth.le.api.peripheral.PeripheralService
import com.ixtatia.mm.bluetooth.le.internal.DependencyProvider
import com.ixtatia.mm.bluetooth.le.internal.DependencyProviderImpl
import com.ixtatia.mm.bluetooth.le.internal.autoconnect.AutoConnectServiceImpl

/**
 * What [CompanionGattManager.init] sets the library up with. The service lists are mutable: the manager adds and
 * removes services in them, and reads them each time it starts its servers.
 */
class CompanionGattConfig private constructor(
    val applicationContextProvider: ApplicationContextProvider,
    val logger: Logger,
    val centralServices: MutableList<CentralService>,
    val peripheralServices: MutableList<PeripheralService>,
    val autoConnectService: AutoConnectService,
    val deviceEvaluator: DeviceEvaluator,
    val foregroundServiceManager: ForegroundServiceManager,
    internal val dependencyProvider: DependencyProvider
) {

    class Builder(private val applicationContextProvider: ApplicationContextProvider) {
        /**
         * Default logger in which every level is a no-op, so nothing is logged unless logger is
         * called.
         */
        private var logger: Logger = object : Logger {
            override fun v(message: String, tag: String, throwable: Throwable?) = Unit
            override fun d(message: String, tag: String, throwable: Throwable?) = Unit
            override fun i(message: String, tag: String, throwable: Throwable?) = Unit
            override fun w(message: String, tag: String, throwable: Throwable?) = Unit
            override fun e(message: String, tag: String, throwable: Throwable?) = Unit
        }
        private var centralServices: MutableList<CentralService> = mutableListOf()
        private var autoConnectService: AutoConnectService = AutoConnectServiceImpl
        /**
         * One evaluator is created per Builder, when the Builder is made, and is shared by every
         * config it builds.
         */
        private var deviceEvaluator: DeviceEvaluator = DeviceEvaluatorImpl()

        fun logger(logger: Logger) = apply { this.logger = logger }

        /**
         * Stores the caller's list itself, not a copy, so later changes by either side show up in
         * the built config.
         */
        fun central(services: MutableList<CentralService>) = apply { centralServices = services }

        fun autoConnectService(service: AutoConnectService) = apply { autoConnectService = service }

        fun evaluator(evaluator: DeviceEvaluator) = apply { deviceEvaluator = evaluator }

        /**
         * Each build makes a fresh empty peripheral list. Repeated builds share the same central
         * list, auto connect service and evaluator.
         */
        fun build() = CompanionGattConfig(
            applicationContextProvider,
            logger,
            centralServices,
            mutableListOf(),
            autoConnectService,
            deviceEvaluator,
            NoForegroundServiceManager,
            DependencyProviderImpl
        )
    }
}
