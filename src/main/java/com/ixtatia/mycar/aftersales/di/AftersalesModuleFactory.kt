/*
 * Declares a Koin module that wires up aftersales dependencies: the networking pieces (token,
 * ingress provider, header interceptors, stage config and the three API objects built from their
 * config classes), the vehicle service screen factories and the booking price and appointment
 * helpers. Every entry is a factory, so each lookup runs its lambda again and returns a new
 * instance that no other caller shares. Arguments are resolved lazily with get(), so the order of
 * definitions does not matter. Each requested type must have a definition among the loaded modules
 * when the lookup happens, or resolution fails at that point.
 */
package com.ixtatia.mycar.aftersales.di

import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.coordinator.VehicleMaintenancesCoordinator
import com.ixtatia.mycar.aftersales.data.domain.coordinator.VehicleMaintenancesCoordinatorImpl
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceFormatter
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceViewMapper
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.PriceFormatter
import com.ixtatia.mycar.aftersales.data.network.AftersalesApiConfig
import com.ixtatia.mycar.aftersales.data.network.AftersalesApiToken
import com.ixtatia.mycar.aftersales.data.network.AftersalesBookingApiConfig
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.network.AftersalesOffersApiConfig
import com.ixtatia.mycar.aftersales.data.network.AftersalesStageConfig
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesApi
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesBookingApi
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesOffersApi
import com.ixtatia.mycar.aftersales.data.network.interceptors.BookingHeadersInterceptor
import com.ixtatia.mycar.aftersales.data.network.interceptors.HeadersInterceptor
import com.ixtatia.mycar.aftersales.data.network.interceptors.OffersHeadersInterceptor
import com.ixtatia.mycar.aftersales.data.network.interceptors.UserAgentInterceptor
import com.ixtatia.mycar.aftersales.data.utils.AftersalesTimeUtils
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewService
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMeKeyCreator
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceAftersalesFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceBatteryFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceCarHealthFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceStatusFactory
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServicesFeatures
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup.HvBatteryHealthViewService
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.aftersales.utils.app.AppUtils
import com.ixtatia.mycar.aftersales.utils.app.AppUtilsImpl
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeBetweenUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val aftersalesFactoryModule = module {
    factory {
        AftersalesApiToken()
    }
    factory {
        AftersalesIngressProvider()
    }
    // Bound under the AppUtils interface type, so lookups must ask for AppUtils, as
    // UserAgentInterceptor does. A lookup for AppUtilsImpl would find no definition.
    // androidContext() requires the Android context to have been supplied when Koin was started.
    factory<AppUtils> { AppUtilsImpl(androidContext()) }
    factory {
        UserAgentInterceptor(get<AppUtils>())
    }
    factory {
        // AppFamilyRepo.selectedRegion() is called each time an interceptor is created, so an
        // instance keeps the region that was selected at its creation. The booking and offers
        // interceptors below follow the same rule.
        HeadersInterceptor(get(), get(), AppFamilyRepo.selectedRegion())
    }
    factory {
        BookingHeadersInterceptor(get(), get(), AppFamilyRepo.selectedRegion())
    }
    factory {
        OffersHeadersInterceptor(get(), get(), AppFamilyRepo.selectedRegion())
    }

    factory {
        // The stage is read from AppFamilyRepo on every resolution, not once when the module
        // loads.
        AftersalesStageConfig(AppFamilyRepo.selectedStage())
    }

    factory<AftersalesApi> {
        // Each AftersalesApi lookup builds a new config object and then calls its factory method.
        // The three get() calls are matched by the constructor's parameter types. The booking and
        // offers APIs below are built the same way.
        AftersalesApiConfig(
            androidContext(), get(), get(), get()
        ).createAftersalesApi()
    }
    factory<AftersalesBookingApi> {
        AftersalesBookingApiConfig(
            androidContext(),
            get(),
            get(),
            get()
        ).createAftersalesBookingApi()
    }

    factory<AftersalesOffersApi> {
        AftersalesOffersApiConfig(
            androidContext(),
            get(),
            get(),
            get()
        ).createAftersalesOffersApi()
    }
    factory {
        AftersalesTimeUtils()
    }
    factory {
        // The explicit type arguments fix which definitions are looked up, independent of the
        // constructor's declared parameter types.
        VehicleServicesFeatures(
            get<FeatureVisibilityCheckerAbstraction>(), get<ServiceIdStatusManager>()
        )
    }
    factory {
        VehicleServiceAftersalesFactory(
            get<AftersalesRepository>(),
            get<NextServiceHelper>(),
            get<VehicleServiceViewMapper>(),
            get<FormatTimeUtils>()
        )
    }
    factory {
        VehicleServiceStatusFactory(get(), get(), get())
    }
    factory {
        VehicleServiceBatteryFactory(get(), get(), get())
    }
    factory {
        VehicleServiceCarHealthFactory(get(), get())
    }
    factory {
        HvBatteryHealthViewService(androidContext())
    }
    factory<VehicleMaintenancesCoordinator> {
        // Bound under the VehicleMaintenancesCoordinator interface, so callers must request the
        // interface type rather than the implementation.
        VehicleMaintenancesCoordinatorImpl(
            get<ContactServiceCoordinator>(),
            get<AftersalesTimeUtils>()
        )
    }
    factory { PriceFormatter() }
    factory {
        // BookingRemindMeKeyCreator is built inline instead of being looked up, so each view
        // service gets its own creator. UnitProvider is passed as the object itself rather than
        // resolved from the container.
        BookedAppointmentOverviewViewService(
            context = androidContext(),
            preferenceStorage = get(),
            bookingRemindMeKeyCreator = BookingRemindMeKeyCreator(get<TimeBetweenUtils>()),
            unitProvider = UnitProvider,
            formatTimeUtils = get<FormatTimeUtils>()
        )
    }
    factory {
        // Uses the PriceFormatter factory defined above, so each BookingPriceFormatter receives a
        // new PriceFormatter instance.
        BookingPriceFormatter(get<BookingPriceViewMapper>(), get<PriceFormatter>())
    }
}
