/*
 * Turns navigation commands into leaf-page dialogs, activities and SDK screens on top of one
 * MBAppFamilyActivity. navigateToLeafPage routes each Command.Navigation.LeafPage case to a
 * navigateToX method, which builds the dialog and hands it to one of two entry points. navigateTo
 * shows a LeafPageDialogFragment under a tag suffixed with the stack depth. navigateToScreen
 * initialises a BaseDialogFragment and shows it with showWithTag. Both entry points skip a page
 * whose tag is already on top of the companion's leafPageStackList, and both can first route
 * through a terms-of-use prompt. The companion object holds that stack, which is shared by every
 * navigator and changed through onDialogStacked and onDialogUnstacked, plus helpers that close,
 * resume or query the dialogs in the activity's fragment manager; feature flags and regional
 * providers choose between alternative dialogs for several pages.
 */
package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.core.ui.contract.navigation.LeafPageDisplayVerifier
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataCompatibilityHelper
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.shared.helper.spa.SpaConfig
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import androidx.appcompat.app.AppCompatActivity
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
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.transactions.TransactionsActivity
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreen
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationDialog
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionDialog
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleChargingDialog
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureDialog
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmDialog
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesDialog
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryDialog
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanDialog
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofDialog
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessDialog
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceDialog
import com.ixtatia.mycar.screen.leafpage.vehicleservice.history.VehicleServiceTabsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history.NewChinaWallBoxChargeHistoryDialog
import com.ixtatia.mycar.screen.leafpage.window.WindowsDialog
import com.ixtatia.mycar.screen.leafpage.zev.batteryhealth.BatteryHealthAndCharge
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsInfoDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureDialog
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import kotlinx.coroutines.launch
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation
import org.koin.core.component.get
import android.content.Context
import com.ixtatia.mbappfamily.familyapps.FamilyAppsActivity
import com.ixtatia.mycar.leafpage.newsflash.ui.customization.NewsFlashCustomizationDialog
import com.ixtatia.mycar.leafpage.newsflash.ui.main.NewsFlashDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationDialog
import com.ixtatia.mycar.leafpage.tripdata.TripDataDialog
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.ShortcutsDialog
import com.ixtatia.mycar.screen.leafpage.alerts.AlertsDialog
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondDialog
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverDialog
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding.DigitalKeyHandoverOnboardingDialog
import com.ixtatia.mycar.screen.leafpage.eco.EcoHomeDialog
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreDialog
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpDialog
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectsDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.customscenarios.CustomScenariosDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.leafpage.paw.ProfileAssignmentWizardDialog
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsDialog
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationDialog
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationFallbackDialog
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpNotAvailableDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpPreLoadingDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardDialog
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectDialog
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating.PanelHeatingDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChinaWallBoxChargingSummaryDialog
import com.ixtatia.mycar.screen.leafpage.warnings.WarningsDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeSinceNtg7Dialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomProjectionSelectionSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import android.net.Uri
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.LocationFragment
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.LocationListFragment
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.WallboxOnboardingFragment
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsDialog
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseCloseDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseClosingState
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata.StolenVehicleHelpUserDataEditDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions.FavoritesOptionsDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.PersonalCoDriverDisplayDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.cropping.ImageCropDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleDialog
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.accessprotection.AccessProtectionDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.editwallbox.EditWallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.MyWallBoxesDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add.RfidCardsAddDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit.RfidCardsEditDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.intro.RfidCardsIntroDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.RfidCardsOverviewDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.serviceexplanation.WallBoxMbCxServiceExplanationDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorDialog
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.appconfigurator.detail.AppConfiguratorDetailDialog
import com.ixtatia.mycar.screen.leafpage.ownersinfo.OwnersInfoDialog
import com.ixtatia.mycar.screen.leafpage.spa.SpaContainerDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.qrscan.ChinaWallBoxQrScanDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.settings.ChinaWallBoxSettingsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit.ChinaWallBoxEditDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home.NewChinaWallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register.NewChinaWallBoxRegisterDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallboxOtaUpdatesDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.WallboxScheduledChargingDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.WallBoxSettingsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add.WallboxAddSharedUserDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.WallboxUserManagementDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.WhatIsNewFeatureDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.WhatIsNewOverviewDialog
import com.ixtatia.mycar.usfeature.routines.screens.landing.RoutinesDialog
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.OnboardingRoutinesDialog
import com.ixtatia.ris.enterprise.mymap.features.spa.SpaConfigType
import com.ixtatia.ris.enterprise.shared.tracking.homecards.WhatIsNewEvent
import com.ixtatia.ris.enterprise.shared.ui.WebData
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewContainerDialog
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.SettingWrapperFragmentDialog
import com.ixtatia.mycar.leafpage.betaprogram.faq.BetaProgramFAQListScreenDialog
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramFeedbackScreenV2Dialog
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramSurveyDialog
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramListDialogV2
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown
import com.ixtatia.mycar.leafpage.charginglimitation.ChargingLimitationDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.cta.BetaProgramCTADialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.feedback.BetaProgramFeedbackDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.list.BetaProgramListDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.overview.BetaProgramOverviewDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.overview.BetaProgramOverviewDialogV2
import com.ixtatia.mycar.screen.leafpage.betaprogram.sundown.BetaProgramSundownDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.siriusxm.SiriusXmDialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.usfeature.routines.screens.createroutines.CreateRoutinesDialog
import com.ixtatia.mycar.usfeature.routines.screens.whatisroutines.WhatIsRoutinesDialog
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.tracking.personalization.PersonalizationEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
import com.ixtatia.mycar.screen.shared.flow.FlowDialog
import com.ixtatia.mycar.screen.shared.stack.StackableDialog
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment


/**
 * Keeps no record of open pages itself: whether a page is open is read from leafPageStackList in
 * the companion or from the activity's supportFragmentManager, so two navigators see the same
 * stack. Some methods cast the activity to AppCompatActivity or MainActivity and only work when
 * the activity is of that type; every dependency below is resolved lazily through Koin on first
 * access.
 */
class LeafPageNavigator(private val mbAppFamilyActivity: MBAppFamilyActivity) : KoinComponent,
  ILeafPageNavigator {

  // Other injects
  private val permissionPromptService: PermissionPromptService by inject()
  /**
   * Supplies the permission list that navigateToSpeedViolationScreen asks for before it shows a
   * violation page.
   */
  private val mapManager: MapManager by inject()
  /**
   * Builds the China comment and surrounding-info SPA dialogs; its get can return null, and then
   * the SPA methods show nothing.
   */
  private val spaConfig: SpaConfig by inject()
  /**
   * Flags read through this checker choose between dialog variants: the vehicle service screens,
   * the MB.cx wallbox onboarding and the beta program v2 pages.
   */
  private val featureVisibilityChecker: FeatureVisibilityChecker by inject()
  /**
   * Returns region-specific dialogs for the alerts center, camera, speech command and charging
   * settings pages; a null result makes the matching navigate method return without showing
   * anything.
   */
  private val regionalLeafPageHelper: RegionalLeafPageHelper by inject()
  /**
   * Follows the same contract for the quick reservation apply and detail dialogs: a null dialog
   * means no navigation.
   */
  private val quickReservationDialogRegionalProvider:
      QuickReservationDialogRegionalProvider by inject()
  private val tripDataCompatibilityHelper: TripDataCompatibilityHelper by inject()
  /**
   * Instance-level tracker used by navigateTo, navigateToScreen and the SPA methods. Inside
   * instance methods this property takes precedence over the companion's screenViewTracker of the
   * same name, which only the companion's own functions use.
   */
  private val screenViewTracker: ScreenViewAnalytics by inject()
  /**
   * Its vehicleInfoFlow value is read once per call in navigateToSdkServiceDetails; a null value
   * ends that navigation with a warning.
   */
  private val vehicleInfoManager: VehicleInfoManager by inject()
  /**
   * Provides the title and description text of the terms-of-use prompt built in showTermsOfUse.
   */
  private val featureBasedPopupContentProvider: FeatureBasedPopupContentProvider by inject()

  /**
   * Utility class to provide the navigation logic needed for the leaf page.
   */

  companion object : LeafPageDisplayVerifier {
    // These tags name leaf pages. Many navigate methods below write the same strings inline
    // instead of using the constants, so renaming a constant does not change the tag actually
    // shown or compared. The plain tags are the values compared after getTag strips the stack
    // suffix.
    const val TAG_QR_SCANNER = "qr_scanner"
    const val TAG_MY_WALL_BOX = "leafpage-my-wall-box"
    const val TAG_ZEV_CHARGING_PROGRAMS = "leafpage-zev-chargingprograms"
    const val TAG_ZEV_CHARGING_PROGRAMS_INFO = "leafpage-zev-chargingprograms-info"
    const val TAG_ZEV_DEPARTURETIME = "leafpage-zev-departuretime"
    const val TAG_ZEV_PRECOND = "leafpage-zev-precond"
    const val TAG_ZEV_CHARGING_BREAKS = "leafpage-zev-chargingbreaks"
    const val TAG_HOME_SHORTCUTS = "leafpage-home-shortcuts"
    const val TAG_NEWS_FLASH_SETTINGS = "leafpage-news-flash-settings"
    const val TAG_NEWS_FLASH_CUSTOMIZATION = "leafpage-news-flash-customization"
    const val TAG_AUXHEAT = "leafpage-auxheating"
    const val TAG_AUXHEAT_DEPARTURETIME = "leafpage-auxheating-departuretime"
    const val TAG_BETA_PROGRAM_OVERVIEW = "beta_program_overview"
    const val TAG_BETA_PROGRAM_OVERVIEW_V2 = "beta_program_overview_v2"
    const val TAG_BETA_PROGRAM_FEEDBACK = "beta_program_feedback"
    const val TAG_BETA_PROGRAM_FEEDBACK_V2 = "beta_program_feedback_v2"
    const val TAG_BETA_PROGRAM_WEB_VIEW_CONTAINER = "beta_program_web_view_container"
    const val TAG_BETA_PROGRAM_SURVEY = "beta_program_survey"
    const val TAG_BETA_PROGRAM_CTA = "beta_program_cta"
    const val TAG_BETA_PROGRAM_LIST = "beta_program_list"
    const val TAG_BETA_PROGRAM_SUNDOWN = "beta_program_sundown"
    const val TAG_BETA_PROGRAM_FAQ = "beta_program_faq"
    const val TAG_COLLISION = "leafpage-collision"
    const val TAG_COLLISION_WEB_VIEW_SCREEN = "collision_web_view_screen"
    const val TAG_DIGITAL_LIGHTS = "leafpage-digital-lights"
    const val TAG_DIGITAL_LIGHTS_CUSTOM_SCENARIOS = "leafpage-digital-lights-custom-scenarios"
    const val TAG_APP_CONFIGURATOR = "leafpage-app-configurator"
    const val TAG_APP_CONFIGURATOR_DETAIL = "leafpage-app-configurator-detail"
    const val TAG_TRIP_DATA = "leafpage-trip-data"
    const val TAG_COMMENT_SPA = "leafpage-comment-spa"
    const val TAG_SURROUNDING_INFO_SPA = "leafpage-surrounding-info-spa"
    const val TAG_ECO_SCORE = "leafpage-ecoscore-shortcuts"
    const val TAG_ECO_HOME = "leafpage-ecohome-shortcuts"
    const val TAG_VALET_PROTECT = "leafpage-valetprotect"
    const val TAG_WINDOWS = "leafpage-windows"
    const val TAG_WHAT_IS_ROUTINES = "leafpage-what-is-routines"
    const val TAG_ROUTINES_LANDING = "leafpage-routines-landing"
    const val TAG_ROUTINES = "leafpage-routines"
    const val TAG_ROUTE_SETTINGS = "leafpage-route-settings"
    const val TAG_ROUTE_SETTINGS_VIGNETTE_ROADS = "leafpage-route-settings-vignette-roads"
    const val TAG_REMOTE_CONTROLS = "leafpage-remote-controls"
    const val TAG_CAMERA = "leafpage-camera"
    const val TAG_APP_SETTINGS = "app_settings"
    const val TAG_AMBIENT_LIGHTING = "leafpage-ambient-lighting"
    const val TAG_AMBIENT_LIGHTING_EFFECTS = "leafpage-ambient-lighting-effects"
    const val TAG_DIGITAL_KEY_HANDOVER = "leafpage-digital-key-handover"
    const val TAG_DIGITAL_KEY_HANDOVER_ONBOARDING = "leafpage-digital-key-handover-onboarding"
    const val TAG_ANDROID_CAR_KEY = "android_car_key"
    const val TAG_REMOTE_KEY_DEACTIVATION = "leafpage-remote-key-deactivation"
    const val TAG_REMOTE_KEY_DEACTIVATION_FALLBACK = "leafpage-remote-key-deactivation-fallback"
    const val TAG_OCCUPANT_PRESENCE_DETECTION = "leafpage-occupant-presence-detection"
    const val TAG_IMAGE_CROP = "leafpage-image-crop"
    const val TAG_WHAT_IS_NEW_OVERVIEW = "leafpage-what-is-new-overview"
    const val TAG_WHAT_IS_NEW_FEATURE = "leafpage-what-is-new"
    const val TAG_FEATURE_HIGHLIGHTS_OVERVIEW = "leafpage-feature-highlights-overview"
    const val TAG_FEATURE_HIGHLIGHTS_DETAIL = "leafpage-feature-highlights-detail"
    const val TAG_CAR_MONITORING = "leafpage-car-monitoring"
    const val TAG_CAR_MONITORING_GALLERY = "leafpage-car-monitoring-gallery"
    const val TAG_AUTOMATIC_SYNCHRONIZATION = "leafpage-automatic-sync"
    const val TAG_CHARGING_LIMITATIONS = "charging_limitation"
    const val TAG_TEMPERATURE = "leafpage-temperature"
    const val TAG_VEHICLE_SETTINGS_PANEL_HEATING = "leafpage-vehicle-settings-panel-heating"
    const val TAG_VEHICLE_SETTINGS = "leafpage-vehicle-settings"
    const val TAG_TIME_AND_DATE = "leafpage-time-and-date"
    const val TAG_PARK_DAMAGE = "leafpage-parkdamage"
    const val TAG_SIRIUS_XM = "leafpage-siriusxm"
    const val TAG_SPA_CONTAINER = "leafpage-spa-container"
    const val TAG_APPOINTMENT = "booking_appointment"
    const val TAG_SERVICE_EXPLANATION = "mbcx_service_explanation"
    // navigateToLeafPage shows ChargingErrors under this exact string, so stack lookups for that
    // page must use this value character for character.
    const val TAG_CHARGING_ERRORS = "leafpage-charging-erros"
    const val TAG_CHARGING_ADVANCED_SETTINGS = "leafpage-charging-advanced-settings"
    const val TAG_NEXT_SERVICE = "next_service"
    const val TAG_LEGAL_INSPECTION = "legal_inspection"
    const val TAG_SCHEDULED_SERVICE_APPOINTMENT = "scheduled_service_appointment"
    const val TAG_SERVICE_SCHEDULER = "service_scheduler"
    const val TAG_ENERGIZING_COACH_SCREEN = "energizing_coach_screen"
    const val TAG_WALL_BOX_SCHEDULED_CHARGING = "leafpage-wall-box-scheduled-charging"
    const val TAG_WALL_BOX_RFID_CARDS_INTRO = "leafpage-wall-box-rfid-cards-intro"
    const val TAG_WALL_BOX_RFID_CARDS_OVERVIEW = "leafpage-wall-box-rfid-cards-overview"
    const val TAG_WALL_BOX_RFID_CARDS_ADD = "leafpage-wall-box-rfid-cards-add"
    const val TAG_WALL_BOX_RFID_CARDS_QR_SCAN = "leafpage-wall-box-rfid-cards-qr-scan"
    const val TAG_WALL_BOX_RFID_CARDS_EDIT = "leafpage-wall-box-rfid-cards-edit"
    const val TAG_WALL_BOX_OTA_UPDATES = "leafpage-wall-box-ota-updates"
    const val TAG_OWNERS_INFO = "leafpage-owners-info"
    const val TAG_WARNINGS = "leafpage-warnings"
    const val TAG_HV_BATTERY_CALIBRATION = "hv_battery_calibration"
    const val TAG_STOLEN_VEHICLE_HELP = "leafpage-stolen-vehicle-help"
    const val TAG_STOLEN_VEHICLE_HELP_QUICK_ONBOARD = "leafpage-stolen-vehicle-help-quick-onboard"
    const val TAG_STOLEN_VEHICLE_HELP_DIALOG = "leafpage-stolen-vehicle-help-dialog"
    const val TAG_STOLEN_VEHICLE_HELP_PRE_LOADING = "leafpage-stolen-vehicle-help-preloading"
    const val TAG_STOLEN_VEHICLE_HELP_USER_DATA_EDIT = "leafpage-stolen-vehicle-help-user-data-edit"
    const val TAG_STOLEN_VEHICLE_HELP_CASE_BUILDER = "leafpage-stolen-vehicle-help-case-builder"
    const val TAG_STOLEN_VEHICLE_HELP_CLOSE_CASE = "leafpage-stolen-vehicle-help-close-case"
    const val TAG_STOLEN_VEHICLE_HELP_CONTACT_EXPERTS =
        "leafpage-stolen-vehicle-help-contact_experts"

    const val TAG_ALERTS_CENTER = "leafpage-alerts-center"
    const val TAG_MOBILO = "mobilo"
    const val TAG_MOBILO_SERVICE_DETAILS = "mobilo_service_details"
    const val TAG_SPEED_ALERT = "leafpage-speed-alert"
    const val TAG_WARRANTY = "warranty"
    const val TAG_CAR_ALARM = "leafpage-caralarm"
    const val TAG_ENGINE = "leafpage-engine"
    const val TAG_ZEV_VEHICLE_BATTERY_HEALTH_CHARGE = "leafpage-zev-batteryhealth-charge"
    const val TAG_ZEV_VEHICLE_BATTERY = "leafpage-zev-vehiclebattery"
    const val TAG_ZEV_DEPARTURETIME_SINCE_NTG7 = "leafpage-zev-departuretime-since-ntg7"
    const val TAG_VEHICLE_LOCK = "leafpage-vehiclelock"
    const val TAG_VEHICLE_ACCESS = "leafpage-vehicleaccess"
    const val TAG_WALL_BOX_SETTINGS = "leafpage-wall-settings"
    const val TAG_SPEED_VIOLATION = "leafpage-speed-violation"
    const val TAG_SPEED_VIOLATIONS = "leafpage-speed-violations"
    const val TAG_SUNROOF = "leafpage-sunroof"
    const val TAG_CREATE_ROUTINE = "leafpage-create-routines"
    const val TAG_QUICK_RESERVATION_DETAIL = "leafpage-quick-reservation-detail"
    const val TAG_QUICK_RESERVATION_APPLY = "leafpage-quick-reservation-apply"
    const val TAG_VEHICLE_SERVICE = "leafpage-vehicleservice"
    const val TAG_VEHICLE_SERVICE_SCREEN = "leafpage-vehicleservice-screen"
    const val TAG_INTELLIGENT_ASSISTANT = "leafpage-intelligent-assistant"
    const val TAG_SPEECH_COMMAND = "leafpage-speech-command"
    const val TAG_TIRE_PRESSURE = "leafpage-tirepressure"
    const val TAG_DAMAGE_PICTURES = "leafpage-damage-pictures"
    const val TAG_DAMAGE_PICTURES_GALLERY = "leafpage-damage-pictures-gallery"
    const val TAG_DAMAGE_PICTURES_QR_SCAN = "leafpage-damage-pictures-qr_scan"
    const val TAG_WALL_BOX = "leafpage-wall-box"
    const val TAG_EDIT_WALL_BOX = "leafpage-wall-box-edit"
    const val TAG_ADD_WALL_BOX = "leafpage-wall-box-add"
    const val TAG_ADD_WALL_BOX_QR = "leafpage-wall-box-qr-scan"
    const val TAG_ACCESS_PROTECTION_WALL_BOX = "leafpage-wall-box-access-protection"
    const val TAG_GROUPED_RCP = "leafpage-grouped-rcp"
    const val TAG_STYLES_AND_DISPLAY = "leafpage-styles-and-display"
    const val TAG_NACS_WEB_VIEW_SCREEN = "nacs_web_view_screen"
    const val TAG_NACS_READ_MORE_SCREEN = "nacs_read_more_screen"
    const val TAG_NACS_MANAGE_CHARGING_ADAPTER_SCREEN = "nacs_manage_charging_adapter_screen"
    const val TAG_INCIDENCE_SCREEN = "incidence_screen"
    const val TAG_CHINA_WALLBOX = "leafpage-china-wallbox"
    const val TAG_CHINA_WALLBOX_QR_SCAN = "leafpage-china-wallbox-qr-scan"
    const val TAG_CHINA_WALLBOX_REGISTER = "leafpage-china-wallbox-register"
    const val TAG_CHINA_WALLBOX_EDIT = "leafpage-china-wallbox-edit"
    const val TAG_CHINA_WALLBOX_SETTINGS = "leafpage-china-wallbox-settings"
    const val TAG_CHINA_WALLBOX_CHARGING_SUMMARY = "leafpage-china-wallbox-charging-summary"
    const val TAG_CHINA_WALLBOX_CHARGING_HISTORY = "leafpage-china-wallbox-charging-history"
    const val TAG_PROFILE_ASSIGNMENT_WIZARD = "leafpage-profile-assignment-wizard"
    const val TAG_INTERIOR_EXTERIOR_LIGHT_SETTINGS = "leafpage-interior-exterior-light-settings"
    const val TAG_PERSONAL_CO_DRIVER_DISPLAY = "leafpage-personal-co-driver-display"
    const val TAG_MBCX_WALLBOX_ONBOARDING = "leafpage-mbcx-wallbox-onboarding"
    const val TAG_MBCX_WALLBOX_LIST_LOCATIONS = "leafpage-mbcx-wallbox-empty_locations"
    const val TAG_MBCX_WALLBOX_ADD_LOCATIONS = "mbcx_add_locations"
    const val TAG_WALLBOX_ONBOARDING_ADD = "mbcx_wallbox_onboarding_add"
    const val TAG_WALLBOX_ONBOARDING_NON_CONNECTED_ADD = "mbcx_wallbox_onboarding_nonconnected_add"
    const val TAG_WALL_BOX_USER_MANAGEMENT = "leafpage-wall-box-user-managment"
    const val TAG_WALL_BOX_USER_MANAGEMENT_ADD_USER =
        "leafpage-wall-box-user-managment-add-user"
    const val TAG_WALL_BOX_PRE_LOADING = "leafpage-wall-box-per-loading"
    const val TAG_WALL_BOX_MBCX_SERVICE_EXPLANATION = "leafpage-wall-box-mbcx-service-explanation"

    // getTag and getStackedBasedTag write the same stack_ literal inline, so changing this
    // constant alone changes neither the suffix added nor the one stripped.
    private const val STACK_SUFFIX = "stack_"
    private val screenViewTrackerLazy: Lazy<ScreenViewAnalytics> =
      KoinJavaComponent.inject(ScreenViewAnalytics::class.java)
    // Holds the same key string as SDK_SERVICE_ID_BUNDLE_KEY, which is the key
    // navigateToSdkServiceDetails actually reads.
    private const val SERVICE_ID_PARAM_KEY = "SERVICE_ID"
    // -1 is the missing-id value; navigateToSdkServiceDetails writes the same number inline both
    // as the Bundle default and in its check.
    private const val UNDEFINED_SERVICE_ID = -1
  

        // Log tag for the warnings in navigateToSdkServiceDetails; the other log calls in this
        // class pass their tag string directly.
        const val TAG = "LeafPageNavigator"
        const val SDK_SERVICE_ID_BUNDLE_KEY = "SERVICE_ID"
        // The TAG_LEAFPAGE_ constants repeat values of TAG_ constants above, for example
        // TAG_LEAFPAGE_ALERTS_CENTER equals TAG_ALERTS_CENTER. The navigate methods mostly use
        // these prefixed names, so both copies have to change together for a page's tag to move
        // consistently.
        const val TAG_LEAFPAGE_ALERTS_CENTER = "leafpage-alerts-center"
        const val TAG_LEAFPAGE_AUXHEATING = "leafpage-auxheating"
        const val TAG_LEAFPAGE_AUXHEATING_DEPARTURETIME = "leafpage-auxheating-departuretime"
        const val TAG_LEAFPAGE_CAMERA = "leafpage-camera"
        const val TAG_LEAFPAGE_CARALARM = "leafpage-caralarm"
        const val TAG_LEAFPAGE_CHARGING_ADVANCED_SETTING = "leafpage-charging-advanced-settings"
        const val TAG_LEAFPAGE_CHINA_WALLBOX_CHARGING_HISTORY =
            "leafpage-china-wallbox-charging-history"
        const val TAG_LEAFPAGE_DAMAGE_PICTURES = "leafpage-damage-pictures"
        const val TAG_LEAFPAGE_DAMAGE_PICTURES_GALLERY = "leafpage-damage-pictures-gallery"
        const val TAG_LEAFPAGE_DAMAGE_PICTURES_QR_SCAN = "leafpage-damage-pictures-qr_scan"
        const val TAG_LEAFPAGE_ENGINE = "leafpage-engine"
        const val TAG_LEAFPAGE_HV_BATTERY_CALIBRATION = "hv_battery_calibration"
        const val TAG_LEAFPAGE_OCCUPANT_PRESENCE_DETECTION =
            "leafpage-occupant-presence-detection"
        const val TAG_LEAFPAGE_QUICK_RESERVATION_APPLY = "leafpage-quick-reservation-apply"
        const val TAG_LEAFPAGE_QUICK_RESERVATION_DETAIL = "leafpage-quick-reservation-detail"
        const val TAG_LEAFPAGE_SPEECH_COMMAND = "leafpage-speech-command"
        const val TAG_LEAFPAGE_SUNROOF = "leafpage-sunroof"
        const val TAG_LEAFPAGE_TEMPERATURE = "leafpage-temperature"
        const val TAG_LEAFPAGE_TIREPRESSURE = "leafpage-tirepressure"
        const val TAG_LEAFPAGE_VEHICLEACCESS = "leafpage-vehicleaccess"
        const val TAG_LEAFPAGE_VEHICLELOCK = "leafpage-vehiclelock"
        const val TAG_LEAFPAGE_VEHICLESERVICE = "leafpage-vehicleservice"
        const val TAG_LEAFPAGE_VEHICLESERVICE_NAVIGATION_SCREEN = "leafpage-vehicleservice-screen"
        const val TAG_LEAFPAGE_WINDOWS = "leafpage-windows"
        const val TAG_LEAFPAGE_ZEV_BATTERYHEALTH_CHARGE = "leafpage-zev-batteryhealth-charge"
        const val TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS = "leafpage-zev-chargingprograms"
        const val TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS_INFO = "leafpage-zev-chargingprograms-info"
    

        // Private copy of the TAG_SPA_CONTAINER value that navigateToSpaContainerScreen uses for
        // both its open check and its show call.
        private const val LEAFPAGE_SPA_CONTAINER = "leafpage-spa-container"
    

        // Companion-level tracker, used only when informTopLeafPageToBeResumed reports the page
        // that comes back to the front.
        private val screenViewTracker: ScreenViewAnalytics by KoinJavaComponent.inject<ScreenViewAnalytics>(ScreenViewAnalytics::class.java)
        // Tags of the stacked leaf pages, oldest first, each normally in getStackedBasedTag form
        // such as leafpage-windowsstack_2. Living in the companion, it is shared by every
        // navigator instance. onDialogStacked and onDialogUnstacked are the only shown methods
        // that change it; navigateTo, navigateToScreen and the deep-link checks only read it.
        val leafPageStackList = mutableListOf<String>()

        // Strips the stack suffix added by getStackedBasedTag
        private fun getTag(tagStack: String?): String? = tagStack?.substringBefore("stack_")

        /** A leaf page is on screen while it is in the stack, under its tag and a stack suffix. */
        override fun isAnyBeingDisplayed(leafPageNames: List<String>): Boolean =
            leafPageStackList.any { getTag(it) in leafPageNames }

        // Closes every open BaseDialogFragment of the activity, then tells each StackableDialog
        // that the stack was cleared; a null activity or fragment manager makes it a no-op. It
        // does not edit leafPageStackList itself, so entries leave that list only through
        // onDialogUnstacked.
        fun clearDialogStack(
            activity: FragmentActivity?,
            withAnimation: Boolean = true
        ) {
            // filterIsInstance builds a new list, so dialogs dismissed while the loop runs do not
            // disturb the iteration.
            activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()
                ?.forEach {
                    if (withAnimation) {
                        // The animated path goes through the dialog's own close-button handling
                        // with the true flag, so the dialog runs its closing animation.
                        it.onCloseButtonClicked(true)
                    } else {
                        // The direct path dismisses at once and allows state loss, so it also
                        // works after the activity has saved its instance state.
                        it.dismissAllowingStateLoss()
                    }
                }
            // Runs after the BaseDialogFragment pass over a fresh fragment list, and hands each
            // StackableDialog the same withAnimation flag that the first pass used.
            activity?.supportFragmentManager?.fragments?.filterIsInstance<StackableDialog>()
                ?.forEach {
                    it.onDialogStackCleared(withAnimation)
                }
        }

        // Dismisses the leaf page just below the top one, judged by fragment order and tag.
        // Example: BaseDialogFragments tagged a, b and c in that order; c is current, the filter
        // keeps a and b, and b is dismissed.
        fun clearPreviousDialog(activity: FragmentActivity?) {
            val fragmentsBaseDialogFragment = activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()
            // With no BaseDialogFragment open, or a null activity, there is nothing to dismiss.
            val currentDialogFragment = fragmentsBaseDialogFragment?.lastOrNull() ?: return
            val previousDialogFragment = fragmentsBaseDialogFragment
                .filter {
                    // Pages sharing the current page's tag are skipped, so a page reopened under
                    // the same tag never counts as the previous one; when every page has that tag,
                    // nothing is dismissed.
                    it.tag != currentDialogFragment.tag
                }
                .lastOrNull() ?: return
            // Dismissed without animation and allowing state loss; the top page stays untouched.
            previousDialogFragment.dismissAllowingStateLoss()
        }

        // Called after a page leaves the stack: inspects the last fragment in the manager and,
        // depending on its type, lets that page or home tab refresh itself as the front screen.
        fun informTopLeafPageToBeResumed(activity: FragmentActivity?) {
            val topDialogLastInTheStack = activity?.supportFragmentManager?.fragments?.lastOrNull()
            // The type of the very last fragment picks the branch, and the first matching branch
            // wins, so a fragment that is both a BaseDialogFragment and a LeafPageDialogFragment
            // takes the first one.
            when (topDialogLastInTheStack) {
                is BaseDialogFragment<*> -> getCurrentBaseDialogFragmentLeafPage(activity)?.let {
                    it.onDialogResumesToFront()
                    // The screen view is tracked again because the page becomes visible anew after
                    // the page above it left.
                    screenViewTracker.trackScreenView(it)
                }
                is LeafPageDialogFragment -> getCurrentBottomSheetDialogFragmentLeafPage(activity)
                    ?.let {
                        it.onDialogResumesToFront()
                        // Same resume hook and tracking for bottom-sheet leaf pages, looked up as
                        // the last LeafPageDialogFragment.
                        screenViewTracker.trackScreenView(it)
                    }
                is HomeNavigationPageFragment -> getCurrentTabFragment(activity)?.onTabResumesToFront()
                else -> {
                    // Any other top fragment is only logged; with a null activity the fragment is
                    // null, which also lands here.
                    MyStarLogger.d("Top fragment '$topDialogLastInTheStack' has no onResumesToFront implementation", "LeafPageFlowManager")
                }
            }
        }

        // Closes every FlowDialog whose getFlowId equals flowId, walking them in fragment-manager
        // order.
        fun finishFlow(flowId: String, activity: FragmentActivity, withAnimation: Boolean = true) {
            val dialogsOfFlow = activity.supportFragmentManager.fragments
                .filterIsInstance<FlowDialog>()
                .filter { it.getFlowId() == flowId }

            // No match, including an unknown flowId, ends with a debug log and no change.
            if (dialogsOfFlow.isEmpty()) {
                MyStarLogger.d("No dialogs found for LeafPageFlow '$flowId'", "LeafPageFlowManager")
                return
            }

            // Only the last dialog of the flow closes animated, the others are dismissed directly
            dialogsOfFlow.forEachIndexed { index, dialog ->
                val isFirstDialog = index == dialogsOfFlow.size - 1
                // isFirstDialog is true only for the final element of dialogsOfFlow, the one added
                // last. With three dialogs and withAnimation true, indexes 0 and 1 are dismissed
                // at once and index 2 runs its close animation; with withAnimation false all three
                // are dismissed directly.
                val shouldAnimateDialog = dialog is BaseDialogFragment<*> && isFirstDialog && withAnimation
                // Branch order matters: each animated check comes before the plain dismiss for the
                // same type, and a dialog of neither type is only logged and left open.
                when {
                    // The cast expects this BaseDialogFragment to be a DialogCloseable; the
                    // animation runs through its close-button handler.
                    shouldAnimateDialog -> (dialog as DialogCloseable).onCloseButtonClicked()
                    dialog is BaseDialogFragment<*> -> dialog.dismissAllowingStateLoss()
                    // A LeafPageDialogFragment in the final position closes with a vertical slide
                    // instead of a dismiss.
                    dialog is LeafPageDialogFragment && isFirstDialog && withAnimation -> dialog.animateClose(animation = AnimationUtils.Slide.VERTICAL)
                    dialog is LeafPageDialogFragment -> dialog.dismissAllowingStateLoss()
                    else -> MyStarLogger.d("Fragment '$dialog' is not a dialog", "LeafPageFlowManager")
                }
            }
        }

        // Records a page as stacked. The tag is stored as given, normally the getStackedBasedTag
        // value; a null tag becomes the text null through toString.
        fun onDialogStacked(tag: String?) {
            // Duplicates are kept, so a tag stacked twice needs two onDialogUnstacked calls before
            // it leaves the list.
            leafPageStackList.add(tag.toString())
        }

        // Reverse of onDialogStacked, followed by a resume notice to whatever page or tab is now
        // on top.
        fun onDialogUnstacked(
            tag: String?,
            fragmentActivity: FragmentActivity?
        ) {
            // remove drops only the first equal entry and does nothing when the tag is absent; the
            // tag must match the stored text exactly, suffix included.
            leafPageStackList.remove(tag.toString())
            // Runs whether or not an entry was removed, and with a null activity it only logs.
            informTopLeafPageToBeResumed(fragmentActivity)
        }

        // Tag suffixed with the current stack depth
        fun getStackedBasedTag(tag: String?) =
            tag?.let {
                "${it}stack_${leafPageStackList.size}"
            }

        // Shows the snack bar on the last BaseDialogFragment; returns null when the activity has
        // none.
        fun showSnackBarOnCurrentLeafPage(
            activity: FragmentActivity?,
            snackBar: Command.PopUp.SnackBarAfterLeafPageClosed
        ) = activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()?.lastOrNull()?.showSnackBar(snackBar)

        // Returns the decor root view of the last BottomSheetDialogFragment's window; null when
        // there is no such fragment or its dialog or window does not exist yet.
        fun getTopCurrentLeafPageView(activity: FragmentActivity?): View? {
            val dialogFragment = activity?.supportFragmentManager?.fragments?.filterIsInstance<BottomSheetDialogFragment>()?.lastOrNull()
            return dialogFragment?.dialog?.window?.decorView?.rootView
        }

        // True when no stacked entry begins with tag. This is a prefix test on the suffixed
        // entries: with leafpage-wall-box-editstack_1 stacked, canHandleDeepLink for
        // leafpage-wall-box is false too, whereas isAnyBeingDisplayed compares whole stripped
        // tags.
        fun canHandleDeepLink(tag: String): Boolean = leafPageStackList.none { it.startsWith(tag) }

        // Last BaseDialogFragment in fragment order, taken as the current leaf page by the resume
        // notice and by checkForPermissions.
        private fun getCurrentBaseDialogFragmentLeafPage(activity: FragmentActivity?) =
            activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()?.lastOrNull()

        // Same lookup for bottom-sheet LeafPageDialogFragment pages.
        private fun getCurrentBottomSheetDialogFragmentLeafPage(activity: FragmentActivity?) =
            activity?.supportFragmentManager?.fragments?.filterIsInstance<LeafPageDialogFragment>()?.lastOrNull()

        // Same lookup for home tab fragments, used only by the resume notice.
        private fun getCurrentTabFragment(activity: FragmentActivity?) =
            activity?.supportFragmentManager?.fragments?.filterIsInstance<HomeNavigationPageFragment>()?.lastOrNull()
    }

    /**
     * Routes each LeafPage command by its type to one navigation call and passes its fields
     * through, mostly asSubLeafPage. Cases differ in what they drop: RouteSettings and
     * VehicleSettings ignore asSubLeafPage, PersonalCoDriverDisplay and FavoritesOptions always
     * open as sub leaf pages, and the NACS screens take no arguments at all. WallBox and
     * WallboxDetailScreen both end on the My wallboxes list through
     * navigateToWallboxPreLoadingScreen, and StolenVehicleHelp opens the pre-loading dialog rather
     * than the main one.
     */
    override fun navigateToLeafPage(lp: Command.Navigation.LeafPage) {
        // Three cases end early with return when a required field is null: AppointmentBooking
        // without an appointment, BetaProgramWebView without a type, and
        // ScheduledServiceAppointment without an upcoming appointment; nothing is shown and
        // nothing is logged. Cases that call navigateTo directly with only a dialog and a tag
        // never ask for terms of use, and their inline tags equal the companion constants, such as
        // legal_inspection and next_service.
        when (lp) {
            is Command.Navigation.LeafPage.AutomaticSynchronization ->
                navigateToAutomaticSyncScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AmbientLighting ->
                navigateToAmbientLightingScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AmbientLightingEffects ->
                navigateToAmbientLightingEffectsScreen(lp.asSubLeafPage, lp.item)
            is Command.Navigation.LeafPage.FavoritesOptions ->
                navigateToScreen(FavoritesOptionsDialog(), "leafpage-favorites-options", true)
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
                uri = lp.uri,
                maxWidth = lp.maxWidth,
                maxHeight = lp.maxHeight,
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
                precondCase = lp.sourcePoint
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
                    list = lp.panelHeatingList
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
                    fromPage = lp.from,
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
                type = lp.type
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
                chargingProgramsInfo = lp.chargingProgramInfo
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
                hasParentDialog = lp.hasParentDialog,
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
                    wallBoxId = lp.wallboxId,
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
                wallBoxId = lp.wallboxId,
                showAddCardButton = lp.showAddCardButton,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.WhatIsNew -> navigateToWhatIsNewFeature(
                config = lp.whatIsNewFeatureConfigs,
                asSubLeafPage = lp.asSubLeafPage
            )
            is Command.Navigation.LeafPage.FeatureHighlights ->
                navigateTo(
                    FeatureHighlightsOverviewDialog.newInstance(
                        isSubLeafPage = lp.asSubLeafPage
                    ),
                    "leafpage-feature-highlights-overview")
            is Command.Navigation.LeafPage.FeatureHighlightsDetail ->
                navigateTo(
                    dialog = FeatureHighlightsDetailDialog.newInstance(
                        isSubLeafPage = lp.asSubLeafPage,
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
                betaProgramDeepLinkType = lp.deepLinkType,
                appKey=lp.appKey
                )
            is Command.Navigation.LeafPage.BetaProgramFeedback ->
                navigateToBetaProgramFeedback(
                    asSubLeafPage=lp.asSubLeafPage,
                    betaProgramDeepLinkType=lp.deepLinkType,
                    appKey=lp.appKey,
                    isDeactivation = lp.isDeactivation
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
                isSubLeafPage=lp.asSubLeafPage,
                ctaID=lp.ctaID, betaProgramDeeplinkType=lp.deepLinkType
            )
            is Command.Navigation.LeafPage.BetaProgramSurvey -> navigateToBetaProgramSurvey(
                isSubLeafPage=lp.asSubLeafPage,
                surveyId=lp.payload, appKey=lp.appKey
            )
            is Command.Navigation.LeafPage.OnlineAppointmentBooking -> {
                // Starts the booking activity directly, outside the leaf-page stack, so no
                // duplicate check, terms-of-use prompt or screen tracking applies; the activity
                // must be an AppCompatActivity for the cast to succeed.
                OabActivity.start(mbAppFamilyActivity as AppCompatActivity, lp.oabEntryPoint)
            }
            is Command.Navigation.LeafPage.AppointmentBooking ->
                navigateTo(
                    dialog = AppointmentLeafPageFragment.start(lp.appointment ?: return, lp.asSubLeafPage),
                    tag = "booking_appointment"
                )
            is Command.Navigation.LeafPage.BetaProgramWebView -> navigateToBetaProgramWebViewScreen(
                title=lp.title,
                url=lp.url,
                type=lp.type ?: return
            )
            is Command.Navigation.LeafPage.BetaProgramFAQListScreenDialog -> navigateToBetaProgramFAQs()
            is Command.Navigation.LeafPage.AppSettings -> navigateToAppSettings()
            is Command.Navigation.LeafPage.MbCxServiceExplanation -> navigateTo(
                dialog = MbCxServiceExplanationFragment.newInstance(lp.asSubLeafPage),
                tag = "mbcx_service_explanation"
            )
            is Command.Navigation.LeafPage.WallboxOnboardingAdd -> navigateTo(
                dialog = WallboxAddFragment.newInstance(
                    params = DialogParams(lp.asSubLeafPage, true, lp.flowId),
                    modelDetails = lp.modelDetails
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
                    lp.upcomingServiceAppointment ?: return,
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


    /**
     * The sub-leaf flag goes only into newInstance; navigateTo gets no third argument, so this
     * page never waits for terms-of-use acceptance.
     */
    private fun navigateToHvBatteryCalibration(asSubLeafPage: Boolean) {
        navigateTo(
            dialog = HvBatteryCalibrationDialog.newInstance(asSubLeafPage),
            tag = TAG_LEAFPAGE_HV_BATTERY_CALIBRATION
        )
    }

    /**
     * Opens the SDK's service group screens for the mapped vehicle with a close button in the
     * toolbar; this bypasses the leaf-page stack and its duplicate check.
     */
    private fun navigateToServiceOverview(vehicleInfo: VehicleInfo) {
        MBServiceActivation.startServiceGroups(
            mbAppFamilyActivity,
            vehicleInfo.mapVehicleInfo(),
            MBToolbarActivity.ButtonType.CLOSE
        )
    }

    /**
     * Opens the detail of one SDK service for the current vehicle. Both inputs are checked before
     * anything starts, and a missing vehicle or a missing service id only logs a warning.
     */
    private fun navigateToSdkServiceDetails(bundle: Bundle?) {
        // Reads the flow's current value only; it does not wait for vehicle info that has not
        // arrived yet.
        val vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value ?: run {
            MyStarLogger.w(
                message = "Not able to navigate to sdk service detail screen. Vehicle info is null",
                tag = TAG
            )
            return
        }
        // A null bundle and a bundle without the key both give -1. Example: a bundle holding
        // SERVICE_ID 12 gives 12 and the detail opens; an empty bundle gives -1 and the next check
        // stops the method. A stored -1 is treated as missing as well.
        val serviceId = bundle?.getInt(SDK_SERVICE_ID_BUNDLE_KEY, -1) ?: -1
        if (serviceId == -1) {
            MyStarLogger.w(
                message = "Not able to navigate to sdk service detail. Service id param not found",
                tag = TAG
            )
            return
        }

        // Runs in the activity's lifecycleScope, whose coroutines are cancelled when the activity
        // is destroyed.
        mbAppFamilyActivity.lifecycleScope.launch {
            MBServiceActivation.startServiceDetail(
                mbAppFamilyActivity,
                vehicleInfo.finOrVin,
                serviceId
            )
        }
    }

    /**
     * Opens the same SDK service detail screen as navigateToSdkServiceDetails, but for the vehicle
     * passed in and with a fixed service id instead of one read from a Bundle; no null checks
     * apply here.
     */
    private fun navigateToChargingContract(vehicleInfo: VehicleInfo) {
        MyStarLogger.v("Navigating to charging contracts vehicleInfo:$vehicleInfo")
        mbAppFamilyActivity.lifecycleScope.launch {
            MBServiceActivation.startServiceDetail(
                mbAppFamilyActivity,
                vehicleInfo.finOrVin,
                683
            )
        }
    }

    /**
     * Shows the charging transactions in their own activity, without a stack check or screen
     * tracking.
     */
    private fun navigateToChargingTransactions() {
        MyStarLogger.v("Navigating to charging transactions")
        TransactionsActivity.showChargingTransactions(mbAppFamilyActivity)
    }

    fun navigateToAuxHeatScreen(asSubLeafPage: Boolean) {
        // With three arguments, animation and terms-of-use come from the defaults declared for
        // navigateToScreen in ILeafPageNavigator, because this override cannot declare its own.
        navigateToScreen(AuxHeatDialog(), TAG_LEAFPAGE_AUXHEATING, asSubLeafPage)
    }

    /**
     * Same pattern as the aux heat page, with its own departure-time tag constant.
     */
    fun navigateToAuxHeatDepartureTimeScreen(asSubLeafPage: Boolean) {
        navigateToScreen(
            AuxHeatDepartureDialog(),
            TAG_LEAFPAGE_AUXHEATING_DEPARTURETIME,
            asSubLeafPage
        )
    }

    private fun navigateToOccupantPresenceDetection(asSubLeafPage: Boolean) {
        // asSubLeafPage is passed as touAcceptanceIsRequired, so terms-of-use acceptance is asked
        // for only when the page opens as a sub leaf page; the dialog receives the flag as well.
        navigateTo(
            dialog = OccupantPresenceDetectionDialog.newInstance(asSubLeafPage),
            tag = TAG_LEAFPAGE_OCCUPANT_PRESENCE_DETECTION,
            touAcceptanceIsRequired = asSubLeafPage
        )
    }

    fun navigateToQuickReservationApplyScreen(
        asSubLeafPage: Boolean,
        data: ChargingStationInfoData?
    ) {
        // The provider picks the regional apply dialog for the given station data, which may be
        // null; when it returns no dialog, nothing is shown.
        quickReservationDialogRegionalProvider.getRegionalQuickReservationApplyDialog(
            data
        )?.let { dialog ->
            navigateToScreen(
                dialog, TAG_LEAFPAGE_QUICK_RESERVATION_APPLY, asSubLeafPage
            )
        }
    }

    fun navigateToQuickReservationDetailScreen(asSubLeafPage: Boolean, reservationId: String?) {
        // Same regional lookup for the detail dialog; a null reservationId is passed on unchanged.
        quickReservationDialogRegionalProvider.getRegionalQuickReservationDetailDialog(
            reservationId
        )?.let { dialog ->
            navigateToScreen(
                dialog, TAG_LEAFPAGE_QUICK_RESERVATION_DETAIL, asSubLeafPage
            )
        }
    }

    fun navigateToAlertsCenterScreen(asSubLeafPage: Boolean, item: BaseHomeItem) {
        // The third positional argument of navigateTo is touAcceptanceIsRequired, so asSubLeafPage
        // here decides whether the terms-of-use prompt comes first; a null regional dialog shows
        // nothing.
        regionalLeafPageHelper.getRegionalAlertsCenterDialog(item)?.let { dialog ->
            navigateTo(dialog, TAG_LEAFPAGE_ALERTS_CENTER, asSubLeafPage)
        }
    }

    fun navigateToDamagePicturesScreen(
        asSubLeafPage: Boolean,
        fileMetadata: FileMetadata,
        onDecodeFailure: () -> Unit,
    ) {
        // The metadata and the failure callback go straight into the dialog's constructor rather
        // than into fragment arguments.
        navigateToScreen(
            DamagePicturesDialog(fileMetadata, onDecodeFailure),
            TAG_LEAFPAGE_DAMAGE_PICTURES,
            asSubLeafPage
        )
    }

    fun navigateToDamagePicturesGalleryScreen(
        asSubLeafPage: Boolean,
        pictures: List<DamagePictureItem>,
        indexOfSelectedPicture: Int
    ) {
        // The picture list and the selected index are handed to the gallery unchanged; this method
        // does not check the index against the list size.
        navigateToScreen(
            DamagePicturesGalleryDialog(pictures, indexOfSelectedPicture),
            TAG_LEAFPAGE_DAMAGE_PICTURES_GALLERY,
            asSubLeafPage
        )
    }

    fun navigateToDamagePicturesQrScanScreen(onSuccess: () -> Unit, onAlways: () -> Unit) {
        // Always opened as a sub leaf page; the success and always callbacks go to the dialog
        // unchanged.
        navigateToScreen(
            DamagePicturesQrScanDialog(onSuccess, onAlways),
            TAG_LEAFPAGE_DAMAGE_PICTURES_QR_SCAN,
            asSubLeafPage = true
        )
    }

    fun navigateToSunroofScreen(asSubLeafPage: Boolean) {
        // Plain navigateToScreen call: a new SunroofDialog each time, skipped when the sunroof
        // page is already on top.
        navigateToScreen(SunroofDialog(), TAG_LEAFPAGE_SUNROOF, asSubLeafPage)
    }

    fun navigateToTirePressureScreen(asSubLeafPage: Boolean) {
        // The sub-leaf flag goes only into newInstance; with two arguments navigateTo never asks
        // for terms of use.
        navigateTo(
            TirePressureDialog.newInstance(asSubLeafPage),
            TAG_LEAFPAGE_TIREPRESSURE
        )
    }

    fun navigateToTemperatureScreen(
        asSubLeafPage: Boolean,
        precondCase: AuxHeatPrecondCases
    ) {
        // The precondition case arrives as sourcePoint; asSubLeafPage reaches the dialog only
        // through initUi inside navigateToScreen.
        navigateToScreen(
            TemperatureDialog.newInstance(sourcePoint = precondCase),
            TAG_LEAFPAGE_TEMPERATURE,
            asSubLeafPage
        )
    }

    fun navigateToVehicleAccessScreen(asSubLeafPage: Boolean) {
        // Same plain pattern: a fresh dialog under the vehicle-access constant.
        navigateToScreen(VehicleAccessDialog(), TAG_LEAFPAGE_VEHICLEACCESS, asSubLeafPage)
    }

    fun navigateToVehicleLockScreen(asSubLeafPage: Boolean) {
        // Same plain pattern under the vehicle-lock constant.
        navigateToScreen(VehicleLockDialog(), TAG_LEAFPAGE_VEHICLELOCK, asSubLeafPage)
    }

    fun navigateToWindowsScreen(asSubLeafPage: Boolean) {
        // Like the tire pressure page: the flag goes into newInstance and no terms-of-use prompt
        // applies.
        navigateTo(
            WindowsDialog.newInstance(asSubLeafPage),
            TAG_LEAFPAGE_WINDOWS
        )
    }

    fun navigateToVehicleServiceScreen(asSubLeafPage: Boolean) {
        // Picks one of three service pages by feature flag, checked in order: the v2 screen first,
        // then the US service-history tabs, otherwise the classic dialog.
        when {
            featureVisibilityChecker.isFeatureVisible("ris-mystar-vehicleservice-v2") -> {
                // asSubLeafPage is passed to newInstance and, as the third positional argument, is
                // also used as touAcceptanceIsRequired.
                navigateTo(
                    dialog = VehicleServiceScreen.newInstance(asSubLeafPage),
                    tag = TAG_LEAFPAGE_VEHICLESERVICE_NAVIGATION_SCREEN,
                    asSubLeafPage
                )
            }
            featureVisibilityChecker.isFeatureVisible("ris-mystar-us-service-history") -> {
                // Shares its tag with the v2 screen, so with either of the two on top, a second
                // request for them is skipped.
                navigateTo(
                    VehicleServiceTabsDialog.newInstance(asSubLeafPage),
                    TAG_LEAFPAGE_VEHICLESERVICE_NAVIGATION_SCREEN,
                    asSubLeafPage
                )
            }
            else -> {
                // The classic dialog comes from Koin through get and is shown under the plain
                // vehicle-service tag, which differs from the tag of the two flagged pages.
                navigateToScreen(get<VehicleServiceDialog>(), TAG_LEAFPAGE_VEHICLESERVICE, asSubLeafPage)
            }
        }
    }

    fun navigateToZevChargingProgramsScreen(asSubLeafPage: Boolean) {
        // Charging programs open under the prefixed constant through the plain navigateToScreen
        // path.
        navigateToScreen(
            ChargingProgramsDialog(), TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS, asSubLeafPage
        )
    }

    fun navigateToScheduleChargingScreen(asSubLeafPage: Boolean) {
        // This tag is written inline and has no matching companion constant.
        navigateTo(
            ScheduleChargingDialog.newInstance(asSubLeafPage),
            "leafpage-schedule-charging"
        )
    }

    fun navigateToZevBatteryHealthAndChargeScreen(asSubLeafPage: Boolean) {
        // Battery health and charge opens under its prefixed constant.
        navigateToScreen(
            BatteryHealthAndCharge(), TAG_LEAFPAGE_ZEV_BATTERYHEALTH_CHARGE, asSubLeafPage
        )
    }

    fun navigateToZevChargingProgramsInfoScreen(
        asSubLeafPage: Boolean,
        chargingProgramsInfo: ChargingProgramsInfo
    ) {
        // The info object is passed into newInstance; the sub-leaf flag arrives through initUi.
        navigateToScreen(
            ChargingProgramsInfoDialog.newInstance(chargingProgramsInfo),
            TAG_LEAFPAGE_ZEV_CHARGINGPROGRAMS_INFO,
            asSubLeafPage
        )
    }

    fun navigateToEngineScreen(asSubLeafPage: Boolean) {
        // The remote engine dialog is also resolved from Koin rather than constructed here.
        navigateToScreen(get<RemoteEngineDialog>(), TAG_LEAFPAGE_ENGINE, asSubLeafPage)
    }

    fun navigateToNewChinaWallBoxChargingHistoryScreen(
        wallBoxName: String?,
        wallBoxId: String?,
        asSubLeafPage: Boolean
    ) {
        // Name and id may both be null and are passed to newInstance as they are.
        navigateToScreen(
            NewChinaWallBoxChargeHistoryDialog.newInstance(wallBoxName, wallBoxId),
            TAG_LEAFPAGE_CHINA_WALLBOX_CHARGING_HISTORY,
            asSubLeafPage
        )
    }

    fun navigateToCarAlarmScreen(asSubLeafPage: Boolean, closeOnDisabled: Boolean) {
        // closeOnDisabled is handed to the dialog constructor unchanged.
        navigateToScreen(
            CarAlarmDialog(
                closeOnDisabled
            ),
            TAG_LEAFPAGE_CARALARM,
            asSubLeafPage
        )
    }

    fun navigateToCameraScreen(asSubLeafPage: Boolean) {
        // A null regional camera dialog shows nothing.
        regionalLeafPageHelper.getRegionalCameraDialog()?.let { dialog ->
            navigateToScreen(dialog, TAG_LEAFPAGE_CAMERA, asSubLeafPage)
        }
    }

    fun navigateToSpeechCommandScreen(asSubLeafPage: Boolean) {
        // A null regional speech-command dialog shows nothing.
        regionalLeafPageHelper.getRegionalSpeechCommandDialog()?.let { dialog ->
            navigateToScreen(dialog, TAG_LEAFPAGE_SPEECH_COMMAND, asSubLeafPage)
        }
    }

    fun navigateToChargingAdvancedSettingScreen(asSubLeafPage: Boolean) {
        // Here asSubLeafPage is named as touAcceptanceIsRequired and reaches navigation only that
        // way; it is not given to the dialog as a sub-leaf flag.
        regionalLeafPageHelper.getRegionalChargingSettingDialog()?.let { dialog ->
            navigateTo(
                dialog,
                TAG_LEAFPAGE_CHARGING_ADVANCED_SETTING,
                touAcceptanceIsRequired = asSubLeafPage
            )
        }
    }

    fun navigateToIntelligentAssistantScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_INTELLIGENT_ASSISTANT.
        navigateToScreen(IntelligentAssistantDialog(), "leafpage-intelligent-assistant", asSubLeafPage)
    }

    fun navigateToParkDamageScreen(asSubLeafPage: Boolean, deepLink: String? = null) {
        // A null deep link becomes an empty string before it reaches the dialog.
        navigateToScreen(ParkDamageDetectionDialog.newInstance(deepLink.orEmpty()), "leafpage-parkdamage", asSubLeafPage)
    }

    fun navigateToPrecondScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_ZEV_PRECOND.
        navigateToScreen(PrecondDialog(), "leafpage-zev-precond", asSubLeafPage)
    }

    fun navigateToZevDepartureTimeScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_ZEV_DEPARTURETIME.
        navigateToScreen(DepartureTimeDialog(), "leafpage-zev-departuretime", asSubLeafPage)
    }

    fun navigateToZevChargingBreaksScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_ZEV_CHARGING_BREAKS.
        navigateToScreen(ChargingBreaksDialog(), "leafpage-zev-chargingbreaks", asSubLeafPage)
    }

    fun navigateToZevDepartureTimeSinceNTG7Screen(
        asSubLeafPage: Boolean,
        departureTimeEntrance: DepartureTimeEntrance
    ) {
        // Created through the dialog's instance factory with the entrance point; the sub-leaf flag
        // arrives through initUi.
        navigateToScreen(
            DepartureTimeSinceNtg7Dialog.instance(departureTimeEntrance),
            "leafpage-zev-departuretime-since-ntg7",
            asSubLeafPage
        )
    }

    fun navigateToShortcutsScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_HOME_SHORTCUTS.
        navigateToScreen(ShortcutsDialog(), "leafpage-home-shortcuts", asSubLeafPage)
    }

    fun navigateToRemoteControlsScreen(asSubLeafPage: Boolean) {
        // The dialog is always created with false, whatever asSubLeafPage is; asSubLeafPage only
        // switches the terms-of-use prompt through navigateTo's third parameter.
        navigateTo(RemoteControlsDialog.newInstance(false), "leafpage-remote-controls", asSubLeafPage)
    }

    fun navigateToTripDataScreen(asSubLeafPage: Boolean) {
        // Trip data never asks for terms of use; the sub-leaf flag goes into newInstance only.
        navigateTo(TripDataDialog.newInstance(asSubLeafPage), "leafpage-trip-data")
    }

    fun navigateToEcoScoreScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_ECO_SCORE.
        navigateToScreen(EcoScoreDialog(), "leafpage-ecoscore-shortcuts", asSubLeafPage)
    }

    fun navigateToEcoHomeScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_ECO_HOME.
        navigateToScreen(EcoHomeDialog(), "leafpage-ecohome-shortcuts", asSubLeafPage)
    }

    fun navigateToSpeedAlertScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_SPEED_ALERT.
        navigateToScreen(SpeedAlertDialog(), "leafpage-speed-alert", asSubLeafPage)
    }

    fun navigateToValetProtectScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_VALET_PROTECT.
        navigateToScreen(ValetProtectDialog(), "leafpage-valetprotect", asSubLeafPage)
    }

    fun navigateToFamilyApps(vehicleInfo: VehicleInfo?) {
        // Launches the family apps activity outside the stack; a null vehicleInfo is passed on as
        // null.
        FamilyAppsActivity.launch(mbAppFamilyActivity as Context, vehicleInfo?.mapVehicleInfo())
    }

    fun navigateToWarningsScreen(asSubLeafPage: Boolean) {
        // Warnings use the tag leafpage-warnings, which the alerts page below also uses.
        navigateToScreen(WarningsDialog(), "leafpage-warnings", asSubLeafPage)
    }

    fun navigateToAlertsScreen(asSubLeafPage: Boolean) {
        // Sharing leafpage-warnings with the warnings page, alerts and warnings count as one page
        // for the duplicate check: with either on top, a request for the other is skipped.
        // asSubLeafPage also switches the terms-of-use prompt here.
        navigateTo(AlertsDialog.newInstance(asSubLeafPage), "leafpage-warnings", asSubLeafPage)
    }

    fun navigateToRemoteKeyDeactivationScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_REMOTE_KEY_DEACTIVATION.
        navigateToScreen(RemoteKeyDeactivationDialog(), "leafpage-remote-key-deactivation", asSubLeafPage)
    }

    fun navigateToRemoteKeyDeactivationFallbackScreen(asSubLeafPage: Boolean, altMode: Boolean = false) {
        // altMode defaults to false; navigateToLeafPage always passes the command's value.
        navigateToScreen(RemoteKeyDeactivationFallbackDialog.newInstance(altMode), "leafpage-remote-key-deactivation-fallback", asSubLeafPage)
    }

    fun navigateToDigitalKeyHandoverOnboarding(asSubLeafPage: Boolean) {
        // Onboarding and the main key handover page use separate tags, so each is checked for
        // duplicates on its own.
        navigateToScreen(DigitalKeyHandoverOnboardingDialog(), "leafpage-digital-key-handover-onboarding", asSubLeafPage)
    }

    fun navigateToDigitalKeyHandover(asSubLeafPage: Boolean) {
        navigateToScreen(DigitalKeyHandoverDialog(), "leafpage-digital-key-handover", asSubLeafPage)
    }

    fun navigateToNewsFlashSettings(asSubLeafPage: Boolean) {
        // asSubLeafPage goes to newInstance and, through navigateTo's third parameter, also
        // decides whether terms of use must be accepted first.
        navigateTo(NewsFlashDialog.newInstance(asSubLeafPage), "leafpage-news-flash-settings", asSubLeafPage)
    }

    fun navigateToNewsFlashCustomization(params: Bundle?) {
        // The customization page needs its Bundle; a null one is logged as an error and nothing
        // opens.
        if (params == null) {
            MyStarLogger.e("Not able to navigate to news flash customization as params are null", "LeafPageNavigator")
            return
        }
        // Opened without a terms-of-use prompt and without a separate sub-leaf flag.
        navigateTo(NewsFlashCustomizationDialog.newInstance(params), "leafpage-news-flash-customization")
    }

    fun navigateToRemoteSoftwareUpdate(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        // The software-update pages use inline tags with no companion constants and never ask for
        // terms of use; both flags travel inside create.
        navigateTo(
            RemoteSoftwareUpdateDialog.create(asSubLeafPage, isAnimationRequired),
            "leafpage-remote-software-update-list",
        )
    }

    fun navigateToRemoteSoftwareUpdateExplanation(
        asSubLeafPage: Boolean,
        isAnimationRequired: Boolean,
        vehicleModel: String,
    ) {
        // Same as the list page, with the vehicle model added to create.
        navigateTo(
            RemoteSoftwareUpdateExplanationDialog.create(asSubLeafPage, isAnimationRequired, vehicleModel),
            "leafpage-remote-software-update-explanation",
        )
    }

    fun navigateToRemoteSoftwareUpdateDetails(
        asSubLeafPage: Boolean,
        isAnimationRequired: Boolean,
        remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo,
    ) {
        // Same as the list page, with the details info added to create.
        navigateTo(
            RemoteSoftwareUpdateDetailsDialog.create(asSubLeafPage, isAnimationRequired, remoteSoftwareUpdateDetailsInfo),
            "leafpage-remote-software-update-details",
        )
    }

    fun navigateToProfileAssignmentWizard(listener: PawActionListener, asSubLeafPage: Boolean) {
        // The listener goes to the dialog constructor unchanged.
        navigateToScreen(
            ProfileAssignmentWizardDialog(listener),
            "leafpage-profile-assignment-wizard",
            asSubLeafPage,
        )
    }

    fun navigateToAutomaticSyncScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_AUTOMATIC_SYNCHRONIZATION.
        navigateToScreen(AutoSyncDialog(), "leafpage-automatic-sync", asSubLeafPage)
    }

    fun navigateToNewChinaWallBoxChargingSummaryScreen(asSubLeafPage: Boolean, wallBoxId: String) {
        // The wallbox id is required here, unlike the nullable id of the charging history page.
        navigateToScreen(
            NewChinaWallBoxChargingSummaryDialog(wallBoxId),
            "leafpage-china-wallbox-charging-summary",
            asSubLeafPage
        )
    }

    fun navigateToAmbientLightingEffectsScreen(asSubLeafPage: Boolean, effectItem: EffectItem) {
        // The selected effect goes into newInstance; the sub-leaf flag arrives through initUi.
        navigateToScreen(
            EffectsDialog.newInstance(effectItem),
            "leafpage-ambient-lighting-effects",
            asSubLeafPage
        )
    }

    fun navigateToRouteSettingsVignetteRoadsScreen(asSubLeafPage: Boolean) {
        // The tag is inline; it equals TAG_ROUTE_SETTINGS_VIGNETTE_ROADS.
        navigateToScreen(
            VignetteRoadsDialog(),
            "leafpage-route-settings-vignette-roads",
            asSubLeafPage
        )
    }

    fun navigateToVehicleSettingsPanelHeatingDialog(asSubLeafPage: Boolean, list: List<PanelHeatingItem>) {
        // The panel heating list is handed to newInstance as received.
        navigateToScreen(
            PanelHeatingDialog.newInstance(list),
            "leafpage-vehicle-settings-panel-heating",
            asSubLeafPage
        )
    }

    fun navigateToDigitalLightsCustomScenariosDialog(
        asSubLeafPage: Boolean,
        scenariosSetting: CustomProjectionSelectionSetting
    ) {
        // The scenario setting is handed to newInstance as received.
        navigateToScreen(
            CustomScenariosDialog.newInstance(scenariosSetting),
            "leafpage-digital-lights-custom-scenarios",
            asSubLeafPage
        )
    }

    fun navigateToGroupedRcpDialog(asSubLeafPage: Boolean, type: GroupedRcpType) {
        // The type selects the grouped content; asSubLeafPage, passed third, only switches the
        // terms-of-use prompt.
        navigateTo(
            GroupedRcpDialog.newInstance(type),
            "leafpage-grouped-rcp",
            asSubLeafPage
        )
    }

    fun navigateToStolenVehicleHelpPreLoadingDialog(asSubLeafPage: Boolean) {
        // Entry point used by navigateToLeafPage for the StolenVehicleHelp command.
        navigateToScreen(
            StolenVehicleHelpPreLoadingDialog(),
            "leafpage-stolen-vehicle-help-preloading",
            asSubLeafPage
        )
    }

    fun navigateToStolenVehicleHelpDialog(asSubLeafPage: Boolean) {
        // Shows StolenVehicleHelpDialog under the -dialog tag; navigateToStolenVehicleHelp shows
        // the same class under a different tag, and the duplicate check treats the two tags
        // separately.
        navigateToScreen(
            StolenVehicleHelpDialog(),
            "leafpage-stolen-vehicle-help-dialog",
            asSubLeafPage
        )
    }

    fun navigateToStolenVehicleHelpServiceDown() {
        // Service-down page: never a sub leaf page and shown without animation; it uses the same
        // tag as navigateToStolenVehicleHelp, so either on top blocks the other.
        navigateToScreen(
            StolenVehicleHelpNotAvailableDialog(),
            "leafpage-stolen-vehicle-help",
            false,
            false
        )
    }

    fun navigateToStolenVehicleHelp(asSubLeafPage: Boolean, animation: Boolean = true) {
        // animation defaults to true and is passed on, so callers can open the main dialog without
        // its animation.
        navigateToScreen(
            StolenVehicleHelpDialog(),
            "leafpage-stolen-vehicle-help",
            asSubLeafPage,
            animation
        )
    }

    fun navigateToStolenVehicleHelpQuickOnboard(asSubLeafPage: Boolean) {
        // The quick onboarding has its own tag and the interface defaults for animation and terms
        // of use.
        navigateToScreen(
            StolenVehicleHelpQuickOnboardDialog(),
            "leafpage-stolen-vehicle-help-quick-onboard",
            asSubLeafPage
        )
    }

    fun navigateToStolenVehicleHelpCaseBuilder(
        asSubLeafPage: Boolean,
        index: StolenVehicleHelpCaseBuilderDialog.Index? = null,
        hasParentDialog: Boolean = false,
        animation: Boolean = true
    ) {
        // index defaults to null and goes to newInstance together with hasParentDialog; animation
        // is passed on to initUi.
        navigateToScreen(
            StolenVehicleHelpCaseBuilderDialog.newInstance(index, hasParentDialog),
            "leafpage-stolen-vehicle-help-case-builder",
            asSubLeafPage,
            animation,
        )
    }

    fun navigateToStolenVehicleHelpContactExpertsDialog(asSubLeafPage: Boolean) {
        // The explicit true makes this page always animated.
        navigateToScreen(
            StolenVehicleHelpContactExpertsDialog(),
            "leafpage-stolen-vehicle-help-contact_experts",
            asSubLeafPage,
            true
        )
    }

    fun navigateToStolenVehicleHelpCloseCaseDialog(asSubLeafPage: Boolean, state: StolenVehicleHelpCaseClosingState) {
        // The closing state goes into newInstance; this page is also always animated.
        navigateToScreen(
            StolenVehicleHelpCaseCloseDialog.newInstance(state),
            "leafpage-stolen-vehicle-help-close-case",
            asSubLeafPage,
            true
        )
    }

    fun navigateToStolenVehicleHelpUserDataEdit(asSubLeafPage: Boolean) {
        // Always animated; navigateToLeafPage has no case that calls this method.
        navigateToScreen(
            StolenVehicleHelpUserDataEditDialog(),
            "leafpage-stolen-vehicle-help-user-data-edit",
            asSubLeafPage,
            true
        )
    }

    private fun navigateToImageCropDialog(uri: Uri, maxWidth: Int, maxHeight: Int, maxFileSize: Long) {
        // Always opened as an animated sub leaf page; the size limits go into newInstance
        // unchanged.
        navigateToScreen(
            ImageCropDialog.newInstance(uri, maxWidth, maxHeight, maxFileSize),
            "leafpage-image-crop",
            true,
            true
        )
    }

    fun navigateToSpeedViolationScreen(speedAlertViolation: SpeedAlertUiModel) {
        // Opens a speed violation after asking for the map permissions. Because
        // arePermissionsRequired is false, the page opens even when the user denies them; it never
        // opens when neither a leaf page nor a BaseFragment is present to ask from.
        checkForPermissions(mapManager.getNeededPermissions(), false) {
            // The violation opens as a sub leaf page, and the interface defaults apply for
            // animation and terms of use.
            navigateToScreen(SpeedAlertViolationDialog(speedAlertViolation),
                "leafpage-speed-violation", true)
        }
    }

    /**
     * Returns whatever navigateToScreen returns, so the expression body adds no logic.
     */
    fun navigateToSpeedAlertAllViolationsScreen(asSubLeafPage: Boolean) =
        navigateToScreen(SpeedAlertAllViolationsDialog(), "leafpage-speed-violations", asSubLeafPage)

    fun navigateToStylesAndDisplayScreen(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(VehicleDisplayStyleDialog(), "leafpage-styles-and-display", asSubLeafPage)

    fun navigateToAmbientLightingScreen(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(AmbientLightingDialog(), "leafpage-ambient-lighting", asSubLeafPage)

    fun navigateToTimeAndDateScreen(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(TimeAndDateDialog(), "leafpage-time-and-date", asSubLeafPage)

    fun navigateToRouteSettingsScreen() {
        // Route settings always open as a top-level page, whatever the command carried.
        navigateToPersonalizationScreen(RouteSettingsDialog(), "leafpage-route-settings")
    }

    fun navigateToVehicleSettingsDialog() {
        // Vehicle settings also always open as a top-level page.
        navigateToPersonalizationScreen(VehicleSettingsDialog(), "leafpage-vehicle-settings")
    }

    fun navigateToInteriorExteriorLightSettingsDialog(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(InteriorExteriorLightsDialog(), "leafpage-interior-exterior-light-settings", asSubLeafPage)

    fun navigateToDigitalLightsDialog(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(DigitalLightsDialog(), "leafpage-digital-lights", asSubLeafPage)

    fun navigateToPersonalCoDriverDisplayDialog() {
        // The co-driver display always opens as a sub leaf page.
        navigateToPersonalizationScreen(PersonalCoDriverDisplayDialog(), "leafpage-personal-co-driver-display", true)
    }

    fun navigateToZevVehicleBatteryScreen(
        asSubLeafPage: Boolean,
        poolId: String? = null,
        stationId: String? = null,
        cpoEvseId: String? = null,
        doIfAlreadyOpen: (() -> Unit)? = null,
        chargingExtraData: ChargingExtraData? = null
    ) {
        // Every optional value defaults to null and is forwarded unchanged.
        navigateToLegacyVehicleBatteryDialog(
            asSubLeafPage,
            poolId,
            stationId,
            cpoEvseId,
            doIfAlreadyOpen,
            chargingExtraData
        )
    }

    fun navigateToLegacyVehicleBatteryDialog(
        asSubLeafPage: Boolean,
        poolId: String?,
        stationId: String?,
        cpoEvseId: String?,
        doIfAlreadyOpen: (() -> Unit)?,
        chargingExtraData: ChargingExtraData?
    ) {
        // When the battery page is already on top, the callback runs instead of opening a second
        // page; with a null callback the request simply ends.
        if (isLeafPageLastInStack("leafpage-zev-vehiclebattery")) {
            doIfAlreadyOpen?.invoke()
        } else {
            navigateToScreen(
                VehicleBatteryDialog()
                    .apply {
                        // initUi sets the sub-leaf flag here, and navigateToScreen calls initUi
                        // again with the animation flag.
                        initUi(asSubLeafPage)
                        // The station ids and extra data travel in the fragment arguments; null
                        // values are put into the Bundle as null entries.
                        arguments = Bundle().apply {
                            putString("poolId", poolId)
                            putString("stationId", stationId)
                            putString("cpoEvseId", cpoEvseId)
                            putSerializable("chargingExtraData", chargingExtraData)
                        }
                    },
                "leafpage-zev-vehiclebattery", asSubLeafPage
            )
        }
    }

    fun navigateToWallboxPreLoadingScreen(asSubLeafPage: Boolean = false, animation: Boolean = true) {
        // Opens the My wallboxes list, passing both flags on.
        navigateToMyWallboxesScreen(asSubLeafPage, animation)
    }

    fun navigateToWallboxScreen(asSubLeafPage: Boolean = false, animation: Boolean = true) {
        // With the new-onboarding flag on, the MB.cx onboarding flow opens with flow id
        // WALLBOX_ONBOARDING; otherwise the classic wallbox dialog.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging-new-wallbox-onboarding")) {
            navigateToMbcxWallboxOnboarding(DialogParams(asSubLeafPage, animation, "WALLBOX_ONBOARDING"))
        } else {
            navigateToScreen(
                WallBoxDialog(), "leafpage-wall-box",
                asSubLeafPage, animation
            )
        }
    }

    fun navigateToMyWallboxesScreen(asSubLeafPage: Boolean = false, animation: Boolean = true) {
        // The fifth argument true requires terms-of-use acceptance before the list appears; a user
        // who does not accept sees no list.
        navigateToScreen(
            MyWallBoxesDialog.newInstance(), "leafpage-my-wall-box",
            asSubLeafPage, animation, true
        )
    }

    fun navigateToWallBoxMbCxServiceExplanationScreen(asSubLeafPage: Boolean = false) {
        // The sub-leaf flag defaults to false.
        navigateToScreen(
            WallBoxMbCxServiceExplanationDialog(), "leafpage-wall-box-mbcx-service-explanation",
            asSubLeafPage
        )
    }

    fun navigateToWallBoxRfidCardsScreen(wallBoxId: String, asSubLeafPage: Boolean = false) {
        // The flag is passed both to newInstance and to navigateToScreen's initUi.
        navigateToScreen(
            RfidCardsOverviewDialog.newInstance(asSubLeafPage, wallBoxId),
            "leafpage-wall-box-rfid-cards-overview",
            asSubLeafPage
        )
    }

    fun navigateToWallBoxRfidCardsAdd(wallboxId: String, asSubLeafPage: Boolean = false) {
        // Same double passing of the flag as the overview page.
        navigateToScreen(
            RfidCardsAddDialog.newInstance(asSubLeafPage, wallboxId),
            "leafpage-wall-box-rfid-cards-add",
            asSubLeafPage
        )
    }

    fun navigateToWallBoxRfidCardsEdit(
        wallboxId: String,
        rfidName: String,
        rfidId: String,
        contractId: String,
        uId: String,
        asSubLeafPage: Boolean = false
    ) {
        // All card fields go to newInstance; the flag reaches the dialog only through initUi.
        navigateToScreen(
            RfidCardsEditDialog.newInstance(wallboxId, rfidName, rfidId, contractId, uId),
            "leafpage-wall-box-rfid-cards-edit",
            asSubLeafPage
        )
    }

    fun navigateToWallboxRfidCardsIntro(wallBoxId: String?, showAddCardButton: Boolean = false, asSubLeafPage: Boolean = false) {
        // A null wallbox id is replaced by an empty string.
        navigateToScreen(
            RfidCardsIntroDialog.newInstance(wallBoxId ?: "", showAddCardButton),
            "leafpage-wall-box-rfid-cards-intro",
            asSubLeafPage
        )
    }

    fun navigateToEditWallboxScreen(wallbox: MyWallBox, asSubLeafPage: Boolean = false) {
        // The wallbox object goes into newInstance unchanged.
        navigateToScreen(
            EditWallBoxDialog.newInstance(wallbox), "leafpage-wall-box-edit",
            asSubLeafPage
        )
    }

    fun navigateToAccessProtectionScreen(wallbox: MyWallBox, asSubLeafPage: Boolean = false) {
        // Access protection gets the wallbox object, just as the edit page does.
        navigateToScreen(
            AccessProtectionDialog.newInstance(wallbox), "leafpage-wall-box-access-protection",
            asSubLeafPage
        )
    }

    fun navigateToAddWallboxScreen(qrText: String = "", asSubLeafPage: Boolean = false) {
        // With the new-onboarding flag on, qrText is not used and the MB.cx onboarding opens
        // animated; otherwise the classic add dialog receives the scanned text.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging-new-wallbox-onboarding")) {
            navigateToMbcxWallboxOnboarding(
                DialogParams(
                asSubLeafPage, true, "WALLBOX_ONBOARDING"
            )
            )
        } else {
            navigateToScreen(
                AddWallBoxDialog.newInstance(qrText), "leafpage-wall-box-add",
                asSubLeafPage
            )
        }
    }

    /**
     * Navigates to MB.cx wallbox empty locations screen
     */
    fun navigateToWallboxLocationList(
        asSubLeafPage: Boolean, mbcxStationId: Int?, isAnimationRequired: Boolean = true
    ) {
        // The flow id WALLBOX_ASSIGN_OR_CREATE_LOCATION is set here; asSubLeafPage goes into
        // DialogParams and, as navigateTo's third argument, also requires terms of use when true.
        navigateTo(
            LocationListFragment.newInstance(
                DialogParams(asSubLeafPage, isAnimationRequired, "WALLBOX_ASSIGN_OR_CREATE_LOCATION"), mbcxStationId
            ),
            "leafpage-mbcx-wallbox-empty_locations",
            asSubLeafPage
        )
    }

    /**
     * Navigates to MB.cx wallbox add locations screen
     */
    fun navigateToWallboxLocationAdd(
        asSubLeafPage: Boolean, mbcxStationId: Int?, flowId: String? = null, isAnimationRequired: Boolean = true
    ) {
        // flowId may be null and is carried in DialogParams; this page never asks for terms of
        // use.
        navigateTo(
            LocationFragment.newInstance(
                DialogParams(asSubLeafPage, isAnimationRequired, flowId),
                mbcxStationId
            ),
            "mbcx_add_locations"
        )
    }

    fun navigateToMbcxWallboxOnboarding(params: DialogParams) {
        // params.isSubLeafPage doubles as the terms-of-use switch through navigateTo's third
        // parameter.
        navigateTo(WallboxOnboardingFragment.newInstance(params), "leafpage-mbcx-wallbox-onboarding", params.isSubLeafPage)
    }

    fun navigateToAddWallboxQrScanScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean = true) {
        // Same flag as navigateToWallboxScreen; the early return keeps the classic QR scanner from
        // opening after the MB.cx onboarding.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging-new-wallbox-onboarding")) {
            navigateToMbcxWallboxOnboarding(
                DialogParams(
                    asSubLeafPage,
                    isAnimationRequired,
                    "WALLBOX_ONBOARDING"
                )
            )
            return
        }
        navigateToScreen(AddWallBoxQrScanDialog(), "leafpage-wall-box-qr-scan", asSubLeafPage)
    }

    fun navigateToWallboxSettings(wallbox: MyWallBox?, asSubLeafPage: Boolean = false) {
        // The wallbox may be null and is passed to the settings dialog as received.
        navigateToScreen(WallBoxSettingsDialog.newInstance(wallbox), "leafpage-wall-settings", asSubLeafPage)
    }

    fun navigateToWallboxOtaUpdates(wallbox: MyWallBox, asSubLeafPage: Boolean = false) {
        // The OTA page requires a non-null wallbox.
        navigateToScreen(WallboxOtaUpdatesDialog.newInstance(wallbox), "leafpage-wall-box-ota-updates", asSubLeafPage)
    }

    fun navigateToWallboxUserManagement(wallbox: MyWallBox) {
        // User management pages carry no sub-leaf flag and never ask for terms of use.
        navigateTo(WallboxUserManagementDialog.newInstance(wallbox), "leafpage-wall-box-user-managment")
    }

    fun navigateToWallboxUserManagementAddUser(wallbox: MyWallBox) {
        // Same for adding a shared user; the wallbox goes into newInstance.
        navigateTo(
            WallboxAddSharedUserDialog.newInstance(wallbox),
            "leafpage-wall-box-user-managment-add-user"
        )
    }

    fun navigateToWallboxScheduledCharging(wallbox: MyWallBox, asSubLeafPage: Boolean) {
        // The scheduled-charging page uses the plain navigateToScreen path.
        navigateToScreen(WallboxScheduledChargingDialog.newInstance(wallbox), "leafpage-wall-box-scheduled-charging", asSubLeafPage)
    }

    fun navigateToWhatIsNewFeature(
        config: List<WhatIsNewFeatureConfig>,
        asSubLeafPage: Boolean = false
    ) {
        // The number of configs picks the page: exactly one opens that feature directly, and more
        // than one opens the overview with all of them.
        when {
            config.size == 1 -> navigateToWhatIsNewFeatureDialog(config.first(), asSubLeafPage)
            config.size > 1 -> navigateToWhatIsNewOverviewDialog(config, asSubLeafPage)
            else -> {
                MyStarLogger.w(
                    "Not able to show WhatIsNewFeatureDialog, because config is empty",
                    "LeafPageNavigator"
                )
                // An empty list returns before the click event, so the event is tracked only for a
                // navigation attempt.
                return
            }
        }
        // Tracked after the navigate call even when navigateToScreen skipped the page because it
        // was already on top.
        WhatIsNewEvent.WhatIsNewCardClicked.trackEvent()
    }

    internal fun navigateToWhatIsNewFeatureDialog(
        config: WhatIsNewFeatureConfig,
        asSubLeafPage: Boolean = false
    ) {
        // Internal so that only this module calls it directly.
        navigateToScreen(WhatIsNewFeatureDialog.newInstance(config), "leafpage-what-is-new", asSubLeafPage)
    }

    internal fun navigateToWhatIsNewOverviewDialog(
        config: List<WhatIsNewFeatureConfig>,
        asSubLeafPage: Boolean = false
    ) {
        // The overview receives the full config list.
        navigateToScreen(WhatIsNewOverviewDialog.newInstance(config), "leafpage-what-is-new-overview", asSubLeafPage)
    }

    fun navigateToCommentSpaScreen(asSubLeafPage: Boolean, data: WebData) {
        // Opens the China comment SPA unless the vehicle battery page is on top; in that case
        // neither the page nor the tap event happens.
        if (isLeafPageLastInStack("leafpage-zev-vehiclebattery")) {
            return
        }
        // spaConfig.get may return null; then no page is shown, but the tap event below is still
        // tracked.
        spaConfig.get(asSubLeafPage, data, SpaConfigType.CHINA_COMMENT)?.let {
            screenViewTracker.trackScreenView(it)
            // Shown with show and the plain tag, so neither the stack suffix nor a terms-of-use
            // prompt applies, and the only stack check is the battery one above.
            it.show(mbAppFamilyActivity.supportFragmentManager, "leafpage-comment-spa")
        }
        SpaEvent.CommentTapped.trackEvent()
    }

    fun navigateToSurroundingInfoSpaScreen(
        asSubLeafPage: Boolean,
        data: WebData
    ) {
        // The vehicle battery page on top blocks this SPA and its event as well.
        if (isLeafPageLastInStack("leafpage-zev-vehiclebattery")) {
            return
        }
        spaConfig.get(asSubLeafPage, data, SpaConfigType.CHINA_SURROUNDING_INFO)?.let {
            screenViewTracker.trackScreenView(it)
            // Same direct show with the plain tag as the comment SPA.
            it.show(mbAppFamilyActivity.supportFragmentManager, "leafpage-surrounding-info-spa")
        }
        SpaEvent.SurroundingInfoItemTapped.trackEvent()
    }

    fun navigateToChinaWallBoxScreen(refresh: Boolean, asSubLeafPage: Boolean, message: String?) {
        // An already open wallbox dialog is refreshed or closed instead of opening a new one
        for (fragment in mbAppFamilyActivity.supportFragmentManager.fragments) {
            // The prefix test also matches the other China wallbox tags, such as the settings one;
            // only a NewChinaWallBoxDialog acts, and other fragments are passed over.
            if (fragment.tag?.startsWith("leafpage-china-wallbox") == true) {
                val leafPageActivityDialog = fragment as? NewChinaWallBoxDialog
                leafPageActivityDialog?.let { dialog ->
                    if (refresh) {
                        dialog.onRefresh(message)
                    } else {
                        dialog.onCloseButtonClicked()
                    }
                    // Returns after the first matching dialog, so any further
                    // NewChinaWallBoxDialog is left alone.
                    return
                }
            }
        }
        // initUi runs here and runs again inside navigateToScreen.
        val screen = NewChinaWallBoxDialog().apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox", asSubLeafPage)
    }

    fun navigateToChinaWallBoxSettingsScreen(refresh: Boolean, message: String?, asSubLeafPage: Boolean) {
        for (fragment in mbAppFamilyActivity.supportFragmentManager.fragments) {
            // Only refresh reuses an open settings dialog; with refresh false the loop does
            // nothing and a new dialog is requested, which navigateToScreen skips when settings is
            // already on top.
            if (fragment.tag?.startsWith("leafpage-china-wallbox-settings") == true) {
                (fragment as? ChinaWallBoxSettingsDialog)?.let { dialog ->
                    if (refresh) {
                        dialog.onRefresh(message)
                        return
                    }
                }
            }
        }

        // Built and initialised the same way as the main China wallbox dialog.
        val screen = ChinaWallBoxSettingsDialog().apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox-settings", asSubLeafPage)
    }

    fun navigateToChinaWallBoxQrScanScreen(asSubLeafPage: Boolean) {
        // The QR scan page has no open-dialog check beyond navigateToScreen's top-of-stack test.
        navigateToScreen(ChinaWallBoxQrScanDialog(), "leafpage-china-wallbox-qr-scan", asSubLeafPage)
    }

    fun navigateToNewChinaWallBoxBundleScreen(
        fromPage: String = "",
        qrText: String = "",
        asSubLeafPage: Boolean
    ) {
        for (fragment in mbAppFamilyActivity.supportFragmentManager.fragments) {
            // An open register dialog is refreshed with the new QR text and fromPage is dropped;
            // only when none is open is a new one created with both values.
            if (fragment.tag?.startsWith("leafpage-china-wallbox-register") == true) {
                (fragment as? NewChinaWallBoxRegisterDialog)?.let { dialog ->
                    dialog.onRefresh(qrText)
                    return
                }
            }
        }

        val screen = NewChinaWallBoxRegisterDialog.newInstance(qrText, fromPage)
            .apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox-register", asSubLeafPage)
    }

    fun navigateToChinaWallBoxEditScreen(
        wallBox: ChinaWallBoxItemBody,
        asSubLeafPage: Boolean
    ) {
        // No check for an open edit dialog here; navigateToScreen's top-of-stack check is the only
        // guard against duplicates.
        val screen = ChinaWallBoxEditDialog.newInstance(wallBox).apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox-edit", asSubLeafPage)
    }

    fun navigateToAppConfiguratorScreen(refresh: Boolean, asSubLeafPage: Boolean) {
        // Looks up the exact tag anywhere in the fragment manager. When found, refresh reloads the
        // open dialog and false closes it; the method returns either way, even if the fragment is
        // not an AppConfiguratorDialog.
        if (isLeafPageAlreadyOpen("leafpage-app-configurator")) {
            val dialog = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag("leafpage-app-configurator")
            (dialog as? AppConfiguratorDialog)?.apply {
                if (refresh) {
                    onRefresh()
                } else {
                    onCloseButtonClicked()
                }
            }
            return
        }

        // Only reached when no fragment carries the tag; initUi runs here and again in
        // navigateToScreen.
        val screen = AppConfiguratorDialog().apply {
            initUi(asSubLeafPage)
        }
        navigateToScreen(screen, "leafpage-app-configurator", asSubLeafPage)
    }

    fun navigateToAppConfiguratorDetailScreen(
        refresh: Boolean,
        asSubLeafPage: Boolean,
        appProduct: AppProduct
    ) {
        // Same toggle as the configurator screen; appProduct is ignored when the detail dialog is
        // already open.
        if (isLeafPageAlreadyOpen("leafpage-app-configurator-detail")) {
            val dialog = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag("leafpage-app-configurator-detail")
            (dialog as? AppConfiguratorDetailDialog)?.apply {
                if (refresh) {
                    onRefresh()
                } else {
                    onCloseButtonClicked()
                }
            }
            return
        }

        val screen = AppConfiguratorDetailDialog(appProduct).apply {
            initUi(asSubLeafPage)
        }
        navigateToScreen(screen, "leafpage-app-configurator-detail", asSubLeafPage)
    }

    fun navigateToOwnersInfoDialog(asSubLeafPage: Boolean) {
        // Owners info uses the plain navigateToScreen path with interface defaults.
        navigateToScreen(OwnersInfoDialog(), "leafpage-owners-info", asSubLeafPage)
    }

    fun navigateToSpaContainerScreen(refresh: Boolean, asSubLeafPage: Boolean, deepLink: String? = null) {
        // Same open-dialog toggle as the configurator; deepLink is only used when a new container
        // is created.
        if (isLeafPageAlreadyOpen(LEAFPAGE_SPA_CONTAINER)) {
            val dialog = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(LEAFPAGE_SPA_CONTAINER)
            (dialog as? SpaContainerDialog)?.apply {
                if (refresh) {
                    onRefresh()
                } else {
                    onCloseButtonClicked()
                }
            }
            return
        }

        val screen = SpaContainerDialog(deepLink).apply {
            initUi(asSubLeafPage)
        }
        navigateToScreen(
            screen,
            LEAFPAGE_SPA_CONTAINER,
            asSubLeafPage
        )
    }

    fun navigateToRoutinesDialog(asSubLeafPage: Boolean) {
        // The Routines command opens the onboarding dialog; asSubLeafPage, passed third, switches
        // the terms-of-use prompt.
        navigateTo(OnboardingRoutinesDialog(), "leafpage-routines", asSubLeafPage)
    }

    fun navigateToRoutinesLandingDialog(asSubLeafPage: Boolean) {
        // The landing page uses the same terms-of-use switch.
        navigateTo(RoutinesDialog(), "leafpage-routines-landing", asSubLeafPage)
    }

    fun navigateToWhatIsRoutineDialog(asSubLeafPage: Boolean) {
        // The explanation page also passes asSubLeafPage as the terms-of-use switch; the dialog
        // itself receives no flag.
        navigateTo(
                WhatIsRoutinesDialog(),
                "leafpage-what-is-routines",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to CreateRoutineDialog with tag "leafpage-create-routines"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     */
    fun navigateToCreateRoutineDialog(asSubLeafPage: Boolean) {
        // As with the other routines pages, asSubLeafPage reaches only navigateTo's terms-of-use
        // parameter.
        navigateTo(
                CreateRoutinesDialog(),
                "leafpage-create-routines",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to BetaProgramOverview with tag "beta_program_overview"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     */
    fun navigateToBetaProgramOverview(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = ""
    ) {
        // With the v2 flag on, all arguments go to the V2 overview; otherwise the classic overview
        // opens.
        if (featureVisibilityChecker.isFeatureVisible("mystar-beta-program-v2")) {
            navigateToBetaProgramOverviewV2(asSubLeafPage, betaProgramDeepLinkType, appKey)
        } else {
            // asSubLeafPage is passed to newInstance and also, third, to the terms-of-use switch.
            navigateTo(
                    BetaProgramOverviewDialog.newInstance(
                            asSubLeafPage,
                            betaProgramDeepLinkType,
                            appKey
                    ),
                    "beta_program_overview",
                    asSubLeafPage
            )
        }
    }

    /**
     * Try to navigate to BetaProgramOverviewV2 with tag "beta_program_overview_v2"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     * @param appKey app key passed on to the dialog.
     */
    fun navigateToBetaProgramOverviewV2(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = ""
    ) {
        // The V2 overview uses its own tag, so it is checked for duplicates separately from the
        // classic one.
        navigateTo(
                BetaProgramOverviewDialogV2.newInstance(
                        asSubLeafPage,
                        betaProgramDeepLinkType,
                        appKey
                ),
                "beta_program_overview_v2",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to betaProgram list with tag "beta_program_list"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     */
    fun navigateToBetaProgramListPage(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = ""
    ) {
        // The classic list shares its tag with the V2 list, so either on top blocks a request for
        // the other.
        navigateTo(
                BetaProgramListDialog.newInstance(asSubLeafPage, betaProgramDeepLinkType, appKey),
                "beta_program_list",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to BetaProgramListDialogV2 with tag "beta_program_list"
     * @param asSubLeafPage indicates if opened leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     */
    fun navigateToBetaProgramListPageV2(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = "",
            termsAndConditionsUrl: String,
            isFirstTime: Boolean,
    ) {
        // The deep-link type is passed by name, so a null type stays null; asSubLeafPage also
        // switches the terms-of-use prompt.
        navigateTo(
                BetaProgramListDialogV2.newInstance(
                        asSubLeafPage,
                        betaProgramDeepLinkType?.name,
                        appKey,
                        termsAndConditionsUrl,
                        isFirstTime
                ),
                "beta_program_list",
                asSubLeafPage
        )
    }

    fun navigateToBetaProgramWebViewScreen(
            title: String? = null,
            url: String,
            type: BetaProgramWebViewType
    ) {
        // Compares tags with the stack suffix stripped, because navigateTo shows the container
        // under getStackedBasedTag; lastOrNull picks the topmost such fragment.
        val fragment = mbAppFamilyActivity.supportFragmentManager.fragments.lastOrNull {
                getTag(it.tag) == "beta_program_web_view_container"
        }
        if (fragment != null) {
            // When the container is already present, this call never opens a second one. It
            // returns after closing the present fragment only if it is a
            // BetaProgramWebViewContainerDialog.
            if (fragment is BetaProgramWebViewContainerDialog) fragment.animateClose()
            return
        } else {
            // false means the container never waits for terms-of-use acceptance.
            navigateTo(
                    BetaProgramWebViewContainerDialog.newInstance(title, url, type),
                    "beta_program_web_view_container",
                    false
            )
        }
    }

    /**
     * Navigates to the beta program FAQ list with tag "beta_program_faq"
     */
    fun navigateToBetaProgramFAQs() {
        // The FAQ list takes no arguments and never asks for terms of use.
        navigateTo(
                BetaProgramFAQListScreenDialog.newInstance(),
                "beta_program_faq"
        )
    }
    /**
     * Navigates to the SiriusXM dialog with tag "leafpage-siriusxm"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     */
    fun navigateToSiriusXmDialog(asSubLeafPage: Boolean) {
        // The flag goes into newInstance only.
        navigateTo(SiriusXmDialog.newInstance(asSubLeafPage), "leafpage-siriusxm")
    }
    /**
     * Try to navigate to betaprogram feedback with tag "beta_program_feedback"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     * @param appKey indicate to User to give feedback for which beta program program
     */
    fun navigateToBetaProgramFeedback(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = "",
            isDeactivation:Boolean = false
    ) {
        // With the v2 flag on, the deep-link type is ignored and the V2 feedback dialog opens.
        if (featureVisibilityChecker.isFeatureVisible("mystar-beta-program-v2")) {
            navigateToBetaProgramFeedbackV2Dialog(asSubLeafPage, appKey, isDeactivation)
        } else {
            // Without the flag, a deep-link type diverts to the overview with that type, and the
            // feedback dialog opens only when no type is given.
            if (betaProgramDeepLinkType == null) {
                navigateTo(
                        BetaProgramFeedbackDialog.newInstance(asSubLeafPage, appKey),
                        "beta_program_feedback"
                )
            } else {
                navigateToBetaProgramOverview(asSubLeafPage, betaProgramDeepLinkType, appKey)
            }
        }
    }

    /**
     * Navigates to beta program feedback as a {@link androidx.fragment.app.DialogFragment}
     * with fragment tag "beta_program_feedback_v2"
     * @param asSubLeafPage indicates if opened leaf page should be a sub leaf page of the current leaf page
     * @param appKey key which indicates the user to give feedback for which beta program.
     */
    fun navigateToBetaProgramFeedbackV2Dialog(
            asSubLeafPage: Boolean,
            appKey: String,
            isDeactivation: Boolean
    ) {
        // The deactivation flag goes into the dialog together with the app key.
        navigateTo(
                BetaProgramFeedbackScreenV2Dialog.newInstance(asSubLeafPage, appKey, isDeactivation),
                "beta_program_feedback_v2"
        )
    }

    /**
     * Try to navigate to beta program sundown with tag "beta_program_sundown"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param appKey indicate which beta program sundown is shown to user
     * @param sundown sundown details passed on to the dialog
     */
    fun navigateToBetaProgramSundown(
            asSubLeafPage: Boolean,
            appKey: String,
            sundown: BetaProgramSundown? = null
    ) {
        // sundown may be null and is passed on as received.
        navigateTo(
                BetaProgramSundownDialog.newInstance(asSubLeafPage, appKey, sundown),
                "beta_program_sundown"
        )
    }

    /**
     * Try to navigate to beta program survey with tag "beta_program_survey"
     * @param surveyId indicate which survey should be shown
     * @param isSubLeafPage indicate those survey is opened as sub fragemnt or parent fragment
     * @param appKey app key passed on to the dialog.
     */
    fun navigateToBetaProgramSurvey(
            isSubLeafPage: Boolean,
            surveyId: String,
            appKey: String? = null
    ) {
        // appKey may be null; the survey id is required.
        navigateTo(
                BetaProgramSurveyDialog.newInstance(isSubLeafPage, surveyId, appKey),
                "beta_program_survey"
        )
    }

    /**
     * Try to navigate to betaProgram CTA page with tag "beta_program_cta"
     * @param isSubLeafPage indicate whether CTA page is opened as sub leaf page of any other page.
     * @param ctaID indicate which CTA is shown
     * @param betaProgramDeeplinkType indicate which tab should be display by default
     */
    fun navigateToBetaProgramCTA(
            isSubLeafPage: Boolean,
            ctaID: String,
            betaProgramDeeplinkType: PageDeepLinkType? = null
    ){
        // The CTA id and the optional deep-link type go into newInstance.
        navigateTo(
            BetaProgramCTADialog.newInstance(isSubLeafPage, ctaID, betaProgramDeeplinkType),
            "beta_program_cta"
        )
    }

    /**
     * Opens the system's settings page of the app (e.g. to allow a service's permission).
     */
    fun navigateToAppSystemSettings() = openAppDetailsActivity(mbAppFamilyActivity)

    /**
     * Try to navigate to app settings with tag "app_settings"
     */
    fun navigateToAppSettings() {
        // The settings wrapper takes no arguments and never asks for terms of use.
        navigateTo(
                SettingWrapperFragmentDialog.newInstance(),
                "app_settings"
        )
    }

    fun navigateToChargingLimitationDialog(isSubLeafPage: Boolean) {
        // No navigateToLeafPage case reaches this method; the flag goes into newInstance.
        navigateTo(
                ChargingLimitationDialog.newInstance(isSubLeafPage),
                "charging_limitation"
        )
    }

    /**
     * Closes only pages flagged as sub leaf pages, each with its dismiss animation; top-level
     * pages stay open.
     */
    fun closeAllSubLeafPages() {
        mbAppFamilyActivity
                .supportFragmentManager
                .fragments.filterIsInstance<BaseDialogFragment<*>>()
                .forEach { frag ->
                    if (frag.isSubLeafPage) {
                        frag.dismissWithAnimation()
                    }
                }
    }

    /**
     * Forward any incoming [Command.Navigation.LeafPageEvent] to the [BaseDialogFragment] that can handle the event.
     *
     * If a [tag] is provided, we will try to find the fragment with [tag].
     * If no tag is provided, we will forward the event to all opened fragements.
     *
     * In case that [BaseDialogFragment] will consume the event, its your responsibility to
     * forward the event back again if at some point the fragement cant handle the event.
     */
    fun sendLeafPageEvent(tag: String?, event: Command.Navigation.LeafPageEvent) {
        (
                if (tag != null) mbAppFamilyActivity.supportFragmentManager
                        .findFragmentByTag(tag)
                        .let {
                            // findFragmentByTag can return null; listOf(null) then holds null and
                            // filterIsInstance drops it, so an unknown tag delivers nothing. The
                            // tag has to be the exact fragment-manager tag, which for pages opened
                            // through navigateTo includes the stack suffix.
                            listOf(it)
                        }
                else mbAppFamilyActivity.supportFragmentManager.fragments
                ).filterIsInstance<BaseDialogFragment<*>>()
                .forEach {
                    // Without a tag, every open BaseDialogFragment receives the event, in fragment
                    // order.
                    it.onLeafPageEvent(event)
                }
    }

    // Shows the dialog under a stack-based tag; asks for terms-of-use acceptance first when required.
    private fun navigateTo(
            dialog: LeafPageDialogFragment,
            tag: String,
            touAcceptanceIsRequired: Boolean = false
    ) {
        // Only the top of the stack is compared, so a page already open deeper down can be opened
        // again on top.
        if (isLeafPageLastInStack(tag)) {
            MyStarLogger.i(
                    "Skipping navigation as dialog with tag $tag is already being displayed",
                    "LeafPageNavigator"
            )
            return
        }

        // When acceptance is needed and missing, the dialog waits in the callback and is shown
        // only after the user accepts; screen tracking runs only on the direct path.
        if (touAcceptanceIsRequired && !LegalRepo.hasUserAcceptedTermsOfUse) {
            showTermsOfUse {
                // The stacked tag is computed when the callback runs, from the stack size at that
                // moment rather than at the time of the request.
                dialog.show(
                        mbAppFamilyActivity.supportFragmentManager,
                        getStackedBasedTag(tag)
                )
            }
        } else {
            screenViewTracker.trackScreenView(dialog)
            // Example: with two pages stacked, a page tagged leafpage-trip-data is shown under
            // leafpage-trip-datastack_2.
            dialog.show(
                    mbAppFamilyActivity.supportFragmentManager,
                    getStackedBasedTag(tag)
            )
        }

    }

    /**
     * Counterpart of navigateTo for BaseDialogFragment pages: after the same top-of-stack check,
     * initUi receives the sub-leaf and animation flags before the terms-of-use gate, and
     * showWithTag gets the plain tag rather than the stacked form.
     */
    override fun navigateToScreen(dialog: BaseDialogFragment<*>,
                                  tag: String,
                                  asSubLeafPage: Boolean,
                                  isAnimationRequired:Boolean,
                                  touAcceptanceIsRequired: Boolean) {
        // A skipped call returns silently, without the log line navigateTo writes.
        if (isLeafPageLastInStack(tag)) return
        // initUi runs even when the page then waits for terms-of-use acceptance.
        dialog.initUi(asSubLeafPage, isAnimationRequired)
        if (touAcceptanceIsRequired && !LegalRepo.hasUserAcceptedTermsOfUse) {
            showTermsOfUse {
                dialog.showWithTag(mbAppFamilyActivity.supportFragmentManager,tag)
            }
        } else {
            screenViewTracker.trackScreenView(dialog)
            dialog.showWithTag(mbAppFamilyActivity.supportFragmentManager,tag)
        }
    }

    /**
     * Asks the user to continue to the terms of use. Only an accepted result runs
     * onTermsOfUseAccepted; closing the prompt or refusing leaves the requested page unopened.
     */
    internal fun showTermsOfUse(onTermsOfUseAccepted: () -> Unit) {
        MBDialogFragment.Builder().apply {
            withTitle(featureBasedPopupContentProvider.termsOfUseTitle)
            withMessage(featureBasedPopupContentProvider.termsOfUseDescription)
            withNegativeButton(mbAppFamilyActivity.getString(R.string.mystar_generic_close))
            // Continue hands over to MainActivity.openTermsOfUse, so the activity must be a
            // MainActivity or the cast throws.
            withPositiveButton(
                    mbAppFamilyActivity.getString(R.string.mystar_generic_continue)
            ) {
                (mbAppFamilyActivity as MainActivity).openTermsOfUse { userAccepted ->
                    if (userAccepted) {
                        onTermsOfUseAccepted()
                    }
                }
            }
        }.build().show(
                mbAppFamilyActivity.supportFragmentManager,
                null
        )
    }

    /**
     * Shows a personalization page and reports which one was opened. Example:
     * leafpage-ambient-lighting is tracked as rcp_ambientLightning, while
     * leafpage-interior-exterior-light-settings has no mapping and is tracked under its own tag.
     */
    private fun navigateToPersonalizationScreen(
            dialog: BaseDialogFragment<*>,
            tag: String,
            asSubLeafPage: Boolean = false
    ) {
        // Returning here also skips the tracking event when the page is already on top.
        if (isLeafPageLastInStack(tag)) return
        // navigateToScreen calls initUi again, this time with the animation flag as well.
        dialog.initUi(asSubLeafPage)
        // With three arguments, terms of use and animation come from the interface defaults, and
        // the event below is tracked even if the page is still waiting for acceptance.
        navigateToScreen(dialog, tag, asSubLeafPage)
        // Map the leaf page tag to the name used for tracking
        val event = when (tag) {
            "leafpage-ambient-lighting" -> "rcp_ambientLightning"
            "leafpage-time-and-date" -> "rcp_timeAndDate"
            "leafpage-route-settings" -> "rcp_routeSettings"
            "leafpage-digital-lights" -> "rcp_lights"
            "leafpage-vehicle-settings" -> "rcp_vehicleSettings"
            "leafpage-styles-and-display" -> "rcp_stylesAndDisplays"
            else -> {
               tag
            }
        }
        PersonalizationEvent.UserNavigated(event).trackEvent()
    }

    /**
     * Asks for the permissions from the current leaf page if there is one, otherwise from the last
     * BaseFragment, and then runs the callback according to requestPermissionsFromUser. With
     * neither present nothing is requested and the callback never runs.
     */
    private fun checkForPermissions(
        permissionsToCheck: Array<String>,
        arePermissionsRequired: Boolean,
        onPermissionsRequestSuccess: () -> Unit
    ) {
        getCurrentBaseDialogFragmentLeafPage(mbAppFamilyActivity)?.run {
            // The helper is stored on the fragment's own permissionRequestHelper property before
            // the request, replacing any earlier helper.
            permissionRequestHelper = initPermissionRequestHelper(this, permissionsToCheck)
            requestPermissionsFromUser(permissionRequestHelper, onPermissionsRequestSuccess, arePermissionsRequired)
            // This return keeps the BaseFragment path below from asking a second time.
            return
        }
        getCurrentFragment()?.run {
            // Fallback host for the request when no leaf page is open.
            permissionRequestHelper = initPermissionRequestHelper(this, permissionsToCheck)
            requestPermissionsFromUser(permissionRequestHelper, onPermissionsRequestSuccess, arePermissionsRequired)
        }
    }

    /**
     * Binds the helper to the chosen fragment together with the shared prompt service.
     */
    private fun initPermissionRequestHelper(
        currentFragmentOrLeafPage: Fragment,
        permissionsToCheck: Array<String>
    ) = PermissionRequestHelper(currentFragmentOrLeafPage, permissionsToCheck, permissionPromptService)

    private fun requestPermissionsFromUser(
        permissionRequestHelper: PermissionRequestHelper?,
        onPermissionsRequestSuccess: () -> Unit,
        arePermissionsRequired: Boolean
    ) {
        // Outcome table: all granted runs the callback; some denied with arePermissionsRequired
        // false also runs it; some denied with it true opens the app's system settings instead. A
        // null helper does nothing at all.
        permissionRequestHelper?.requestAll { isAllGranted, _ ->
            if (!isAllGranted && arePermissionsRequired) {
                permissionRequestHelper.openAppDetailsActivity()
            } else {
                onPermissionsRequestSuccess()
            }
        }
    }

    /**
     * Last BaseFragment in fragment order, the fallback host for permission requests.
     */
    private fun getCurrentFragment(): BaseFragment<*>? = mbAppFamilyActivity.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().lastOrNull()
    /**
     * Compares the top entry with its suffix stripped. Example: top
     * leafpage-zev-vehiclebatterystack_3 matches leafpage-zev-vehiclebattery; an empty list gives
     * null, and null compared with a non-null tag is false.
     */
    private fun isLeafPageLastInStack(tag: String) = leafPageStackList.lastOrNull().run { getTag(this) }.equals(tag)
    /**
     * Exact tag match anywhere in the fragment manager, not only on top; a fragment shown under a
     * suffixed tag is not found by its plain form.
     */
    private fun isLeafPageAlreadyOpen(tag: String) = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(tag) != null
}






