package com.ixtatia.mycar.screen.shared.command

import android.net.Uri
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomProjectionSelectionSetting
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

/**
 * Contains a set of commands to send directions to view logic
 */
sealed class Command {

    // region Navigation
    /**
     * Navigation Commands
     * These commands are used to navigate between screens.
     */
    sealed class Navigation : Command() {

        // region LeafPage

        sealed class LeafPage : Navigation() {

            // region Wallbox China
            class ChinaWallBoxQrScan(val asSubLeafPage: Boolean = false) : LeafPage()
            class ChinaWallBoxEdit(val wallBox: ChinaWallBoxItemBody, val asSubLeafPage: Boolean = false) : LeafPage()
            class ChinaWallBoxSettings(val refresh: Boolean = false, val message: String? = null, val asSubLeafPage: Boolean = false) : LeafPage()
            // endregion

            // region DamagePictures
            class DamagePictures(
                val asSubLeafPage: Boolean = false,
                val fileMetadata: FileMetadata,
                val onDecodeFailure: () -> Unit
            ) : LeafPage()
            /**
             * Every argument is required here, including asSubLeafPage, which has no default.
             */
            class DamagePicturesGallery (
                val asSubLeafPage: Boolean,
                val pictures: List<DamagePictureItem>,
                val indexOfSelectedPicture: Int
            ) : LeafPage()
            /**
             * Commands can carry callbacks, so they hold references to whatever the lambdas
             * capture for as long as the command is kept.
             */
            class DamagePicturesQrScanner(val onSuccess: () -> Unit, val onAlways: () -> Unit) : LeafPage()
            // endregion
            data object NacsManageChargingAdapterScreen : LeafPage()
            /**
             * A data object has a single instance and compares equal by type, so repeated sends of
             * it are indistinguishable.
             */
            data object NacsReadMoreScreen : LeafPage()
            /**
             * Plain classes compare by identity, so two commands built with the same arguments are
             * not equal.
             */
            class CreateRoutine(val asSubLeafPage: Boolean = false) : LeafPage()
            class DigitalKeyHandover(val asSubLeafPage: Boolean = false) : LeafPage()
            class DigitalKeyHandoverOnboarding(val asSubLeafPage: Boolean = false) : LeafPage()
            class Engine(val asSubLeafPage: Boolean = false) : LeafPage()
            class EcoScore(val asSubLeafPage: Boolean = false) : LeafPage()
            class EnergizingCoach(val asSubLeafPage: Boolean = false) : LeafPage()
            class EditWallBox(val wallbox: MyWallBox, val asSubLeafPage: Boolean = false) : LeafPage()
            class EcoHome(val asSubLeafPage: Boolean = false) : LeafPage()
            class GroupedRcpLeafPage(val asSubLeafPage: Boolean = false, val type: GroupedRcpType) : LeafPage()
            class HvBatteryCalibration(val asSubLeafPage: Boolean = false) : LeafPage()
            class IntelligentAssistant(val asSubLeafPage: Boolean = false) : LeafPage()
            class FeatureHighlights(val asSubLeafPage: Boolean = false) : LeafPage()
            class FeatureHighlightsDetail(val asSubLeafPage: Boolean = false, val featureHighlightId: String) : LeafPage()
            class IncidenceScreen(val asSubLeafPage: Boolean = false) : LeafPage()
            class MbCxServiceExplanation(val asSubLeafPage: Boolean = false) : LeafPage()
            class MyWallBoxes(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * Unlike most leaf pages in this block, these three default asSubLeafPage to true, so
             * leaving out the argument gives true.
             */
            class InteriorExteriorLightSettings(val asSubLeafPage: Boolean = true) : LeafPage()
            class DigitalLights(val asSubLeafPage: Boolean = true) : LeafPage()
            class DigitalLightsCustomScenarios(val asSubLeafPage: Boolean = true, val scenariosSetting: CustomProjectionSelectionSetting) : LeafPage()
            /**
             * This command has no asSubLeafPage flag, and it sets no default for any of its
             * limits.
             */
            class ImageCropDialog(val uri: Uri, val maxWidth: Int, val maxHeight: Int, val maxFileSize: Long) : LeafPage()
            /**
             * vehicleInfo may be null, so receivers must handle its absence.
             */
            class FamilyApps(val vehicleInfo: VehicleInfo?) : LeafPage()
        }
        // endregion
    }
}
