/*
 * Declares Koin definitions for the car status widget group: a qualified factory builds the group
 * from six widget factories, and the other definitions supply those factories and their helpers,
 * with each dependency resolved through get(). Every definition except the trip data helper is a
 * factory, so each resolution creates a new instance, while the trip data helper is one shared
 * instance. The header strategy receives its string resource as a parameter at resolution time.
 */
package com.ixtatia.mycar.di.widget

import com.ixtatia.mycar.R
import com.ixtatia.mycar.di.CAR_STATUS_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.di.RESOURCE_HEADER_RESOLUTION_STRATEGY_QUALIFIER
import com.ixtatia.mycar.screen.shared.featurevisibility.service.BasicRemoteServicesChecker
import com.ixtatia.mycar.screen.vehicle.widget.ResourceHeaderResolutionStrategy
import com.ixtatia.mycar.screen.vehicle.widget.factory.EcoDisplayWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.OtaVehicleUpdateWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.TripDataWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleSearchWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.TirePressureWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.TirePressureWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.VehicleStatusWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.VehicleStatusWidgetHelper

import org.koin.dsl.module
import com.ixtatia.mycar.screen.vehicle.widget.factory.TripDataWidgetHelper

val carStatusWidgetModule = module {

    // Callers must request this with the same qualifier. The six child factories are resolved anew
    // on each call and passed in this list order.
    factory(qualifier = CAR_STATUS_WIDGET_FACTORY_QUALIFIER) {
        StandardWidgetGroupFactory(
            headerResId = R.string.mystar_vehicle_tab_category_header_car_status,
            testAutomationId = R.id.car_status_header_widget,
            context = get(),
            factories = listOf(
                get<VehicleSearchWidgetFactory>(),
                get<TirePressureWidgetFactory>(),
                get<TripDataWidgetFactory>(),
                get<VehicleStatusWidgetFactory>(),
                get<OtaVehicleUpdateWidgetFactory>(),
                get<EcoDisplayWidgetFactory>()
            ),
            trackingLinkName = "car_status"
        )
    }

    // Needs a parameter when resolved: the first injected parameter is destructured as an Int and
    // passed on as the header value, so resolving it without one raises an error.
    factory(qualifier = RESOURCE_HEADER_RESOLUTION_STRATEGY_QUALIFIER) { (headerStringValue: Int) ->
        ResourceHeaderResolutionStrategy(
            context = get(),
            headerStringValue = headerStringValue
        )
    }

    factory {
        VehicleSearchWidgetFactory(
            featureVisibilityChecker = get(),
            vehicleDataProvider = get(),
            vvrVisibility = get(),
            mHelper = get(),
            context = get(),
            vehicleTabExpiringService = get()
        )
    }

    factory {
        // The remote services checker is built directly here instead of being resolved, so each
        // widget factory gets its own new instance, which the container cannot substitute.
        TirePressureWidgetFactory(
            featureVisibilityChecker = get(),
            basicRemoteServicesChecker = BasicRemoteServicesChecker(),
            vvrVisibility = get(),
            context = get(),
            tirePressureStatusEvaluator = get(),
            mHelper = get(),
            vehicleTabExpiringService = get()
        )
    }

    factory {
        TirePressureWidgetHelper(
            viewMapper = get(),
            tirePressureHelper = get()
        )
    }

    factory {
        TripDataWidgetFactory(
            context = get(),
            widgetViewMapper = get(),
            tripDataWidgetHelper = get(),
            tripDataHelper = get(),
            vehicleTabExpiringService = get()
        )
    }

    factory {
        VehicleStatusWidgetFactory(
            featureVisibilityChecker = get(),
            context = get(),
            widgetHelper = get(),
            mHelper = get()
        )
    }

    factory {
        VehicleStatusWidgetHelper(
            viewMapper = get(),
            expiringService = get()
        )
    }

    factory {
        OtaVehicleUpdateWidgetFactory(
            remoteSoftwareUpdateRepository = get(),
            featureVisibilityChecker = get(),
            context = get(),
            mHelper = get(),
            widgetViewMapper = get(),
            vehicleTabExpiringService = get()
        )
    }
    // Declared as single, unlike the other definitions, so every factory that injects it shares
    // one instance. Its two constructor arguments are passed by position, each resolved by its
    // parameter type.
    single { TripDataWidgetHelper(get(), get()) }
}
