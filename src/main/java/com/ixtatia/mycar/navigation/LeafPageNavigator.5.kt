package com.ixtatia.mycar.navigation

import android.net.Uri
import android.os.Bundle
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
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import org.koin.core.component.KoinComponent

/**
 * Opens each leaf-page dialog or fragment under a fixed string tag. The tag names the screen in
 * the stack, and isLeafPageLastInStack looks screens up by it, so a tag must not be changed in
 * only one place.
 */
class LeafPageNavigator : KoinComponent, com.ixtatia.mycar.navigation.ILeafPageNavigator {

    fun navigateToStolenVehicleHelpContactExpertsDialog(asSubLeafPage: Boolean) {
        navigateToScreen(
            StolenVehicleHelpContactExpertsDialog(),
            "leafpage-stolen-vehicle-help-contact_experts",
            asSubLeafPage,
            true
        )
    }

    fun navigateToStolenVehicleHelpCloseCaseDialog(asSubLeafPage: Boolean, state: StolenVehicleHelpCaseClosingState) {
        navigateToScreen(
            StolenVehicleHelpCaseCloseDialog.newInstance(state),
            "leafpage-stolen-vehicle-help-close-case",
            asSubLeafPage,
            true
        )
    }

    fun navigateToStolenVehicleHelpUserDataEdit(asSubLeafPage: Boolean) {
        navigateToScreen(
            StolenVehicleHelpUserDataEditDialog(),
            "leafpage-stolen-vehicle-help-user-data-edit",
            asSubLeafPage,
            true
        )
    }

    /**
     * This route always opens as a sub leaf page with the trailing flag set. The size and file
     * limits go to the crop dialog unchanged.
     */
    private fun navigateToImageCropDialog(uri: Uri, maxWidth: Int, maxHeight: Int, maxFileSize: Long) {
        navigateToScreen(
            ImageCropDialog.newInstance(uri, maxWidth, maxHeight, maxFileSize),
            "leafpage-image-crop",
            true,
            true
        )
    }

    fun navigateToSpeedViolationScreen(speedAlertViolation: SpeedAlertUiModel) {
        // The dialog is built only inside the block given to checkForPermissions, together with
        // the permissions mapManager reports as needed. If that block never runs, no dialog is
        // created.
        checkForPermissions(mapManager.getNeededPermissions(), false) {
            navigateToScreen(SpeedAlertViolationDialog(speedAlertViolation),
                "leafpage-speed-violation", true)
        }
    }

    fun navigateToSpeedAlertAllViolationsScreen(asSubLeafPage: Boolean) =
        navigateToScreen(SpeedAlertAllViolationsDialog(), "leafpage-speed-violations", asSubLeafPage)

    fun navigateToStylesAndDisplayScreen(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(VehicleDisplayStyleDialog(), "leafpage-styles-and-display", asSubLeafPage)

    fun navigateToAmbientLightingScreen(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(AmbientLightingDialog(), "leafpage-ambient-lighting", asSubLeafPage)

    fun navigateToTimeAndDateScreen(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(TimeAndDateDialog(), "leafpage-time-and-date", asSubLeafPage)

    fun navigateToRouteSettingsScreen() {
        navigateToPersonalizationScreen(RouteSettingsDialog(), "leafpage-route-settings")
    }

    fun navigateToVehicleSettingsDialog() {
        navigateToPersonalizationScreen(VehicleSettingsDialog(), "leafpage-vehicle-settings")
    }

    fun navigateToInteriorExteriorLightSettingsDialog(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(InteriorExteriorLightsDialog(), "leafpage-interior-exterior-light-settings", asSubLeafPage)

    fun navigateToDigitalLightsDialog(asSubLeafPage: Boolean) =
        navigateToPersonalizationScreen(DigitalLightsDialog(), "leafpage-digital-lights", asSubLeafPage)

    fun navigateToPersonalCoDriverDisplayDialog() {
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
        // Every argument is passed through unchanged, so callers that rely on the defaults open
        // the battery dialog with all ids, the callback and the extra data set to null.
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
        // If the battery page is already last in the stack, no second dialog is opened and only
        // the caller's callback runs; with a null callback nothing happens. This tag must stay the
        // same as the one passed to navigateToScreen below, or the check never matches.
        if (isLeafPageLastInStack("leafpage-zev-vehiclebattery")) {
            doIfAlreadyOpen?.invoke()
        } else {
            navigateToScreen(
                VehicleBatteryDialog()
                    .apply {
                        // initUi gets the same sub-leaf flag that navigateToScreen receives below,
                        // so the dialog and its placement agree.
                        initUi(asSubLeafPage)
                        // Null ids are still written under their keys, so the dialog reads null
                        // rather than finding a missing key.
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

    /**
     * The preloading route has no screen of its own and opens My Wallboxes with the same two
     * flags.
     */
    fun navigateToWallboxPreLoadingScreen(asSubLeafPage: Boolean = false, animation: Boolean = true) {
        navigateToMyWallboxesScreen(asSubLeafPage, animation)
    }

    fun navigateToWallboxScreen(asSubLeafPage: Boolean = false, animation: Boolean = true) {
        // The same feature key is checked in navigateToAddWallboxScreen. When the feature is
        // visible, both routes open the onboarding flow with the "WALLBOX_ONBOARDING" flow id
        // instead of the dialog.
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
        navigateToScreen(
            MyWallBoxesDialog.newInstance(), "leafpage-my-wall-box",
            asSubLeafPage, animation, true
        )
    }

    fun navigateToWallBoxMbCxServiceExplanationScreen(asSubLeafPage: Boolean = false) {
        navigateToScreen(
            WallBoxMbCxServiceExplanationDialog(), "leafpage-wall-box-mbcx-service-explanation",
            asSubLeafPage
        )
    }

    /**
     * asSubLeafPage goes both to the dialog factory and to navigateToScreen, so both must receive
     * the same value.
     */
    fun navigateToWallBoxRfidCardsScreen(wallBoxId: String, asSubLeafPage: Boolean = false) {
        navigateToScreen(
            RfidCardsOverviewDialog.newInstance(asSubLeafPage, wallBoxId),
            "leafpage-wall-box-rfid-cards-overview",
            asSubLeafPage
        )
    }

    /**
     * As with the overview, the add dialog and navigateToScreen take the same sub-leaf flag.
     */
    fun navigateToWallBoxRfidCardsAdd(wallboxId: String, asSubLeafPage: Boolean = false) {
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
        navigateToScreen(
            RfidCardsEditDialog.newInstance(wallboxId, rfidName, rfidId, contractId, uId),
            "leafpage-wall-box-rfid-cards-edit",
            asSubLeafPage
        )
    }

    fun navigateToWallboxRfidCardsIntro(wallBoxId: String?, showAddCardButton: Boolean = false, asSubLeafPage: Boolean = false) {
        // A null wallBoxId reaches the intro dialog as an empty string.
        navigateToScreen(
            RfidCardsIntroDialog.newInstance(wallBoxId ?: "", showAddCardButton),
            "leafpage-wall-box-rfid-cards-intro",
            asSubLeafPage
        )
    }

    fun navigateToEditWallboxScreen(wallbox: MyWallBox, asSubLeafPage: Boolean = false) {
        navigateToScreen(
            EditWallBoxDialog.newInstance(wallbox), "leafpage-wall-box-edit",
            asSubLeafPage
        )
    }

    fun navigateToAccessProtectionScreen(wallbox: MyWallBox, asSubLeafPage: Boolean = false) {
        navigateToScreen(
            AccessProtectionDialog.newInstance(wallbox), "leafpage-wall-box-access-protection",
            asSubLeafPage
        )
    }

    fun navigateToAddWallboxScreen(qrText: String = "", asSubLeafPage: Boolean = false) {
        // qrText is used only in the fallback branch. The onboarding flow is opened without it,
        // and the animation flag is fixed to true.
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
        // The sub-leaf flag goes both into DialogParams and to navigateTo, so the fragment and its
        // placement use the same value.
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
        // Unlike the other routes, this tag has no "leafpage-" prefix and no sub-leaf flag is
        // passed to navigateTo. The flag reaches the fragment only through DialogParams.
        navigateTo(
            LocationFragment.newInstance(
                DialogParams(asSubLeafPage, isAnimationRequired, flowId),
                mbcxStationId
            ),
            "mbcx_add_locations"
        )
    }

    fun navigateToMbcxWallboxOnboarding(params: DialogParams) {
        // The placement follows params.isSubLeafPage, so callers set it through the DialogParams
        // they build rather than through a separate argument.
        navigateTo(WallboxOnboardingFragment.newInstance(params), "leafpage-mbcx-wallbox-onboarding", params.isSubLeafPage)
    }

}
