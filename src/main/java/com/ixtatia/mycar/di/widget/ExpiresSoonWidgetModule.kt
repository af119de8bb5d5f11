/*
 * Registers Koin definitions for the "expires soon" vehicle-tab widget group and its supporting
 * objects. A lookup under EXPIRES_SOON_WIDGET_FACTORY_QUALIFIER builds a
 * StandardWidgetGroupFactory whose only child is a VehicleTabExpiringSoonWidgetFactory. That child
 * receives a VehicleTabExpireAbleWidgetHelper, which wraps a fixed list of widget factories
 * resolved from the container. ExpiringWarningService is a shared instance that also gets a helper
 * built from the same definition. Koin resolves everything lazily at get time, so the order of the
 * definitions in this block does not matter.
 */
package com.ixtatia.mycar.di.widget

import com.ixtatia.mycar.di.EXPIRES_SOON_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.screen.hometab.items.warnings.ExpiringWarningService
import com.ixtatia.mycar.screen.vehicle.widget.factory.AndroidCarKeyWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.AuxHeatWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.ChargeStatusWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.ChargingStationWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.CollisionParkDamageWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.DigitalKeyHandoverWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.EcoDisplayWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.EmergencyKeyDeactivationWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.FuelAndPayWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.LightSettingsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.LockStatusWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.MyChargingStationsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.NewsFlashWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.OtaVehicleUpdateWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.PrecondWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.RemoteEngineStartWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.RoutinesWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.SnapshotsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.SpeedAlertOrSpeedFenceWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.StolenVehicleHelpWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.SunroofWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.TripDataWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleAlarmWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleDisplaysWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleSearchWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.WashAndPayWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carsettings.RouteSettingsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.GeofenceWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.TirePressureWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.ValetProtectWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.VehicleStatusWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.expiringsoon.VehicleTabExpireAbleWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.expiringsoon.VehicleTabExpiringSoonWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.service.ServiceWidgetFactory

import org.koin.dsl.module

/**
 * expiresSoonWidgetModule to inject dependencies for [StandardWidgetGroupFactory]
 */

val expiresSoonWidgetModule = module {
    /**
     * [StandardWidgetGroupFactory] expires soon widget factory
     */
    factory(EXPIRES_SOON_WIDGET_FACTORY_QUALIFIER){
        // The group is given a one-element list, so the expiring-soon factory is its only content.
        // "expires_soon" is passed as the group's tracking link name. Every lookup under the
        // qualifier builds a new group and, through the factory definition below, a new child
        // factory.
        StandardWidgetGroupFactory(
            context = get(),
            factories = listOf(
                get<VehicleTabExpiringSoonWidgetFactory>()
            ),
            trackingLinkName = "expires_soon"
        )
    }

    // Because this is a factory definition, each request builds a new helper and resolves every
    // listed factory again, following whatever scope those types are registered with.
    factory {
        // Every type in this list must be registered in some loaded Koin module. If one is
        // missing, Koin does not fail when the module loads; the lookup fails when a helper is
        // first requested. That happens, for example, when the qualified group or the warning
        // service is resolved.
        VehicleTabExpireAbleWidgetHelper(
            listOf(
                get<RouteSettingsWidgetFactory>(),
                get<GeofenceWidgetFactory>(),
                get<TirePressureWidgetFactory>(),
                get<ValetProtectWidgetFactory>(),
                get<VehicleStatusWidgetFactory>(),
                get<ServiceWidgetFactory>(),
                get<AndroidCarKeyWidgetFactory>(),
                get<AuxHeatWidgetFactory>(),
                get<PrecondWidgetFactory>(),
                get<ChargeStatusWidgetFactory>(),
                get<ChargingStationWidgetFactory>(),
                get<CollisionParkDamageWidgetFactory>(),
                get<DigitalKeyHandoverWidgetFactory>(),
                get<EcoDisplayWidgetFactory>(),
                get<EmergencyKeyDeactivationWidgetFactory>(),
                get<FuelAndPayWidgetFactory>(),
                get<LightSettingsWidgetFactory>(),
                get<LockStatusWidgetFactory>(),
                get<MyChargingStationsWidgetFactory>(),
                get<NewsFlashWidgetFactory>(),
                get<OtaVehicleUpdateWidgetFactory>(),
                get<RemoteEngineStartWidgetFactory>(),
                get<RoutinesWidgetFactory>(),
                get<SnapshotsWidgetFactory>(),
                get<SpeedAlertOrSpeedFenceWidgetFactory>(),
                get<StolenVehicleHelpWidgetFactory>(),
                get<SunroofWidgetFactory>(),
                get<TripDataWidgetFactory>(),
                get<VehicleAlarmWidgetFactory>(),
                get<VehicleDisplaysWidgetFactory>(),
                get<VehicleSearchWidgetFactory>(),
                get<VehicleSearchWidgetFactory>(),
                get<WashAndPayWidgetFactory>()
            )
        )
    }

    // As a single, one ExpiringWarningService exists per Koin container. The helper definition is
    // a factory, so this service keeps the helper built at its first resolution. That helper is a
    // different object from the ones given to VehicleTabExpiringSoonWidgetFactory instances.
    single {
        ExpiringWarningService(
            remoteControlExpiringService = get(),
            expireableWidgetHelper = get()
        )
    }

    // This is also a factory, so each resolution, including each build of the qualified group
    // above, creates a new instance with its own helper.
    factory {
        // All three arguments are resolved by type. The helper comes from the factory definition
        // in this module; the context and the visibility checker must be provided by other
        // modules.
        VehicleTabExpiringSoonWidgetFactory(
            context = get(),
            featureVisibilityChecker = get(),
            vehicleTabExpireAbleWidgetHelper = get()
        )
    }
}
