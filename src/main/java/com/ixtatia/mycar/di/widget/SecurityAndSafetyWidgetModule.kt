/*
 * Registers with Koin the dependencies that build the security-and-safety widget group on the
 * vehicle tab. The qualified StandardWidgetGroupFactory asks the container for each child widget
 * factory by type, and each child gets its collaborators from the same container. Because every
 * definition uses factory rather than single, each request for the group builds a new group, new
 * child factories and new helpers. Many children share the same kinds of collaborators: a
 * FeatureVisibilityChecker, a Context, an MHelper and a VehicleTabExpiringService.
 */
package com.ixtatia.mycar.di.widget

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.di.SECURITY_SAFETY_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.factory.EmergencyKeyDeactivationWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.OccupantPresenceDetectionWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.SnapshotsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.SpeedAlertOrSpeedFenceWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.StolenVehicleHelpWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleAlarmWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.GeofenceWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.ValetProtectWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.ValetProtectWidgetHelper
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import org.koin.dsl.module

val securityAndSafetyWidgetModule = module {

    // Callers must ask for this definition with SECURITY_SAFETY_WIDGET_FACTORY_QUALIFIER, because
    // Koin does not match a qualified definition to an unqualified get of
    // StandardWidgetGroupFactory.
    factory(qualifier = SECURITY_SAFETY_WIDGET_FACTORY_QUALIFIER) {
        // Passes the header text resource, the header view id, the context, eight child factories
        // in a fixed order and the tracking name, so a change to this list changes what the group
        // receives.
        StandardWidgetGroupFactory(
            R.string.mystar_vehicle_tab_category_header_security_safety,
            R.id.security_and_safety_header_widget,
            get<Context>(),
            listOf(
                get<ValetProtectWidgetFactory>(),
                get<GeofenceWidgetFactory>(),
                get<EmergencyKeyDeactivationWidgetFactory>(),
                get<StolenVehicleHelpWidgetFactory>(),
                get<VehicleAlarmWidgetFactory>(),
                get<SpeedAlertOrSpeedFenceWidgetFactory>(),
                get<SnapshotsWidgetFactory>(),
                get<OccupantPresenceDetectionWidgetFactory>()
            ),
            trackingLinkName = "security_and_safety"
        )
    }

    factory {
        // The arguments are positional, so their order must follow the order of the constructor's
        // parameters.
        ValetProtectWidgetFactory(
            get<FeatureVisibilityChecker>(),
            get<Context>(),
            get<ValetProtectWidgetHelper>(),
            get<MHelper>(),
            get<VehicleTabExpiringService>()
        )
    }

    factory {
        // Gets the same shared collaborators as the valet protect factory but no helper, and its
        // arguments are also positional.
        GeofenceWidgetFactory(
            get<FeatureVisibilityChecker>(),
            get<Context>(),
            get<MHelper>(),
            get<VehicleTabExpiringService>()
        )
    }

    factory {
        // Because this is a factory definition, each ValetProtectWidgetFactory above gets its own
        // new helper.
        ValetProtectWidgetHelper(
            get<ValetProtectRepository>(),
            get<WidgetViewMapper>()
        )
    }

    factory {
        // Named arguments keep this call right even if the constructor's parameters are reordered.
        EmergencyKeyDeactivationWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            mHelper = get<MHelper>(),
            context = get<Context>(),
            widgetViewMapper = get<WidgetViewMapper>(),
            vehicleCapabilitiesProvider = get<VehicleCapabilitiesProvider>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>()
        )
    }

    factory {
        // The arguments are positional, so their order must follow the order of the constructor's
        // parameters.
        StolenVehicleHelpWidgetFactory(
            get<StolenVehicleHelpRepository>(),
            get<FeatureVisibilityChecker>(),
            get<ServiceIdChecker>(),
            get<Context>(),
            get<MHelper>(),
            get<VehicleTabExpiringService>()
        )
    }

    factory {
        // Named arguments let these values be passed in an order other than the constructor's.
        VehicleAlarmWidgetFactory(
            context = get<Context>(),
            widgetViewMapper = get<WidgetViewMapper>(),
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            mHelper = get<MHelper>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>()
        )
    }

    factory {
        // The first three arguments are positional, so they must stay in the constructor's first
        // three parameter slots, while the named ones that follow may come in any order.
        SpeedAlertOrSpeedFenceWidgetFactory(
            get<FeatureVisibilityChecker>(),
            get<SpeedAlertWidgetRepository>(),
            get<Context>(),
            widgetViewMapper = get<WidgetViewMapper>(),
            mHelper = get<MHelper>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>()
        )
    }

    factory {
        // Same pattern as the speed alert factory: the first three positional arguments come
        // before the named ones.
        SnapshotsWidgetFactory(
            get<FeatureVisibilityChecker>(),
            get<VehicleCapabilitiesProvider>(),
            get<Context>(),
            mHelper = get<MHelper>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>()
        )
    }
}
