/*
 * Registers Koin bindings that assemble the vehicle care widget group: the qualified
 * StandardWidgetGroupFactory resolves a ServiceWidgetFactory and an OabWidgetFactory, and each of
 * those pulls its own dependencies from the container. Each binding is a factory, so every lookup
 * builds fresh instances.
 */
package com.ixtatia.mycar.di.widget

import com.ixtatia.mycar.R
import com.ixtatia.mycar.di.VEHICLE_CARE_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.OabWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.service.ServiceWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.service.ServiceWidgetHelper
import org.koin.dsl.module

val vehicleCareWidgetModule = module {

    factory<StandardWidgetGroupFactory>(VEHICLE_CARE_WIDGET_FACTORY_QUALIFIER) {
        // The factories reach StandardWidgetGroupFactory in this list order, service first, then
        // OAB.
        val factories = listOf<WidgetFactory>(
            get<ServiceWidgetFactory>(),
            get<OabWidgetFactory>()
        )
        // Koin resolves the unnamed get() by the parameter's type, so a binding for that type must
        // exist in a loaded module, or resolution fails when this group is first requested.
        StandardWidgetGroupFactory(R.string.mystar_vehicle_tab_category_header_vehicle_care, R.id.vehicle_care_header_widget, get(), factories, trackingLinkName = "vehicle_care")
    }

    factory<OabWidgetFactory> {
        OabWidgetFactory(
            context = get(),
            mHelper = get(),
            featureVisibilityChecker = get()
        )
    }

    factory<ServiceWidgetFactory> {
        ServiceWidgetFactory(
            featureVisibilityChecker = get(),
            serviceWidgetCompat = get(),
            context = get(),
            mHelper = get(),
            aftersalesInfoProvider = get(),
            vehicleTabExpiringService = get()
        )
    }

    // Each named argument is resolved lazily on lookup, so a missing binding surfaces only when
    // ServiceWidgetHelper is requested.
    factory<ServiceWidgetHelper> {
        ServiceWidgetHelper(
            starterBatteryHealthAvailability = get(),
            serviceWarningVisibility = get(),
            widgetViewMapper = get(),
            vehicleCapabilitiesProvider = get(),
            aftersalesInfoProvider = get(),
            nextServiceHelper = get(),
            vehicleInfoManager = get()
        )
    }
}
