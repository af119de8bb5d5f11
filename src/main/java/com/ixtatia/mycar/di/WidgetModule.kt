/*
 * Wires the vehicle screen's widgets into Koin. Eight included modules are pulled in, and the
 * named section factories are gathered into one ordered list that GlobalWidgetGroupFactory
 * receives and that is exposed as the WidgetGroupFactory binding. The qualifier constants below
 * link each list entry to the definition registered under the same name. The
 * FeatureVisibilityChecker and ServiceIdChecker definitions are singletons; every other definition
 * here is a factory, which builds a new instance on each lookup.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.di.widget.carStatusWidgetModule
import com.ixtatia.mycar.di.widget.expiresSoonWidgetModule
import com.ixtatia.mycar.di.widget.fuelAndChargeWidgetModule
import com.ixtatia.mycar.di.widget.highlightsWidgetModule
import com.ixtatia.mycar.di.widget.remoteControlsWidgetModule
import com.ixtatia.mycar.di.widget.securityAndSafetyWidgetModule
import com.ixtatia.mycar.di.widget.vehicleCareWidgetModule
import com.ixtatia.mycar.di.widget.vehicleSettingsWidgetModule
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.BasicRemoteServicesChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.FeatureWidgetPositionEvaluator
import com.ixtatia.mycar.screen.vehicle.widget.DynamicHeaderWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.GlobalWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.WidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.CollisionParkDamageWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.EcoDisplayWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import org.koin.dsl.bind

/**
 * Each qualifier must match, by both name and resolved type, a definition registered elsewhere, or
 * resolving the list below fails at runtime.
 */
val HIGHLIGHTS_WIDGET_FACTORY_QUALIFIER = named("highlights-widget-factory")
val EXPIRES_SOON_WIDGET_FACTORY_QUALIFIER = named("expires-soon-widget-factory")
val CAR_STATUS_WIDGET_FACTORY_QUALIFIER = named("car-status-widget-factory")
val VEHICLE_CARE_WIDGET_FACTORY_QUALIFIER = named("vehicle-care-widget-factory")
val REMOTE_CONTROLS_WIDGET_FACTORY_QUALIFIER = named("remote-controls-widget-factory")
val FUEL_CHARGE_WIDGET_FACTORY_QUALIFIER = named("fuel-charge-widget-factory")
val SECURITY_SAFETY_WIDGET_FACTORY_QUALIFIER = named("security-safety-widget-factory")
val CAR_SETTINGS_WIDGET_FACTORY_QUALIFIER = named("car-settings-widget-factory")

val ALL_WIDGET_FACTORIES_QUALIFIER = named("all-widget-factories")

val RESOURCE_HEADER_RESOLUTION_STRATEGY_QUALIFIER = named("resource-header-resolution-strategy")

/**
 * This is the root module for all widgets.
 */
val widgetModule = module {
    // Including these modules makes their definitions resolvable from this module, which the
    // qualified lookups in the list depend on.
    includes(
        vehicleSettingsWidgetModule,
        carStatusWidgetModule,
        vehicleCareWidgetModule,
        fuelAndChargeWidgetModule,
        highlightsWidgetModule,
        expiresSoonWidgetModule,
        remoteControlsWidgetModule,
        securityAndSafetyWidgetModule
    )

    factory {
        // The single dependency is resolved by its constructor parameter type.
        FeatureWidgetPositionEvaluator(
            get()
        )
    }

    factory<WidgetGroupFactory> {
        // The list type is inferred from the constructor parameter, so this lookup must match the
        // qualified definition declared just below.
        GlobalWidgetGroupFactory(get(ALL_WIDGET_FACTORIES_QUALIFIER))
    }

    // Because this is a factory, each lookup resolves all eight entries again. The list order is
    // the order in which the groups are handed to GlobalWidgetGroupFactory.
    factory(ALL_WIDGET_FACTORIES_QUALIFIER) {
        listOf(
            get<StandardWidgetGroupFactory>(HIGHLIGHTS_WIDGET_FACTORY_QUALIFIER),
            get<StandardWidgetGroupFactory>(EXPIRES_SOON_WIDGET_FACTORY_QUALIFIER),
            get<StandardWidgetGroupFactory>(CAR_STATUS_WIDGET_FACTORY_QUALIFIER),
            get<StandardWidgetGroupFactory>(VEHICLE_CARE_WIDGET_FACTORY_QUALIFIER),
            get<StandardWidgetGroupFactory>(REMOTE_CONTROLS_WIDGET_FACTORY_QUALIFIER),
            get<DynamicHeaderWidgetGroupFactory>(FUEL_CHARGE_WIDGET_FACTORY_QUALIFIER),
            get<StandardWidgetGroupFactory>(SECURITY_SAFETY_WIDGET_FACTORY_QUALIFIER),
            get<StandardWidgetGroupFactory>(CAR_SETTINGS_WIDGET_FACTORY_QUALIFIER)
        )
    }

    // The second constructor parameter keeps its default value
    factory {
        // The positional argument comes first because Kotlin only allows positional arguments
        // before the named ones in this call.
        CollisionParkDamageWidgetFactory(
            get(),
            widgetViewMapper = get(),
            featureVisibilityChecker = get(),
            mHelper = get(),
            vehicleTabExpiringService = get()
        )
    }

    // The second constructor parameter keeps its default value
    factory {
        // Explicit type arguments fix the lookups; the rest are inferred from the parameter types.
        EcoDisplayWidgetFactory(
            get<FeatureVisibilityChecker>(),
            widgetViewMapper = get<WidgetViewMapper>(),
            launchDarklyRepository = get<LaunchDarklyRepository>(),
            context = get(),
            mHelper = get(),
            vehicleTabExpiringService = get()
        )
    }

    factory {
        // This has no dependencies, and each request creates a new instance.
        BasicRemoteServicesChecker()
    }
    // The bind call registers this same single instance as FeatureVisibilityCheckerAbstraction as
    // well, so both types resolve to one shared object. Its eight dependencies are resolved by
    // their parameter types.
    single { FeatureVisibilityChecker(get(), get(), get(), get(), get(), get(), get(), get()) } bind FeatureVisibilityCheckerAbstraction::class
    // A single shared instance, with one dependency resolved by its type.
    single { ServiceIdChecker(get()) }
}
