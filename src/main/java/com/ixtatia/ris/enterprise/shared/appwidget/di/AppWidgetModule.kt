/*
 * Registers the app widget's Koin bindings, so that one widget manager, its status loader manager,
 * both view services, the worker starter, the alert service and the helpers are built on first
 * use. Control runs from MyStarWidgetManager into MyStarWidgetStatusLoaderManager, which holds a
 * socket-based loader and a periodic loader. Koin tells the two loaders apart by qualifier. The
 * loaders and the mapper are factories, so each resolution builds a new object. Everything else
 * here is a single.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.di

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.WorkManager
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.app.widget.R
import com.ixtatia.ris.enterprise.shared.appwidget.manager.MyStarWidgetManager
import com.ixtatia.ris.enterprise.shared.appwidget.manager.MyStarWidgetStatusLoaderManager
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetManagerLifecycleObserver
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetPeriodicHandler
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetViewStateManager
import com.ixtatia.ris.enterprise.shared.appwidget.medium.service.MediumWidgetViewService
import com.ixtatia.ris.enterprise.shared.appwidget.service.RangeDataService
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AlertVisibilityHelper
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetAlertService
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetChargingAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetEngineHoodAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetLockStatusAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetParkingBrakeAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetSunroofAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.service.alert.AppWidgetTrunkAlertFactory
import com.ixtatia.ris.enterprise.shared.appwidget.small.service.SmallWidgetViewService
import com.ixtatia.ris.enterprise.shared.appwidget.status.PeriodicWidgetStatusLoader
import com.ixtatia.ris.enterprise.shared.appwidget.status.SocketWidgetStatusLoader
import com.ixtatia.ris.enterprise.shared.appwidget.status.WidgetVehicleStatusLoader
import com.ixtatia.ris.enterprise.shared.appwidget.status.WidgetVehicleStatusMapper
import com.ixtatia.ris.enterprise.shared.appwidget.utils.ServiceStatusHelper
import com.ixtatia.ris.enterprise.shared.appwidget.worker.WidgetWorkerStarter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

const val APP_WIDGET_TAG = "MyStarAppWidget"
/**
 * Both loaders are bound to the same WidgetVehicleStatusLoader type, so these qualifiers are the
 * only way a get() call can pick one of them. Without them, the second definition would clash with
 * the first.
 */
val PERIODIC_STATUS_LOADER: StringQualifier = named("periodic-status-loader")
val SOCKET_STATUS_LOADER: StringQualifier = named("socket-status-loader")

val appWidgetModule: Module = module {
    // The binds clause exposes this one instance as all three interfaces. Lifecycle callbacks,
    // view state requests and periodic handling therefore reach the same object and share its
    // state.
    single {
        MyStarWidgetManager(androidContext(), get(), get(), get(), get<MyStarWidgetStatusLoaderManager>())
    } binds arrayOf(
        WidgetManagerLifecycleObserver::class,
        WidgetViewStateManager::class,
        WidgetPeriodicHandler::class,
    )

    // The constructor takes the socket loader first and the periodic loader second. Swapping the
    // qualifiers would silently swap their roles.
    single {
        MyStarWidgetStatusLoaderManager(
            get<WidgetVehicleStatusLoader>(SOCKET_STATUS_LOADER),
            get<WidgetVehicleStatusLoader>(PERIODIC_STATUS_LOADER),
            get(),
        )
    }

    // The vehicle status repository is taken straight from MBCarKit rather than from Koin.
    factory<WidgetVehicleStatusLoader>(PERIODIC_STATUS_LOADER) {
        PeriodicWidgetStatusLoader(get(), MBCarKit.vehicleStatusRepository(), get(), get())
    }

    factory<WidgetVehicleStatusLoader>(SOCKET_STATUS_LOADER) {
        SocketWidgetStatusLoader(get(), get())
    }

    factory<WidgetVehicleStatusMapper> {
        WidgetVehicleStatusMapper(get())
    }

    // A new RangeDataService is constructed here, so it is not shared with the medium service. The
    // trailing lambda builds the placeholder bitmap only when the service invokes it. The cast
    // requires the resource to load as a BitmapDrawable; any other drawable type throws
    // ClassCastException.
    single {
        SmallWidgetViewService(get(), get(), get(), RangeDataService(androidContext()), get(), get(), get(), androidContext()) {
            val drawable = ContextCompat.getDrawable(androidContext(), R.drawable.vehicle_placeholder)
            (drawable as BitmapDrawable).bitmap
        }
    }

    // This is wired like the small service, but with named arguments. The serviceStatusHelper
    // argument is resolved from the ServiceStatusHelper single declared below.
    single {
        MediumWidgetViewService(
            widgetControlsApi = get(),
            capabilityManager = get(),
            ingressRepository = get(),
            vehicleImageProvider = get(),
            rangeDataService = RangeDataService(androidContext()),
            lastUpdateTimeFormatter = get(),
            localeHelper = get(),
            serviceStatusHelper = get(),
            context = androidContext(),
            vehiclePlaceholderImage = {
                val drawable = ContextCompat.getDrawable(androidContext(), R.drawable.vehicle_placeholder)
                (drawable as BitmapDrawable).bitmap
            },
        )
    }

    // WorkManager and GlanceAppWidgetManager are both created from the application context. This
    // keeps the starter from holding an activity.
    single {
        WidgetWorkerStarter(WorkManager.getInstance(androidContext()), GlanceAppWidgetManager(androidContext()), get())
    }

    single {
        AlertVisibilityHelper(
            featureVisibilityChecker = get(),
            serviceIdStatusManager = get(),
        )
    }

    // The factories are handed to AppWidgetAlertService in this listed order. Each factory
    // receives its single dependency from Koin.
    single {
        AppWidgetAlertService(
            listOf<AppWidgetAlertFactory>(
                AppWidgetLockStatusAlertFactory(get()),
                AppWidgetSunroofAlertFactory(get()),
                AppWidgetChargingAlertFactory(get()),
                AppWidgetParkingBrakeAlertFactory(get()),
                AppWidgetTrunkAlertFactory(get()),
                AppWidgetEngineHoodAlertFactory(get()),
            ),
        )
    }

    single {
        ServiceStatusHelper(get())
    }
}
