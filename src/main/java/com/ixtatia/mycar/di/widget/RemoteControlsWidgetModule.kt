/*
 * Registers Koin bindings that build the remote-controls group of vehicle-tab widgets. One
 * qualified StandardWidgetGroupFactory gathers eight widget factories into an ordered list under a
 * header string and view id. Each of those factories has its own binding that pulls its
 * collaborators from the container. Every binding except the last is a `factory`, so each
 * resolution builds new instances, while the widget update manager is a `single`. Context, the
 * checkers, MHelper, VehicleTabExpiringService and the other requested types must be bound in a
 * loaded module, or Koin throws when the first unbound `get` runs.
 */
package com.ixtatia.mycar.di.widget

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.di.REMOTE_CONTROLS_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.AndroidCarKeyVisibilityHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.AndroidCarKeyWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.AuxHeatWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.DigitalKeyHandoverWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.DigitalKeyHandoverWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.LockStatusWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.OccupantPresenceDetectionWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.PrecondWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.RemoteEngineStartWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.SunroofWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.WindowsWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import org.koin.dsl.module
import com.ixtatia.mycar.screen.vehicle.widget.WidgetUpdateManager
import com.ixtatia.mycar.screen.vehicle.widget.WidgetUpdateManagerImpl

val remoteControlsWidgetModule = module {
    // The qualifier lets this binding sit beside others of the same type, and a caller must pass
    // the same qualifier to receive it. The list holds eight factories in a fixed order, each
    // resolved through its own binding below, so adding a widget to this group needs both a
    // binding and an entry in the list.
    factory<StandardWidgetGroupFactory>(REMOTE_CONTROLS_WIDGET_FACTORY_QUALIFIER) {
        // Because this is a factory binding, each resolution of the group resolves all eight child
        // factories again.
        StandardWidgetGroupFactory(
            /* headerRedId = */ R.string.mystar_vehicle_tab_category_header_remote_controls,
            /* headerWidgetId = */ R.id.remote_controls_header_widget,
            /* context = */ get(),
            /* widgetFactories = */ listOf<ExpirableWidgetFactory>(
                get<LockStatusWidgetFactory>(),
                get<RemoteEngineStartWidgetFactory>(),
                get<SunroofWidgetFactory>(),
                get<WindowsWidgetFactory>(),
                get<DigitalKeyHandoverWidgetFactory>(),
                get<AndroidCarKeyWidgetFactory>(),
                get<AuxHeatWidgetFactory>(),
                get<PrecondWidgetFactory>()
            ),
            trackingLinkName = "remote_controls"
        )
    }

    // The lock status, engine start and sunroof factories take the same six collaborators. Named
    // arguments make the order of these lines independent of the constructor's parameter order.
    factory<LockStatusWidgetFactory> {
        LockStatusWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            carCommandProcessor = get<CarCommandProcessor>(),
            vvrVisibility = get<VvrVisibility>(),
            context = get<Context>(),
            mHelper = get<MHelper>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
        )
    }

    factory<RemoteEngineStartWidgetFactory> {
        RemoteEngineStartWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            carCommandProcessor = get<CarCommandProcessor>(),
            vvrVisibility = get<VvrVisibility>(),
            mHelper = get<MHelper>(),
            context = get<Context>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
        )
    }

    factory<SunroofWidgetFactory> {
        SunroofWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            vvrVisibility = get<VvrVisibility>(),
            mHelper = get<MHelper>(),
            context = get<Context>(),
            carCommandProcessor = get<CarCommandProcessor>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
        )
    }

    // Unlike its neighbours, this factory receives LaunchDarklyRepository and VehicleInfoChecker
    // rather than FeatureVisibilityChecker.
    factory<WindowsWidgetFactory> {
        WindowsWidgetFactory(
            launchDarklyRepository = get<LaunchDarklyRepository>(),
            vvrVisibility = get<VvrVisibility>(),
            mHelper = get<MHelper>(),
            context = get<Context>(),
            carCommandProcessor = get<CarCommandProcessor>(),
            vehicleInfoChecker = get<VehicleInfoChecker>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
        )
    }

    // Arguments here are positional, so they must follow the constructor's parameter order
    // exactly. The helper is constructed directly instead of resolved, so every new factory
    // instance gets its own helper.
    factory<DigitalKeyHandoverWidgetFactory> {
        DigitalKeyHandoverWidgetFactory(
            get<FeatureVisibilityChecker>(),
            get<VehicleCapabilitiesProvider>(),
            get<Context>(),
            DigitalKeyHandoverWidgetHelper(),
            get<WidgetViewMapper>(),
            get<DigitalKeyHandoverSharedPrefsRepository>(),
            get<MHelper>(),
            get<VehicleTabExpiringService>(),
        )
    }

    // The helper is bound separately so that the Android car key binding below can resolve it. Its
    // two collaborators are passed positionally.
    factory<AndroidCarKeyVisibilityHelper> {
        AndroidCarKeyVisibilityHelper(
            get<FeatureVisibilityChecker>(),
            get<MHelper>()
        )
    }

    // This factory receives visibility logic only through the helper and holds no
    // FeatureVisibilityChecker or MHelper of its own.
    factory<AndroidCarKeyWidgetFactory> {
        AndroidCarKeyWidgetFactory(
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
            context = get<Context>(),
            androidCarKeyVisibilityHelper = get<AndroidCarKeyVisibilityHelper>(),
        )
    }

    // The aux heat and precondition factories both take WidgetViewMapper. The precondition factory
    // additionally needs ServiceIdChecker and PrecondStateFactory.
    factory<AuxHeatWidgetFactory> {
        AuxHeatWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            mHelper = get<MHelper>(),
            context = get<Context>(),
            widgetViewMapper = get<WidgetViewMapper>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
        )
    }

    factory<PrecondWidgetFactory> {
        PrecondWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            mHelper = get<MHelper>(),
            context = get<Context>(),
            widgetViewMapper = get<WidgetViewMapper>(),
            serviceIdChecker = get<ServiceIdChecker>(),
            precondStateFactory = get<PrecondStateFactory>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
        )
    }

    // This factory is bound here but is not in the remote-controls list above. It is therefore
    // built only where its type is requested directly.
    factory<OccupantPresenceDetectionWidgetFactory> {
        OccupantPresenceDetectionWidgetFactory(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            vehicleTabExpiringService = get<VehicleTabExpiringService>(),
            context = get<Context>(),
            mHelper = get<MHelper>(),
        )
    }
    // As a single, one WidgetUpdateManagerImpl exists per Koin container, and the first resolution
    // fixes its collaborators for the container's lifetime. Its seven arguments are resolved by
    // the types Kotlin infers from the constructor, so each of those parameter types needs an
    // unqualified binding.
    single<WidgetUpdateManager> { WidgetUpdateManagerImpl(get(), get(), get(), get(), get(), get(), get()) }
}
