package com.ixtatia.mycar.navigation

import android.content.Context
import android.os.Bundle

import com.ixtatia.mbappfamily.familyapps.MBFamilyAppsActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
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
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent

/**
 * Opens leaf-page dialogs by pairing each dialog instance with a fixed string tag. The activity is
 * only read when launching family apps; every other screen goes through navigateTo or
 * navigateToScreen.
 */
class LeafPageNavigator(
    private val mbAppFamilyActivity: MBAppFamilyActivity?
) : KoinComponent, ILeafPageNavigator {

    fun navigateToIntelligentAssistantScreen(asSubLeafPage: Boolean) {
        navigateToScreen(IntelligentAssistantDialog(), "leafpage-intelligent-assistant", asSubLeafPage)
    }

    /**
     * deepLink defaults to null and is forwarded unchanged to the dialog factory.
     */
    fun navigateToParkDamageScreen(asSubLeafPage: Boolean, deepLink: String? = null) {
        navigateToScreen(ParkDamageDetectionDialog.newInstance(deepLink), "leafpage-parkdamage", asSubLeafPage)
    }

    fun navigateToPrecondScreen(asSubLeafPage: Boolean) {
        navigateToScreen(PrecondDialog(), "leafpage-zev-precond", asSubLeafPage)
    }

    fun navigateToZevDepartureTimeScreen(asSubLeafPage: Boolean) {
        navigateToScreen(DepartureTimeDialog(), "leafpage-zev-departuretime", asSubLeafPage)
    }

    fun navigateToZevChargingBreaksScreen(asSubLeafPage: Boolean) {
        navigateToScreen(ChargingBreaksDialog(), "leafpage-zev-chargingbreaks", asSubLeafPage)
    }

    /**
     * The entrance value is given to the dialog factory so the dialog receives where it was opened
     * from.
     */
    fun navigateToZevDepartureTimeSinceNTG7Screen(
        asSubLeafPage: Boolean,
        departureTimeEntrance: DepartureTimeEntrance
    ) {
        navigateToScreen(
            DepartureTimeSinceNtg7Dialog.instance(departureTimeEntrance),
            "leafpage-zev-departuretime-since-ntg7",
            asSubLeafPage
        )
    }

    fun navigateToShortcutsScreen(asSubLeafPage: Boolean) {
        navigateToScreen(ShortcutsDialog(), "leafpage-home-shortcuts", asSubLeafPage)
    }

    fun navigateToRemoteControlsScreen(asSubLeafPage: Boolean) {
        // The dialog is always built with false, whatever asSubLeafPage is. The caller's flag goes
        // only to navigateTo.
        navigateTo(RemoteControlsDialog.newInstance(false), "leafpage-remote-controls", asSubLeafPage)
    }

    fun navigateToTripDataScreen(asSubLeafPage: Boolean) {
        // The sub-leaf-page flag is handed only to the dialog factory, so navigateTo is called
        // without it.
        navigateTo(TripDataDialog.newInstance(asSubLeafPage), "leafpage-trip-data")
    }

    fun navigateToEcoScoreScreen(asSubLeafPage: Boolean) {
        navigateToScreen(EcoScoreDialog(), "leafpage-ecoscore-shortcuts", asSubLeafPage)
    }

    fun navigateToEcoHomeScreen(asSubLeafPage: Boolean) {
        navigateToScreen(EcoHomeDialog(), "leafpage-ecohome-shortcuts", asSubLeafPage)
    }

    fun navigateToSpeedAlertScreen(asSubLeafPage: Boolean) {
        navigateToScreen(SpeedAlertDialog(), "leafpage-speed-alert", asSubLeafPage)
    }

    fun navigateToValetProtectScreen(asSubLeafPage: Boolean) {
        navigateToScreen(ValetProtectDialog(), "leafpage-valetprotect", asSubLeafPage)
    }

    fun navigateToFamilyApps(vehicleInfo: VehicleInfo?) {
        // mbAppFamilyActivity must be non-null when this is called, because casting null to the
        // non-null Context type throws. A null vehicleInfo is passed on to launch as null.
        MBFamilyAppsActivity.launch(mbAppFamilyActivity as Context, vehicleInfo?.mapVehicleInfo())
    }

    fun navigateToWarningsScreen(asSubLeafPage: Boolean) {
        navigateToScreen(WarningsDialog(), "leafpage-warnings", asSubLeafPage)
    }

    fun navigateToAlertsScreen(asSubLeafPage: Boolean) {
        // The flag reaches both the dialog factory and navigateTo, so the dialog and the navigator
        // each get it.
        navigateTo(AlertsDialog.newInstance(asSubLeafPage), "leafpage-warnings", asSubLeafPage)
    }

    fun navigateToRemoteKeyDeactivationScreen(asSubLeafPage: Boolean) {
        navigateToScreen(RemoteKeyDeactivationDialog(), "leafpage-remote-key-deactivation", asSubLeafPage)
    }

    /**
     * altMode defaults to false, so callers that only pass asSubLeafPage get the non-alt variant.
     */
    fun navigateToRemoteKeyDeactivationFallbackScreen(asSubLeafPage: Boolean, altMode: Boolean = false) {
        navigateToScreen(RemoteKeyDeactivationFallbackDialog.newInstance(altMode), "leafpage-remote-key-deactivation-fallback", asSubLeafPage)
    }

    fun navigateToDigitalKeyHandoverOnboarding(asSubLeafPage: Boolean) {
        navigateToScreen(DigitalKeyHandoverOnboardingDialog(), "leafpage-digital-key-handover-onboarding", asSubLeafPage)
    }

    fun navigateToDigitalKeyHandover(asSubLeafPage: Boolean) {
        navigateToScreen(DigitalKeyHandoverDialog(), "leafpage-digital-key-handover", asSubLeafPage)
    }

    /**
     * As with alerts, the flag is passed both into the dialog and to navigateTo.
     */
    fun navigateToNewsFlashSettings(asSubLeafPage: Boolean) {
        navigateTo(NewsFlashDialog.newInstance(asSubLeafPage), "leafpage-news-flash-settings", asSubLeafPage)
    }

    fun navigateToNewsFlashCustomization(params: Bundle?) {
        // A null bundle is logged and dropped, so no dialog is opened and nothing is signalled
        // back to the caller.
        if (params == null) {
            MyStarLogger.e("Not able to navigate to news flash customization as params are null", "LeafPageNavigator")
            return
        }
        // There is no sub-leaf-page argument on this path, either for the dialog or for
        // navigateTo.
        navigateTo(NewsFlashCustomizationDialog.newInstance(params), "leafpage-news-flash-customization")
    }

    fun navigateToRemoteSoftwareUpdate(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        // asSubLeafPage and isAnimationRequired are only given to the dialog's create. navigateTo
        // receives just the dialog and its tag.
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
        navigateTo(
            RemoteSoftwareUpdateDetailsDialog.create(asSubLeafPage, isAnimationRequired, remoteSoftwareUpdateDetailsInfo),
            "leafpage-remote-software-update-details",
        )
    }

    /**
     * The listener is handed straight to the dialog constructor, not through a factory method.
     */
    fun navigateToProfileAssignmentWizard(listener: PawActionListener, asSubLeafPage: Boolean) {
        navigateToScreen(
            ProfileAssignmentWizardDialog(listener),
            "leafpage-profile-assignment-wizard",
            asSubLeafPage,
        )
    }

    fun navigateToAutomaticSyncScreen(asSubLeafPage: Boolean) {
        navigateToScreen(AutoSyncDialog(), "leafpage-automatic-sync", asSubLeafPage)
    }

    /**
     * wallBoxId is passed unchanged to the dialog constructor.
     */
    fun navigateToNewChinaWallBoxChargingSummaryScreen(asSubLeafPage: Boolean, wallBoxId: String) {
        navigateToScreen(
            NewChinaWallBoxChargingSummaryDialog(wallBoxId),
            "leafpage-china-wallbox-charging-summary",
            asSubLeafPage
        )
    }

    fun navigateToAmbientLightingEffectsScreen(asSubLeafPage: Boolean, effectItem: EffectItem) {
        navigateToScreen(
            EffectsDialog.newInstance(effectItem),
            "leafpage-ambient-lighting-effects",
            asSubLeafPage
        )
    }

    fun navigateToRouteSettingsVignetteRoadsScreen(asSubLeafPage: Boolean) {
        navigateToScreen(
            VignetteRoadsDialog(),
            "leafpage-route-settings-vignette-roads",
            asSubLeafPage
        )
    }

    fun navigateToVehicleSettingsPanelHeatingDialog(asSubLeafPage: Boolean, list: List<PanelHeatingItem>) {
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
        navigateToScreen(
            CustomScenariosDialog.newInstance(scenariosSetting),
            "leafpage-digital-lights-custom-scenarios",
            asSubLeafPage
        )
    }

    /**
     * This goes through navigateTo, not navigateToScreen, with the flag as the third argument.
     */
    fun navigateToGroupedRcpDialog(asSubLeafPage: Boolean, type: GroupedRcpType) {
        navigateTo(
            GroupedRcpDialog.newInstance(type),
            "leafpage-grouped-rcp",
            asSubLeafPage
        )
    }

    fun navigateToStolenVehicleHelpPreLoadingDialog(asSubLeafPage: Boolean) {
        navigateToScreen(
            StolenVehicleHelpPreLoadingDialog(),
            "leafpage-stolen-vehicle-help-preloading",
            asSubLeafPage
        )
    }

    /**
     * This opens the same dialog class as navigateToStolenVehicleHelp, but under its own "-dialog"
     * tag. No animation flag is passed here, unlike that method.
     */
    fun navigateToStolenVehicleHelpDialog(asSubLeafPage: Boolean) {
        navigateToScreen(
            StolenVehicleHelpDialog(),
            "leafpage-stolen-vehicle-help-dialog",
            asSubLeafPage
        )
    }

    /**
     * This is always opened as a top-level page with the animation flag off. It uses the same
     * argument positions as navigateToStolenVehicleHelp and shares its
     * "leafpage-stolen-vehicle-help" tag.
     */
    fun navigateToStolenVehicleHelpServiceDown() {
        navigateToScreen(
            StolenVehicleHelpNotAvailableDialog(),
            "leafpage-stolen-vehicle-help",
            false,
            false
        )
    }

    fun navigateToStolenVehicleHelp(asSubLeafPage: Boolean, animation: Boolean = true) {
        navigateToScreen(
            StolenVehicleHelpDialog(),
            "leafpage-stolen-vehicle-help",
            asSubLeafPage,
            animation
        )
    }

    fun navigateToStolenVehicleHelpQuickOnboard(asSubLeafPage: Boolean) {
        navigateToScreen(
            StolenVehicleHelpQuickOnboardDialog(),
            "leafpage-stolen-vehicle-help-quick-onboard",
            asSubLeafPage
        )
    }

    /**
     * By default index is null, there is no parent dialog, and animation is on. All three are
     * forwarded without change.
     */
    fun navigateToStolenVehicleHelpCaseBuilder(
        asSubLeafPage: Boolean,
        index: StolenVehicleHelpCaseBuilderDialog.Index? = null,
        hasParentDialog: Boolean = false,
        animation: Boolean = true
    ) {
        // index and hasParentDialog are passed to the dialog itself, while the animation flag goes
        // to navigateToScreen.
        navigateToScreen(
            StolenVehicleHelpCaseBuilderDialog.newInstance(index, hasParentDialog),
            "leafpage-stolen-vehicle-help-case-builder",
            asSubLeafPage,
            animation,
        )
    }

}
