/*
 * Registers, in one Koin module, how the app's screen view models and the helper services they
 * need are built. Most view models are factory definitions, so each injection runs the lambda
 * again and gets a fresh object; Koin fills its constructor arguments from the container with
 * get(), taking each type from the parameter's slot. Helpers that other objects share are single
 * definitions, created on first request and reused after that. A few definitions take values the
 * caller must pass with parametersOf, and four view models exist only inside a Koin scope opened
 * under a given name. The vehicle tab's notification repositories are gathered into one qualified
 * list, which both the bottom-navigation service and UpdateVehicleTableLastDisplayTime read.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.NotificationTopicRepository
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.HighlightDisplayTracker
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.HighlightsNotificationRepository
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.NotificationRepository
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.VehicleTabBottomNavigationInfoFactory
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.VehicleTabNotificationEvaluator
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.defaultVehicleTabBottomNavigationInfo
import com.ixtatia.mycar.screen.main.bottomnavigation.store.StoreTabBottomNavigationInfoFactory
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.leafpage.betaprogram.faq.BetaProgramFAQListViewModel
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramFeedbackViewModel
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramListViewModel
import com.ixtatia.mycar.screen.hometab.HomeViewModel
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.ShortcutsViewModel
import com.ixtatia.mycar.screen.leafpage.alerts.AlertsViewModel
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyViewModel
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorViewModel
import com.ixtatia.mycar.screen.leafpage.appconfigurator.detail.AppConfiguratorDetailViewModel
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondViewModel
import com.ixtatia.mycar.screen.leafpage.betaprogram.cta.BetaProgramCTAViewModel
import com.ixtatia.mycar.screen.leafpage.betaprogram.overview.BetaProgramOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmViewModel
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesViewModel
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryViewModel
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanViewModel
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverViewModel
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding.DigitalKeyHandoverOnboardingViewModel
import com.ixtatia.mycar.screen.leafpage.eco.EcoHomeViewModel
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreViewModel
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineViewModel
import com.ixtatia.mycar.screen.leafpage.engine.popup.VansEnginePopupDialogViewModel
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantViewModel
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewModel
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewModel
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewModel
import com.ixtatia.mycar.screen.leafpage.ownersinfo.OwnersInfoViewModel
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewModel
import com.ixtatia.mycar.screen.leafpage.paw.ProfileAssignmentWizardViewModel
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsPageViewService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsViewModel
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationFallbackViewModel
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationViewModel
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewModel
import com.ixtatia.mycar.screen.leafpage.siriusxm.SiriusXmViewModel
import com.ixtatia.mycar.screen.leafpage.spa.SpaContainerViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpNotAvailableViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpPreLoadingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseCloseViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata.StolenVehicleHelpUserDataEditViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.PersonalCoDriverDisplayViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.cropping.ImageCropViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxReservationData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxChargeHistoryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.qrscan.ChinaWallBoxQrScanViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.settings.ChinaWallBoxSettingsViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChinaWallBoxChargingSummaryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit.ChinaWallBoxEditViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home.NewChinaWallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxPresetChargingViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register.NewChinaWallBoxRegisterViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.accessprotection.AccessProtectionViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.editwallbox.EditWallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.MyWallBoxesViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallboxOtaUpdatesViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.preload.WallBoxPreLoadingViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add.RfidCardsAddViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit.RfidCardsEditViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.intro.RfidCardsIntroViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.RfidCardsOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.WallboxScheduledChargingViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.serviceexplanation.WallBoxServiceExplanationViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.WallBoxSettingsViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add.WallboxAddSharedUserViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.WallboxUserManagementViewModel
import com.ixtatia.mycar.screen.leafpage.warnings.WarningsViewModel
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.WhatIsNewFeatureViewModel
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.WhatIsNewOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewModel
import com.ixtatia.mycar.screen.leafpage.zev.batteryhealth.BatteryHealthAndChargeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreakTimeDurationHelper
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsInfoViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeSinceNTG7ViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeTrackingService
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.GlobalChargingViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.NacsReadMoreViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions.ChargingRestrictionsViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions.ChargingRestrictionsViewService
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error.ChargingErrorsViewModel
import com.ixtatia.mycar.screen.main.HomeNavigationPageViewModel
import com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel
import com.ixtatia.mycar.screen.refactoring.connectivity.LimitedConnectionOverlayViewModel
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewModel
import com.ixtatia.mycar.screen.vehicle.VehicleViewModel
import com.ixtatia.mycar.screen.vehicle.VehicleViewService
import com.ixtatia.mycar.screen.welcome.WelcomeViewModel
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixtatia.mycar.screen.hometab.HomeNoVehicleSelectedTextProvider
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeySharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyViewService
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.AndroidCarKeyStateInteractor
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.AndroidCarKeyStateInteractorImpl
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.DigitalKeyFrameworkManager
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.DigitalKeyFrameworkManagerImpl
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.LoadVehiclePasswordInteractor
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.LoadVehiclePasswordInteractorImpl
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondBr420PopupService
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupService
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureQrParseHelper
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.PCDFeatureManager
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionPreferences
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.CarComponentAdditionalControlConfigFactory
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.sunroof.warn.SunroofAdditionalConfigFactory
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.BitmapHelper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.CoDriverDialogFactory
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.OverlayHelper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.PersonalCoDriverDialogFactory
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.PersonalCoDriverImageLoader
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.repository.PersonalCoDriverSettingsRepository
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.repository.SharedPrefPersonalCoDriverSettingsRepository
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockFlipWindowPopupService
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockPopupService
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthAvailability
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepositoryImpl
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add.WallboxAddSharedUserViewService
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.WallboxUserManagementViewService
import com.ixtatia.mycar.screen.leafpage.whatisnew.flow.FeatureHighlightStateManager
import com.ixtatia.mycar.screen.leafpage.whatisnew.flow.FeatureHighlightStateManagerImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.flow.FeatureHighlightStatusListener
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewRepository
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewRepositoryImpl
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewVisibilityImpl
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewService
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksPopUpHelperImpl
import com.ixtatia.mycar.screen.leafpage.zev.chargingpoint.ChargingPointPopUpHelperImpl
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramTrackingService
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingCompat
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingQrCodeScanOpener
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.CreateFastChargingItemInteractor
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.NacsCache
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.NacsCacheImpl
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ShouldShowNacsAdapterInteractor
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.StopChargingButtonService
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryInfoCreator
import com.ixtatia.mycar.screen.main.GlobalMainActivityHandler
import com.ixtatia.mycar.screen.main.HomeVehicleInfoLoader
import com.ixtatia.mycar.screen.main.MainActivityHandler
import com.ixtatia.mycar.screen.main.TheftCaseRepository
import com.ixtatia.mycar.screen.main.UpdateVehicleTableLastDisplayTime
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfoService
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationStateManager
import com.ixtatia.mycar.screen.main.bottomnavigation.GlobalBottomNavigationInfoService
import com.ixtatia.mycar.screen.main.bottomnavigation.store.StoreTabBatchHandler
import com.ixtatia.mycar.screen.refactoring.connectivity.LimitedConnectionStateManagerImpl
import com.ixtatia.mycar.screen.vehicle.domain.VehicleWidgetSearchService
import com.ixtatia.mycar.screen.vehicle.domain.tracking.search.WidgetTrackingService
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingBreaksPopUpHelper
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.ChargingPointPopUpHelper
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionStateManager
import org.koin.dsl.binds
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.AndroidCarKeyPermissionInteractor
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.AndroidCarKeyPermissionInteractorImpl
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.GetDigitalKeyParingStatusInteractor
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.GetDigitalKeyParingStatusInteractorImpl
import com.ixtatia.mycar.screen.leafpage.androidcarkey.util.BuildVersionProvider
import com.ixtatia.mycar.screen.leafpage.androidcarkey.util.SdkIntProvider
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupResourceViewMapper
import com.ixtatia.mycar.screen.leafpage.damagepictures.XmlUtils
import com.ixtatia.mycar.screen.leafpage.shared.singleevent.PopupViewCreateHelper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockPopupResourceViewMapper
import com.ixtatia.mycar.screen.leafpage.window.WindowPreferences
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryInfoCreatorViewMapper
import com.ixtatia.mycar.screen.vehicle.domain.VehicleWidgetRecentService
import com.ixtatia.mycar.screen.vehicle.domain.VehicleWidgetRecentDataStorage
import com.ixtatia.mycar.screen.hometab.HomeItemProvider
import com.ixtatia.mycar.screen.hometab.shared.ItemProvider
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.WeeklyProfileManager

/**
 * Koin keys each definition by class and qualifier, and generic type arguments are erased, so the
 * List<NotificationRepository> below is stored as a List under this name. Every lookup must pass
 * the same qualifier, as GlobalBottomNavigationInfoService and UpdateVehicleTableLastDisplayTime
 * do; a get() without it would not reach that definition.
 */
private val VEHICLE_TAB_NOTIFICATION_REPOSITORIES = named("vehicle-tab-notification-repositories")

/**
 * Nothing below runs when the module is loaded. A factory lambda runs on every request, and a
 * single lambda runs on the first request, after which its result is reused. A dependency with no
 * matching definition therefore shows up only when the object that needs it is first injected, as
 * a Koin resolution exception at that point.
 */
@Suppress("MaxLineLength","MagicNumber")
val viewModelModule = module {

    // Built fresh for each request; VehicleViewModel below receives one through vehicleViewService
    // = get().
    factory { VehicleViewService(get()) }
    factory {
        // Named arguments tie each dependency to a parameter name, while the first, positional
        // get() takes its type from the constructor's first parameter. Renaming a constructor
        // parameter breaks this call at compile time. Changing the type behind a name needs only
        // that the new type has a definition.
        VehicleViewModel(
            get(),
            screenViewTracker = get(),
            carStatusManager = get(),
            widgetUpdateManager = get(),
            featureInformationStateManager = get(),
            aftersalesInfoProvider = get(),
            activeFeatureFlagsManager = get(),
            vehicleWidgetSearchService = get(),
            vehicleViewService = get(),
            trackingService = get(),
        )
    }

    //Auxheat

    factory { AuxHeatViewModel(get(), get(), get(),get()) }
    // Like most entries here, this is a factory: Koin runs the lambda anew for each injection, so
    // two screens never share one AuxHeatDepartureViewModel.
    factory { AuxHeatDepartureViewModel(get(), get()) }

    //ParkDamageDetection.
    factory { ParkDamageDetectionViewModel(get(), get(), get(), get(), get(), get(), get(),get(), get(), get(), get()) }

    //Sunroof
    factory {
        SunroofViewModel(get(), get(), get(), get())
    }

    //Damage Pictures

    factory { DamagePicturesViewModel(get(), get(), get(), get(),get()) }

    //Damage Pictures Gallery
    factory { DamagePicturesGalleryViewModel(get(), get()) }

    //Damage Pictures Qr Scan
    factory { DamagePicturesQrScanViewModel(get(), get(), get()) }

    //Temperature
    factory { TemperatureViewModel(get(), get(), get(), get(), get()) }

    //Vehicle Access
    factory { VehicleAccessViewModel(get(),get(),get(), get(), get(), get(),get()) }

    // Vehicle Service
    factory { VehicleServiceViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // The Boolean comes from the caller: the destructured lambda parameter takes the first value
    // passed with parametersOf, and injecting without one makes Koin fail when it builds the
    // object. The other five arguments are resolved from the container, and the Boolean goes into
    // the last slot.
    factory { (booleanValue: Boolean) ->
        WindowsViewModel(get(), get(), get(), get(), get(), booleanValue)
    }

    // Vehicle Lock
    factory { VehicleLockViewModel(get(), get(), get(), get(),get(), get(), get(), get()) }

    // Wall box
    factory { AddWallBoxQrScanViewModel(get(),get()) }
    // Unlike the edit and settings screens below, this one takes no caller parameter; all five
    // dependencies come from the container.
    factory { AddWallBoxViewModel(get(),get(),get(),get(),get()) }
    // Each wall box screen from here to the scheduled-charging one is built for the MyWallBox its
    // caller passes with parametersOf, so the view model works on that box rather than on one
    // looked up from the container. The destructured parameter is matched by its position among
    // the passed values, whatever constructor slot it then goes into.
    factory { (wallBox: MyWallBox) -> EditWallBoxViewModel(wallBox,get(),get(),get(),get(),get()) }
    factory { (wallBox: MyWallBox) -> WallBoxSettingsViewModel(wallBox,get(),get(),get(),get(),get()) }
    // Here the wall box goes into the second constructor slot rather than the first. This follows
    // only from the constructor's order; callers still pass the box as the first and only
    // parametersOf value.
    factory { (wallBox: MyWallBox) -> WallboxUserManagementViewModel(get(),wallBox) }
    factory { (wallBox: MyWallBox) -> WallboxAddSharedUserViewModel(get(),wallBox) }
    factory {(wallBox: MyWallBox) -> AccessProtectionViewModel(wallBox,get(),get())  }
    // One positional argument is followed by named ones. Kotlin accepts this because wallBox sits
    // in the constructor's first slot, so moving that parameter would break the call at compile
    // time.
    factory { (wallBox: MyWallBox) -> WallboxOtaUpdatesViewModel(wallBox,
        viewMapper = get(),
        localeHelper = get(),
        myWallBoxesRepository = get(),
        myCarProvider = get(),
        wallBoxOtaUpdatesHelper = get()
    ) }
    // Same pattern as the OTA updates screen, with three named dependencies; reordering those
    // three constructor parameters needs no change here.
    factory { (wallBox: MyWallBox) -> WallboxScheduledChargingViewModel(wallBox,
        myWallBoxesRepository = get(),
        viewMapper = get(),
        myCarProvider = get()
    ) }
    // Unlike the per-box screens above, the RFID card screens take no caller parameter. Whatever
    // they work on must reach them through their container-resolved dependencies.
    factory{ RfidCardsOverviewViewModel(get(), get(), get()) }
    factory{ RfidCardsAddViewModel(get(),get(),get()) }
    factory{ RfidCardsEditViewModel(get(), get(), get()) }
    factory{ RfidCardsIntroViewModel(get()) }

    // Vehicle battery
    factory<VehicleBatteryViewModel> {
        // Registered under the VehicleBatteryViewModel type, so callers request
        // VehicleBatteryViewModel and receive a GlobalChargingViewModel. A request for
        // GlobalChargingViewModel by its own class finds no definition here. Fifteen positional
        // dependencies come before the three named ones.
        GlobalChargingViewModel(get(), get(), get(), get(),get(), get(), get(), get(),get(), get(), get(), get(),get(), get(), get(),
            nacsCache = get(),
            shouldShowNacsAdapter = get(),
            createFastChargingItemInteractor = get()
        )
    }
    // The error text comes from the caller via parametersOf and is passed on unchanged as the
    // first constructor argument. Without it, creation fails.
    factory { (softeqError : String) -> ChargingRestrictionsViewModel(softeqError, get(), get()) }
    factory { ChargingRestrictionsViewService() }
    factory { BatteryHealthAndChargeViewModel(get(), get(), get(), get()) }

    // Charging breaks
    factory { ChargingBreaksViewModel(get(), get(), get()) }
    // It has no constructor dependencies, yet it is a factory, so every request builds a separate
    // helper. Turning it into a single would make all requesters share one.
    factory { ChargingBreakTimeDurationHelper() }
    factory { ChargingProgramsViewModel(get(), get(),get(),get(),get(),get(),get(),get()) }
    // The caller passes the ChargingProgramsInfo, which goes into the last constructor slot after
    // four container-resolved dependencies.
    factory { (chargingProgramsInfo: ChargingProgramsInfo) -> ChargingProgramsInfoViewModel(get(), get(), get(), get(), chargingProgramsInfo) }

    // Remote Engine
    factory { RemoteEngineViewModel(get(),get(),get(),get(), get()) }

    //Wallbox set up China:
    factory { NewChinaWallBoxViewModel(get(), get(), get(), get(), get(), get()) }
    factory { AppConfiguratorViewModel(get(), get()) }
    factory { AppConfiguratorDetailViewModel(get(), get()) }

    //SPA
    factory { SpaContainerViewModel(get())}

    //Car alarm
    factory { CarAlarmViewModel(get(), get(), get(), get(), get(), get()) }

    factory { IntelligentAssistantViewModel(get(),get()) }
    factory { NewChinaWallBoxRegisterViewModel(get(),get(),get()) }
    factory { ChinaWallBoxEditViewModel(get(), get(), get(),get()) }
    factory { ChinaWallBoxQrScanViewModel(get(),get())}
    // The wall box service comes from calling RetrofitClientService.wallBoxService() inside the
    // lambda rather than from get(). It is therefore fetched each time this view model is built,
    // and a Koin override of a definition does not reach it. The reservation passed with
    // parametersOf goes first.
    factory { (reservation : ChinaWallBoxReservationData) ->
        ChinaWallboxPresetChargingViewModel(
            reservation, get(), RetrofitClientService.wallBoxService()
        )
    }
    factory { NewChinaWallBoxChargingSummaryViewModel(get(), get(), get()) }
    factory { NewChinaWallBoxChargeHistoryViewModel(get(), get(), get()) }
    factory {
        // Any of these parameters typed BottomNavigationStateManager or
        // BottomNavigationInfoService resolves to the one GlobalBottomNavigationInfoService single
        // defined below, because that definition binds both interfaces. A parameter typed
        // UpdateVehicleTableLastDisplayTime gets a new instance per view model, built over the
        // qualified vehicle-tab notification list.
        HomeNavigationPageViewModel(get(), get(), get(), get(),
            tabSelectionStateManager = get(),
            updateVehicleTableLastDisplayTime = get(),
            bottomNavigationStateManager = get(),
            chargingApi = get(),
            bottomNavigationInfoService = get(),
            featureVisibilityChecker = get(),
            chargingReservationAvailabilityProvider = get(),
            storeTabBatchHandler = get()
        )
    }
    factory { ChinaWallBoxSettingsViewModel(get(), get(), get(), get()) }

    //Departure time
    factory { DepartureTimeViewModel(get(),get(),get(),get(),get()) }
    // Built for each entrance value the caller passes. It has no container dependencies, and a
    // request without a parameter fails.
    factory { (entrance: DepartureTimeEntrance) -> DepartureTimeTrackingService(entrance) }
    // Receives an entrance from its caller and forwards it with get { parametersOf(entrance) } to
    // whatever the sixth parameter's type resolves to. Apart from this view model, the
    // DepartureTimeTrackingService definition above is the one in this module that takes an
    // entrance. A plain get() in that slot would call such a definition without a parameter and
    // fail. Only myCarProvider is passed by name.
    factory { (entrance: DepartureTimeEntrance) -> DepartureTimeSinceNTG7ViewModel(
        get(), get(), get(), get(), get(), get { parametersOf(entrance) }, get(),
        get(), myCarProvider = get()
    ) }
    factory {DeleteReplaceViewModel()}
    factory { EditWeeklyProfileViewModel() }

    // Precond
    factory {
        PrecondViewModel(
            get(),get(),get(),get(),get(),get(),get(), get(), get(), get()
        )
    }

    // Shortcuts
    factory { ShortcutsViewModel(get(), get(), get(), get(), get()) }

    // Alerts
    factory { AlertsViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // ECO
    factory { EcoHomeViewModel(get()) }
    factory { EcoScoreViewModel(get(), get()) }

    //SpeedAlerts
    factory { Ntg6SpeedAlertViewModel(get(), get<Ntg6SpeedAlertExecutor>(), get()) }
    // Unlike the NTG6 view model above, no explicit type argument is given here; all three
    // dependencies are resolved from their parameter types.
    factory { Ntg7SpeedAlertViewModel(get(), get(), get()) }

    // Home
    factory {
        // Ten positional dependencies, then seven named ones. Because each get() takes its type
        // from the parameter in its slot, reordering the first ten constructor parameters needs no
        // edit here. Adding a parameter among them needs another get() in the matching slot.
        HomeViewModel(
            get(),get(),get(),get(),get(),get(),get(),get(),get(),get(),
            screenViewTracker = get(),
            mainActivityHandler = get(),
            favoriteStationsConnector = get(),
            deepLinkCommandMapper = get(),
            deepLinkResolver = get(),
            getSnackBarInteractor = get(),
            pcdFeatureManager = get())
    }

    // The explicit type arguments decide which definitions Koin looks up, whatever the declared
    // parameter types are, as long as those accept an Ntg6SpeedAlertExecutor and an
    // Ntg7SpeedAlertExecutor. The NTG7 executor comes from a factory, so this view model gets its
    // own.
    factory { SpeedAlertViolationViewModel(get<Ntg6SpeedAlertExecutor>(), get<Ntg7SpeedAlertExecutor>(), get(), get(), get()) }
    factory { ValetProtectViewModel(get(), get(), get(), get(),get()) }
    // Same executor lookup as the single-violation view model, so the two view models receive
    // separate NTG7 executors.
    factory { SpeedAlertAllViolationsViewModel(get<Ntg6SpeedAlertExecutor>(), get<Ntg7SpeedAlertExecutor>(), get(), get(), get()) }

    // Warnings
    factory { WarningsViewModel(get(),get(),get()) }

    // VehicleDisplayStyle
    factory { VehicleDisplayStyleViewModel(get(),get(),get()) }

    // Stolen Vehicle Help
    factory { StolenVehicleHelpViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Onboard
    factory { StolenVehicleHelpQuickOnboardViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Create case
    factory { StolenVehicleHelpCaseBuilderViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Create case - Confirmation step one
    factory { ConfirmationStepOneViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Create case - Confirmation step second
    factory { ConfirmationStepSecondViewModel(get(), get(), get(), get()) }

    // Stolen Vehicle Help - Create case - Police contact overview
    factory { PoliceContactOverviewViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Create case - Police contact enter case
    factory { PoliceContactEnterCaseViewModel(get(), get()) }

    // Stolen Vehicle Help - Create case - Support contact overview
    factory { SupportContactOverviewViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Theft case overview
    factory { TheftCaseOverviewViewModel(get(), get(), get(), get()) }

    // Stolen Vehicle Help - NotAvailable
    factory { StolenVehicleHelpNotAvailableViewModel(get()) }

    // Stolen Vehicle Help - PreLoadingViewModel
    factory { StolenVehicleHelpPreLoadingViewModel(get(), get()) }

    // Stolen Vehicle Help - Contact experts
    factory { StolenVehicleHelpContactExpertsViewModel(get(), get(), get()) }

    // Stolen Vehicle Help - Edit user data step
    factory { StolenVehicleHelpUserDataEditViewModel(get(), get(), get(), get(), get()) }


    scope(named("AmbientLightingScope")) {
        // A scoped definition: Koin builds one AmbientLightingViewModel per open scope qualified
        // AmbientLightingScope and returns it to every lookup made through that scope until the
        // scope is closed. Lookups must go through a scope created with this exact qualifier;
        // resolving from the root scope does not find it.
        scoped { AmbientLightingViewModel(get(), get(),get()) }
    }

    factory { TimeAndDateViewModel(get(),get(),get()) }

    // The two MutableLiveEvent arguments are created inline rather than resolved. Every view model
    // therefore gets its own new pair of event holders, which no other definition here receives.
    factory { PersonalCoDriverDisplayViewModel(get(), get(), get(), get(),
        MutableLiveEvent(), MutableLiveEvent(), get(),  get()) }

    factory { ImageCropViewModel(get(),get()) }

    // Route Settings
    scope(named("RouteSettingsScope")) {
        // Scoped like ambient lighting, under RouteSettingsScope. Screens that share one open
        // scope of that name share the view model.
        scoped { RouteSettingsViewModel(get(), get(), get()) }
    }

    // Vehicle settings
    scope(named("VehicleSettingsScope")) {
        // One VehicleSettingsViewModel per open VehicleSettingsScope, with the same lookup rule as
        // the other scoped view models.
        scoped { VehicleSettingsViewModel(get(), get(), get(), get()) }
    }

    // Rcp dialog
    factory { GroupedRcpDialogViewModel(get(), get(), get()) }

    // Unlike the scoped ambient and digital lighting view models, this is an ordinary factory.
    // Every injection builds a new one, and nothing shares it.
    factory { InteriorExteriorLightsViewModel(get(), get(),get()) }

    // DigitalLights

    scope(named("DigitalLightsScope")) {
        // Scoped under DigitalLightsScope; no DigitalLightsViewModel can be resolved outside an
        // open scope of that name.
        scoped { DigitalLightsViewModel(get(), get(), get()) }
    }

    factory { ProfileAssignmentWizardViewModel(get(), get(), get()) }

    factory { AutoSyncViewModel(get(),get(),get(),get()) }

    factory { OnBoardingViewModel(get()) }

    // The fourth argument is the VehicleStatusDelegate definition cast to VehicleDataProvider. The
    // cast is checked at run time, and the object passed on is that delegate, not a separately
    // registered VehicleDataProvider. WhatIsNewFeatureViewModel below obtains its provider the
    // same way.
    factory { ParkingTransactionDetailViewModel(get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get()) }

    factory { WelcomeViewModel(get()) }

    //Remote Key Deactivation
    factory {
        RemoteKeyDeactivationViewModel(get(),get(), get(), get(), get(),get(), get(), get(), get(), get(), get())
    }
    factory {
        RemoteKeyDeactivationFallbackViewModel(get(),get(), get(), get())
    }

    factory {
        DigitalKeyHandoverViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    factory {
        DigitalKeyHandoverOnboardingViewModel(get(), get(), get())
    }

    factory { StolenVehicleHelpCaseCloseViewModel(get(), get(), get())}

    factory { OwnersInfoViewModel(get(), get(), get(), get() )
    }

    factory { WallBoxViewModel(get(), get(), get(), get(), get()) }
    factory { WallBoxPreLoadingViewModel(get(), get()) }
    factory { MyWallBoxesViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { WallBoxServiceExplanationViewModel(get(), get(), get()) }

    //Whats New
    factory { WhatIsNewFeatureViewModel(get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get(), get()) }
    factory { WhatIsNewOverviewViewModel(get(), get()) }

    factory {
        LimitedConnectionOverlayViewModel(get(),
            limitedConnectionAnalyticsTracker = get())
    }
    // RemoteControlsPageViewService is built inline with the Koin Android context rather than
    // resolved. Each view model therefore gets its own service, and that service has no definition
    // of its own here.
    factory { RemoteControlsViewModel(get(), RemoteControlsPageViewService(androidContext())) }




    //BETA PROGRAM
    factory {
        // Every dependency is passed by name, so reordering the constructor needs no change here,
        // while renaming a parameter breaks this call at compile time.
        BetaProgramOverviewViewModel(
            betaProgramRemoteDataSource = get(),
            errorParser = get(),
            ingressRepository = get(),
            legalRepo = get()
        )
    }
    factory {
        BetaProgramListViewModel(get(), get(),
            errorParser = get(),
            ingressRepository = get(),
            actionService = get(),
            legalRepo = get()
        )
    }
    // The program's app key is a caller-supplied parameter. It must be passed with parametersOf on
    // every injection.
    factory {
        (appKey: String) -> BetaProgramFeedbackViewModel(get(), get(),
            errorParser = get(),
            appKey = appKey,
            ingressRepository = get()
        )
    }
    factory {
        BetaProgramFAQListViewModel(get(),get(),get(),get())
    }
    factory {
        BetaProgramCTAViewModel(get(), get(), get(), get())
    }

    //Android Car Key
    factory {
        AndroidCarKeyViewModel(
            carStatusManager = get(),
            androidCarKeyStateInteractor = get(),
            loadVehiclePasswordInteractor = get(),
            digitalKeyFrameworkManager = get(),
            viewService = get(),
            sharedPrefs = get()
        )
    }

    //SiriusXm
    factory {
        SiriusXmViewModel(get(),get(),get())
    }


    // All three values come from the caller as Strings. Koin matches destructured parameters by
    // position, so parametersOf must pass them in timer, icon, cta order; swapping two of them is
    // not detected. Nothing here is resolved from the container.
    factory { (timer:String, icon:String, cta: String) ->
        VansEnginePopupDialogViewModel(timer, icon, cta) }
    factory { ChargingErrorsViewModel(get(), get()) }
    factory {
        // The mbMobileSdk argument is the MBMobileSDK object itself, referenced directly rather
        // than resolved, so a container override cannot replace it. The other three arguments come
        // from get().
        ManageChargingAdapterViewModel(get(),
            carStatusManager = get(),
            vehicleInfoManager = get(),
            mbMobileSdk = MBMobileSDK)
    }
    factory { NacsReadMoreViewModel(get())}
    // A single is built on first request and then returned to every requester in this container,
    // so any state it keeps is shared by all its users. The remaining definitions are helpers
    // rather than view models.
    single { AndroidCarKeySharedPrefsRepository(get()) }
    // Consumers ask for the AndroidCarKeyStateInteractor interface and get a new Impl on each
    // request. The Impl class has no definition of its own.
    factory<AndroidCarKeyStateInteractor> { AndroidCarKeyStateInteractorImpl(get(), get(), get(), get(), get()) }
    factory { AndroidCarKeyViewService(androidContext()) }
    // androidContext() returns the Context given to Koin at start-up. Since BitmapHelper is a
    // single, it keeps that context for as long as the container lives.
    single { BitmapHelper(androidContext()) }
    factory { CarComponentAdditionalControlConfigFactory() }
    single<ChargingBreaksPopUpHelper> { ChargingBreaksPopUpHelperImpl(androidContext(), get()) }
    // Generic type arguments are erased, so Koin registers this under ChargingCompat alone. A
    // request for a ChargingCompat with any type argument resolves here and gets the Pair<String,
    // String> variant.
    factory { ChargingCompat<Pair<String, String>>(get(), get()) }
    single<ChargingPointPopUpHelper> { ChargingPointPopUpHelperImpl(androidContext(), get()) }
    single { ChargingProgramTrackingService(get()) }
    factory { ChargingQrCodeScanOpener(get()) }
    factory { ChinaWallBoxItemBody() }
    // CoDriverDialogFactory is used as a value, not constructed, and single exposes that value
    // under the PersonalCoDriverDialogFactory type only.
    single<PersonalCoDriverDialogFactory> { CoDriverDialogFactory }
    factory { CreateFastChargingItemInteractor(get(), get(), get(), get()) }
    single { DamagePictureQrParseHelper() }
    single { DamagePicturesHelper(androidContext(), get(), get(), get()) }
    single<DigitalKeyFrameworkManager> { DigitalKeyFrameworkManagerImpl(androidContext()) }
    single { DigitalKeyHandoverSharedPrefsRepository(get()) }
    single<DoorLockPopupService> { DoorLockFlipWindowPopupService(get(), get()) }
    // binds registers the two interfaces as extra keys for this one single. A
    // FeatureHighlightStatusListener and a FeatureHighlightStateManager injected in different
    // places are therefore the same object, which is also reachable by its own class.
    single { FeatureHighlightStateManagerImpl() } binds arrayOf(FeatureHighlightStatusListener::class, FeatureHighlightStateManager::class)
    // The bottom navigation's badges: the vehicle tab's (the highlights' notifications, consumed when the tab shows)
    // and the store tab's; the vehicle tab starts without a badge.
    single { NotificationTopicRepository(get()) }
    single { HighlightDisplayTracker() }
    single { HighlightsNotificationRepository(get(), get(), get(), get(), get()) }
    // A factory, so each lookup builds a new one-element list. The repository inside is the
    // HighlightsNotificationRepository single, so every reader of the list works on that same
    // repository. Any NotificationRepository added to this list reaches both readers of the
    // qualifier.
    factory(VEHICLE_TAB_NOTIFICATION_REPOSITORIES) { listOf<NotificationRepository>(get<HighlightsNotificationRepository>()) }
    single {
        // The evaluator and both tab factories are built inline once, when this single is first
        // resolved, and they stay with it; the evaluator gets the qualified repository list. Only
        // the vehicle tab has a default entry. binds makes BottomNavigationStateManager,
        // BottomNavigationInfoService and the class itself resolve to this one object.
        GlobalBottomNavigationInfoService(
            defaultBottomNavigationInfo = listOf(defaultVehicleTabBottomNavigationInfo),
            bottomNavigationInfoFactories = listOf(
                VehicleTabBottomNavigationInfoFactory(VehicleTabNotificationEvaluator(get(VEHICLE_TAB_NOTIFICATION_REPOSITORIES)), get()),
                StoreTabBottomNavigationInfoFactory(get())
            ),
            carStatusManager = get(),
            featureInformationStateManager = get(),
            storeTabBatchHandler = get()
        )
    } binds arrayOf(BottomNavigationStateManager::class, BottomNavigationInfoService::class)
    // One GlobalMainActivityHandler serves the whole container, and it is requestable only through
    // the MainActivityHandler interface. Asking for GlobalMainActivityHandler by its own class
    // finds no definition.
    single<MainActivityHandler> { GlobalMainActivityHandler() }
    single { HomeNoVehicleSelectedTextProvider(androidContext()) }
    // A factory with twelve dependencies, so each request builds a new loader and resolves all
    // twelve again. Any singles among them are shared; the rest are new.
    factory { HomeVehicleInfoLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { LeafPageOpener(get(), get(), get()) }
    single<LimitedConnectionStateManager> { LimitedConnectionStateManagerImpl(get(), featureVisibilityChecker = get()) }
    // The only argument is passed by the parameter name mHelper, so renaming that parameter breaks
    // this line at compile time.
    factory<LoadVehiclePasswordInteractor> { LoadVehiclePasswordInteractorImpl(mHelper = get()) }
    // Bound to its interface as a single, so every screen that resolves MyWallBoxesRepository
    // shares one MyWallBoxesRepositoryImpl. The Impl class cannot be requested by its own name.
    single<MyWallBoxesRepository> { MyWallBoxesRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single<NacsCache> { NacsCacheImpl(androidContext(), ingressRepository = get()) }
    // A factory, so each requester, including each speed-alert violation view model that asks for
    // it by type, gets a separate executor. By contrast, Ntg7SpeedAlertStorage further down is a
    // single.
    factory { Ntg7SpeedAlertExecutor(get(), get(), get()) }
    single { OverlayHelper(androidContext()) }
    factory<OverviewWhatIsNewSeenVisibility> { OverviewWhatIsNewVisibilityImpl(get()) }
    single { PCDFeatureManager(get(), get(), get(), get(), get()) }
    single { ParkDamageDetectionPreferences(get()) }
    factory { PersonalCoDriverImageLoader(get()) }
    // Consumers get a PrecondBr420PopupService whenever they ask for PrecondPopupService. Because
    // it is a single, one instance serves all of them.
    single<PrecondPopupService> { PrecondBr420PopupService(get(), get(), get(), get()) }
    factory { PrecondStateFactory(get()) }
    factory { RemoteEngineDialog() }
    single<PersonalCoDriverSettingsRepository> { SharedPrefPersonalCoDriverSettingsRepository(get()) }
    factory { ShouldShowNacsAdapterInteractor(get(), get()) }
    single { SpeedAlertWidgetRepository(get(), get(), get(), get()) }
    factory { StarterBatteryHealthAvailability() }
    single { StopChargingButtonService(get(), get(), get()) }
    // A single, so every resolution of StoreTabBatchHandler, including the one passed to
    // GlobalBottomNavigationInfoService, gets the same instance. That instance holds the context
    // given to Koin at start-up.
    single { StoreTabBatchHandler(androidContext()) }
    factory { SunroofAdditionalConfigFactory(androidContext(), get(), get(), get(), get()) }
    single { TheftCaseRepository(get(), get()) }
    // Reads the same qualified list as the vehicle tab's notification evaluator, so it works on
    // the same HighlightsNotificationRepository single. The qualifier must be passed here too, or
    // the list definition is not found.
    factory { UpdateVehicleTableLastDisplayTime(get(VEHICLE_TAB_NOTIFICATION_REPOSITORIES)) }
    // The context and four positional dependencies come first, then two by name; each request
    // builds a new creator.
    factory { VehicleBatteryInfoCreator(androidContext(), get(), get(), get(), get(), formatTimeUtils = get(), minutesFromMidnightUtils = get()) }
    factory { VehicleServiceDialog() }
    // A single: every VehicleWidgetSearchService lookup, including the one made for each new
    // VehicleViewModel, returns the same instance.
    single { VehicleWidgetSearchService(get()) }
    factory { WallboxAddSharedUserViewService(context = androidContext(), wallboxUserManager = get()) }
    factory { WallboxUserManagementViewService(context = androidContext(), wallboxUserManager = get()) }
    single<WhatIsNewRepository> { WhatIsNewRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    single { WidgetTrackingService() }
    factory { WindowsViewService(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<AndroidCarKeyPermissionInteractor> { AndroidCarKeyPermissionInteractorImpl() }
    factory { DoorLockPopupResourceViewMapper(androidContext()) }
    factory<GetDigitalKeyParingStatusInteractor> { GetDigitalKeyParingStatusInteractorImpl() }
    single { Ntg7SpeedAlertStorage(androidContext()) }
    // PopupViewCreateHelper is referenced as a value, not constructed; single exposes that value
    // under its own type.
    single { PopupViewCreateHelper }
    factory { PrecondPopupResourceViewMapper(androidContext()) }
    // Requesters of BuildVersionProvider get the SdkIntProvider single. Asking for SdkIntProvider
    // by its own class finds no definition.
    single<BuildVersionProvider> { SdkIntProvider() }
    factory { VehicleBatteryInfoCreatorViewMapper(androidContext(), get(), get()) }
    single { VehicleWidgetRecentService(get()) }
    single { WindowPreferences(get()) }
    single { XmlUtils() }
    single { VehicleWidgetRecentDataStorage(get()) }
    // Requests for ItemProvider get the HomeItemProvider single; HomeItemProvider by its own class
    // has no definition here.
    single<ItemProvider> { HomeItemProvider(get()) }
    // A single built on first request. minutesFromMidnightUtils is its one dependency passed by
    // name, the same name VehicleBatteryInfoCreator above uses.
    single { WeeklyProfileManager(get(), get(), minutesFromMidnightUtils = get()) }
}
