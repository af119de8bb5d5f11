package com.ixtatia.mycar.navigation

import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.aftersales.ui.screens.appointment.AppointmentLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabActivity
import com.ixtatia.mycar.aftersales.ui.screens.legalinspection.LegalInspectionLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.MobiloLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.subpages.MobiloServiceDetailsScreen
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.NextServiceLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.warranty.WarrantyLeafPageFragment
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddFragment
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.WallboxNonConnectedFragment
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation.MbCxServiceExplanationFragment
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachDialog
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureHighlightsDetailDialog
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightsOverviewDialog
import com.ixtatia.mycar.leafpage.qrscanner.QrScannerFragment
import com.ixtatia.mycar.leafpage.urbanguard.ui.CarMonitoringDialog
import com.ixtatia.mycar.leafpage.urbanguard.ui.gallery.MonitoringGalleryDialog
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionDialog
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterScreen
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.NacsReadMoreScreen
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.NacsWebViewScreen
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error.ChargingErrorsDialog
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.usfeature.scheduling.ScheduledServiceAppointmentDialog
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulerLeafPageFragment
import org.koin.core.component.KoinComponent

/**
 * Turns Command.Navigation.LeafPage values into screens shown on the single MBAppFamilyActivity
 * passed in. The activity is held for the navigator's whole lifetime, so an instance belongs to
 * that activity and should not be reused across activities.
 */
class LeafPageNavigator(private val mbAppFamilyActivity: MBAppFamilyActivity) : KoinComponent,
    ILeafPageNavigator {

    /**
     * Dispatches one LeafPage command to the matching screen. The `when` is a statement, and a
     * command that matches no branch opens nothing and raises no error, so every new LeafPage
     * subtype needs its own branch here. Each call opens at most one screen, and nothing is
     * returned to the caller. Callbacks such as onSuccess/onAlways (DamagePicturesQrScanner),
     * onDecodeFailure (DamagePictures) and listener (ProfileAssignmentWizard) are handed on as
     * received, without being called here.
     */
    override fun navigateToLeafPage(lp: Command.Navigation.LeafPage) {
        when (lp) {
            is Command.Navigation.LeafPage.AutomaticSynchronization ->
                navigateToAutomaticSyncScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AmbientLighting ->
                navigateToAmbientLightingScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AmbientLightingEffects ->
                navigateToAmbientLightingEffectsScreen(lp.asSubLeafPage, lp.item)
            is Command.Navigation.LeafPage.FamilyApps ->
                navigateToFamilyApps(lp.vehicleInfo)
            is Command.Navigation.LeafPage.AuxHeat ->
                navigateToAuxHeatScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AuxHeatDepartureTime ->
                navigateToAuxHeatDepartureTimeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.CarAlarm ->
                navigateToCarAlarmScreen(lp.asSubLeafPage, lp.closeOnDisabled)
            is Command.Navigation.LeafPage.Camera ->
                navigateToCameraScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.SpeechCommand ->
                navigateToSpeechCommandScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ChargingAdvancedSetting ->
                navigateToChargingAdvancedSettingScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.IntelligentAssistant ->
                navigateToIntelligentAssistantScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.CarMonitoring ->
                this.navigateTo(
                    CarMonitoringDialog.newInstance(lp.asSubLeafPage),
                    "leafpage-car-monitoring")
            is Command.Navigation.LeafPage.CarMonitoringGallery ->
                this.navigateTo(
                    MonitoringGalleryDialog.newInstance(lp.asSubLeafPage),
                    "leafpage-car-monitoring-gallery")
            is Command.Navigation.LeafPage.ParkDamage -> navigateToParkDamageScreen(
                asSubLeafPage = lp.asSubLeafPage,
                deepLink = lp.deepLink
            )
            is Command.Navigation.LeafPage.DamagePictures -> navigateToDamagePicturesScreen(
                asSubLeafPage = lp.asSubLeafPage,
                fileMetadata = lp.fileMetadata,
                onDecodeFailure = lp.onDecodeFailure
            )
            is Command.Navigation.LeafPage.DamagePicturesGallery -> navigateToDamagePicturesGalleryScreen(
                asSubLeafPage = lp.asSubLeafPage,
                pictures = lp.pictures,
                indexOfSelectedPicture = lp.indexOfSelectedPicture
            )
            is Command.Navigation.LeafPage.DamagePicturesQrScanner -> navigateToDamagePicturesQrScanScreen(
                onSuccess = lp.onSuccess,
                onAlways = lp.onAlways
            )
            is Command.Navigation.LeafPage.DigitalLights ->
                navigateToDigitalLightsDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.DigitalLightsCustomScenarios ->
                navigateToDigitalLightsCustomScenariosDialog(
                    asSubLeafPage = lp.asSubLeafPage,
                    scenariosSetting = lp.scenariosSetting
                )
            is Command.Navigation.LeafPage.EcoHome ->
                navigateToEcoHomeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.EcoScore ->
                navigateToEcoScoreScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Engine ->
                navigateToEngineScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.PersonalCoDriverDisplay ->
                navigateToPersonalCoDriverDisplayDialog()
            is Command.Navigation.LeafPage.ImageCropDialog -> navigateToImageCropDialog(
                imageUri = lp.uri,
                expectedImageWidth = lp.maxWidth,
                expectedImageHeight = lp.maxHeight,
                maxFileSize = lp.maxFileSize
            )
            is Command.Navigation.LeafPage.TripData ->
                navigateToTripDataScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.QuickReservationApply -> navigateToQuickReservationApplyScreen(
                asSubLeafPage = lp.asSubLeafPage,
                data = lp.data
            )
            is Command.Navigation.LeafPage.QuickReservationDetail -> navigateToQuickReservationDetailScreen(
                asSubLeafPage = lp.asSubLeafPage,
                reservationId = lp.reservationId
            )
            is Command.Navigation.LeafPage.AlertsCenter ->
                navigateToAlertsCenterScreen(lp.asSubLeafPage, lp.item)
            is Command.Navigation.LeafPage.InteriorExteriorLightSettings ->
                navigateToInteriorExteriorLightSettingsDialog(lp.asSubLeafPage)

            is Command.Navigation.LeafPage.Precond ->
                navigateToPrecondScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ProfileAssignmentWizard -> navigateToProfileAssignmentWizard(
                listener = lp.listener,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.RouteSettings -> navigateToRouteSettingsScreen()
            is Command.Navigation.LeafPage.RouteSettingsVignetteRoads ->
                navigateToRouteSettingsVignetteRoadsScreen(lp.asSubLeafPage)

            is Command.Navigation.LeafPage.Shortcuts ->
                navigateToShortcutsScreen(lp.asSubLeafPage)

            is Command.Navigation.LeafPage.SpeedAlert ->
                navigateToSpeedAlertScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.SpeedAlertAllViolations ->
                navigateToSpeedAlertAllViolationsScreen(lp.asSubLeafPage)

            is Command.Navigation.LeafPage.StylesAndDisplay ->
                navigateToStylesAndDisplayScreen(lp.asSubLeafPage)

            is Command.Navigation.LeafPage.Sunroof ->
                navigateToSunroofScreen(lp.asSubLeafPage)

            is Command.Navigation.LeafPage.Temperature -> navigateToTemperatureScreen(
                asSubLeafPage = lp.asSubLeafPage,
                sourcePoint= lp.sourcePoint
            )

            is Command.Navigation.LeafPage.TimeAndDate ->
                navigateToTimeAndDateScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.TirePressure ->
                navigateToTirePressureScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ValetProtect ->
                navigateToValetProtectScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleAccess ->
                navigateToVehicleAccessScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleBattery ->
                navigateToZevVehicleBatteryScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleLock ->
                navigateToVehicleLockScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleService ->
                navigateToVehicleServiceScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleSettings ->
                navigateToVehicleSettingsDialog()
            is Command.Navigation.LeafPage.VehicleSettingsPanelHeating ->
                navigateToVehicleSettingsPanelHeatingDialog(
                    asSubLeafPage = lp.asSubLeafPage,
                    panelHeatingList = lp.panelHeatingList
                )
            is Command.Navigation.LeafPage.ChinaWallBox -> navigateToChinaWallBoxScreen(
                refresh = lp.refresh,
                asSubLeafPage = lp.asSubLeafPage,
                message = lp.message
            )
            is Command.Navigation.LeafPage.NewChinaWallBoxChargingHistory ->
                navigateToNewChinaWallBoxChargingHistoryScreen(
                    wallBoxName = lp.wallBoxName, wallBoxId = lp.wallBoxId,
                    asSubLeafPage = lp.asSubLeafPage
                )
            is Command.Navigation.LeafPage.NewChinaWallBoxChargingSummary ->
                navigateToNewChinaWallBoxChargingSummaryScreen(
                    asSubLeafPage = lp.asSubLeafPage,
                    wallBoxId = lp.wallBoxId)
            is Command.Navigation.LeafPage.NewChinaWallBoxRegister ->
                navigateToNewChinaWallBoxBundleScreen(
                    from = lp.from,
                    qrText = lp.qrText,
                    asSubLeafPage = lp.asSubLeafPage,
                )
            is Command.Navigation.LeafPage.ChinaWallBoxEdit ->
                navigateToChinaWallBoxEditScreen(
                    wallBox = lp.wallBox,
                    asSubLeafPage = lp.asSubLeafPage
                )
            is Command.Navigation.LeafPage.ChinaWallBoxQrScan ->
                navigateToChinaWallBoxQrScanScreen(
                    asSubLeafPage = lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ChinaWallBoxSettings -> navigateToChinaWallBoxSettingsScreen(
                refresh = lp.refresh,
                message = lp.message,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.AppConfigurator -> navigateToAppConfiguratorScreen(
                refresh = lp.refresh,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.AppConfiguratorDetail -> navigateToAppConfiguratorDetailScreen(
                refresh = lp.refresh,
                asSubLeafPage = lp.asSubLeafPage,
                appProduct = lp.appProduct
            )
            is Command.Navigation.LeafPage.SpaContainer -> navigateToSpaContainerScreen(
                refresh = lp.refresh,
                asSubLeafPage = lp.asSubLeafPage,
                deepLink = lp.deepLink
            )
            is Command.Navigation.LeafPage.Warnings ->
                navigateToWarningsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Alerts ->
                navigateToAlertsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Windows ->
                navigateToWindowsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ZevDepartureTime ->
                navigateToZevDepartureTimeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ZevDepartureTimeSinceNTG7 ->
                navigateToZevDepartureTimeSinceNTG7Screen(
                    asSubLeafPage = lp.asSubLeafPage,
                    departureTimeEntrance = lp.departureTimeEntrance
                )
            is Command.Navigation.LeafPage.ZevChargingBreaks ->
                navigateToZevChargingBreaksScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.GroupedRcpLeafPage -> navigateToGroupedRcpDialog(
                asSubLeafPage = lp.asSubLeafPage,
                remoteControlPackageType = lp.type
            )
            is Command.Navigation.LeafPage.ChargingProgram ->
                navigateToZevChargingProgramsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ScheduleCharging ->
                navigateToScheduleChargingScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.BatteryHealthAndCharging ->
                navigateToZevBatteryHealthAndChargeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.HvBatteryCalibration ->
                navigateToHvBatteryCalibration(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ChargingProgramInfo -> navigateToZevChargingProgramsInfoScreen(
                asSubLeafPage = lp.asSubLeafPage,
                chargingProgramInfo = lp.chargingProgramInfo
            )
            is Command.Navigation.LeafPage.RemoteKeyDeactivation ->
                navigateToRemoteKeyDeactivationScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack ->
                navigateToRemoteKeyDeactivationFallbackScreen(
                    asSubLeafPage = lp.asSubLeafPage,altMode = lp.altMode)
            is Command.Navigation.LeafPage.RemoteSoftwareUpdate ->
                navigateToRemoteSoftwareUpdate(
                    asSubLeafPage = lp.asSubLeafPage,
                    isAnimationRequired=lp.isAnimationRequired
                )
            is Command.Navigation.LeafPage.RemoteSoftwareUpdateExplanation ->
                navigateToRemoteSoftwareUpdateExplanation(
                    asSubLeafPage = lp.asSubLeafPage,
                    isAnimationRequired=lp.isAnimationRequired,
                    vehicleModel=lp.vehicleModel
                )
            is Command.Navigation.LeafPage.RemoteSoftwareUpdateDetails ->
                navigateToRemoteSoftwareUpdateDetails(
                    asSubLeafPage = lp.asSubLeafPage,
                    isAnimationRequired=lp.isAnimationRequired,
                    remoteSoftwareUpdateDetailsInfo = lp.remoteSoftwareUpdateDetailsInfo
                )
            is Command.Navigation.LeafPage.StolenVehicleHelp ->
                navigateToStolenVehicleHelpPreLoadingDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.StolenVehicleHelpDialog ->
                navigateToStolenVehicleHelpDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.StolenVehicleHelpQuickOnboarding ->
                navigateToStolenVehicleHelpQuickOnboard(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.StolenVehicleCaseBuilderDialog -> navigateToStolenVehicleHelpCaseBuilder(
                asSubLeafPage = lp.asSubLeafPage,
                isQuickOnboard = lp.hasParentDialog,
            )
            is Command.Navigation.LeafPage.StolenVehicleHelpContactExpertsDialog ->
                navigateToStolenVehicleHelpContactExpertsDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.StolenVehicleHelpCaseCloseDialog ->
                navigateToStolenVehicleHelpCloseCaseDialog(lp.asSubLeafPage, lp.state)
            is Command.Navigation.LeafPage.DigitalKeyHandoverOnboarding ->
                navigateToDigitalKeyHandoverOnboarding(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.DigitalKeyHandover ->
                navigateToDigitalKeyHandover(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.NewsFlashSettings ->
                navigateToNewsFlashSettings(asSubLeafPage = lp.asSubLeafPage)
            is Command.Navigation.LeafPage.NewsFlashCustomization -> navigateToNewsFlashCustomization(
                params = lp.params
            )
            is Command.Navigation.LeafPage.OwnersInfoDialog ->
                navigateToOwnersInfoDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBoxQrScan ->
                navigateToAddWallboxQrScanScreen(
                    asSubLeafPage = lp.asSubLeafPage
                )
            is Command.Navigation.LeafPage.AddWallBox -> navigateToAddWallboxScreen(
                qrText = lp.qrText,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.EditWallBox ->
                navigateToEditWallboxScreen(
                    wallbox = lp.wallbox,
                    asSubLeafPage = lp.asSubLeafPage
                )
            is Command.Navigation.LeafPage.AccessProtection -> navigateToAccessProtectionScreen(
                wallbox = lp.wallbox,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.WallBox ->
                navigateToWallboxPreLoadingScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBoxSettings -> navigateToWallboxSettings(
                wallbox = lp.wallbox,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.WallboxOtaUpdates -> navigateToWallboxOtaUpdates(
                wallbox = lp.wallbox,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.WallboxUserManagement ->
                navigateToWallboxUserManagement(
                    wallbox = lp.wallbox)
            is Command.Navigation.LeafPage.WallboxUserManagementAddUser ->
                navigateToWallboxUserManagementAddUser(
                    wallbox = lp.wallbox)
            is Command.Navigation.LeafPage.WallboxLocationList -> navigateToWallboxLocationList(
                asSubLeafPage = lp.asSubLeafPage,
                mbcxStationId = lp.mbcxStationId
            )
            is Command.Navigation.LeafPage.WallboxLocationAdd ->
                navigateToWallboxLocationAdd(
                    asSubLeafPage = lp.asSubLeafPage,
                    mbcxStationId = lp.mbcxStationId,
                    flowId = lp.flowId,
                )
            is Command.Navigation.LeafPage.WallboxScheduledCharging ->
                navigateToWallboxScheduledCharging(
                    wallbox = lp.wallbox,
                    asSubLeafPage = lp.asSubLeafPage
                )
            is Command.Navigation.LeafPage.MyWallBoxes ->
                navigateToMyWallboxesScreen(
                    asSubLeafPage = lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBoxMbCxServiceExplanation ->
                navigateToWallBoxMbCxServiceExplanationScreen(
                    asSubLeafPage = lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallboxRfidCards ->
                navigateToWallBoxRfidCardsScreen(
                    wallboxId = lp.wallboxId,
                    asSubLeafPage = lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallboxRfidCardAdd ->
                navigateToWallBoxRfidCardsAdd(
                    wallboxId = lp.wallboxId,
                    asSubLeafPage = lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallboxRfidCardEdit ->
                navigateToWallBoxRfidCardsEdit(
                    wallboxId = lp.wallboxId,
                    rfidName = lp.rfidName,
                    rfidId = lp.rfidId,
                    contractId = lp.contractId,
                    uId = lp.uId,
                    asSubLeafPage = lp.asSubLeafPage
                )
            is Command.Navigation.LeafPage.WallboxRfidCardsIntro -> navigateToWallboxRfidCardsIntro(
                wallboxId = lp.wallboxId,
                showAddCardButton = lp.showAddCardButton,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.WhatIsNew -> navigateToWhatIsNewFeature(
                whatIsNewFeatureConfigs = lp.whatIsNewFeatureConfigs,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.FeatureHighlights ->
                navigateTo(
                    FeatureHighlightsOverviewDialog.newInstance(
                        asSubLeafPage = lp.asSubLeafPage
                    ),
                    "leafpage-feature-highlights-overview")
            is Command.Navigation.LeafPage.FeatureHighlightsDetail ->
                navigateTo(
                    dialog = FeatureHighlightsDetailDialog.newInstance(
                        asSubLeafPage = lp.asSubLeafPage,
                        featureHighlightId = lp.featureHighlightId
                    ),
                    tag = "leafpage-feature-highlights-detail")
            is Command.Navigation.LeafPage.ChargingContract ->
                navigateToChargingContract(lp.vehicleInfo)
            is Command.Navigation.LeafPage.ChargingTransactions ->
                navigateToChargingTransactions()
            is Command.Navigation.LeafPage.ServiceOverview ->
                navigateToServiceOverview(lp.vehicleInfo)
            is Command.Navigation.LeafPage.SdkServiceDetail ->
                navigateToSdkServiceDetails(lp.bundle)
            is Command.Navigation.LeafPage.Routines -> navigateToRoutinesDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RoutinesLanding -> navigateToRoutinesLandingDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WhatIsRoutines -> navigateToWhatIsRoutineDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.CreateRoutine -> navigateToCreateRoutineDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RemoteControls -> navigateToRemoteControlsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.OccupantPresenceDetection -> navigateToOccupantPresenceDetection(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.BetaProgram ->
                navigateToBetaProgramOverview(
                asSubLeafPage = lp.asSubLeafPage,
                deepLinkType = lp.deepLinkType,
                appKey=lp.appKey
                )
            is Command.Navigation.LeafPage.BetaProgramFeedback ->
                navigateToBetaProgramFeedback(
                    asSubLeafPage=lp.asSubLeafPage,
                    deepLinkType=lp.deepLinkType,
                    appKey=lp.appKey,
                    deactivation = lp.isDeactivation
                )
            is Command.Navigation.LeafPage.AndroidCarKey ->
                navigateTo(
                    dialog = AndroidCarKeyDialog.newInstance(lp.asSubLeafPage),
                    tag = "android_car_key")
            is Command.Navigation.LeafPage.AftersalesLegalInspection -> navigateTo(
                dialog = LegalInspectionLeafPageFragment.newInstance(lp.asSubLeafPage),
                tag = "legal_inspection"
            )
            is Command.Navigation.LeafPage.AftersalesNextService -> navigateTo(
                dialog = NextServiceLeafPageFragment.newInstance(lp.asSubLeafPage),
                tag = "next_service"
            )
            is Command.Navigation.LeafPage.AftersalesMobilo -> navigateTo(
                dialog = MobiloLeafPageFragment.newInstance(lp.asSubLeafPage),
                tag = "mobilo"
            )
            is Command.Navigation.LeafPage.AftersalesMobiloServiceDetails -> navigateTo(
                dialog = MobiloServiceDetailsScreen.newInstance(lp.asSubLeafPage),
                tag = "mobilo_service_details"
            )
            is Command.Navigation.LeafPage.AftersalesWarranty -> navigateTo(
                dialog = WarrantyLeafPageFragment.newInstance(lp.asSubLeafPage),
                tag = "warranty"
            )
            is Command.Navigation.LeafPage.SiriusXm -> navigateToSiriusXmDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ChargingErrors -> navigateTo(
                dialog = ChargingErrorsDialog.newInstance(lp.asSubLeafPage),
                tag = "leafpage-charging-erros"
            )
            is Command.Navigation.LeafPage.BetaProgramSundown -> navigateToBetaProgramSundown(
                asSubLeafPage=lp.asSubLeafPage,
                appKey=lp.appKey, sundown=lp.sundown
            )
            is Command.Navigation.LeafPage.BetaProgramCTA -> navigateToBetaProgramCTA(
                asSubLeafPage=lp.asSubLeafPage,
                ctaId=lp.ctaID, deepLinkType=lp.deepLinkType
            )
            is Command.Navigation.LeafPage.BetaProgramSurvey -> navigateToBetaProgramSurvey(
                asSubLeafPage=lp.asSubLeafPage,
                payload=lp.payload, appKey=lp.appKey
            )
            is Command.Navigation.LeafPage.OnlineAppointmentBooking -> {
                // The only branch that starts a separate activity instead of showing a dialog or
                // fragment. It assumes the host given to the constructor is an AppCompatActivity;
                // if it is not, the `as` cast throws ClassCastException and no screen opens.
                // lp.oabEntryPoint is passed through unchanged, so OabActivity receives exactly
                // the entry point the command carried.
                OabActivity.start(mbAppFamilyActivity as AppCompatActivity, lp.oabEntryPoint)
            }
            is Command.Navigation.LeafPage.AppointmentBooking ->
                navigateTo(
                    dialog = AppointmentLeafPageFragment.start(lp.appointment, lp.asSubLeafPage),
                    tag = "booking_appointment"
                )
            is Command.Navigation.LeafPage.BetaProgramWebView -> navigateToBetaProgramWebViewScreen(
                title=lp.title,
                url=lp.url,
                type=lp.type
            )
            is Command.Navigation.LeafPage.BetaProgramFAQListScreenDialog -> navigateToBetaProgramFAQs()
            is Command.Navigation.LeafPage.AppSettings -> navigateToAppSettings()
            is Command.Navigation.LeafPage.MbCxServiceExplanation -> navigateTo(
                dialog = MbCxServiceExplanationFragment.newInstance(lp.asSubLeafPage),
                tag = "mbcx_service_explanation"
            )
            is Command.Navigation.LeafPage.WallboxOnboardingAdd -> navigateTo(
                dialog = WallboxAddFragment.newInstance(
                    dialogParams = DialogParams(lp.asSubLeafPage, true, lp.flowId),
                    stationModelDetails = lp.modelDetails
                ),
                tag = "mbcx_wallbox_onboarding_add"
            )
            is Command.Navigation.LeafPage.WallboxOnboardingNonConnectedAdd -> navigateTo(
                dialog = WallboxNonConnectedFragment.newInstance(lp.asSubLeafPage),
                tag = "mbcx_wallbox_onboarding_nonconnected_add"
            )
            is Command.Navigation.LeafPage.QrScanner -> navigateTo(
                dialog = QrScannerFragment.newInstance(lp.config, lp.asSubLeafPage),
                tag = "qr_scanner"
            )
            is Command.Navigation.LeafPage.WallboxDetailScreen ->
                navigateToWallboxPreLoadingScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.NacsManageChargingAdapterScreen ->
                navigateTo(
                    dialog = ManageChargingAdapterScreen.newInstance(),
                    tag = "nacs_manage_charging_adapter_screen"
                )
            is Command.Navigation.LeafPage.NacsReadMoreScreen -> navigateTo(
                dialog = NacsReadMoreScreen.newInstance(),
                tag = "nacs_read_more_screen"
            )
            is Command.Navigation.LeafPage.NacsWebViewScreen ->
                navigateTo(
                    dialog = NacsWebViewScreen.newInstance(),
                    tag = "nacs_web_view_screen"
                )
            is Command.Navigation.LeafPage.ServiceScheduler -> navigateTo(
                dialog = ServiceSchedulerLeafPageFragment.newInstance(lp.asSubLeafPage),
                tag = "service_scheduler"
            )
            is Command.Navigation.LeafPage.IncidenceScreen -> navigateTo(
                dialog = IncidenceDetectionDialog.newInstance(lp.asSubLeafPage),
                tag = "incidence_screen"
            )
            is Command.Navigation.LeafPage.ScheduledServiceAppointment -> navigateTo(
                dialog = ScheduledServiceAppointmentDialog.newInstance(
                    lp.upcomingServiceAppointment,
                    lp.asSubLeafPage
                ),
                tag = "scheduled_service_appointment"
            )
            is Command.Navigation.LeafPage.EnergizingCoach ->
                navigateTo(
                    dialog =
                    EnergizingCoachDialog.newInstance(lp.asSubLeafPage),
                    tag = "energizing_coach_screen"
                )

        }
    }
}
