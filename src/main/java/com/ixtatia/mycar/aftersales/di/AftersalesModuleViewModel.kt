/*
 * Registers a Koin module that tells the container how to build each aftersales view model: the
 * vehicle service screen and its detail pages, the online booking sub-pages and the booked
 * appointment screens. Each entry is a factory, so every request for a view model runs its lambda
 * again and returns a new instance. That instance is wired with collaborators looked up by type
 * through get. The module must be loaded alongside modules that define those collaborators,
 * because each get is only resolved when its view model is requested, and it fails then if no
 * definition matches.
 */
package com.ixtatia.mycar.aftersales.di

import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.coordinator.VehicleMaintenancesCoordinator
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceFormatter
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIds
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.utils.AftersalesTimeUtils
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewService
import com.ixtatia.mycar.aftersales.ui.screens.appointment.AppointmentViewModel
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentSummaryViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentSummaryViewModel
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule.RescheduleViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule.RescheduleViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionsViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionsViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products.ProductViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products.ProductViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.reservation.ReservationViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots.TimeslotsViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots.TimeslotsViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalManager
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary.YourBookingSummaryViewModel
import com.ixtatia.mycar.aftersales.ui.screens.legalinspection.LegalInspectionViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.legalinspection.LegalInspectionViewModel
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.MobiloViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.MobiloViewModel
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.subpages.MobiloServiceDetailsViewModel
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.NextServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.NextServiceViewModel
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceAftersalesFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceBatteryFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceCarHealthFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreenViewModel
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceStatusFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServicesFeatures
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup.HvBatteryHealthViewModel
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup.HvBatteryHealthViewService
import com.ixtatia.mycar.aftersales.ui.screens.warranty.WarrantyViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.warranty.WarrantyViewModel
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.aftersales.ui.utils.snackbar.AftersalesSnackBarInteractor
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.HvBatteryHealth
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declared as a top-level val, so the module is built once and can be handed to startKoin or
 * loadKoinModules; its definitions are only registered, not run, until a view model is resolved.
 */
val aftersalesViewModelModule: Module = module {
    // The suppression silences deprecation warnings for this factory lambda only; the other
    // definitions still report them.
    @Suppress("DEPRECATION") factory {
        // Twelve collaborators are passed by position, so the get calls must follow the
        // constructor's parameter order. Each get is typed explicitly, so a reordering gives a
        // compile-time type error unless two neighbouring parameters share a type.
        VehicleServiceScreenViewModel(
            get<CarStatusManager>(),
            get<VehicleServicesFeatures>(),
            get<VehicleServiceAftersalesFactory>(),
            get<VehicleServiceStatusFactory>(),
            get<VehicleServiceBatteryFactory>(),
            get<VehicleServiceCarHealthFactory>(),
            get<ContactServiceCoordinator>(),
            get<AftersalesServiceIds>(),
            get<VehicleServiceViewMapper>(),
            get<FeatureVisibilityCheckerAbstraction>(),
            get<AftersalesBookingProvider>(),
            get<BookedAppointmentOverviewViewService>()
        )
    }

    factory {
        // Takes the same first four dependencies, in the same order, as NextServiceViewModel
        // below; the two differ only in their mapper and in that view model's extra
        // AftersalesServiceIds.
        LegalInspectionViewModel(
            get<VehicleMaintenancesCoordinator>(),
            get<ContactServiceCoordinator>(),
            get<VehicleInfoManager>(),
            get<AftersalesRepository>(),
            get<LegalInspectionViewMapper>()
        )
    }

    factory {
        NextServiceViewModel(
            get<VehicleMaintenancesCoordinator>(),
            get<ContactServiceCoordinator>(),
            get<VehicleInfoManager>(),
            get<AftersalesRepository>(),
            get<NextServiceViewMapper>(),
            get<AftersalesServiceIds>()
        )
    }

    // The caller supplies vin and hvBatteryHealth through parametersOf, and they are matched by
    // position, so the order must stay vin first and the battery health second. A missing or
    // wrongly typed parameter fails when the ViewModel is resolved, not at compile time.
    // hvBatteryHealth must be given: the view model builds its state from it (the popup is built with it).
    factory { (vin: String, hvBatteryHealth: HvBatteryHealth) ->
        HvBatteryHealthViewModel(
            vin,
            hvBatteryHealth,
            get<HvBatteryHealthViewService>(),
            get<CarStatusManager>()
        )
    }

    // The trailing comma after the mapper is allowed by Kotlin and changes nothing in the call.
    factory {
        MobiloViewModel(
            get<VehicleInfoManager>(),
            get<AftersalesRepository>(),
            get<ContactServiceCoordinator>(),
            get<MobiloViewMapper>(),
        )
    }

    factory {
        // Only ContactServiceCoordinator needs a definition for this view model to resolve.
        MobiloServiceDetailsViewModel(
            get<ContactServiceCoordinator>()
        )
    }

    factory {
        // Besides the repository and mapper, this receives AftersalesTimeUtils and
        // ExternalUrlCoordinator, which no other view model in this module takes.
        WarrantyViewModel(
            get<VehicleInfoManager>(),
            get<AftersalesRepository>(),
            get<ContactServiceCoordinator>(),
            get<AftersalesTimeUtils>(),
            get<WarrantyViewMapper>(),
            get<ExternalUrlCoordinator>()
        )
    }

    // OAB Screen ViewModels
    factory {
        // Because this is a factory, every resolution gives a new view model. The booking
        // sub-pages below see the same reservation only if the ReservationManager each receives is
        // one shared instance, which that type's own definition decides. Six view models, from
        // here to BookingSummaryViewModel, take it.
        OabViewModel(
            get<VehicleInfoManager>(),
            get<ReservationManager>(),
            get<AftersalesIngressProvider>()
        )
    }
    factory {
        // BookingPriceFormatter is resolved here and in three other view models; each one gets
        // whatever instance that type's definition provides.
        ProductViewModel(
            get<AftersalesBookingRepository>(),
            get<ProductViewMapper>(),
            get<BookingPriceFormatter>(),
            get<ReservationManager>(),
            get<FeatureVisibilityCheckerAbstraction>()
        )
    }
    factory {
        // Starts with the feature checker rather than the repository, unlike ProductViewModel; the
        // argument order follows this constructor, not its neighbours.
        MobilityOptionsViewModel(
            get<FeatureVisibilityCheckerAbstraction>(),
            get<AftersalesBookingRepository>(),
            get<MobilityOptionsViewMapper>(),
            get<ReservationManager>(),
            get<AftersalesIngressProvider>(),
            get<BookingPriceFormatter>(),
        )
    }
    factory {
        // Needs only vehicle info and the reservation manager to be defined.
        ReservationViewModel(
            get<VehicleInfoManager>(),
            get<ReservationManager>()
        )
    }
    factory {
        // FormatTimeUtils comes from a shared utils package outside aftersales. It is also given
        // to BookingSummaryViewModel, RescheduleViewModel and YourBookingSummaryViewModel.
        TimeslotsViewModel(
            get<AftersalesBookingRepository>(),
            get<ReservationManager>(),
            get<FormatTimeUtils>(),
            get<TimeslotsViewMapper>()
        )
    }
    factory {
        // With thirteen arguments, this is the largest constructor in the module. Its resolution
        // fails if any one of them has no definition, including BuildRegionTypeHelper and
        // BookingLegalManager, which are used only here.
        BookingSummaryViewModel(
            get<BookingSummaryViewMapper>(),
            get<AftersalesIngressProvider>(),
            get<AftersalesBookingRepository>(),
            get<ReservationManager>(),
            get<VehicleInfoManager>(),
            get<CarStatusManager>(),
            get<FormatTimeUtils>(),
            get<AftersalesBookingProvider>(),
            get<AftersalesSnackBarInteractor>(),
            get<BookingLegalManager>(),
            get<BookingPriceFormatter>(),
            get<BuildRegionTypeHelper>(),
            get<FeatureVisibilityCheckerAbstraction>()
        )
    }

    // YB Screen: Viewmodels
    factory {
        // Has no constructor dependencies, so resolving it never depends on other definitions.
        AppointmentViewModel()
    }
    factory {
        // This is the only entry that needs SendToCarRepository, MapNavigator and MapManager, so
        // only it requires the map-related types to be defined.
        AppointmentSummaryViewModel(
            get<SendToCarRepository>(),
            get<MapNavigator>(),
            get<AppointmentSummaryViewMapper>(),
            get<VehicleInfoManager>(),
            get<AftersalesBookingRepository>(),
            get<AftersalesBookingProvider>(),
            get<AftersalesSnackBarInteractor>(),
            get<ContactServiceCoordinator>(),
            get<MapManager>()
        )
    }
    factory {
        // Shares the booking repository, the booking provider and FormatTimeUtils with the summary
        // view models, and adds its own mapper last.
        RescheduleViewModel(
            get<AftersalesBookingRepository>(),
            get<VehicleInfoManager>(),
            get<AftersalesBookingProvider>(),
            get<FormatTimeUtils>(),
            get<RescheduleViewMapper>()
        )
    }

    factory {
        // Needs no repository or manager; only the price formatter, time formatter and feature
        // checker must be defined for it to resolve.
        YourBookingSummaryViewModel(
            get<BookingPriceFormatter>(),
            get<FormatTimeUtils>(),
            get<FeatureVisibilityCheckerAbstraction>()
        )
    }
}
