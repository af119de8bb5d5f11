/*
 * Registers in Koin a qualified factory that builds the fuel-and-charge widget group. It also
 * registers, without a qualifier, the six widget factories that this group resolves by type. Every
 * entry uses factory rather than single. As a result, each resolution of the group builds new
 * instances of the group and all six child factories.
 */
package com.ixtatia.mycar.di.widget

import com.ixtatia.mycar.R
import com.ixtatia.mycar.di.FUEL_CHARGE_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.screen.vehicle.widget.DynamicHeaderWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.ChargeStatusWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.ChargingStationWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.FuelAndChargeHeaderResolutionStrategy
import com.ixtatia.mycar.screen.vehicle.widget.factory.FuelAndChargeTrackingEvaluator
import com.ixtatia.mycar.screen.vehicle.widget.factory.FuelAndPayWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.MyChargingStationsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.WallboxWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.WashAndPayWidgetFactory
import org.koin.dsl.module

val fuelAndChargeWidgetModule = module {

    // This entry is resolved only through this qualifier. Koin fails at resolution time if any of
    // the six child factories below cannot be found by its concrete type.
    factory(FUEL_CHARGE_WIDGET_FACTORY_QUALIFIER) {
        // The header strategy and tracking evaluator are created inline rather than resolved, so
        // each group gets its own pair. The list fixes the order in which the widget factories are
        // passed in.
        DynamicHeaderWidgetGroupFactory(
            FuelAndChargeHeaderResolutionStrategy(
                vehicleCapabilitiesProvider = get(),
                context = get()
            ),
            get(),
            listOf(
                get<FuelAndPayWidgetFactory>(),
                get<ChargeStatusWidgetFactory>(),
                get<MyChargingStationsWidgetFactory>(),
                get<ChargingStationWidgetFactory>(),
                get<WallboxWidgetFactory>(),
                get<WashAndPayWidgetFactory>()
            ),
            testAutomationId = R.id.fuel_and_charge_header_widget,
            trackingValueEvaluator = FuelAndChargeTrackingEvaluator(
                vehicleCapabilitiesProvider = get()
            )
        )
    }
    factory {
        FuelAndPayWidgetFactory(
            featureVisibilityChecker = get(),
            leafPageOpener = get(),
            mHelper = get(),
            context = get(),
            vehicleTabExpiringService = get()
        )
    }
    factory {
        WashAndPayWidgetFactory(
            featureVisibilityChecker = get(),
            leafPageOpener = get(),
            mHelper = get(),
            context = get(),
            vehicleTabExpiringService = get()
        )
    }
    factory {
        ChargeStatusWidgetFactory(
            featureVisibilityChecker = get(),
            specialCarConditionsChecker = get(),
            mHelper = get(),
            context = get(),
            chargingStatusManager = get(),
            widgetViewMapper = get(),
            vehicleBatteryInfoCreator = get(),
            shouldShowNacsAdapter = get(),
            vehicleTabExpiringService = get()
        )
    }
    // Each unnamed get() takes its type from the constructor parameter in the same position, so
    // these four arguments depend on that parameter order.
    factory {
        MyChargingStationsWidgetFactory(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        ChargingStationWidgetFactory(
            featureVisibilityChecker = get(),
            leafPageOpener = get(),
            mHelper = get(),
            context = get(),
            vehicleTabExpiringService = get()
        )
    }
    factory {
        WallboxWidgetFactory(
            context = get(),
            mHelper = get(),
            featureVisibilityChecker = get()
        )
    }
}
