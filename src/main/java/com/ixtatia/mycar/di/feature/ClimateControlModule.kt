/*
 * Registers the climate control services with Koin as factories, so every lookup builds a new
 * instance. Several classes are bound to the shared ClimateBlockingService and
 * ClimateViewCommandStateService types, so named qualifiers pick which binding each constructor
 * receives.
 */
package com.ixtatia.mycar.di.feature

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PreconditionStateService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateBlockingService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateViewCommandStateService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.PrecondAuxHeatBlockingService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.auxheat.AuxHeatBlockingService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.auxheat.AuxHeatViewCommandStateService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.precond.ClimatePrecondState
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.precond.PrecondBlockingService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.precond.PrecondViewCommandStateService
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A get call must pass the same qualifier the factory was registered under to resolve that
 * binding.
 */
val PRECOND_VIEW_COMMAND_QUALIFIER = named("precond-view-command")
val AUXHEAT_VIEW_COMMAND_QUALIFIER = named("auxheat-view-command")
val PRECOND_AUXHEAT_BLOCKING_QUALIFIER = named("precond-auxheat-blocking")
val PRECOND_BLOCKING_QUALIFIER = named("precond-blocking")
val AUXHEAT_BLOCKING_QUALIFIER = named("auxheat-blocking")

val climateControlModule = module {
    factory {
        PreconditionStateService(
            get(PRECOND_VIEW_COMMAND_QUALIFIER),
            get(PRECOND_BLOCKING_QUALIFIER)
        )
    }

    factory {
        ClimatePrecondState(get())
    }

    // The two inner blocking services are factories too, so this combined service gets its own new
    // instances rather than the ones handed to PreconditionStateService.
    factory<ClimateBlockingService>(PRECOND_AUXHEAT_BLOCKING_QUALIFIER) {
        PrecondAuxHeatBlockingService(
            get(AUXHEAT_BLOCKING_QUALIFIER),
            get(PRECOND_BLOCKING_QUALIFIER)
        )
    }

    factory<ClimateBlockingService>(AUXHEAT_BLOCKING_QUALIFIER) { AuxHeatBlockingService(get()) }
    factory<ClimateBlockingService>(PRECOND_BLOCKING_QUALIFIER) { PrecondBlockingService(get()) }

    factory<ClimateViewCommandStateService>(PRECOND_VIEW_COMMAND_QUALIFIER) {
        // The three unqualified get calls are resolved by constructor parameter type alone.
        PrecondViewCommandStateService(
            get(), get(), get()
        )
    }

    factory<ClimateViewCommandStateService>(AUXHEAT_VIEW_COMMAND_QUALIFIER) {
        // It takes no dependencies, so it resolves without any other definition.
        AuxHeatViewCommandStateService(
        )
    }
}
