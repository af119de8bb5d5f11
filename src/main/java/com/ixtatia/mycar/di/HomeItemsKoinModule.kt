/*
 * Registers in Koin the cards and header items of the home tab, along with the helpers, providers
 * and repositories they need. The entry point is the list definition registered under
 * HOME_TAB_ITEMS_DI_QUALIFIER. It takes one HomeItemContext and resolves every item factory below
 * with that same context, then appends the items from marketHomeItems. Each item factory copies
 * what it needs from the context (showEvent, removeEvent, commandQueue, coroutineScope and, in one
 * case, onLoadImage), so all items built for one context share those channels and that scope. Item
 * and helper definitions are factories and are rebuilt on each request, while the providers and
 * repositories near the end are singles that live as long as the container.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.screen.hometab.HomeItemFactory
import com.ixtatia.mycar.screen.hometab.HomeItemFactoryImpl
import com.ixtatia.mycar.screen.hometab.header.extendedinfoitem.ExtendedInfoItem
import com.ixtatia.mycar.screen.hometab.header.fuelandpaywarning.IncompleteFuelAndPayItem
import com.ixtatia.mycar.screen.hometab.header.infoitem.InfoItem
import com.ixtatia.mycar.screen.hometab.header.licenseplate.IconBarStatusFactory
import com.ixtatia.mycar.screen.hometab.header.licenseplate.LicensePlateItem
import com.ixtatia.mycar.screen.hometab.header.rangemonitor.RangeMonitorAdditionalInfoHelper
import com.ixtatia.mycar.screen.hometab.header.rangemonitor.RangeMonitorItem
import com.ixtatia.mycar.screen.hometab.header.rangemonitor.RangeMonitorItemViewService
import com.ixtatia.mycar.screen.hometab.header.remotesoftwareupdatewarning.RemoteSoftwareUpdateHeaderWarningItem
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutsItem
import com.ixtatia.mycar.screen.hometab.header.stolenvehiclewarning.StolenVehicleWarningItem
import com.ixtatia.mycar.screen.hometab.header.updatetime.UpdateTimeItem
import com.ixtatia.mycar.screen.hometab.header.vehicleImage.VehicleImageItem
import com.ixtatia.mycar.screen.hometab.header.vehicleImage.VehicleImageConfiguration
import com.ixtatia.mycar.screen.hometab.items.appointments.AppointmentsItem
import com.ixtatia.mycar.screen.hometab.items.appswitcher.AppSwitcherItem
import com.ixtatia.mycar.screen.hometab.items.booking.BookedAppointmentOverviewItem
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.connected.ConnectedVehicleBookingItem
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.nonconnected.NoConnectedVehicleBookingItem
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.tracking.BookingEntryPointImpl
import com.ixtatia.mycar.screen.hometab.items.charging.ChargingDashboardHelper
import com.ixtatia.mycar.screen.hometab.items.charging.ChargingDashboardItem
import com.ixtatia.mycar.screen.hometab.items.charging.ChargingDashboardStopButtonHandler
import com.ixtatia.mycar.screen.hometab.items.familypanels.FamilyPanelsItem
import com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration.IncompleteConfigurationItem
import com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.InactiveMaintenanceServiceReminderItem
import com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.tracking.InactiveMaintenanceServiceReminderTrackerImpl
import com.ixtatia.mycar.screen.hometab.items.mercedesmecharge.MercedesMeChargeServiceActivationItem
import com.ixtatia.mycar.screen.hometab.items.mmealert.MmeAlertItem
import com.ixtatia.mycar.screen.hometab.items.profileassignment.ProfileAssignmentItem
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.RemoteControlsItem
import com.ixtatia.mycar.screen.hometab.items.remotesoftwareupdate.RemoteSoftwareUpdateItem
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotionItem
import com.ixtatia.mycar.screen.hometab.items.servicestatus.NoConnectivityServiceStatusItem
import com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.NoConnectivityServiceStatusFallbackItem
import com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.NoConnectivityServiceStatusFallbackHelper
import com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.tracking.NonConnectivityFallbackTrackerImpl
import com.ixtatia.mycar.screen.hometab.items.servicestatus.tracking.NonConnectivityTrackerImpl
import com.ixtatia.mycar.screen.hometab.items.siriusxm.card.SiriusXmItem
import com.ixtatia.mycar.screen.hometab.items.status.StatusItem
import com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp.StolenVehicleHelpItem
import com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp.StolenVehicleHelpNoCaseItem
import com.ixtatia.mycar.screen.hometab.items.temporaryaccess.TemporaryAccessCardItem
import com.ixtatia.mycar.screen.hometab.items.tyrechange.TyreChangeItem
import com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking.TyreChangeCampaignTrackerImpl
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningItem
import com.ixtatia.mycar.screen.hometab.items.warnings.tracking.HomeWarningTrackingImpl
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemContext
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.HomeRemoteControlsViewService
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixtatia.mycar.screen.hometab.header.licenseplate.OverallMileageInfoCreator
import com.ixtatia.mycar.screen.hometab.header.vehicleImage.VehicleImageProviderImpl
import com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration.IncompleteConfigurationService
import com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration.IncompleteConfigurationViewBinder
import com.ixtatia.mycar.screen.hometab.items.profileassignment.ProfileAssignmentHomeCardVisibility
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.visibility.PromotionVisibility
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.visibility.ServicePromotionVisibility
import com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.ServiceStatusFallbackStateFactory
import com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp.StolenVehicleHelpFeatureVisibility
import com.ixtatia.mycar.screen.hometab.items.tyrechange.TyreChangeRepository
import com.ixtatia.mycar.screen.hometab.items.tyrechange.TyreChangeRepositoryImpl
import com.ixtatia.mycar.screen.hometab.provider.AppSwitcherProvider
import com.ixtatia.mycar.screen.hometab.provider.IncompleteConfigProvider
import com.ixtatia.mycar.screen.hometab.provider.MmeAlertProvider
import com.ixtatia.mycar.screen.hometab.provider.ShortcutsProvider
import com.ixtatia.mycar.screen.hometab.provider.UserAppointmentProvider
import com.ixtatia.mycar.screen.hometab.servicereminder.StoreRepository
import com.ixtatia.mycar.screen.hometab.tracking.HomeImpressionEventTracking
import com.ixtatia.mycar.screen.hometab.tracking.HomeImpressionEventTrackingImpl
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import org.koin.android.ext.koin.androidContext
import com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration.IsIncompleteConfigurationCardVisibleInteractor
import com.ixtatia.mycar.screen.hometab.tracking.HomeTracking
import com.ixtatia.mycar.screen.hometab.tracking.HomeTrackingImpl

/**
 * The qualifier under which the home item list is registered, since a plain List<BaseHomeItem>
 * would not identify it; callers must pass it together with a HomeItemContext parameter.
 */
val HOME_TAB_ITEMS_DI_QUALIFIER = named("HOME_TAB_ITEMS")

/**
 * Qualifies the connected variant of BookedAppointmentOverviewItem; both variants share one type,
 * so Koin can only tell them apart by qualifier.
 */
val AFTER_SALES_BOOKED_ITEMS_CONNECTED = named("AFTER_SALES_BOOKED_ITEMS_CONNECTED")

/**
 * The non-connected counterpart of the qualifier above; an unqualified
 * get<BookedAppointmentOverviewItem>() matches neither definition.
 */
val AFTER_SALES_BOOKED_ITEMS_NON_CONNECTED = named("AFTER_SALES_BOOKED_ITEMS_NON_CONNECTED")

/**
 * Tyre change items also come in two definitions of one type, and these two qualifiers select
 * between them.
 */
val TYRE_CHANGE_CONNECTED = named("TYRE_CHANGE_CONNECTED")
/**
 * Each qualifier stays paired with a HomeItemType inside its factory, so renaming or swapping one
 * of them without the other would give an item that reports the wrong type.
 */
val TYRE_CHANGE_NON_CONNECTED = named("TYRE_CHANGE_NON_CONNECTED")

/**
 * Holds only definitions; nothing is built until a get resolves it, and a missing dependency
 * surfaces at that time, not when the module is loaded.
 */
val homeItemsKoinModule = module {

    // The context is read by destructuring the first value of parametersOf. Koin throws if the
    // list is requested without it. Every entry forwards the same context, so all items share its
    // events, queue and scope. Each get runs a factory, so two requests, even with one context,
    // produce two separate sets of items. If any single get cannot be resolved, the whole list
    // fails to build. The result keeps this order, followed by the market-specific items. `+`
    // creates a new list, and marketHomeItems receives the current Scope together with the same
    // parameter lambda.
    factory<List<BaseHomeItem>>(HOME_TAB_ITEMS_DI_QUALIFIER) { (homeItemContext: HomeItemContext) ->
        listOf(
            get<ExtendedInfoItem> { parametersOf(homeItemContext) },
            get<InfoItem> { parametersOf(homeItemContext) },
            get<LicensePlateItem> { parametersOf(homeItemContext) },
            get<UpdateTimeItem> { parametersOf(homeItemContext) },
            get<ShortcutsItem> { parametersOf(homeItemContext) },
            get<VehicleImageItem> { parametersOf(homeItemContext) },
            get<HomeWarningItem> { parametersOf(homeItemContext) },
            get<RangeMonitorItem> { parametersOf(homeItemContext) },
            get<BookedAppointmentOverviewItem>(AFTER_SALES_BOOKED_ITEMS_CONNECTED) { parametersOf(homeItemContext) },
            get<BookedAppointmentOverviewItem>(AFTER_SALES_BOOKED_ITEMS_NON_CONNECTED) { parametersOf(homeItemContext) },
            get<RemoteControlsItem> { parametersOf(homeItemContext) },
            get<TyreChangeItem>(TYRE_CHANGE_CONNECTED) { parametersOf(homeItemContext) },
            get<TyreChangeItem>(TYRE_CHANGE_NON_CONNECTED) { parametersOf(homeItemContext) },
            get<StatusItem> { parametersOf(homeItemContext) },
            get<NoConnectivityServiceStatusItem> { parametersOf(homeItemContext) },
            get<NoConnectivityServiceStatusFallbackItem> { parametersOf(homeItemContext) },
            get<NoConnectedVehicleBookingItem> { parametersOf(homeItemContext) },
            get<ConnectedVehicleBookingItem> { parametersOf(homeItemContext) },
            get<IncompleteConfigurationItem> { parametersOf(homeItemContext) },
            get<SiriusXmItem> { parametersOf(homeItemContext) },
            get<ChargingDashboardItem> { parametersOf(homeItemContext) },
            get<TemporaryAccessCardItem> { parametersOf(homeItemContext) },
            get<MercedesMeChargeServiceActivationItem> { parametersOf(homeItemContext) },
            get<InactiveMaintenanceServiceReminderItem> { parametersOf(homeItemContext) },
            get<StolenVehicleHelpItem> { parametersOf(homeItemContext) },
            get<RemoteSoftwareUpdateItem> { parametersOf(homeItemContext) },
            get<ProfileAssignmentItem> { parametersOf(homeItemContext) },
            get<MmeAlertItem> { parametersOf(homeItemContext) },
            get<AppointmentsItem> { parametersOf(homeItemContext) },
            get<AppSwitcherItem> { parametersOf(homeItemContext) },
            get<ServicePromotionItem> { parametersOf(homeItemContext) },
            get<StolenVehicleWarningItem> { parametersOf(homeItemContext) },
            get<RemoteSoftwareUpdateHeaderWarningItem> { parametersOf(homeItemContext) },
            get<IncompleteFuelAndPayItem> { parametersOf(homeItemContext) },
            get<StolenVehicleHelpNoCaseItem> { parametersOf(homeItemContext) },
            get<FamilyPanelsItem> { parametersOf(homeItemContext) }
        ) + marketHomeItems(this) { parametersOf(homeItemContext) }
    }

    // Takes no parameters and returns a new HomeItemFactoryImpl on each request; nothing is shared
    // between callers.
    factory<HomeItemFactory> {
        HomeItemFactoryImpl()
    }

    // The view service is requested by explicit type, while the other get() calls infer their type
    // from the constructor parameters; the context object is passed whole in addition to its two
    // events.
    factory<RemoteControlsItem> { (homeItemContext: HomeItemContext) ->
        RemoteControlsItem(
            get<HomeRemoteControlsViewService>(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            homeItemContext,
            get(),
            get()
        )
    }

    // The first ten arguments are positional, so their order must follow the constructor. The last
    // six are named and survive reordering. HomeWarningTrackingImpl is created directly and not
    // resolved through Koin, so each warning item gets its own tracker.
    factory<HomeWarningItem> { (homeItemContext: HomeItemContext) ->
        HomeWarningItem(
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            get(),
            initializationStatusService = get(),
            getRemoteUpdateStateInteractor = get(),
            tracking = HomeWarningTrackingImpl(),
            homeImpressionEventTracking = get(),
            activeFeatureFlagsManager = get(),
            expiringWarningService = get()
        )
    }

    // Apart from the context's queue and events, all dependencies come from the container,
    // including the VehicleImageConfiguration and VehicleImageProvider registered further down.
    factory<VehicleImageItem> { (homeItemContext: HomeItemContext) ->
        VehicleImageItem(
            get(),
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get()
        )
    }

    // Uses no queue or scope from the context; only the show and remove events link it to the home
    // list.
    factory<UpdateTimeItem> { (homeItemContext: HomeItemContext) ->
        UpdateTimeItem(
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get<StatusRepository>(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // RangeMonitorItemViewService is built inline, not registered, so it exists once per range
    // monitor item. It receives the same commandQueue as the other items built from this context.
    factory<RangeMonitorItem> { (homeItemContext: HomeItemContext) ->
        RangeMonitorItem(
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            RangeMonitorItemViewService(
                get(), // Context
                get(), // SpecialCarConditionsChecker
                get(), // RangeMonitorAdditionalInfoHelper
                get(), // ActiveFeatureFlagsManager
                homeItemContext.commandQueue
            )
        )
    }

    // UnitProvider is passed as a Kotlin object reference, not resolved from the container, so it
    // cannot be replaced through Koin the way the other four arguments can.
    factory<RangeMonitorAdditionalInfoHelper> {
        RangeMonitorAdditionalInfoHelper(
            get(), // Context,
            get(), // VehicleBatteryInfoCreator,
            get(), // ChargingStatusManager,
            get(), // FormatTimeUtils,
            UnitProvider
        )
    }

    // Apart from the final HomeItemType, the arguments are identical to the non-connected
    // definition below. The qualifier decides which type the item carries: a request with
    // AFTER_SALES_BOOKED_ITEMS_CONNECTED yields an item typed
    // AFTER_SALES_BOOKED_APPOINTMENTS_CONNECTED.
    factory<BookedAppointmentOverviewItem>(AFTER_SALES_BOOKED_ITEMS_CONNECTED) { (homeItemContext: HomeItemContext) ->

        BookedAppointmentOverviewItem(
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            HomeItemType.AFTER_SALES_BOOKED_APPOINTMENTS_CONNECTED
        )
    }

    // Same construction as the connected variant, except that it ends with
    // AFTER_SALES_BOOKED_APPOINTMENTS_NON_CONNECTED; the home list requests both variants, so each
    // context gets one of each.
    factory<BookedAppointmentOverviewItem>(AFTER_SALES_BOOKED_ITEMS_NON_CONNECTED) { (homeItemContext: HomeItemContext) ->

        BookedAppointmentOverviewItem(
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            HomeItemType.AFTER_SALES_BOOKED_APPOINTMENTS_NON_CONNECTED
        )
    }

    // Each tyre change item gets its own TyreChangeCampaignTrackerImpl and the context's
    // coroutineScope, so its work is tied to that scope's lifetime, while TyreChangeRepository is
    // the single shared instance.
    factory<TyreChangeItem>(TYRE_CHANGE_CONNECTED) { (homeItemContext: HomeItemContext) ->
        TyreChangeItem(
            get(),
            get(),
            get(),
            get(),
            TyreChangeCampaignTrackerImpl(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.coroutineScope,
            get(),
            HomeItemType.TYRE_CHANGE_CONNECTED
        )
    }

    // Differs from the connected definition only in HomeItemType.TYRE_CHANGE_NON_CONNECTED; the
    // two are kept separate so the home list can hold both at once.
    factory<TyreChangeItem>(TYRE_CHANGE_NON_CONNECTED) { (homeItemContext: HomeItemContext) ->
        TyreChangeItem(
            get(),
            get(),
            get(),
            get(),
            TyreChangeCampaignTrackerImpl(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.coroutineScope,
            get(),
            HomeItemType.TYRE_CHANGE_NON_CONNECTED
        )
    }

    // Its data comes through the ShortcutsProvider single below, so all shortcut items share one
    // provider instance while each has its own queue and events.
    factory<ShortcutsItem> { (homeItemContext: HomeItemContext) ->
        ShortcutsItem(
            get(),
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // The overall mileage helper this item or its collaborators resolve is a factory, so a new one
    // is built for each resolution.
    factory<LicensePlateItem> { (homeItemContext: HomeItemContext) ->
        LicensePlateItem(
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get()
        )
    }

    // Not parameterised and not bound to a context; the trailing comma after the last argument has
    // no effect.
    factory<IconBarStatusFactory> {
        IconBarStatusFactory(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Needs the context's commandQueue as well as both events; the other five constructor values
    // are resolved by type.
    factory<ExtendedInfoItem> { (homeItemContext: HomeItemContext) ->
        ExtendedInfoItem(
            get(),
            get(),
            homeItemContext.commandQueue,
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get()
        )
    }

    // The commandQueue is the second argument here, so constructor order matters when editing
    // these positional lists.
    factory<StatusItem> { (homeItemContext: HomeItemContext) ->
        StatusItem(
            get(),
            homeItemContext.commandQueue,
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // One of the smaller header items, wired only to the show and remove events plus three
    // dependencies from the container.
    factory<InfoItem> { (homeItemContext: HomeItemContext) ->
        InfoItem(
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get()
        )
    }

    // NonConnectivityTrackerImpl is constructed directly and not injected, so a new tracker
    // accompanies each item.
    factory<NoConnectivityServiceStatusItem> { (homeItemContext: HomeItemContext) ->
        NoConnectivityServiceStatusItem(
            homeItemContext.commandQueue,
            get(),
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            NonConnectivityTrackerImpl()
        )
    }

    // Registered as an unqualified factory whose type is inferred from the constructor, so it is
    // looked up as NoConnectivityServiceStatusFallbackHelper.
    factory { NoConnectivityServiceStatusFallbackHelper(get(), get()) }
    // Takes no arguments; each request creates a new configuration object.
    factory { VehicleImageConfiguration() }

    // Takes the context's coroutineScope and a tracker of its own. Its helper and state factory
    // are resolved from the factories registered in this module.
    factory<NoConnectivityServiceStatusFallbackItem> { (homeItemContext: HomeItemContext) ->
        NoConnectivityServiceStatusFallbackItem(
            get(),
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            homeItemContext.coroutineScope,
            NonConnectivityFallbackTrackerImpl()
        )
    }

    // BookingEntryPointImpl is created inline, so every booking item tracks through its own
    // instance.
    factory<NoConnectedVehicleBookingItem> { (homeItemContext: HomeItemContext) ->
        NoConnectedVehicleBookingItem(
            get(),
            homeItemContext.commandQueue,
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            BookingEntryPointImpl()
        )
    }

    // Mirrors the non-connected booking item but needs four more dependencies from the container;
    // both are always placed in the home list.
    factory<ConnectedVehicleBookingItem> { (homeItemContext: HomeItemContext) ->
        ConnectedVehicleBookingItem(
            get(),
            homeItemContext.commandQueue,
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            get(),
            BookingEntryPointImpl()
        )
    }

    // Among its container dependencies are the IncompleteConfigurationService and
    // IncompleteConfigProvider singles and a fresh IncompleteConfigurationViewBinder.
    factory<IncompleteConfigurationItem> { (homeItemContext: HomeItemContext) ->
        IncompleteConfigurationItem(
            get(),
            get(),
            homeItemContext.commandQueue,
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            get()
        )
    }

    // Gets both the context's coroutineScope and its commandQueue, with the queue in a later
    // position than in most other items.
    factory<SiriusXmItem> { (homeItemContext: HomeItemContext) ->
        SiriusXmItem(
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.coroutineScope,
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            get()
        )
    }

    // This build shows the card's stop button only where the session's charging point allows a remote stop, as the
    // battery leaf page (GlobalChargingViewModel) does: the charging point is always fetched.
    single<ChargingDashboardStopButtonHandler> {
        // The anonymous object is registered as a single, so one instance is shared by every
        // dashboard item the container creates.
        object : ChargingDashboardStopButtonHandler {
            /**
             * Has no state and does not suspend in practice; it returns the constant at once.
             */
            override suspend fun shouldFetchChargingPoint() = true
        }
    }

    // A ChargingDashboardHelper is built inline for each dashboard item from five values in the
    // container. The stop button handler it may resolve is the shared single above.
    factory<ChargingDashboardItem> { (homeItemContext: HomeItemContext) ->
        ChargingDashboardItem(
            homeItemContext.commandQueue,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            homeItemContext.coroutineScope,
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
            get(),
            get(),
            ChargingDashboardHelper(
                get(),
                get(),
                get(),
                get(),
                get()
            ),
            get(),
            get(),
            get()
        )
    }

    // Has only two container dependencies besides the events; it does not use the queue or the
    // scope.
    factory<TemporaryAccessCardItem> { (homeItemContext: HomeItemContext) ->
        TemporaryAccessCardItem(
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // The activation card for the charge service, built from four container dependencies, the two
    // events and a final one from the container.
    factory<MercedesMeChargeServiceActivationItem> { (homeItemContext: HomeItemContext) ->
        MercedesMeChargeServiceActivationItem(
            get(),
            get(),
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // InactiveMaintenanceServiceReminderTrackerImpl is created directly for each item and is not
    // shared.
    factory<InactiveMaintenanceServiceReminderItem> { (homeItemContext: HomeItemContext) ->
        InactiveMaintenanceServiceReminderItem(
            get(),
            get(),
            get(),
            InactiveMaintenanceServiceReminderTrackerImpl(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // Puts the commandQueue first, unlike most items, so argument order here follows this
    // constructor alone.
    factory<StolenVehicleHelpItem> { (homeItemContext: HomeItemContext) ->
        StolenVehicleHelpItem(
            homeItemContext.commandQueue,
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get()
        )
    }

    // Has no qualifier; the header warning counterpart for remote software updates is a separate
    // type with its own definition below.
    factory<RemoteSoftwareUpdateItem> { (homeItemContext: HomeItemContext) ->
        RemoteSoftwareUpdateItem(
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // Uses the context's queue, events and coroutineScope. Its visibility check,
    // ProfileAssignmentHomeCardVisibility, is a factory and is rebuilt per resolution.
    factory<ProfileAssignmentItem> { (homeItemContext: HomeItemContext) ->
        ProfileAssignmentItem(
            get(),
            homeItemContext.commandQueue,
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.coroutineScope,
            get(),
            get(),
            get()
        )
    }

    // Its data comes from the MmeAlertProvider single, so all such items observe one shared
    // provider.
    factory<MmeAlertItem> { (homeItemContext: HomeItemContext) ->
        MmeAlertItem(
            get(),
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.coroutineScope
        )
    }

    // The only item in this module that takes the context's onLoadImage callback, alongside its
    // queue and scope.
    factory<AppointmentsItem> { (homeItemContext: HomeItemContext) ->
        AppointmentsItem(
            get(),
            homeItemContext.commandQueue,
            get(),
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.onLoadImage,
            homeItemContext.coroutineScope
        )
    }

    // Backed by the AppSwitcherProvider single; its commandQueue comes third.
    factory<AppSwitcherItem> { (homeItemContext: HomeItemContext) ->
        AppSwitcherItem(
            get(),
            get(),
            homeItemContext.commandQueue,
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent
        )
    }

    // All ten leading dependencies come from the container, among them the PromotionVisibility
    // binding below.
    factory<ServicePromotionItem> { (homeItemContext: HomeItemContext) ->
        ServicePromotionItem(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // Five leading container dependencies come before the queue and events.
    factory<StolenVehicleWarningItem> { (homeItemContext: HomeItemContext) ->
        StolenVehicleWarningItem(
            get(),
            get(),
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // The header-area warning for remote software updates, built with the context's queue and
    // events and six container dependencies.
    factory<RemoteSoftwareUpdateHeaderWarningItem> { (homeItemContext: HomeItemContext) ->
        RemoteSoftwareUpdateHeaderWarningItem(
            get(),
            get(),
            get(),
            get(),
            homeItemContext.commandQueue,
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get()
        )
    }
    // The restoration manager is obtained by a direct SDKProvider call and not through Koin. That
    // call runs each time this factory runs, and the value cannot be overridden in this module.
    factory<IncompleteFuelAndPayItem> { (homeItemContext: HomeItemContext) ->
        IncompleteFuelAndPayItem(
            SDKProvider.provideRestorationManager(),
            homeItemContext.commandQueue,
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get()
        )
    }

    // Same argument layout as StolenVehicleHelpItem, with the queue first; the trailing comma
    // after the last argument is allowed by Kotlin.
    factory<StolenVehicleHelpNoCaseItem> { (homeItemContext: HomeItemContext) ->
        StolenVehicleHelpNoCaseItem(
            homeItemContext.commandQueue,
            get(),
            get(),
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            get(),
            get(),
        )
    }

    // Takes the context's coroutineScope but no commandQueue.
    factory<FamilyPanelsItem> { (homeItemContext: HomeItemContext) ->
        FamilyPanelsItem(
            get(), //MyCarProvider
            get(), //FeatureVisibilityChecker
            get(), //FamilyPanels
            homeItemContext.showEvent,
            homeItemContext.removeEvent,
            homeItemContext.coroutineScope
        )
    }

    // The providers from here on that are registered with single hold one instance for the
    // container's lifetime, so any state they keep is shared across all home lists and contexts.
    single { AppSwitcherProvider(get(), get()) }
    // Bound only to the interface, so a request for HomeImpressionEventTrackingImpl by its
    // concrete type would not resolve; HomeWarningItem gets it through this binding.
    single<HomeImpressionEventTracking> { HomeImpressionEventTrackingImpl(get()) }
    single { IncompleteConfigProvider(get(), get(), get()) }
    // androidContext() needs Koin to have been started with an Android context, and Koin throws if
    // none was set.
    single { IncompleteConfigurationService(androidContext()) }
    factory { IncompleteConfigurationViewBinder() }
    single { MmeAlertProvider(get(), get(), get()) }
    // A factory, unlike the service above, so each request builds a new creator from the
    // application context.
    factory { OverallMileageInfoCreator(androidContext()) }
    factory { ProfileAssignmentHomeCardVisibility(get(), get(), get()) }
    // Consumers must request PromotionVisibility; ServicePromotionVisibility itself is not
    // registered as its own type.
    factory<PromotionVisibility> { ServicePromotionVisibility(get()) }
    factory { ServiceStatusFallbackStateFactory(get(), get()) }
    single { ShortcutsProvider(get(), get(), get(), get()) }
    factory { StolenVehicleHelpFeatureVisibility(get(), get(), get()) }
    single { StoreRepository(get()) }
    // The single shared tyre change repository behind both TyreChangeItem variants, bound to its
    // interface.
    single<TyreChangeRepository> { TyreChangeRepositoryImpl(get(), get(), get(), get(), get()) }
    single { UserAppointmentProvider(androidContext(), get()) }
    // Bound to VehicleImageProvider, so this implementation is the one that the interface request
    // returns.
    single<VehicleImageProvider> { VehicleImageProviderImpl(androidContext()) }
    single<HomeTracking> { HomeTrackingImpl() }
    // Each resolution builds a new interactor, so any state it holds is not shared between
    // callers.
    factory { IsIncompleteConfigurationCardVisibleInteractor(get()) }
}
