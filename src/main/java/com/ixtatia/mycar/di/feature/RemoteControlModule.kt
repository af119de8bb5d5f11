/*
 * Registers the vehicle remote-control feature in Koin. It covers eight controls: precondition,
 * aux heat, door lock, windows, sunroof, flash, horn and engine. Each control gets a state
 * service, popup flow steps, a command flow handler and a home-screen view service. Most home view
 * services build their own flow handler inline, while lock, flash and horn take theirs from a
 * qualified binding. Shared flow steps, repositories and aggregators combine the per-control
 * pieces for the home screen, the leaf page and command success feedback. Factory entries give a
 * fresh instance per lookup, while single entries keep one instance, and any factory-made
 * dependency they capture stays fixed inside it.
 */
package com.ixtatia.mycar.di.feature

import com.ixtatia.mycar.app.ecom.expiring.EComExpiringServiceProvider
import com.ixtatia.mycar.app.ecom.expiring.ExpiringServiceProvider
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringServiceImpl
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopupFactory
import com.ixtatia.mycar.screen.hometab.RemoteControlDeeplinkHandler
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.engine.popup.EnginePopupService
import com.ixtatia.mycar.screen.leafpage.engine.popup.EngineStartStopPopupService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.DefaultRemoteControlsProviderFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.DefaultRemoteControlsService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsProviderFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsServiceIdsFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.AuxHeatAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.DoorLockAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.EngineAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.FlashAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.HornAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.PreconditionAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.SunroofAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.WindowsAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.CommonControlBaseFlowSteps
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.ControlLegalRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.auxheat.AuxHeatCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.auxheat.AuxHeatFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking.ControlBlockingConditionFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking.ControlBlockingConditionService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.doorlock.DoorLockCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.doorlock.DoorLockPopupFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.engine.EngineCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.engine.EnginePopupFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.flash.FlashCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.flash.FlashStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.horn.HornCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.horn.HornStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalPopupFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precond.PreconditionCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precond.PreconditionPopupFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.sunroof.SunroofCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.sunroof.SunroofCommandPopupService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.sunroof.SunroofFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.windows.WindowsCommandFlowHandler
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.windows.WindowsCommandPopupService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.windows.WindowsFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.DoorBlockingHelper
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatBlockingWarningFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.HomeAuxHeatViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock.DoorLockStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock.HomeLockControlViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock.LockControlStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine.EngineStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine.EngineStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine.HomeEngineViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.flash.FlashStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.flash.HomeFlashViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.horn.HomeHornViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.horn.HornStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.HomePreconditionViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PrecondBlockingWarningFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PreconditionStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PreconditionStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.HomeSunroofViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.SunroofStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.SunroofStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.HomeWindowsViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.WindowsStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.WindowsStaticViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences.RemoteControlPreferenceRepositoryImpl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.DefaultRemoteControlsViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.HomeRemoteControlsViewService
import com.ixtatia.mycar.screen.leafpage.vehiclelock.legal.VehicleLockLegalHelper
import com.ixtatia.mycar.screen.leafpagenew.doorlock.DoorLockBlockingService
import com.ixtatia.mycar.screen.leafpagenew.doorlock.DoorsLockBlockingServiceImpl
import com.ixtatia.mycar.screen.leafpagenew.engine.EngineBlockingService
import com.ixtatia.mycar.screen.leafpagenew.engine.EngineBlockingServiceImpl
import com.ixtatia.mycar.screen.shared.blocking.BlockingPopupFactoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import com.ixtatia.mycar.screen.leafpage.engine.popup.EnginePopupResourceViewMapper
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.CommandFeedbackViewDisplay
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.CommandFeedbackService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.AuxHeatSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.DoorLockSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.EngineSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.FlashSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.HornSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.PreconditionSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.SunroofSuccessViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.snackbar.WindowsSuccessViewStateFactory

/**
 * The door-lock handler is registered and looked up under this qualifier. All three handler
 * qualifiers bind the same CommandFlowHandler type, so the qualifier alone tells them apart.
 */
val REMOTE_CONTROL_LOCK_COMMAND_HANDLER = named("lock-command-handler")
/**
 * Every lookup under this qualifier must supply a RemoteControlsEvent through parametersOf,
 * because the flash handler definition reads it as its first parameter.
 */
val REMOTE_CONTROL_FLASH_COMMAND_HANDLER = named("flash-command-handler")
/**
 * Works the same way as the flash qualifier: each lookup must pass a RemoteControlsEvent as the
 * first injection parameter.
 */
val REMOTE_CONTROL_HORN_COMMAND_HANDLER = named("horn-command-handler")

/**
 * Koin resolves these definitions lazily on first lookup, so their order here doesn't matter.
 * However, each unqualified get() must match exactly one binding of the requested type.
 */
val remoteControlModule = module {
    factory {
        // Each lookup builds a new view service with its own PreconditionCommandFlowHandler, made
        // inline and not registered, so no other code can fetch that handler. The handler and the
        // view service each receive a separate PreconditionStateService, since that service is a
        // factory. The explicit type arguments resolve the same bindings a plain get() would
        // infer.
        HomePreconditionViewService(
            carStatusManager = get(),
            carCommandProcessor = get(),
            commandFlowHandler = PreconditionCommandFlowHandler(
                vehicleStatusManager = get(),
                carCommandProcessor = get(),
                preconditionStateService = get(),
                legalFlowStep = get<ControlLegalFlowStep>(),
                blockingConditionFlowStep = get<ControlBlockingConditionFlowStep>(),
                preCommandFlowStep = get<ControlPreCommandFlowStep>(),
                preconditionPopupStep = get<PreconditionPopupFlowStep>(),
            ),
            preconditionStateService = get(),
            remoteControlExpireService = get(),
        )
    }
    factory {
        // Both climate dependencies come from qualified bindings. Aux heat asks for the same
        // parameter names under its own qualifiers, so swapping qualifiers would hand one control
        // the other's services.
        PreconditionStateService(
            climateViewCommandStateService = get(PRECOND_VIEW_COMMAND_QUALIFIER),
            climateBlockingService = get(PRECOND_BLOCKING_QUALIFIER),
        )
    }
    factory<PreconditionPopupFlowStep> {
        // The warning factory is built inline with androidContext(), which throws if Koin was
        // started without an Android context.
        PreconditionPopupFlowStep(
            remoteControlDialogOpener = get(),
            precondPopupService = get(),
            blockingWarningFactory = PrecondBlockingWarningFactory(
                context = androidContext(),
                serviceIdChecker = get(),
                precondStateFactory = get(),
            ),
        )
    }
    factory {
        // Like precondition, each lookup builds its own AuxHeatCommandFlowHandler. Here, though,
        // the shared steps arrive bundled in CommonControlBaseFlowSteps rather than passed one by
        // one.
        HomeAuxHeatViewService(
            carStatusManager = get(),
            carCommandProcessor = get(),
            commandFlowHandler = AuxHeatCommandFlowHandler(
                vehicleStatusManager = get(),
                carCommandProcessor = get(),
                auxHeatStateService = get(),
                auxHeatFlowStep = get(),
                commonControlBaseSteps = get(),
            ),
            auxHeatStateService = get(),
            remoteControlExpiringService = get(),
        )
    }
    factory {
        // Has the same shape as PreconditionStateService but uses the aux heat qualifiers, and
        // adds a blocking factory resolved by type.
        AuxHeatStateService(
            blockingFactory = get(),
            climateViewCommandStateService = get(AUXHEAT_VIEW_COMMAND_QUALIFIER),
            climateBlockingService = get(AUXHEAT_BLOCKING_QUALIFIER)
        )
    }
    factory<AuxHeatFlowStep> {
        // Receives its own AuxHeatStateService instance, separate from the instances held by the
        // handler and the view service.
        AuxHeatFlowStep(
            remoteControlDialogOpener = get(),
            auxHeatStateService = get(),
        )
    }
    factory {
        AuxHeatBlockingWarningFactory(
            resources = get(),
        )
    }

    // This is a factory, but the door-lock handler below is a single. The state service captured
    // there is therefore created once and reused, while every other lookup gets a fresh one.
    factory { DoorLockStateService(blockingService = get()) }

    // Unlike the flash and horn handlers this is a single, so every HomeLockControlViewService
    // shares this one handler along with the dependencies it captured on first resolution.
    single<CommandFlowHandler>(REMOTE_CONTROL_LOCK_COMMAND_HANDLER) {
        DoorLockCommandFlowHandler(
            vehicleStatusManager = get(),
            carCommandProcessor = get(),
            doorLockStateService = get(),
            commonControlBaseSteps = get(),
            doorLockPopupFlowStep = get(),
        )
    }

    single {
        // A single, so its horn and flash handlers are created once and kept. It passes null as
        // the tracking-event parameter, whereas the home view services pass click events.
        RemoteControlDeeplinkHandler(
            hornCommandFlowHandler = get(REMOTE_CONTROL_HORN_COMMAND_HANDLER) { parametersOf(null) },
            flashCommandFlowHandler = get(REMOTE_CONTROL_FLASH_COMMAND_HANDLER) { parametersOf(null) },
        )
    }

    single<RemoteControlExpiringService> {
        // Bound only to the RemoteControlExpiringService interface, so a lookup for the Impl class
        // itself would not find it.
        RemoteControlExpiringServiceImpl(
            featureFlagsManager = get(),
            expiringServiceProvider = get()
        )
    }

    single<ExpiringServiceProvider> {
        // Also a single, bound only as ExpiringServiceProvider, and resolved once for the expiring
        // service above.
        EComExpiringServiceProvider(
            activeFeatureFlagsManager = get(),
            vehicleInfoManager = get(),
            eComRepository = get(),
            expireServiceIdsProvider = get(),
        )
    }

    factory {
        // Takes its handler from the qualified single, so every view service created here acts
        // through the same DoorLockCommandFlowHandler.
        HomeLockControlViewService(
            carStatusManager = get(),
            carCommandProcessor = get(),
            commandFlowHandler = get(REMOTE_CONTROL_LOCK_COMMAND_HANDLER),
            remoteControlExpireService = get(),
            doorLockStateService = get()
        )
    }

    // Bound to the interface, with a new instance for every lookup.
    factory<DoorLockBlockingService> { DoorsLockBlockingServiceImpl() }

    factory {
        // Declared with no explicit type, so Koin binds it as DoorLockPopupFlowStep itself.
        DoorLockPopupFlowStep(
            remoteControlDialogOpener = get(),
            doorLockPopupService = get(),
        )
    }

    factory {
        // Creates its own DoorBlockingHelper directly rather than using the single registered near
        // the end, so each windows state service has a private helper.
        WindowsStateService(
            doorBlockingHelper = DoorBlockingHelper(),
        )
    }

    factory<WindowsFlowStep> {
        // Bound as WindowsFlowStep. The popupService argument resolves by the constructor
        // parameter's type.
        WindowsFlowStep(
            remoteControlDialogOpener = get(),
            popupService = get(),
        )
    }

    factory {
        // Calling get() for the context resolves the Context binding that Koin registers from the
        // Android context given at startup.
        WindowsCommandPopupService(
            context = get(),
        )
    }

    factory {
        // Follows the same pattern: each lookup builds a new WindowsCommandFlowHandler whose flow
        // steps resolve by type. The handler and the view service get separate WindowsStateService
        // instances.
        HomeWindowsViewService(
            carStatusManager = get(),
            carCommandProcessor = get(),
            commandFlowHandler = WindowsCommandFlowHandler(
                carStatusManager = get(),
                carCommandProcessor = get(),
                windowsStateService = get(),
                blockingConditionFlowStep = get(),
                preCommandFlowStep = get(),
                legalFlowStep = get(),
                windowsFlowStep = get(),
            ),
            windowsStateService = get(),
            remoteControlExpireService = get(),
        )
    }

    factory {
        // Uses the same private-helper arrangement as the windows state service: a new
        // DoorBlockingHelper per instance.
        SunroofStateService(
            doorBlockingHelper = DoorBlockingHelper(),
        )
    }

    factory {
        // A new sunroof flow step per lookup, with its popup service resolved from the factory
        // below.
        SunroofFlowStep(
            remoteControlDialogOpener = get(),
            sunroofCommandPopupService = get(),
        )
    }

    factory {
        // Gets the Context binding through get(), just as the windows popup service does.
        SunroofCommandPopupService(
            context = get(),
        )
    }

    factory {
        // Each lookup builds its own SunroofCommandFlowHandler inline. The handler and the view
        // service hold different SunroofStateService instances.
        HomeSunroofViewService(
            carStatusManager = get(),
            carCommandProcessor = get(),
            commandFlowHandler = SunroofCommandFlowHandler(
                carStatusManager = get(),
                carCommandProcessor = get(),
                sunroofStateService = get(),
                blockingConditionFlowStep = get(),
                preCommandFlowStep = get(),
                legalFlowStep = get(),
                sunroofFlowStep = get(),
            ),
            sunroofStateService = get(),
            remoteControlExpireService = get(),
        )
    }

    factory {
        // Fetches the flash handler by qualifier and passes a "vehicleFinder" click event. Each
        // view service therefore gets a new handler that carries that event.
        HomeFlashViewService(
            vehicleStatusManager = get(),
            carCommandProcessor = get(),
            remoteControlExpireService = get(),
            commandFlowHandler = get(REMOTE_CONTROL_FLASH_COMMAND_HANDLER) {
                parametersOf(RemoteControlsEvent.RemoteControlsClickEvent("vehicleFinder"))
            },
        )
    }

    // The tracking event is passed in as the first injection parameter
    factory<CommandFlowHandler>(REMOTE_CONTROL_FLASH_COMMAND_HANDLER) { (trackingEvent: RemoteControlsEvent) ->
        FlashCommandFlowHandler(
            vehicleStatusManager = get(),
            carCommandProcessor = get(),
            blockingConditionFlowStep = get(),
            preCommandFlowStep = get(),
            flashStateService = get(),
            remoteControlsEvent = trackingEvent,
        )
    }

    // A single, so the FlashStateService it captures is created on first resolution and kept, even
    // though FlashStateService is a factory.
    single<FlashAvailability> {
        FlashAvailability(
            carStatusManager = get(),
            launchDarklyRepository = get(),
            stateService = get()
        )
    }

    // A new instance per lookup, so the flash handler, the availability check and the blocking
    // condition service each hold their own.
    factory {
        FlashStateService(
            commandCapabilityManager = get(),
        )
    }

    factory {
        // Fetches the horn handler by qualifier with a "horn" click event, creating a new handler
        // for each view service.
        HomeHornViewService(
            vehicleStatusManager = get(),
            carCommandProcessor = get(),
            remoteControlExpireService = get(),
            commandFlowHandler = get(REMOTE_CONTROL_HORN_COMMAND_HANDLER) {
                parametersOf(RemoteControlsEvent.RemoteControlsClickEvent("horn"))
            },
        )
    }

    // The tracking event is passed in as the first injection parameter
    factory<CommandFlowHandler>(REMOTE_CONTROL_HORN_COMMAND_HANDLER) { (trackingEvent: RemoteControlsEvent) ->
        HornCommandFlowHandler(
            vehicleStatusManager = get(),
            carCommandProcessor = get(),
            blockingConditionFlowStep = get(),
            preCommandFlowStep = get(),
            hornStateService = get(),
            remoteControlsEvent = trackingEvent,
        )
    }

    // A new instance per lookup, with its capability manager resolved by type.
    factory {
        HornStateService(
            capabilityManager = get(),
        )
    }

    // A single, so it keeps the HornStateService created when it was first resolved, as
    // FlashAvailability does.
    single<HornAvailability> {
        HornAvailability(
            carStatus = get(),
            hornStateService = get(),
            myCarProvider = get(),
            launchDarklyRepository = get()
        )
    }

    factory {
        // Each lookup builds its own EngineCommandFlowHandler. Unlike windows and sunroof, no
        // blocking condition step is passed to it.
        HomeEngineViewService(
            carStatusManager = get(),
            carCommandProcessor = get(),
            commandFlowHandler = EngineCommandFlowHandler(
                vehicleStatusManager = get(),
                carCommandProcessor = get(),
                engineStateService = get(),
                preCommandFlowStep = get(),
                legalFlowStep = get(),
                enginePopupFlowStep = get(),
            ),
            engineStateService = get(),
            remoteControlExpireService = get(),
        )
    }
    factory {
        // The explicit type argument picks the EngineBlockingService binding, which gives a new
        // EngineBlockingServiceImpl each time.
        EngineStateService(get<EngineBlockingService>())
    }
    factory<EngineBlockingService> { EngineBlockingServiceImpl() }
    // Bound as EnginePopupFlowStep, with its popup service resolved through the interface binding
    // below.
    factory<EnginePopupFlowStep> {
        EnginePopupFlowStep(
            remoteControlDialogOpener = get(),
            enginePopupService = get(),
        )
    }
    // Bound only to EnginePopupService, so a lookup for EngineStartStopPopupService itself would
    // fail.
    factory<EnginePopupService> {
        EngineStartStopPopupService(
            carStatusManager = get(),
            viewMapper = get(),
        )
    }

    factory {
        // Each positional get() takes its type from the constructor parameter in that position, so
        // this call needs no change if those parameters are reordered.
        CommonControlBaseFlowSteps(get(), get(), get())
    }

    factory {
        // Pairs the pre-command repository factory below with a new dialog opener.
        ControlPreCommandFlowStep(
            controlPreCommandRepository = get(),
            remoteControlDialogOpener = get()
        )
    }

    factory {
        // Combines the legal popup factory, a dialog opener and the legal repository, each a fresh
        // instance from its factory.
        ControlLegalFlowStep(
            controlLegalPopupFactory = get(),
            remoteControlDialogOpener = get(),
            controlLegalRepository = get(),
        )
    }

    factory {
        // Joins the condition checks of ControlBlockingConditionService with the popup built by
        // the bound BlockingPopupFactory.
        ControlBlockingConditionFlowStep(
            dialogOpener = get(),
            controlBlockingConditionService = get(),
            blockingPopupFactory = get(),
        )
    }

    factory {
        // A new opener per lookup, built on the context from androidContext().
        RemoteControlDialogOpener(
            context = androidContext()
        )
    }

    factory {
        // Builds VehicleLockLegalHelper inline for each popup factory; the helper is not
        // registered on its own.
        ControlLegalPopupFactory(
            context = androidContext(),
            carStatusManager = get(),
            vehicleLockLegalHelper = VehicleLockLegalHelper(
                viewMapper = get(),
                vehicleInfoChecker = get(),
                commandCapabilityManager = get(),
            ),
        )
    }

    factory {
        // The shared-preference data source resolves by the constructor parameter's type.
        ControlLegalRepository(sharedPrefDataSource = get())
    }

    factory<BlockingPopupFactory> {
        // Bound to the BlockingPopupFactory interface that the blocking condition step requests.
        BlockingPopupFactoryImpl(
            context = get(),
            capabilityManager = get(),
        )
    }

    factory {
        // Pulls in all eight state services, each a fresh instance from its factory, not the
        // instances held by the handlers or view services.
        ControlBlockingConditionService(
            preconditionStateService = get(),
            auxHeatStateService = get(),
            windowsStateService = get(),
            doorLockStateService = get(),
            flashStateService = get(),
            hornStateService = get(),
            sunroofStateService = get(),
            engineStateService = get(),
        )
    }

    factory {
        // A new repository per lookup over the shared-preferences helper resolved by type.
        ControlPreCommandRepository(sharedPreferencesHelper = get())
    }

    factory<RemoteControlsViewService> {
        // Each lookup builds a new aggregate whose eight static view services are created inline
        // with one type-resolved dependency each. The remoteControlsService it uses is the shared
        // single.
        DefaultRemoteControlsViewService(
            remoteControlsService = get(),
            lockControlViewService = LockControlStaticViewService(get()),
            auxHeatViewService = AuxHeatStaticViewService(get()),
            flashViewService = FlashStaticViewService(get()),
            hornViewService = HornStaticViewService(get()),
            preconditionViewService = PreconditionStaticViewService(get()),
            sunroofViewService = SunroofStaticViewService(get()),
            windowsViewService = WindowsStaticViewService(get()),
            engineViewService = EngineStaticViewService(get()),
        )
    }

    single<HomeRemoteControlsViewService> {
        // A single, so the eight home view service factories run once, on first resolution. The
        // home screen keeps those instances and their handlers for as long as Koin holds this
        // single.
        HomeRemoteControlsViewService(
            homeLockControlViewService = get(),
            homeAuxHeatViewService = get(),
            homeFlashViewService = get(),
            homeHornViewService = get(),
            homePreconditionViewService = get(),
            homeSunroofViewService = get(),
            homeWindowsViewService = get(),
            homeEngineViewService = get(),
            remoteControlsService = get(),
        )
    }

    single<RemoteControlsService> {
        // The preference repository is built inline and not registered. The provider factory
        // argument reaches the single below, whether it asks for the class or for
        // RemoteControlsProviderFactory.
        DefaultRemoteControlsService(
            remoteControlPreferenceRepository = RemoteControlPreferenceRepositoryImpl(
                context = androidContext(),
                carStatusManager = get(),
            ),
            remoteControlsProviderFactory = get(),
            carStatusManager = get(),
        )
    }

    single {
        // Six availability checks are built inline, while horn and flash reuse their singles. The
        // binds call makes this same instance answer lookups for RemoteControlsProviderFactory and
        // RemoteControlsServiceIdsFactory as well.
        DefaultRemoteControlsProviderFactory(
            auxHeatAvailability = AuxHeatAvailability(
                carStatusManager = get(),
                launchDarklyRepository = get(),
            ),
            windowsAvailability = WindowsAvailability(
                carStatus = get(),
                launchDarklyRepository = get(),
            ),
            preconditionAvailability = PreconditionAvailability(
                carStatusManager = get(),
                launchDarklyRepository = get(),
            ),
            sunroofAvailability = SunroofAvailability(
                carStatusManager = get(),
                launchDarklyRepository = get()
            ),
            doorLockAvailability = DoorLockAvailability(
                carStatusManager = get(),
                launchDarklyRepository = get()
            ),
            hornAvailability = get(),
            flashAvailability = get(),
            engineAvailability = EngineAvailability(
                carStatusManager = get(),
                launchDarklyRepository = get()
            )
        )

    }.binds(
        arrayOf(
            RemoteControlsProviderFactory::class,
            RemoteControlsServiceIdsFactory::class,
        )
    )
    // A new display per lookup. Its three get() calls resolve by the types of the constructor's
    // parameters in those positions.
    factory { CommandFeedbackViewDisplay(androidContext(), get(), get(), get()) }
    // A shared helper instance. The windows and sunroof state services build their own helpers
    // instead of using this one.
    single { DoorBlockingHelper() }
    // A new mapper per lookup, built on the Android context.
    factory { EnginePopupResourceViewMapper(androidContext()) }
    // The remote commands' success snack bars: each factory answers for its own commands.
    single {
        // Reads the context once and hands it to all eight factories. Because this is a single,
        // the list is built once, in the order written.
        val context = androidContext()
        CommandFeedbackService(
            get(),
            listOf(
                AuxHeatSuccessViewStateFactory(context), DoorLockSuccessViewStateFactory(context),
                EngineSuccessViewStateFactory(context), FlashSuccessViewStateFactory(context),
                HornSuccessViewStateFactory(context), PreconditionSuccessViewStateFactory(context),
                SunroofSuccessViewStateFactory(context), WindowsSuccessViewStateFactory(context)
            ),
            get(),
            get()
        )
    }
}
