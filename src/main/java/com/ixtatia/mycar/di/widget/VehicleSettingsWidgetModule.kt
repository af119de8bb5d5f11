/*
 * Registers with Koin how to build the car settings widget group and each widget factory in it.
 * Resolving the qualified group builds a StandardWidgetGroupFactory, which resolves the nine
 * widget factories below and passes them as a fixed list along with the group's header text,
 * header view id and tracking name. Every entry uses factory, so each resolution builds new
 * instances rather than sharing one. Constructor arguments are filled by type from whatever this
 * or other modules register.
 */
package com.ixtatia.mycar.di.widget

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper
import com.ixtatia.mycar.di.CAR_SETTINGS_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.NewsFlashServicesChecker
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.BetaProgramWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.EnergizingCoachWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.EnergizingCoachWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.LightSettingsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.NewsFlashWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.OwnersInfoWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.RoutinesWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleDisplaysWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleSettingsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carsettings.RouteSettingsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carsettings.RouteSettingsWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.RcpFeatureManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val vehicleSettingsWidgetModule = module {

    //Widget Group factory for car settings
    factory(CAR_SETTINGS_WIDGET_FACTORY_QUALIFIER) {
        // Every get in the list resolves when the group is built. If any widget factory's own
        // dependencies are not registered, building the whole group fails. Adding a widget to the
        // group takes both a registration below and an entry in this list, and the list is passed
        // in the order written.
        StandardWidgetGroupFactory(
            R.string.mystar_vehicle_tab_category_header_car_settings,
            R.id.vehicle_settings_header_widget,
            get(),
            listOf<WidgetFactory>(
                get<VehicleSettingsWidgetFactory>(),
                get<LightSettingsWidgetFactory>(),
                get<VehicleDisplaysWidgetFactory>(),
                get<RouteSettingsWidgetFactory>(),
                get<NewsFlashWidgetFactory>(),
                get<RoutinesWidgetFactory>(),
                get<OwnersInfoWidgetFactory>(),
                get<BetaProgramWidgetFactory>(),
                get<EnergizingCoachWidgetFactory>(),
            ),
            trackingLinkName = "car_settings",
        )
    }

    //widget factory list with all widgets under Car Settings group
    factory {
        // The named arguments bind each value to its parameter by name. Reordering the constructor
        // parameters needs no change here, but renaming one does.
        VehicleSettingsWidgetFactory(
            featureVisibilityChecker = get(),
            rcpFeatureManager = get(),
            context = get(),
            mHelper = get(),
            vehicleTabExpiringService = get()
        )
    }

    // Each positional get resolves the parameter at that position by its declared type. A change
    // to a constructor parameter's type is picked up without editing this call, provided some
    // module registers the new type.
    factory {
        LightSettingsWidgetFactory(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        VehicleDisplaysWidgetFactory(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        RouteSettingsWidgetFactory(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Takes no arguments and is registered so any constructor that asks for this type can resolve
    // it.
    factory { RouteSettingsWidgetHelper() }

    factory {
        NewsFlashWidgetFactory(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Like the helper above, this has no dependencies and exists here only to be resolved by type.
    factory { NewsFlashServicesChecker() }

    factory {
        RoutinesWidgetFactory(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        OwnersInfoWidgetFactory(
            mHelper = get(),
            context = get(),
        )
    }

    factory {
        BetaProgramWidgetFactory(
            context = get(),
            featureVisibilityChecker = get(),
            mHelper = get(),
        )
    }

    factory {
        // The helper is built inline rather than resolved, so each new factory gets its own
        // helper. androidContext() needs the Android context to have been given to Koin at
        // startup, otherwise this resolution throws.
        EnergizingCoachWidgetFactory(
            featureFlagsManager = get(),
            mHelper = get(),
            widgetHelper = EnergizingCoachWidgetHelper(androidContext(), get()),
            vehicleTabExpiringService = get(),
        )
    }
}
