/*
 * Registers the leaf pages' screens with Koin: tire pressure, trip data, battery calibration,
 * occupant presence detection, remote software updates, beta programme, SiriusXM, schedule
 * charging, Urban Guard snapshots, news flash, incidence detection and charging. Most entries are
 * factories, so every request builds a new object; the singles are the ones whose state or network
 * client must be shared, such as the update repository, the news flash service and session, and
 * the snapshot storage and parsers. ViewModels are declared with viewModel, and some take
 * call-site parameters by position. Constructor arguments are resolved by type only when an object
 * is first requested, so the order of definitions in the block does not matter. Every type and
 * name asked for must be registered in the running Koin container.
 */
package com.ixtatia.mycar.leafpage

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.carstatus.domain.vehicle.zev.IsNoCalibrationRequestInteractor
import com.ixtatia.mycar.core.contract.sellerinfo.SellerInfoPopupDisplay
import com.ixtatia.mycar.leafpage.charginglimitation.ChargingLimitationViewModel
import com.ixtatia.mycar.leafpage.charginglimitation.ChargingLimitationViewService
import com.ixtatia.mycar.leafpage.charginglimitation.helper.ChargingLimitationHelper
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachViewModel
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachViewService
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationViewModel
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationViewService
import com.ixtatia.mycar.leafpage.hvbatterycalibration.domain.SetMaxSocInteractor
import com.ixtatia.mycar.leafpage.newsflash.repository.MockNewsFlashRepository
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashMHelper
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashRepository
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashRepositoryImpl
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashSettingsRepository
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.NewsFlashService
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.HeadersFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.AcceptHeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.CiamIdHeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.HeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.MarketHeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.RegionHeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.SelectedLanguagesFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.TokenHeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories.VinHeaderFactory
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.url.NewsFlashEndpoint
import com.ixtatia.mycar.leafpage.newsflash.ui.NewsFlashCategoryMapper
import com.ixtatia.mycar.leafpage.newsflash.ui.customization.NewsFlashCustomizationParamFactory
import com.ixtatia.mycar.leafpage.newsflash.ui.customization.NewsFlashCustomizationViewModel
import com.ixtatia.mycar.leafpage.newsflash.ui.customization.NewsFlashCustomizationViewService
import com.ixtatia.mycar.leafpage.newsflash.ui.main.NewsFlashCustomizationSession
import com.ixtatia.mycar.leafpage.newsflash.ui.main.NewsFlashViewModel
import com.ixtatia.mycar.leafpage.newsflash.ui.main.NewsFlashViewService
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateMapper
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewModel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewStateService
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionbutton.OccupantPresenceDetectionActionButtonVisibilityProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.OccupantPresenceDetectionActionStepsContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.RemainingTimeCalculation
import com.ixtatia.mycar.leafpage.occupantpresencedetection.domain.OccupantPresenceDetectionDeactivateAlarmInteractor
import com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline.OccupantPresenceDetectionInfoLineContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard.OccupantPresenceDetectionMainCardContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.onboarding.OccupantPresenceDetectionSharedPrefsRepository
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionStatusLineActionsContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionStatusLineContentProvider
import com.ixtatia.mycar.leafpage.qrscanner.QrScannerViewModel
import com.ixtatia.mycar.leafpage.remotekeydeactivation.ServiceInfoPopupFactory
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewModel
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewService
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailViewService
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsViewModel
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.CreateUpdateFailedInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.GetRemoteUpdateStateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.GetUpdateInFailState
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.HasUpdatesInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.IsInstallingUpdateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.IsStartingUpdateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.MarkUpdateFailureAsDisplayed
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.MarkUpdateFailureAsNotDisplayed
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.RemoteSoftwareUpdatePreferences
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.RemoteSoftwareUpdateTrackingInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.ShouldShowUpdateFailedPopup
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.SynchroniseRemoteUpdateStateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.TriggerRemoteUpdateInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationViewModel
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.NotificationRepository
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateLocalDataSource
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramActionsServicePublisherImpl
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramRemoteDataSourceInt
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramErrorParser
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRemoteDataSource
import com.ixtatia.mycar.screen.leafpage.betaprogram.networking.BetaProgramRetrofitClient
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.BetaProgramRemoteDataSource
import com.ixtatia.mycar.screen.leafpage.siriusxm.networking.SiriusXmRetrofitClient
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmCache
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmRemoteDataSource
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmRepository
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmRepositoryInt
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteUpdateVVRSynchronizer
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.SharedPrefNotificationRepository
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleChargingViewModel
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleChargingViewService
import com.ixtatia.mycar.leafpage.schedulecharging.timepicker.TimePickerResult
import com.ixtatia.mycar.leafpage.schedulecharging.timepicker.TimePickerViewModel
import com.ixtatia.mycar.leafpage.sellerinfo.SellerInfoPopupDisplayImpl
import com.ixtatia.mycar.leafpage.sellerinfo.SellersInfoViewModel
import com.ixtatia.mycar.leafpage.tirepressure.TireImportantInfoFactory
import com.ixtatia.mycar.leafpage.tirepressure.TireLabelFactory
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureViewMapper
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureViewModel
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureViewService
import com.ixtatia.mycar.leafpage.tirepressure.TireStatusLineFactory
import com.ixtatia.mycar.leafpage.tirepressure.TireTopViewStateFactory
import com.ixtatia.mycar.leafpage.tripdata.TripDataViewModel
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramMapper
import com.ixtatia.mycar.leafpage.tripdata.domain.GetConsumptionDiagramData
import com.ixtatia.mycar.leafpage.tripdata.domain.SdkServiceDetailNavigationFactory
import com.ixtatia.mycar.leafpage.tripdata.domain.TripDataTrackingService
import com.ixtatia.mycar.leafpage.tripdata.domain.TripDataTrackingServiceImpl
import com.ixtatia.mycar.leafpage.tripdata.ui.ItemsCollapse
import com.ixtatia.mycar.leafpage.urbanguard.BlockingStateViewService
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringService
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewModel
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewService
import com.ixtatia.mycar.leafpage.urbanguard.CarSnapshotViewMapper
import com.ixtatia.mycar.leafpage.urbanguard.ImageDataRepository
import com.ixtatia.mycar.leafpage.urbanguard.SnapshotUtils
import com.ixtatia.mycar.leafpage.urbanguard.UgssKeyManager
import com.ixtatia.mycar.leafpage.urbanguard.crypto.UrbanGuardCryptoManager
import com.ixtatia.mycar.leafpage.urbanguard.gallery.SnapshotsGalleryViewModel
import com.ixtatia.mycar.leafpage.urbanguard.parser.CarSnapshotParser
import com.ixtatia.mycar.leafpage.urbanguard.parser.TarExtractor
import com.ixtatia.mycar.leafpage.urbanguard.parser.TarExtractorUtils
import com.ixtatia.mycar.leafpage.urbanguard.parser.XmlFileParser
import com.ixtatia.mycar.leafpage.urbanguard.storage.ImageStorageManager
import com.ixtatia.mycar.leafpage.urbanguard.storage.SnapshotsPreferences
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewModel
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewService
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import kotlinx.coroutines.Dispatchers

import mercedesbenz.data.common.configuration.Region

import com.ixtatia.mycar.leafpage.tripdata.GetTripDataItems
import com.ixtatia.mycar.leafpage.tripdata.TripDataItemProcessor
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataConversionTools
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataCreator
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataFromResetCreator
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataFromStartCreator
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataIdGenerator
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.consumption.TripDataConsumption
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.consumption.TripDataConsumptionInfoPopupCreator
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.distance.TripDataDistance
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.speed.TripDataSpeed
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.time.TripDataTime
import com.ixtatia.mycar.screen.leafpage.tripdata.GetTripDataFromResetItems
import com.ixtatia.mycar.screen.leafpage.tripdata.GetTripDataFromStartItems
import com.ixtatia.mycar.screen.leafpage.tripdata.GetTripDataOverviewItems
import com.ixtatia.mycar.screen.leafpage.tripdata.JourneysToTripDataMapper
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataHelper
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataItemProcessorImpl
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataServiceCheck
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.mycar.screen.leafpage.warnings.WarningIconColorHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.ixtatia.mycar.core.contract.vehicle.charging.ScheduleChargingTimerService
import com.ixtatia.mycar.leafpage.shared.BlockingStatusLineConfigProvider
import com.ixtatia.mycar.screen.leafpage.NewsFlashMHelperImpl
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataCompatibilityHelper
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingClockTimerService
import com.ixtatia.mycar.screen.shared.blockingstatuslinehandler.BlockingStatusLineConfigProviderImpl

/**
 * A plain top-level value: creating it registers nothing by itself. Its definitions take effect
 * once the module is loaded into Koin, and each object is built on its first request, not at load
 * time.
 */
val leafPagesKoinModule = module {

    // Each bare get() takes its type from the matching constructor parameter. Adding a parameter
    // to the class therefore needs one more get() here, and a definition somewhere for that type.
    factory { TirePressureViewService(get(), get(), get(), get(), get(), get()) }
    // The tire factories below are factories too, so each service that asks for one gets its own
    // new instance.
    factory { TireTopViewStateFactory() }
    factory { TireImportantInfoFactory(get()) }
    factory { TireStatusLineFactory(get()) }
    factory { TireLabelFactory(get()) }
    // The caller must supply one Boolean through parametersOf; it becomes isSubLeafPage. For
    // example, parametersOf(true) opens the page as a sub leaf page. Omitting the parameter fails
    // when the ViewModel is resolved.
    viewModel { (fromFastLane: Boolean) ->
        TirePressureViewModel(
            tirePressureViewService = get(),
            isSubLeafPage = fromFastLane,
            carStatusManager = get()
        )
    }
    // androidContext() is the Context handed to Koin at start, not an Activity, so the mapper gets
    // no screen-specific resources or theme.
    factory { TirePressureViewMapper(androidContext(), get()) }
    factory { ConsumptionDiagramMapper(androidContext()) }

    // Bound only to the interface. A consumer must ask for TripDataTrackingService; a request for
    // TripDataTrackingServiceImpl finds no definition.
    factory<TripDataTrackingService> {
        TripDataTrackingServiceImpl()
    }

    // The car selector string is the only parameter. Each ViewModel store owner that asks gets a
    // ViewModel tied to the string passed at that call.
    viewModel { (carSelector: String) ->
        SellersInfoViewModel(carSelector)
    }

    // Bound to the contract type from the core module, so other modules can show the seller popup
    // without depending on this implementation.
    factory<SellerInfoPopupDisplay> { SellerInfoPopupDisplayImpl() }

    // Three dependencies are resolved by type at each request, so each diagram loader gets fresh
    // instances of any factory-scoped collaborators.
    factory { GetConsumptionDiagramData(get(), get(), get()) }

    viewModel {
        // Three GetTripDataItems are picked by qualifier: overview, from start and from reset.
        // ItemsCollapse is built directly rather than resolved, so each TripDataViewModel owns a
        // new one that nothing else can inject.
        TripDataViewModel(
            carStatusManager = get(),
            tripDataItemProcessor = get(),
            getOverviewItems = get(INDIVIDUAL_CONSUMPTION_OVERVIEW_QUALIFIER),
            getStartItems = get(INDIVIDUAL_CONSUMPTION_START_QUALIFIER),
            getResetItems = get(INDIVIDUAL_CONSUMPTION_RESET_QUALIFIER),
            getConsumptionDiagramData = get(),
            tripDataItemsCollapse = ItemsCollapse(),
            tripDataTrackingService = get(),
            sdkServiceDetailNavigationFactory = get()
        )
    }

    // The navigation factory takes no dependencies; a new one is created for every ViewModel that
    // requests it.
    factory { SdkServiceDetailNavigationFactory() }

    // The trip data page's items under the qualifiers TripDataViewModel asks for, and the journeys' trip data
    // builders behind them.
    factory<TripDataItemProcessor> { TripDataItemProcessorImpl() }
    factory { TripDataServiceCheck() }
    factory { TripDataHelper(get(), get(), get()) }
    factory { JourneysToTripDataMapper(get()) }
    // All three item loaders are registered under the same type, GetTripDataItems, and only the
    // qualifier tells them apart. An unqualified get<GetTripDataItems>() matches none of them.
    factory<GetTripDataItems>(INDIVIDUAL_CONSUMPTION_OVERVIEW_QUALIFIER) {
        GetTripDataOverviewItems(
            journeysToTripDataMapper = get(),
            tripDataServiceCheck = get(),
            journeyOverviewCreatorFactory = get(),
            vehicleCapabilitiesProvider = get(),
            context = androidContext()
        )
    }
    // The loader for trips counted from start; it is found only through
    // INDIVIDUAL_CONSUMPTION_START_QUALIFIER.
    factory<GetTripDataItems>(INDIVIDUAL_CONSUMPTION_START_QUALIFIER) {
        GetTripDataFromStartItems(
            tripDataServiceCheck = get(),
            journeysToTripDataMapper = get(),
            tripDataFromStartCreator = get(),
            context = androidContext()
        )
    }
    // The loader for trips counted from the last reset. Its arguments are named, so their order
    // here differs from the other two loaders without harm.
    factory<GetTripDataItems>(INDIVIDUAL_CONSUMPTION_RESET_QUALIFIER) {
        GetTripDataFromResetItems(
            journeysToTripDataMapper = get(),
            tripDataFromResetCreator = get(),
            context = androidContext(),
            tripDataServiceCheck = get()
        )
    }
    // The from-start and from-reset creators both ask for TripDataCreator. Because that is a
    // factory, each creator receives its own separate instance rather than a shared one.
    factory {
        TripDataFromStartCreator(vehicleCapabilitiesProvider = get(), tripDataCreator = get(), featureVisibilityChecker = get())
    }
    factory {
        TripDataFromResetCreator(vehicleCapabilitiesProvider = get(), tripDataCreator = get(), featureVisibilityChecker = get())
    }
    // Combines four part builders (distance, time, speed and consumption), each registered as a
    // factory below. Renaming a constructor parameter means changing the named argument here too.
    factory {
        TripDataCreator(featureVisibilityChecker = get(), distance = get(), time = get(), speed = get(), consumption = get())
    }
    // The positional gets for these four builders resolve by parameter type. Their counts must
    // match the constructors exactly: five, five, four and six.
    factory { TripDataDistance(get(), get(), get(), get(), get()) }
    factory { TripDataTime(get(), get(), get(), get(), get()) }
    factory { TripDataSpeed(get(), get(), get(), get()) }
    factory { TripDataConsumption(get(), get(), get(), get(), get(), get()) }
    factory { TripDataConsumptionInfoPopupCreator(get(), get()) }
    factory { TripDataConversionTools(get()) }
    factory { TripDataIdGenerator() }
    factory { TripInfoUtils() }

    // Three positional dependencies. The view service it receives is the factory below, built with
    // the application context.
    viewModel {
        HvBatteryCalibrationViewModel(get(), get(), get())
    }

    factory { SetMaxSocInteractor(get(), get()) }
    // androidContext() fills the second position, so the constructor's second parameter must
    // accept a Context. The other four arguments are resolved by type.
    factory { HvBatteryCalibrationViewService(get(), androidContext(), get(), get(), get()) }
    // The first four arguments are positional and follow constructor order. The last three are
    // named, so they may sit in any order after them.
    factory { RemoteSoftwareUpdateViewService(get(), get(), get(), get(), shouldShowUpdateFailedPopup = get(), hasUpdatesInteractor = get(), createUpdateFailedInfo = get()) }

    viewModel {
        // Four positional dependencies. Among them, the view state service below pulls most of the
        // page's content providers.
        OccupantPresenceDetectionViewModel(get(), get(), get(), get())
    }

    factory {
        OccupantPresenceDetectionDeactivateAlarmInteractor(get())
    }

    factory {
        // Assembles the page from the content providers registered below. The Bluetooth
        // abstraction is looked up under the exact name "ConnectionAutoRefreshable"; a definition
        // under another name or without a name is not matched.
        OccupantPresenceDetectionViewStateService(
            context = androidContext(),
            uiStateMapper = get(),
            statusLineContentProvider = get(),
            statusLineActionsContentProvider = get(),
            infoLineContentProvider = get(),
            lastUpdateTimeFormatter = get(),
            mainCardContentProvider = get(),
            actionStepsProvider = get(),
            actionButtonVisibilityProvider = get(),
            commandProgressViewService = get(),
            mbBluetoothManagerAbstraction = get(named("ConnectionAutoRefreshable"))
        )
    }

    factory {
        OccupantPresenceDetectionActionButtonVisibilityProvider()
    }

    // Built anew on every request, so it must not keep in-memory state that callers expect to
    // share. One dependency is resolved by type.
    factory { OccupantPresenceDetectionSharedPrefsRepository(get()) }

    factory {
        OccupantPresenceDetectionUiStateMapper()
    }

    factory {
        OccupantPresenceDetectionStatusLineContentProvider()
    }

    factory {
        OccupantPresenceDetectionStatusLineActionsContentProvider()
    }

    factory {
        OccupantPresenceDetectionInfoLineContentProvider()
    }

    factory {
        OccupantPresenceDetectionMainCardContentProvider()
    }

    factory {
        // Takes one dependency by type. The remaining time calculation below uses the Application
        // itself rather than androidContext().
        OccupantPresenceDetectionActionStepsContentProvider(get())
    }

    factory {
        // androidApplication() returns the Application object and fails if Koin was started with a
        // Context that is not one.
        RemainingTimeCalculation(androidApplication(), get())
    }

    // Used both by the update page's view service and by the details view service; each gets its
    // own instance.
    factory { CreateUpdateFailedInfo(get()) }

    // HasUpdatesInteractor is consumed by the view service and by GetRemoteUpdateStateInteractor.
    // As a factory, each receives a separate instance.
    factory { HasUpdatesInteractor(get(), get()) }
    factory { ShouldShowUpdateFailedPopup(get(), get()) }
    factory { MarkUpdateFailureAsDisplayed(get()) }
    factory { RemoteSoftwareUpdateTrackingInteractor() }
    factory { RemoteSoftwareUpdatePreferences(get()) }

    viewModel {
        // Every argument is named and resolved by type. synchroniseRemoteUpdateStateInteractor is
        // a single, so this ViewModel and the details ViewModel share one instance of it.
        RemoteSoftwareUpdateViewModel(
            viewService = get(),
            commandProgressViewService = get(),
            carStatusManager = get(),
            activeFeatureFlagsManager = get(),
            triggerRemoteUpdateInteractor = get(),
            getRemoteUpdateStateInteractor = get(),
            synchroniseRemoteUpdateStateInteractor = get(),
            markUpdateFailureAsDisplayed = get(),
            remoteSoftwareUpdateTrackingInteractor = get(),
            carCommandProcessor = get()
        )
    }

    single {
        // Single, so every screen that synchronises update state goes through the same interactor
        // over the one shared repository.
        SynchroniseRemoteUpdateStateInteractor(
            remoteSoftwareUpdateRepository = get(),
            carStatusManager = get()
        )
    }

    factory { RemoteUpdateVVRSynchronizer(get()) }
    // Single, so every screen and interactor reads the one update information flow it keeps.
    single { RemoteSoftwareUpdateRepository(get(), get(), get(), get()) }
    // The local and remote data sources are factories, but they are only resolved when the
    // singleton repository is first built, so in practice that repository holds one of each.
    factory { RemoteSoftwareUpdateLocalDataSource(get()) }
    factory { RemoteSoftwareUpdateRemoteDataSource(get()) }

    // Beta programme: the pages' data source on the programme's backend (its calls run on the IO dispatcher), their
    // error parser, and one action service that the list publishes its opt-outs to.
    factory<BetaProgramRemoteDataSourceInt> {
        // BetaProgramRetrofitClient.betaProgramService() is called again on each resolution,
        // because this is a factory and the call sits inside its lambda.
        BetaProgramRemoteDataSource(BetaProgramRetrofitClient.betaProgramService(), get(), Dispatchers.IO)
    }
    // A new parser per request. Consumers ask for the concrete BetaProgramErrorParser type.
    factory { BetaProgramErrorParser() }
    // Registered under its concrete class only. Both the publishing side and the listening side
    // must ask for BetaProgramActionsServicePublisherImpl to reach this one instance.
    single { BetaProgramActionsServicePublisherImpl() }

    // SiriusXM: one client and one cache (the accounts it keeps in memory) for the leaf page and the home tab card.
    single { SiriusXmRetrofitClient(get()) }
    // Each new data source asks the shared singleton client for its service, so all of them sit on
    // the one client instance.
    factory { SiriusXmRemoteDataSource(get<SiriusXmRetrofitClient>().siriusXmService()) }
    // A singleton built with the application context, so the cached accounts live as long as the
    // Koin container.
    single { SiriusXmCache(androidContext(), get()) }
    // Bound only to SiriusXmRepositoryInt. Asking for SiriusXmRepository directly finds no
    // definition.
    single<SiriusXmRepositoryInt> { SiriusXmRepository(get(), get()) }

    // The caller passes the mode string as the single parameter. It is handed through unchanged as
    // the first constructor argument.
    viewModel { (mode: String) ->
        RemoteSoftwareUpdateExplanationViewModel(
            mode,
            get()
        )
    }

    // The caller must pass a RemoteSoftwareUpdateDetailsInfo through parametersOf. The remaining
    // seven arguments come from the container, among them the shared synchronise interactor.
    viewModel { (remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo) ->
        RemoteSoftwareUpdateDetailsViewModel(
            remoteSoftwareUpdateDetailsInfo = remoteSoftwareUpdateDetailsInfo,
            triggerRemoteUpdateStartInteractor = get(),
            viewService = get(),
            getRemoteUpdateStateInteractor = get(),
            synchroniseRemoteUpdateStateInteractor = get(),
            carStatusManager = get(),
            markUpdateFailureAsDisplayed = get(),
            remoteSoftwareUpdateTrackingInteractor = get()
        )
    }
    factory {
        // Built with androidContext() as its application context. It shares the failure-info and
        // failure-popup interactor types with the main update view service, but not their
        // instances, since those are factories.
        RemoteSoftwareUpdateDetailViewService(
            applicationContext = androidContext(),
            durationFormatter = get(),
            createUpdateFailedInfo = get(),
            shouldShowUpdateFailedPopup = get()
        )
    }
    factory {
        // Combines the singleton repository with three state checks (installing, starting, fail
        // state) and HasUpdatesInteractor. Each check is a factory, so this interactor gets its
        // own copies of them.
        GetRemoteUpdateStateInteractor(
            remoteSoftwareUpdateRepository = get(),
            carCommandProcessor = get(),
            carStatusManager = get(),
            hasUpdatesInteractor = get(),
            isInstallingUpdateInteractor = get(),
            isStartingUpdateInteractor = get(),
            getUpdateInFailState = get()
        )
    }
    factory {
        // One dependency by type; consumed only through GetRemoteUpdateStateInteractor here.
        GetUpdateInFailState(get())
    }
    factory {
        IsStartingUpdateInteractor(get())
    }

    factory {
        IsInstallingUpdateInteractor(get())
    }

    factory {
        // Starting an update also resolves MarkUpdateFailureAsNotDisplayed, the counterpart of the
        // MarkUpdateFailureAsDisplayed used by the ViewModels.
        TriggerRemoteUpdateInteractor(
            commandProcessor = get(),
            vehicleInfoManager = get(),
            markUpdateFailureAsNotDisplayedInteractor = get()
        )
    }

    factory {
        // Works on the preferences and the NotificationRepository binding below. The trailing
        // comma after the last argument is valid Kotlin.
        MarkUpdateFailureAsNotDisplayed(
            remoteSoftwareUpdatePreferences = get(),
            notificationRepository = get(),
        )
    }
    // Bound to the interface. Consumers ask for NotificationRepository and receive the
    // SharedPreferences-backed implementation.
    factory<NotificationRepository> {
        SharedPrefNotificationRepository(get())
    }
    factory { ServiceInfoPopupFactory() }

    viewModel {
        // Six named arguments resolved by type. The view service below is built with
        // androidContext() plus one more dependency.
        ScheduleChargingViewModel(
            viewService = get(),
            commandProgressViewService = get(),
            chargingClockTimerCommandProcessor = get(),
            carStatusManager = get(),
            activeFeatureFlagsManager = get(),
            carCommandProcessor = get()
        )
    }

    factory { ScheduleChargingViewService(androidContext(), get()) }

    // The caller passes the TimePickerResult that seeds the picker; it becomes initialConfig.
    // Nothing else is resolved from Koin.
    viewModel { (timePickerResult: TimePickerResult) ->
        TimePickerViewModel(
            initialConfig = timePickerResult
        )
    }

    // The Urban Guard crypto manager, image repository and image storage are singles. Whatever
    // they hold is shared by the monitoring and gallery ViewModels for the life of the container.
    single { UrbanGuardCryptoManager() }
    // A factory, so each consumer gets a new key manager; its one dependency is resolved by type.
    factory { UgssKeyManager(get()) }
    single { ImageDataRepository() }
    single { ImageStorageManager(androidContext()) }
    factory { SnapshotsPreferences(get()) }
    factory { CarSnapshotViewMapper(androidContext()) }
    factory { CarMonitoringViewService(get(), get(), get(), get(), get()) }
    factory { BlockingStateViewService(get(), get(), get()) }
    // A single built from four dependencies. Any factory-scoped dependency is captured once, when
    // the single is first created.
    single { SnapshotUtils(get(), get(), get(), get()) }
    single { XmlFileParser() }
    // Bound to the TarExtractor interface, so the snapshot parser and other consumers must ask for
    // TarExtractor, not TarExtractorUtils.
    single<TarExtractor> { TarExtractorUtils() }
    // Built once with the application context and four dependencies, which typically include the
    // XML parser and the tar extractor singles.
    single { CarSnapshotParser(androidContext(), get(), get(), get(), get()) }
    viewModel {
        CarMonitoringViewModel(
            CarMonitoringService { MBCarKit.damageDetectionInteractor() },
            get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get()
        )
    }
    // Two dependencies by type. Any singletons among them are the same instances the monitoring
    // ViewModel receives.
    viewModel { SnapshotsGalleryViewModel(get(), get()) }

    // Both news flash ViewModels receive this one instance, so a change one of them makes to it is
    // seen by the other.
    single { NewsFlashCustomizationSession() }
    // Seven header factories share the HeaderFactory type, so each is registered under its own
    // name. The name string here and the one in the lookup below must match exactly, or resolution
    // fails at runtime.
    single<HeaderFactory>(named("AcceptHeaderFactory")) { AcceptHeaderFactory() }
    single<HeaderFactory>(named("CiamIdHeaderFactory")) { CiamIdHeaderFactory() }
    single<HeaderFactory>(named("MarketHeaderFactory")) { MarketHeaderFactory(get()) }
    single<HeaderFactory>(named("RegionHeaderFactory")) { RegionHeaderFactory() }
    single<HeaderFactory>(named("TokenHeaderFactory")) { TokenHeaderFactory() }
    single<HeaderFactory>(named("VinHeaderFactory")) { VinHeaderFactory(get()) }
    single<HeaderFactory>(named("SelectedLanguagesHeaderFactory")) { SelectedLanguagesFactory(get()) }
    single<HeadersFactory> {
        // Receives each header factory by name. The names are plain keys: for example,
        // "SelectedLanguagesHeaderFactory" resolves to the SelectedLanguagesFactory class.
        HeadersFactory(
            ioDispatcher = Dispatchers.IO,
            acceptHeaderFactory = get(named("AcceptHeaderFactory")),
            ciamIdHeaderFactory = get(named("CiamIdHeaderFactory")),
            marketHeaderFactory = get(named("MarketHeaderFactory")),
            regionHeaderFactory = get(named("RegionHeaderFactory")),
            selectedLanguagesHeaderFactory = get(named("SelectedLanguagesHeaderFactory")),
            vinHeaderFactory = get(named("VinHeaderFactory")),
            tokenHeaderFactory = get(named("TokenHeaderFactory"))
        )
    }

    single<NewsFlashService> {
        // Region AMAP selects the AM endpoint; every other region, including any added later,
        // selects ECE.
        val endpoint = if (AppFamilyRepo.selectedRegion() == Region.AMAP) NewsFlashEndpoint.AM
        else NewsFlashEndpoint.ECE
        // Read once, when the single is first created. A later change of region or stage does not
        // rebuild this service within the same container.
        val baseUrl = endpoint.getStageBaseUrl(AppFamilyRepo.selectedStage())
        // Gson converts the response bodies. Retrofit's baseUrl requires a URL ending in a slash,
        // so the stage base URL must provide one.
        Retrofit.Builder()
            .baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(NewsFlashService::class.java)
    }

    single<NewsFlashRepository> {
        // with makes the real repository the receiver this. The branch below either returns it as
        // is or wraps it.
        with(NewsFlashRepositoryImpl(get(), Dispatchers.IO, get())) {
            // When the mock flag is set, MockNewsFlashRepository receives the real repository as
            // its second argument. Whichever object is chosen is the single every consumer sees.
            if (get<NewsFlashMHelper>().isMockEnabled)
                MockNewsFlashRepository(get(), this, get(), get())
            else
                this
        }
    }
    // A single, so every screen reads and writes the same settings repository instance.
    single<NewsFlashSettingsRepository> { NewsFlashSettingsRepository(get()) }
    // All six arguments are named. newsFlashRepository is the single chosen above, so the main
    // page sees the mock whenever the mock flag was on at creation.
    factory { NewsFlashViewService(context = androidApplication(), newsFlashSettingsRepository = get(), newsFlashRepository = get(), activeFeatureFlagsManager = get(), newsFlashCategoryMapper = get(), leafPageHeaderTypeEvaluator = get()) }
    factory { NewsFlashCustomizationViewService(context = androidApplication(), leafPageHeaderTypeEvaluator = get(), newsFlashCategoryMapper = get()) }
    // Built with the Application, and shared in type, though not in instance, by both news flash
    // view services.
    factory { NewsFlashCategoryMapper(androidApplication()) }
    viewModel { (isFromLauncher: Boolean) ->
        NewsFlashViewModel(
            newsFlashViewService = get(),
            isSubLeafPage = isFromLauncher,
            newsFlashCustomizationSession = get(),
            customizationParamFactory = NewsFlashCustomizationParamFactory()
        )
    }
    viewModel { (isFromLauncher: Boolean, newsFlash: NewsFlash) ->
        NewsFlashCustomizationViewModel(
            newsFlashCustomizationViewService = get(),
            newsFlashRepository = get(),
            newsFlashCustomizationSession = get(),
            isSubLeafPage = isFromLauncher,
            newsFlash = newsFlash
        )
    }

    factory {
        // UnitProvider is referenced directly rather than resolved from Koin, so it cannot be
        // swapped through this module.
        IncidenceDetectionViewService(
            context = androidContext(),
            formatUtils = get(),
            lastUpdateTimeFormatter = get(),
            unitProvider = UnitProvider
        )
    }

    viewModel {
        // One dependency, resolved by type, which is the view service registered right below.
        EnergizingCoachViewModel(get())
    }

    factory {
        // Built with androidContext() plus one dependency resolved by type.
        EnergizingCoachViewService(androidContext(), get())
    }

    viewModel {
        IncidenceDetectionViewModel(
            carStatusManager = get(),
            incidenceViewService = get(),
            vehicleInfoManager = get(),
            vehicleCapabilitiesProvider = get(),
        )
    }

    viewModel {
        IncidenceDetectionViewModel(
            carStatusManager = get(),
            incidenceViewService = get(),
            vehicleInfoManager = get(),
            vehicleCapabilitiesProvider = get(),
        )
    }
    factory {
        // One dependency by type. This interactor comes from the car status domain package but is
        // registered in this module.
        IsNoCalibrationRequestInteractor(get())
    }

    factory {
        // Both the vehicle capabilities provider and the car status manager are looked up by type
        // from the container.
        ChargingLimitationHelper(
            vehicleCapabilitiesProvider = get(),
            carStatusManager = get()
        )
    }

    // The vehicle battery page's charging state: the charging status and the charging errors of the vehicle's status
    // (flap, compatibility, charging), which the battery service hands on as its ChargingStatusManager.
    factory { com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.ChargingStateViewMapper(androidContext()) }
    // Both view mappers take only the application context, so they render without any Activity
    // theme.
    factory { com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error.ChargingErrorDetailsViewMapper(androidContext()) }
    factory { com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.ChargingStateService(get(), get()) }
    // Bound to the core ChargingStatusManager contract. Each resolution builds a new list of three
    // new error-details factories: flap, then compatibility, then general. A new error kind has to
    // be added to this list by hand.
    factory<com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager> {
        com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.ChargingStatusManagerImpl(
            get(),
            get(),
            listOf(
                com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error.ChargingErrorFlapDetailsFactory(get(), get()),
                com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error.ChargingErrorCompatibilityDetailsFactory(get(), get()),
                com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.error.ChargingErrorDetailsFactory(get(), get()),
            )
        )
    }
    // Six positional dependencies resolved by type, typically including the ChargingStatusManager
    // and ChargingStateService above.
    factory { com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryService(get(), get(), get(), get(), get(), get()) }
    factory { com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error.ChargingErrorsViewService(androidContext(), get(), get()) }

    factory {
        // Receives the ChargingLimitationHelper factory above through its one named argument.
        ChargingLimitationViewService(
            chargingLimitationHelper = get()
        )
    }

    viewModel {
        // Uses the view service above together with the car status manager.
        ChargingLimitationViewModel(
            viewService = get(),
            carStatusManager = get()
        )
    }

    viewModel {
        // Takes no arguments, so it has no access to other definitions in the container.
        QrScannerViewModel()
    }

    factory { WarningIconColorHandler() }
    // Bound to the interface and built once. Every blocking status line shares one config
    // provider.
    single<BlockingStatusLineConfigProvider> { BlockingStatusLineConfigProviderImpl(get()) }
    // The interface comes from the core contract, and the implementation lives in this module's
    // screen package. As a single, it is created once with three dependencies.
    single<ScheduleChargingTimerService> { ChargingClockTimerService(get(), get(), get()) }
    // The mock flag read by the NewsFlashRepository single above comes from this instance. That
    // flag only matters when the repository is first created.
    single<NewsFlashMHelper> { NewsFlashMHelperImpl(get()) }
    // A single built from two dependencies resolved by type.
    single { TripDataCompatibilityHelper(get(), get()) }
}

/**
 * These qualifiers are the keys used by TripDataViewModel above. A service registered under any
 * other name will not be found. Getters: the module above registers its definitions as the file is
 * initialised, before a stored value below would be set.
 */
val INDIVIDUAL_CONSUMPTION_OVERVIEW_QUALIFIER get() = named("INDIVIDUAL_CONSUMPTION_OVERVIEW_QUALIFIER")
/**
 * Registration and lookup both call the same getter. Changing the string changes both sides
 * together, while renaming the value changes neither key.
 */
val INDIVIDUAL_CONSUMPTION_START_QUALIFIER get() = named("INDIVIDUAL_CONSUMPTION_START_QUALIFIER")
val INDIVIDUAL_CONSUMPTION_RESET_QUALIFIER get() = named("INDIVIDUAL_CONSUMPTION_RESET_QUALIFIER")
