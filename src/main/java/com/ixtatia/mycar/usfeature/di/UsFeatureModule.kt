/*
 * Declares the Koin dependency graph for the US vehicle-service, scheduling and routines features.
 * View models are registered as factories that pull their collaborators from the graph by
 * constructor parameter type. Shared event flows, scheduling state, cancellation messaging,
 * analytics, encryption and the aftersales repository are singletons, and several are bound under
 * more than one interface so that callers asking for different types receive the same instance and
 * share its state. Nothing is built until a definition is resolved. Every androidContext() call
 * needs the Android context to have been given to Koin at start-up.
 */
package com.ixtatia.mycar.usfeature.di

import androidx.work.WorkManager
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.history.UpcomingAppointmentViewModel
import com.ixtatia.mycar.usfeature.history.VehicleServiceHistoryViewModel
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsEventManager
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsEventService
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsEventsFlowImpl
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsViewModel
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.mycar.usfeature.history.repository.USVehicleServiceBookingRequestMapper
import com.ixtatia.mycar.usfeature.routines.data.encrypt.CryptoKmsHandler
import com.ixtatia.mycar.usfeature.routines.data.networking.RoutinesRetrofitClient
import com.ixtatia.mycar.usfeature.routines.data.networking.RoutinesSkillsRetrofitClient
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSource
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSourceInt
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesSkillsRemoteDataSource
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesSkillsRemoteDataSourceInt
import com.ixtatia.mycar.usfeature.routines.screens.globaloverlaybutton.GlobalOverlayButtonViewModel
import com.ixtatia.mycar.usfeature.routines.screens.landing.RoutinesViewMapper
import com.ixtatia.mycar.usfeature.routines.screens.landing.RoutinesViewModel
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.DeviceSettingsProvider
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.OnboardingRoutinesViewModel
import com.ixtatia.mycar.usfeature.scheduling.ContactDetailsValidator
import com.ixtatia.mycar.usfeature.scheduling.ContactDetailsValidatorImpl
import com.ixtatia.mycar.usfeature.scheduling.DraftAppointmentService
import com.ixtatia.mycar.usfeature.scheduling.DraftAppointmentServiceImpl
import com.ixtatia.mycar.usfeature.scheduling.SchedulingAppointmentsViewModel
import com.ixtatia.mycar.usfeature.scheduling.SchedulingScreenViewModel
import com.ixtatia.mycar.usfeature.scheduling.SchedulingServicesListViewModel
import com.ixtatia.mycar.usfeature.scheduling.SchedulingSummaryViewModel
import com.ixtatia.mycar.usfeature.scheduling.SchedulingTransportationViewModel
import com.ixtatia.mycar.usfeature.scheduling.ServicePartnerMapCardViewModel
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulerAppointmentViewModel
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingEventManager
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingEventService
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingFlowImpl
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingFooterViewModel
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingStateManager
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingStateService
import com.ixtatia.mycar.usfeature.scheduling.compose.summary.RescheduleAppointmentsViewModel
import com.ixtatia.mycar.usfeature.scheduling.compose.summary.RescheduleEvent
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationImpl
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationPub
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationSub
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor
import com.ixtatia.mycar.screen.leafpage.vehicleservice.history.VehicleServiceRetrofitClient
import com.ixtatia.mycar.usfeature.history.networking.VehicleServiceRetrofitImpl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRemoteRepository
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.routines.data.encrypt.CryptoKmsHandlerImpl
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.DeviceSettingsProviderImpl

/**
 * Definitions inside this builder are only recorded; each lambda runs when a matching type is
 * first requested (for single) or on every request (for factory).
 */
val usFeatureModule = module {
    // Only accesses the debug module; it is not included here
    usFeatureDebugModule

    // A factory builds a new view model on every resolution, and nothing in this module ties that
    // instance to a screen's lifecycle.
    factory {
        VehicleServiceTabsViewModel(
            featureVisibilityChecker = get(),
            tabsEventManager = get(),
            vehicleInfoManager = get(),
            ingressRepository = get(),
            schedulingRepository = get(),
            getServiceDealerForSelectedVehicleInteractor = get(),
            analytics = get(),
            serviceSchedulerCancellationSub = get()
        )
    }

    factory {
        // Each bare get() is resolved by the type of the constructor parameter in that position,
        // so every such type must have a definition in the loaded modules or resolution fails at
        // creation time.
        VehicleServiceHistoryViewModel(
            get(),
            get(),
            get()
        )
    }

    factory {
        SchedulingServicesListViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        SchedulingTransportationViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // The explicit type arguments make these two lookups resolve by the named type rather than
        // by inference, which matters when an implementation is registered under an interface.
        SchedulingAppointmentsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<USServiceSchedulingAnalytics>(),
            get<FeatureVisibilityCheckerAbstraction>()
        )
    }

    // The appointment and callback are not in the graph: the caller must supply them as
    // parameters, in this order. The appointment may be null, and the callback receives the
    // RescheduleEvent produced by the view model.
    factory { (appointment: UpcomingServiceAppointment?, onAppointmentRescheduled: (RescheduleEvent) -> Unit) ->
        RescheduleAppointmentsViewModel(
            get(),
            get(),
            appointment,
            onAppointmentRescheduled,
            get()
        )
    }

    factory {
        // The dispatcher is passed in directly rather than resolved from the graph, as in the
        // routines data sources below.
        UpcomingAppointmentViewModel(
            vehicleServiceRepository = get(),
            getServiceDealerForSelectedVehicleInteractor = get(),
            tabsEventManager = get(),
            schedulingEventService = get(),
            featureVisibilityChecker = get(),
            analytics = get(),
            ioDispatcher = Dispatchers.IO,
            serviceSchedulerCancellationSub = get()
        )
    }

    factory {
        SchedulingSummaryViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        SchedulingScreenViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        ServiceSchedulingFooterViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // RoutinesRemoteDataSourceInt is a factory, so this view model and RoutinesViewModel each
        // get their own data source. CryptoKmsHandler and DeviceSettingsProvider are singletons,
        // so those two are shared.
        OnboardingRoutinesViewModel(
            get<WorkManager>(),
            get<RoutinesRemoteDataSourceInt>(),
            get<CryptoKmsHandler>(),
            get<DeviceSettingsProvider>(),
        )
    }
    factory {
        RoutinesViewModel(
            get<CryptoKmsHandler>(),
            get<RoutinesRemoteDataSourceInt>(),
            get<RoutinesSkillsRemoteDataSourceInt>(),
            get<DeviceSettingsProvider>(),
            get<RoutinesViewMapper>(),
        )
    }

    factory {
        GlobalOverlayButtonViewModel(
            get<RoutinesRemoteDataSourceInt>(),
            get<FeatureVisibilityCheckerAbstraction>()
        )
    }

    factory {
        // Five collaborators are resolved purely by parameter type.
        ServicePartnerMapCardViewModel(get(), get(), get(), get(), get()
        )
    }
    factory {
        // The publisher and subscriber sides both resolve to the one
        // ServiceSchedulerCancellationImpl object registered below.
        ServiceSchedulerAppointmentViewModel(
            vehicleServiceRepo = get(),
            getServiceDealerForSelectedVehicleInteractor = get(),
            serviceSchedulerCancellationPub = get(),
            serviceSchedulerCancellationSub = get()
        )
    }

    // As a single, one draft service is shared by every view model that requests
    // DraftAppointmentService.
    single<DraftAppointmentService> { DraftAppointmentServiceImpl() }
    // binds registers the same instance under both interfaces, so a view model resolving the
    // manager and another resolving the service work on one shared object.
    single {
        VehicleServiceTabsEventsFlowImpl()
    }.binds(
        arrayOf(
            VehicleServiceTabsEventManager::class,
            VehicleServiceTabsEventService::class
        )
    )

    single {
        // One instance answers all four scheduling interfaces, so event and state access from any
        // of them goes through the same object.
        ServiceSchedulingFlowImpl()
    }.binds(
        arrayOf(
            ServiceSchedulingEventService::class,
            ServiceSchedulingEventManager::class,
            ServiceSchedulingStateService::class,
            ServiceSchedulingStateManager::class
        )
    )
    single {
        // Built once with the application context from androidContext(), and shared by every view
        // model that takes USServiceSchedulingAnalytics.
        USServiceSchedulingAnalytics(androidContext())
    }

    single {
        // Referenced without a constructor call, so the single holds that object itself. Both
        // bound interfaces therefore resolve to the same instance.
        ServiceSchedulerCancellationImpl
    }.binds(
        arrayOf(
            ServiceSchedulerCancellationPub::class,
            ServiceSchedulerCancellationSub::class
        )
    )

    // Stateless validator registered as a factory under its interface, so callers never depend on
    // ContactDetailsValidatorImpl.
    factory<ContactDetailsValidator> {
        ContactDetailsValidatorImpl()
    }

    factory {
        // Takes the provider by its abstraction type, so whatever implementation the graph binds
        // to MyCarProviderAbstraction is used.
        GetServiceDealerForSelectedVehicleInteractor(get<MyCarProviderAbstraction>())
    }
    factory {
        USVehicleServiceBookingRequestMapper()
    }

    factory<RoutinesRemoteDataSourceInt> { RoutinesRemoteDataSource(get(), Dispatchers.IO) }
    factory { RoutinesRetrofitClient(get<HeaderInterceptor>()).routinesService() }
    // Receives the application context from androidContext() rather than an activity context.
    factory { RoutinesViewMapper(androidContext()) }
    factory<RoutinesRemoteDataSourceInt> { RoutinesRemoteDataSource(get(), Dispatchers.IO) }
    // Like the routines source, it gets its first dependency by type and does its work on
    // Dispatchers.IO.
    factory<RoutinesSkillsRemoteDataSourceInt> { RoutinesSkillsRemoteDataSource(get(), Dispatchers.IO) }
    factory { RoutinesRetrofitClient(get<HeaderInterceptor>()).routinesService() }
    // Each resolution constructs a new client with the shared HeaderInterceptor and returns the
    // service it creates. The registered type is the return type of routinesSkillService().
    factory { RoutinesSkillsRetrofitClient(get<HeaderInterceptor>()).routinesSkillService() }
    // Kept as a single so every routines view model uses the same handler instance.
    single<CryptoKmsHandler> { CryptoKmsHandlerImpl(androidContext()) }
    // Its one dependency is resolved by parameter type.
    single<DeviceSettingsProvider> { DeviceSettingsProviderImpl(get()) }
    // The aftersales API through its client, requests on Dispatchers.IO as the routines data sources do.
    single<VehicleServiceRepositoryInt> {
        // Because this is a single, the Retrofit client and its service are created only once, on
        // first resolution. IngressRepository is passed as an object reference, not resolved from
        // the graph.
        VehicleServiceRemoteRepository(
            VehicleServiceRetrofitClient(VehicleServiceRetrofitImpl(), IngressRepository, get()).vehicleService(),
            get(), Dispatchers.IO, get(), get()
        )
    }
}
