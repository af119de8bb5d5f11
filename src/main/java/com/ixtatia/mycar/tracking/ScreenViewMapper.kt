/*
 * Turns a shown Fragment into the screen-view name used for tracking by matching the fragment's
 * runtime simple class name against a fixed table. Most entries are string literals, some use a
 * referenced class's simpleName, and two read the fragment's arguments to pick a name. Several
 * classes share one name, so a result does not identify a class uniquely. Any class not listed
 * yields "no_tracking_tag", and a few listed ones also return "no_tracking_tag" or
 * "missing_tracking_tag".
 */
package com.ixtatia.mycar.tracking

import android.os.Build
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.aftersales.ui.screens.legalinspection.LegalInspectionLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.MobiloLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.subpages.MobiloServiceDetailsScreen
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.NextServiceLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreen
import com.ixtatia.mycar.aftersales.ui.screens.warranty.WarrantyLeafPageFragment
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewContainerDialog
import com.ixtatia.mycar.leafpage.betaprogram.SettingWrapperFragmentDialog
import com.ixtatia.mycar.leafpage.betaprogram.faq.BetaProgramFAQListScreenDialog
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramFeedbackScreenV2Dialog
import com.ixtatia.mycar.leafpage.newsflash.ui.customization.NewsFlashCustomizationDialog
import com.ixtatia.mycar.leafpage.newsflash.ui.main.NewsFlashDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationDialog
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleChargingDialog
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureDialog
import com.ixtatia.mycar.leafpage.tripdata.TripDataDialog
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpDialog
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.usfeature.routines.screens.landing.RoutinesDialog
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.OnboardingRoutinesDialog

/**
 * Maps the dialog name to screen view name.
 */
class ScreenViewMapper {

    /**
     * Accepts any Fragment, not only dialogs: leaf page fragments and screens sit in the same
     * table. The class holds no state, so the same fragment always maps to the same name as long
     * as its arguments are unchanged.
     */
    fun getScreenName(dialog: Fragment): String {
        // Screens are matched by their simple class name
        val className = dialog.javaClass.simpleName
        // Read once up front; only the web view container and grouped branches use it, and both
        // handle null, which is what a fragment created without arguments returns here.
        val arguments = dialog.arguments

        // Kotlin checks branches top to bottom and takes the first whose value equals className,
        // so if two branches ever produce the same string only the earlier one is reachable.
        // Branches written as X::class.java.simpleName follow a rename of X automatically, while
        // quoted names must be edited by hand or the class silently drops to the else branch. For
        // example, VehicleServiceDialog and VehicleServiceScreen both return "vehicleService", so
        // a tracked event cannot tell them apart.
        return when (className) {

            "AccessProtectionDialog" -> "wallboxSetting_global"
            "AddWallBoxDialog" -> "wallboxAdd_global"
            "AddWallBoxQrScanDialog" -> "wallboxAddQrScan_global"
            "AlertsDialog" -> "warnings"
            "AmbientLightingDialog" -> "rcp_ambientLightning"
            "AndroidCarKeyDialog" -> "digitalCarKey"
            "AppConfiguratorDetailDialog" -> "appConfiguratorDetail"
            "AppConfiguratorDialog" -> "appConfigurator"
            "AutoSyncDialog" -> "autoSync"
            "AuxHeatDepartureDialog" -> "auxHeatDepartureTime"
            "AuxHeatDialog" -> "auxHeat"
            "BatteryHealthAndCharge" -> "starter_battery_health"
            "BetaProgramFeedbackDialog" -> "mbux_available_betas"
            // The V2 feedback screen, the older feedback dialog and the list dialog all report
            // "mbux_available_betas", keeping their events under one name.
            BetaProgramFeedbackScreenV2Dialog::class.java.simpleName -> "mbux_available_betas"
            "BetaProgramListDialog" -> "mbux_available_betas"
            "BetaProgramOverviewDialog" -> "mbux_beta_program"
            "BetaProgramOverviewDialogV2" -> "mbux_beta_program"
            "BetaProgramSundownDialog" -> "no_tracking_tag"
            // Unlike the fixed entries, this name comes from the fragment's own arguments, so one
            // dialog class can report different names.
            BetaProgramWebViewContainerDialog::class.java.simpleName -> {
                // Bundle.getString with a default returns "TERMS" when the key is absent, so the
                // elvis fallback only applies when arguments itself is null: a dialog opened with
                // no bundle reports "no_tracking_tag", one opened with a bundle lacking the key
                // reports "TERMS", and otherwise the stored string is returned as is.
                arguments?.getString(
                    "BETA_PROGRAM_WEB_VIEW_TYPE",
                    "TERMS"
                ) ?: "no_tracking_tag"
            }
            BetaProgramFAQListScreenDialog::class.java.simpleName -> "mbux_beta_frequently_asked_questions"
            "BetaProgramCTADialog" -> "mbux_beta_program_cta"
            "CarAlarmDialog" -> "carAlarm"
            "ChargingBreaksDialog" -> "chargingBreaks"
            "ChargingErrorsDialog" -> "batteryChargingErrorSummary"
            "ChargingProgramsDialog" -> "chargingPrograms"
            "ChargingProgramsInfoDialog" -> "chargingProgramsExplanation"
            "ChinaWallBoxEditDialog" -> "wallboxRegister_cn"
            "ChinaWallBoxQrScanDialog" -> "wallboxQrScan_cn"
            "ChinaWallBoxSettingsDialog" -> "wallboxRegister_cn"
            "CustomScenariosDialog" -> "rcp_digitalLightsCustomScenarios"
            "DamagePicturesDialog" -> "damagePictureTransmission"
            "DamagePicturesGalleryDialog" -> "imageGallery"
            "DamagePicturesQrScanDialog" -> "damagePictureTransmissionQrScan"
            "DepartureTimeDialog" -> "preconditioningDepartureTime"
            "DepartureTimeSinceNtg7Dialog" -> "preconditioningDepartureTime"
            "DigitalKeyHandoverDialog" -> "digitalKeyHandover"
            "DigitalKeyHandoverOnboardingDialog" -> "digitalKeyHandoverOnboarding"
            "DigitalLightsDialog" -> "rcp_digitalLights"
            "EcoHomeDialog" -> "ecoHome"
            "EcoScoreDialog" -> "ecoScore"
            "EditWallBoxDialog" -> "wallboxEdit_global"
            "EffectsDialog" -> "rcp_ambientLightningEffects"
            GroupedRcpDialog::class.java.simpleName -> {
                // Stays null when there are no arguments, when the "ARG_GROUPED_TYPE" key is
                // missing, or when the stored value is not a GroupedRcpType.
                val type = arguments?.let {
                    // On API 33 (TIRAMISU) and later the typed getSerializable overload checks the
                    // class itself; earlier versions need the deprecated untyped call plus a safe
                    // cast, which turns a value of another type into null instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(
                            "ARG_GROUPED_TYPE",
                            GroupedRcpType::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("ARG_GROUPED_TYPE") as? GroupedRcpType
                    }
                }
                // Only GROUP_LIGHTS_SETTINGS maps to "lightGroup"; every other type and every null
                // case above falls to "displayGroup", so a GroupedRcpDialog opened without
                // arguments is tracked as "displayGroup".
                if (type == GroupedRcpType.GROUP_LIGHTS_SETTINGS) "lightGroup" else "displayGroup"
            }
            "ImageCropDialog" -> "rcp_ImageCrop"
            "InteriorExteriorLightsDialog" -> "rcp_digitalLightsInteriorExterior"
            // Matching is on the exact simple name only, so a subclass of one of these fragments
            // with its own class name would not match here and would fall to the else branch.
            LegalInspectionLeafPageFragment::class.java.simpleName -> "legal_inspection"
            MobiloLeafPageFragment::class.java.simpleName -> "mobilo"
            MobiloServiceDetailsScreen::class.java.simpleName -> "mobilo_service_details"
            "MyWallBoxesDialog" -> "wallboxMy_global"
            "NewChinaWallBoxChargeHistoryDialog" -> "wallboxChargeHistory_cn"
            "NewChinaWallBoxChargingSummaryDialog" -> "wallboxChargingSummary_cn"
            "NewChinaWallBoxDialog" -> "wallbox_cn"
            "NewChinaWallBoxRegisterDialog" -> "wallboxRegister_cn"
            NewsFlashCustomizationDialog::class.java.simpleName -> "newsFlashCustomization"
            NewsFlashDialog::class.java.simpleName -> "newsFlash"
            NextServiceLeafPageFragment::class.java.simpleName -> "maintenance_service"
            // This entry, and the wallbox shared-user and user-management dialogs below, return
            // "missing_tracking_tag" rather than a screen name, which keeps them distinguishable
            // from unlisted classes that get "no_tracking_tag".
            OnboardingRoutinesDialog::class.java.simpleName -> "missing_tracking_tag"
            "OwnersInfoDialog" -> "ownersInfo"
            "PanelHeatingDialog" -> "rcp_vehicleSettingsPanelHeating"
            "ParkDamageDetectionDialog" -> "parkDamageDetection"
            "PersonalCoDriverDisplayDialog" -> "rcp_personalBackgrounds"
            "PrecondDialog" -> "preconditioning"
            "ProfileAssignmentWizardDialog" -> "rcp_profileAssignmentWizard"
            "RemoteControlsDialog" -> "customize_remote_controls"
            "RemoteEngineDialog" -> "remoteEngine"
            "RemoteKeyDeactivationDialog" -> "remoteKeyDeactivation"
            "RemoteKeyDeactivationFallbackDialog" -> "remoteKeyDeactivationFallback"
            RemoteSoftwareUpdateDetailsDialog::class.java.simpleName -> "vehicleSoftwareUpdateDetails"
            RemoteSoftwareUpdateDialog::class.java.simpleName -> "vehicleSoftwareUpdate"
            RemoteSoftwareUpdateExplanationDialog::class.java.simpleName -> "vehicleSoftwareUpdateExplanation"
            "RfidCardsAddDialog" -> "wallbox_global_rfid_cards_add"
            "RfidCardsEditDialog" -> "wallbox_global_rfid_cards_edit"
            "RfidCardsIntroDialog" -> "wallbox_global_rfid_cards_intro"
            "RouteSettingsDialog" -> "rcp_routeSettings"
            RoutinesDialog::class.java.simpleName -> "routines"
            // Reports "wallbox_scheduleCharging", a different name from
            // WallboxScheduledChargingDialog further down, which reports
            // "wallbox_global_schedule_charging".
            ScheduleChargingDialog::class.java.simpleName -> "wallbox_scheduleCharging"
            SettingWrapperFragmentDialog::class.java.simpleName -> "mbux_beta_program_settings"
            "ShortcutsDialog" -> "favorites"
            "SiriusXmDialog" -> "siriusxm"
            "SpaContainerDialog" -> "store"
            "SpeedAlertAllViolationsDialog" -> "speedAlertAllViolations"
            "SpeedAlertDialog" -> "speedAlert"
            "SpeedAlertViolationDialog" -> "speedAlertViolation"
            "StolenVehicleHelpCaseBuilderDialog" -> "stolenVehicleHelpCaseBuilder"
            "StolenVehicleHelpCaseCloseDialog" -> "stolenVehicleHelpCaseClose"
            "StolenVehicleHelpContactExpertsDialog" -> "stolenVehicleHelpContactExpert"
            "StolenVehicleHelpDialog" -> "stolenVehicleHelp"
            "StolenVehicleHelpPreLoadingDialog" -> "stolenVehicleHelpLoading"
            "StolenVehicleHelpQuickOnboardDialog" -> "stolenVehicleHelpQuickOnboard"
            "StolenVehicleHelpUserDataEditDialog" -> "stolenVehicleHelpUserDataEdit"
            "SunroofDialog" -> "sunroof"
            "TemperatureDialog" -> "temperature"
            "TimeAndDateDialog" -> "rcp_timeAndDate"
            TirePressureDialog::class.java.simpleName -> "tirePressure"
            TripDataDialog::class.java.simpleName -> "tripData"
            "ValetProtectDialog" -> "valetProtect"
            "VehicleAccessDialog" -> "vehicleAccess"
            "VehicleBatteryDialog" -> "vehicleBattery"
            "VehicleDisplayStyleDialog" -> "rcp_stylesAndDisplays"
            "VehicleLockDialog" -> "vehicleLock"
            "VehicleServiceDialog" -> "vehicleService"
            // Same name as VehicleServiceDialog just above, so both screens count as one in
            // analytics.
            VehicleServiceScreen::class.java.simpleName -> "vehicleService"
            "VehicleSettingsDialog" -> "rcp_vehicleSettings"
            "VignetteRoadsDialog" -> "rcp_routeSettingsVignette"
            "WallBoxDialog" -> "wallbox_global"
            "WallBoxPreLoadingDialog" -> "wallboxPreLoading_global"
            "WallBoxMbCxServiceExplanationDialog" -> "wallboxServiceExplanation_global"
            "WallBoxSettingsDialog" -> "wallboxSetting_global"
            "WallboxAddSharedUserDialog" -> "missing_tracking_tag"
            "WallboxOtaUpdatesDialog" -> "wallbox_global_software_update_overview"
            "WallboxScheduledChargingDialog" -> "wallbox_global_schedule_charging"
            "WallboxUserManagementDialog" -> "missing_tracking_tag"
            "WarningsDialog" -> "warnings"
            // Any class added to the app that should be tracked needs its own branch in this
            // table; otherwise the else branch reports it as "no_tracking_tag".
            WarrantyLeafPageFragment::class.java.simpleName -> "warranty"
            "WhatIsNewFeatureDialog" -> "highlights"
            "WhatIsNewOverviewDialog" -> "mercedesMeAppHighlights"
            "WindowsDialog" -> "windows"
            else -> "no_tracking_tag"
        }
    }
}
