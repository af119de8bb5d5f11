/*
 * Defines a closed hierarchy of command values that are created in one place and acted on wherever
 * they are matched. Navigation groups leaf-page destinations, home-tab actions, standalone screens
 * and leaf-page events that carry changed wallbox data. PopUp groups error, info and snackbar
 * messages, and the smaller sealed branches cover in-app rating, RcpCommand, warnings, pickers and
 * remote controls. The types only hold data and callbacks and have no behaviour of their own.
 * Because each branch is sealed, a Kotlin when over it can be exhaustive, so adding a subclass
 * breaks such matches at compile time until they handle it.
 */
package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import android.net.Uri
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomProjectionSelectionSetting
import android.os.Bundle
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsInfo
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseClosingState
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper


/**
 * Sealed root, so it cannot be instantiated itself. Only subclasses in the same package and module
 * can extend it; here every subclass is nested inside it.
 */
sealed class Command {

    /**
     * Matching is Navigation catches every nested branch, including LeafPageEvent, whose
     * subclasses carry updated data rather than a destination. A receiver that needs to tell
     * events apart from destinations must test LeafPageEvent before any general Navigation case.
     */
    sealed class Navigation : Command() {
        /**
         * Most subclasses take asSubLeafPage, but its default differs. It is false for most of
         * them and true for some, such as AmbientLighting, AutomaticSynchronization,
         * ChargingErrors and StylesAndDisplay. It has no default in DamagePicturesGallery and in
         * several wallbox commands, and some subclasses, such as ChargingContract and
         * ImageCropDialog, do not take it at all. Callers that rely on the default should check
         * the specific class.
         */
        sealed class LeafPage : Navigation() {
            /**
             * A plain class rather than a data class, so two Alerts(false) instances are not
             * equal; each instance equals only itself.
             */
            class Alerts(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * qrText defaults to an empty string, so a caller without scanned text can omit it.
             */
            class AddWallBox(val qrText: String = "", val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * A defaulted parameter comes before the required item. To keep the default, call it
             * as AlertsCenter(item = x); a positional call must pass both values.
             */
            class AlertsCenter(
                val asSubLeafPage: Boolean = false,
                val item: BaseHomeItem,
            ) : LeafPage()

            class AndroidCarKey(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Defaults to opening as a sub leaf page (true), unlike the neighbouring Alerts and
             * AndroidCarKey commands.
             */
            class AmbientLighting(val asSubLeafPage: Boolean = true) : LeafPage()

            /**
             * Both the default of true and the required item come after each other as in
             * AlertsCenter, so use a named item argument to keep the default.
             */
            class AmbientLightingEffects(
                val asSubLeafPage: Boolean = true,
                val item: EffectItem,
            ) : LeafPage()

            class AftersalesMobilo(val asSubLeafPage: Boolean = false) : LeafPage()

            class AftersalesMobiloServiceDetails(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class AftersalesNextService(val asSubLeafPage: Boolean = false) : LeafPage()

            class AftersalesLegalInspection(val asSubLeafPage: Boolean = false) : LeafPage()

            class AftersalesWarranty(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * The required wallbox comes first, so AccessProtection(box) works positionally and
             * leaves asSubLeafPage at false.
             */
            class AccessProtection(
                val wallbox: MyWallBox,
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()
        

            /**
             * A data class, so equals, hashCode and copy come from asSubLeafPage. Two
             * CarMonitoringGallery(false) values are equal, unlike the plain-class commands above.
             */
            data class CarMonitoringGallery(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * A data object has exactly one instance and prints its own name from toString, which
             * makes it convenient to log or match.
             */
            data object ChargingTransactions : LeafPage()
            data object AppSettings : LeafPage()
            data object BetaProgramFAQListScreenDialog : LeafPage()

            /**
             * refresh defaults to true, so AppConfigurator() asks for a refreshed page unless the
             * caller passes refresh = false.
             */
            data class AppConfigurator(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * appProduct is required but comes last, after two defaulted flags. The usual call is
             * AppConfiguratorDetail(appProduct = p).
             */
            data class AppConfiguratorDetail(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false,
                val appProduct: AppProduct
            ) : LeafPage()

            data class BatteryHealthAndCharging(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Defaults to true, so it opens as a sub leaf page unless told otherwise.
             */
            data class AutomaticSynchronization(val asSubLeafPage: Boolean = true) : LeafPage()

            data class CarMonitoring(val asSubLeafPage: Boolean = false) : LeafPage()

            data class ChargingErrors(val asSubLeafPage: Boolean = true): LeafPage()

            data class ChargingAdvancedSetting(val asSubLeafPage: Boolean = true) : LeafPage()

            /**
             * appointment is nullable but has no default, so callers without an appointment must
             * pass null explicitly.
             */
            data class AppointmentBooking(
                val appointment: Appointment?,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            data class Camera(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * closeOnDisabled defaults to false. A caller must set it explicitly to get the
             * closing behaviour its receiver attaches to it.
             */
            data class CarAlarm(val asSubLeafPage: Boolean = false, val closeOnDisabled: Boolean = false) : LeafPage()

            /**
             * Requires a non-null VehicleInfo and has no asSubLeafPage flag, unlike most leaf-page
             * commands.
             */
            data class ChargingContract(val vehicleInfo: VehicleInfo) : LeafPage()

            /**
             * Every parameter has a default, so BetaProgram() is valid and carries a null
             * deepLinkType.
             */
            data class BetaProgram(val asSubLeafPage: Boolean = false,
                                   val deepLinkType: PageDeepLinkType? = null,
                                   val appKey : String = ""
            ) : LeafPage()

            /**
             * isDeactivation defaults to false. Only callers that pass true get the deactivation
             * variant of the feedback command.
             */
            data class BetaProgramFeedback(val asSubLeafPage: Boolean = false,
                                   val deepLinkType: PageDeepLinkType? = null,
                                   val appKey: String = "",
                                   val isDeactivation : Boolean = false) : LeafPage()

            data class BetaProgramCTA(val asSubLeafPage: Boolean = false,
                                      val ctaID: String = "",
                                      val deepLinkType: PageDeepLinkType? = null) : LeafPage()

            /**
             * The property's type is written with its full package name because, inside this
             * class, the simple name BetaProgramSundown refers to the command class itself.
             */
            data class BetaProgramSundown(val asSubLeafPage: Boolean = false,
                                          val appKey : String = "",
                                          val sundown: com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown? = null) : LeafPage()

            /**
             * appKey is nullable yet defaults to an empty string, so it is null only when a caller
             * passes null explicitly.
             */
            data class BetaProgramSurvey(val asSubLeafPage: Boolean = false,
                                         val payload: String = "",
                                         val appKey: String? = "") : LeafPage()

            data class BetaProgramWebView(val asSubLeafPage: Boolean = false,
                                          val title: String = "",
                                          val url: String = "",
                                          val type: BetaProgramWebViewType? = null) : LeafPage()

            data class ChargingProgram(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * chargingProgramInfo is required and comes after the defaulted flag, so it is passed
             * by name to keep asSubLeafPage at false.
             */
            data class ChargingProgramInfo(
                val asSubLeafPage: Boolean = false,
                val chargingProgramInfo: ChargingProgramsInfo
            ) : LeafPage()

            data class AuxHeat(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * refresh defaults to true and message to null.
             */
            data class ChinaWallBox(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false,
                val message: String? = null
            ) : LeafPage()

            data class AuxHeatDepartureTime(val asSubLeafPage: Boolean = false) : LeafPage()
        

            // region Wallbox China
            class ChinaWallBoxQrScan(val asSubLeafPage: Boolean = false) : LeafPage()
            class ChinaWallBoxEdit(val wallBox: ChinaWallBoxItemBody, val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * refresh defaults to false here, while ChinaWallBox defaults it to true, so the two
             * commands behave differently when called with no arguments.
             */
            class ChinaWallBoxSettings(val refresh: Boolean = false, val message: String? = null, val asSubLeafPage: Boolean = false) : LeafPage()
            // endregion

            // region DamagePictures
            class DamagePictures(
                val asSubLeafPage: Boolean = false,
                val fileMetadata: FileMetadata,
                val onDecodeFailure: () -> Unit
            ) : LeafPage()
            /**
             * No parameter has a default. Nothing here ties indexOfSelectedPicture to the size of
             * pictures, so the receiver sees whatever index the caller supplies.
             */
            class DamagePicturesGallery (
                val asSubLeafPage: Boolean,
                val pictures: List<DamagePictureItem>,
                val indexOfSelectedPicture: Int
            ) : LeafPage()
            /**
             * Carries two required callbacks and no asSubLeafPage. The command keeps both lambdas,
             * and anything they capture, reachable for as long as it is held.
             */
            class DamagePicturesQrScanner(val onSuccess: () -> Unit, val onAlways: () -> Unit) : LeafPage()
            // endregion
            data object NacsManageChargingAdapterScreen : LeafPage()
            /**
             * Like the other data objects, it is a single shared instance with no parameters.
             */
            data object NacsReadMoreScreen : LeafPage()
            class CreateRoutine(val asSubLeafPage: Boolean = false) : LeafPage()
            class DigitalKeyHandover(val asSubLeafPage: Boolean = false) : LeafPage()
            class DigitalKeyHandoverOnboarding(val asSubLeafPage: Boolean = false) : LeafPage()
            class Engine(val asSubLeafPage: Boolean = false) : LeafPage()
            class EcoScore(val asSubLeafPage: Boolean = false) : LeafPage()
            class EnergizingCoach(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * The required wallbox comes first, so EditWallBox(box) leaves asSubLeafPage at false.
             */
            class EditWallBox(val wallbox: MyWallBox, val asSubLeafPage: Boolean = false) : LeafPage()
            class EcoHome(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * type is required and comes after the defaulted flag, so it is usually passed as a
             * named argument.
             */
            class GroupedRcpLeafPage(val asSubLeafPage: Boolean = false, val type: GroupedRcpType) : LeafPage()
            class HvBatteryCalibration(val asSubLeafPage: Boolean = false) : LeafPage()
            class IntelligentAssistant(val asSubLeafPage: Boolean = false) : LeafPage()
            class FeatureHighlights(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * featureHighlightId is a required, non-null String that follows the defaulted flag.
             */
            class FeatureHighlightsDetail(val asSubLeafPage: Boolean = false, val featureHighlightId: String) : LeafPage()
            /** The favourites' options, opened over the favourites page. */
            class FavoritesOptions : LeafPage()
            class IncidenceScreen(val asSubLeafPage: Boolean = false) : LeafPage()
            class MbCxServiceExplanation(val asSubLeafPage: Boolean = false) : LeafPage()
            class MyWallBoxes(val asSubLeafPage: Boolean = false) : LeafPage()
            class InteriorExteriorLightSettings(val asSubLeafPage: Boolean = true) : LeafPage()
            class DigitalLights(val asSubLeafPage: Boolean = true) : LeafPage()
            /**
             * Defaults to a sub leaf page (true), and the required scenariosSetting must be named
             * to keep that default.
             */
            class DigitalLightsCustomScenarios(val asSubLeafPage: Boolean = true, val scenariosSetting: CustomProjectionSelectionSetting) : LeafPage()
            /**
             * All four values are required and are not checked here. maxFileSize is a Long while
             * the two dimensions are Int.
             */
            class ImageCropDialog(val uri: Uri, val maxWidth: Int, val maxHeight: Int, val maxFileSize: Long) : LeafPage()
            /**
             * vehicleInfo is nullable here, while ChargingContract and ServiceOverview require a
             * non-null one.
             */
            class FamilyApps(val vehicleInfo: VehicleInfo?) : LeafPage()
        

            data object NacsWebViewScreen : LeafPage()

            /**
             * Carries a nullable Android Bundle unchanged, so its keys are defined only by whoever
             * builds and reads it.
             */
            class NewsFlashCustomization(val params: Bundle?) : LeafPage()

            data object RouteSettings : LeafPage()

            /**
             * reservationId defaults to null, so QuickReservationDetail() carries no reservation.
             */
            class QuickReservationDetail(val asSubLeafPage: Boolean = false, val reservationId: String? = null) :
                LeafPage()

            class RouteSettingsVignetteRoads(val asSubLeafPage: Boolean = true) : LeafPage()

            class Precond(val asSubLeafPage: Boolean = false) : LeafPage()

            class Routines(val asSubLeafPage: Boolean = false) : LeafPage()

            class ScheduleCharging(val asSubLeafPage: Boolean = false) : LeafPage()

            class RoutinesLanding(val asSubLeafPage: Boolean = false) : LeafPage()

            class OwnersInfoDialog(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Navigates to Remote Software Update screen
             *
             * @property asSubLeafPage Specifies if it is a SubLeafPage
             * @property isAnimationRequired boolean to indicate if an animation is required on
             * navigation or not
             */
            class RemoteSoftwareUpdate(
                val asSubLeafPage: Boolean = false,
                val isAnimationRequired: Boolean = true
            ) : LeafPage()

            /**
             * Navigates to Remote Software Update Explanation screen
             *
             * @property asSubLeafPage Specifies if it is a SubLeafPage
             * @property isAnimationRequired boolean to indicate if an animation is required on
             * navigation or not
             * @property vehicleModel It is the vehicle model whose RSU explanation must be shown.
             */
            class RemoteSoftwareUpdateExplanation(
                val asSubLeafPage: Boolean = true,
                val isAnimationRequired: Boolean = true,
                val vehicleModel: String
            ) : LeafPage()

            /**
             * Navigates to Remote Software Update Details screen for the passed details
             *
             * @property asSubLeafPage Specifies if it is a SubLeafPage
             * @property isAnimationRequired boolean to indicate if an animation is required on
             * navigation or not
             * @property remoteSoftwareUpdateDetailsInfo contains the RSU Details to be integrated in the UI
             */
            class RemoteSoftwareUpdateDetails(
                val asSubLeafPage: Boolean = true,
                val isAnimationRequired: Boolean = true,
                val remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo
            ) : LeafPage()

            /**
             * Holds the listener object. Whatever it references stays reachable while the command
             * is kept.
             */
            class ProfileAssignmentWizard(
                val listener: PawActionListener,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * upcomingServiceAppointment is nullable with no default, so callers must pass null
             * explicitly when there is none.
             */
            class ScheduledServiceAppointment(
                val upcomingServiceAppointment: UpcomingServiceAppointment?,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class RemoteControls(val asSubLeafPage: Boolean = false) : LeafPage()

            class RemoteKeyDeactivation(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Defaults to a sub leaf page (true), and altMode defaults to false.
             */
            class RemoteKeyDeactivationFallBack(val asSubLeafPage: Boolean = true, val altMode: Boolean = false) :
                LeafPage()

            /**
             * deepLink defaults to null, so a plain ParkDamage() carries no link.
             */
            class ParkDamage(
                val asSubLeafPage: Boolean = false,
                val deepLink: String? = null
            ) : LeafPage()

            /**
             * Defaults to OabEntryPoint.UNKNOWN when the caller does not say where the booking
             * started.
             */
            class OnlineAppointmentBooking(val oabEntryPoint: OabEntryPoint = OabEntryPoint.UNKNOWN) : LeafPage()

            /**
             * from is declared var, so code holding the command can reassign it after
             * construction; all other properties in this hierarchy are val.
             */
            class NewChinaWallBoxRegister(
                var from: String = "",
                val qrText: String = "",
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * Command to Navigate to Charging History screen for China Wallbox
             *
             * @param wallBoxName name of the wallbox
             * @param wallBoxId identifier of the wallbox
             * @param asSubLeafPage Specifies if it is a SubLeafPage
             */
            class NewChinaWallBoxChargingHistory(
                val wallBoxName: String?,
                val wallBoxId: String?,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * Command to Navigate to Charging Summary screen for China Wallbox
             *
             * @param wallBoxId identifier of the wallbox
             * @param asSubLeafPage Specifies if it is a SubLeafPage
             */
            class NewChinaWallBoxChargingSummary(
                val wallBoxId: String,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * config is required and comes first, so QrScanner(cfg) opens it with asSubLeafPage
             * false.
             */
            class QrScanner(val config: QrScannerConfig, val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * data is required and comes after the defaulted flag, so it is passed by name.
             */
            class QuickReservationApply(
                val asSubLeafPage: Boolean = false,
                val data: ChargingStationInfoData
            ) : LeafPage()

            class NewsFlashSettings(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class OccupantPresenceDetection(val asSubLeafPage: Boolean = false) : LeafPage()
            class PersonalCoDriverDisplay(val asSubLeafPage: Boolean = true) : LeafPage()
        

            class Shortcuts(val asSubLeafPage: Boolean = false) : LeafPage()

            class VehicleAccess(val asSubLeafPage: Boolean = false) : LeafPage()

            class Sunroof(val asSubLeafPage: Boolean = false) : LeafPage()

            class SpeedAlert(val asSubLeafPage: Boolean = false) : LeafPage()

            class SpeedAlertAllViolations(val asSubLeafPage: Boolean = false) : LeafPage()

            class TirePressure(val asSubLeafPage: Boolean = false) : LeafPage()

            class TripData(val asSubLeafPage: Boolean = false) : LeafPage()

            class StylesAndDisplay(val asSubLeafPage: Boolean = true) : LeafPage()

            class TimeAndDate(val asSubLeafPage: Boolean = true) : LeafPage()

            /**
             * sourcePoint defaults to AuxHeatPrecondCases.UNKNOWN when the caller gives no origin.
             */
            class Temperature(
                val asSubLeafPage: Boolean = false,
                val sourcePoint: AuxHeatPrecondCases = AuxHeatPrecondCases.UNKNOWN,
            ) : LeafPage()

            class VehicleService(val asSubLeafPage: Boolean = false) : LeafPage()

            class WallBox(val asSubLeafPage: Boolean = false) : LeafPage()

            class ServiceScheduler(val asSubLeafPage: Boolean = false) : LeafPage()

            class ValetProtect(val asSubLeafPage: Boolean = false) : LeafPage()

            class SpeechCommand(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Like NewsFlashCustomization, it passes a nullable Bundle through without reading it.
             */
            class SdkServiceDetail(val bundle: Bundle?) : LeafPage()

            class VehicleBattery(val asSubLeafPage: Boolean = false) : LeafPage()

            class VehicleLock(val asSubLeafPage: Boolean = false) : LeafPage()

            class StolenVehicleHelp(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Both flags default to false, so StolenVehicleCaseBuilderDialog() describes a dialog
             * with no parent dialog.
             */
            class StolenVehicleCaseBuilderDialog(
                val asSubLeafPage: Boolean = false,
                val hasParentDialog: Boolean = false,
            ) : LeafPage()

            class StolenVehicleHelpQuickOnboarding(val asSubLeafPage: Boolean = false) : LeafPage()

            class StolenVehicleHelpContactExpertsDialog(
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()

            class StolenVehicleHelpDialog(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * state is required and supplies the closing state for the dialog.
             */
            class StolenVehicleHelpCaseCloseDialog(
                val asSubLeafPage: Boolean = false,
                val state: StolenVehicleHelpCaseClosingState,
            ) : LeafPage()

            /**
             * Unlike most leaf pages, it is a data object with no asSubLeafPage flag.
             */
            data object VehicleSettings : LeafPage()

            /**
             * The list is required and comes first. asSubLeafPage defaults to true here.
             */
            class VehicleSettingsPanelHeating(
                val panelHeatingList: List<PanelHeatingItem>,
                val asSubLeafPage: Boolean = true,
            ) : LeafPage()

            /**
             * wallboxId and rfidSupported have no defaults and must always be supplied.
             */
            class WallboxDetailScreen(
                val wallboxId: String,
                val rfidSupported: Boolean,
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()

            /**
             * refresh defaults to true and deepLink to null, as in the similar configurator
             * commands.
             */
            class SpaContainer(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false,
                val deepLink: String? = null,
            ) : LeafPage()

            class ServiceOverview(val vehicleInfo: VehicleInfo) : LeafPage()

            class WallBoxQrScan(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * wallbox is nullable but has no default, so callers must pass null explicitly when
             * there is no wallbox.
             */
            class WallBoxSettings(
                val wallbox: MyWallBox?,
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()

            class WallBoxMbCxServiceExplanation(val asSubLeafPage: Boolean = false) : LeafPage()

            class SiriusXm(val asSubLeafPage: Boolean = false) : LeafPage()
        

            // region zev
            class ZevChargingBreaks(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class ZevDepartureTime(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * departureTimeEntrance is required, so every caller must say which entrance it came
             * from.
             */
            class ZevDepartureTimeSinceNTG7(
                val asSubLeafPage: Boolean = false,
                val departureTimeEntrance: DepartureTimeEntrance
            ) : LeafPage()
            // endregion zev

            // region wallbox
            class WallboxLocationList(
                val mbcxStationId: Int?,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            /**
             * wallboxId is required, and asSubLeafPage defaults to false.
             */
            class WallboxRfidCards(val wallboxId: String, val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * A defaulted showAddCardButton sits between required parameters. A positional call
             * must give all three values, so named arguments are usual here.
             */
            class WallboxRfidCardsIntro(
                val wallboxId: String,
                val showAddCardButton: Boolean = false,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            class WallboxRfidCardAdd(
                val wallboxId: String,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * Five non-null Strings come in a row, so swapping two positional arguments still
             * compiles. Named arguments keep the ids apart.
             */
            class WallboxRfidCardEdit(
                val wallboxId: String,
                val rfidName: String,
                val rfidId: String,
                val contractId: String,
                val uId: String,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * modelDetails is required, and flowId defaults to null.
             */
            class WallboxOnboardingAdd(
                val asSubLeafPage: Boolean = false,
                val modelDetails: GetModelDetails,
                val flowId: String? = null
            ) : LeafPage()

            class WallboxOnboardingNonConnectedAdd(
                val asSubLeafPage: Boolean = false,
                val flowId: String? = null
            ) : LeafPage()

            /**
             * mbcxStationId is a nullable Int, and asSubLeafPage has no default, so both must be
             * given.
             */
            class WallboxLocationAdd(
                val mbcxStationId: Int?,
                val asSubLeafPage: Boolean,
                val flowId: String? = null
            ) : LeafPage()

            /**
             * Neither parameter has a default, so the same rules apply to WallboxOtaUpdates below.
             */
            class WallboxScheduledCharging(
                val wallbox: MyWallBox,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            class WallboxOtaUpdates(
                val wallbox: MyWallBox,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            /**
             * Takes only the wallbox and has no asSubLeafPage flag; WallboxUserManagementAddUser
             * has the same shape.
             */
            class WallboxUserManagement(
                val wallbox: MyWallBox
            ) : LeafPage()

            class WallboxUserManagementAddUser(
                val wallbox: MyWallBox
            ) : LeafPage()

            // endregion wallbox

            class Warnings(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * The feature list is required, so an empty list must be passed explicitly rather than
             * omitted.
             */
            class WhatIsNew(
                val asSubLeafPage: Boolean = false,
                val whatIsNewFeatureConfigs: List<WhatIsNewFeatureConfig>
            ) : LeafPage()

            class WhatIsRoutines(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class Windows(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()
        }

        /**
         * A single shared instance that carries no data about which leaf page to close.
         */
        data object CloseLeafPage : Navigation()

        /**
         * Groups the commands whose names refer to the home tabs and the map. Matching is HomeTab
         * does not catch the standalone Navigation commands declared outside it.
         */
        sealed class HomeTab : Navigation() {
            data object OpenMapTab : HomeTab()
            data object OpenMapSettings : HomeTab()
            data object OpenHomeTab : HomeTab()
            data object OpenMyChargingStations : HomeTab()
            data object OpenStoreTab : HomeTab()

            /**
             * Both the appointment name and the coordinate are required and non-null.
             */
            class OpenAppointmentPoiDetail(
                val nameOfAppointment: String,
                val coordinate: GeoCoordinate
            ) : HomeTab()

            /**
             * aroundPoi may be null, but withZoomLevel is a required Double.
             * OpenFuelingStationSearch and OpenWashStationSearch have the same two parameters.
             */
            class OpenChargingStationSearch(
                val aroundPoi: GeoCoordinate?,
                val withZoomLevel: Double
            ) : HomeTab()

            class OpenFuelingStationSearch(
                val aroundPoi: GeoCoordinate?,
                val withZoomLevel: Double
            ) : HomeTab()

            /**
             * navigateToViolationList defaults to false.
             */
            class OpenGeofencing(val navigateToViolationList: Boolean = false) : HomeTab()

            /**
             * showCloseButton is a nullable Boolean that defaults to false. It can hold true,
             * false or null, and is null only when passed explicitly.
             */
            class OpenParkingOnBoarding(val type: OnBoardingTypes, val showCloseButton: Boolean? = false) : HomeTab()

            /**
             * parkingDetailData is required and non-null.
             */
            class OpenPoiDetail(val parkingDetailData: ParkingDetailData) : HomeTab()

            data object OpenVehicleTab : HomeTab()

            /**
             * coordinate is nullable with no default, so callers pass null explicitly when there
             * is no location.
             */
            class OpenVehicleLocation(val coordinate: GeoCoordinate?) : HomeTab()

            class OpenWashStationSearch(
                val aroundPoi: GeoCoordinate?,
                val withZoomLevel: Double
            ) : HomeTab()

            /**
             * homeItemType defaults to null, so UpdateHomeItem() carries no item type.
             */
            class UpdateHomeItem(
                val homeItemType: HomeItemType? = null,
            ) : HomeTab()

            /**
             * Carries possibly-null oversized-navigation settings.
             */
            class OvnTrailerParameters(val ovnSettings: OverSizedNavigationSettings?) : HomeTab()
            }

        /**
         * Declared directly under Navigation, so matches on LeafPage or HomeTab do not see it.
         */
        class LaunchVideoPlayer(val videoUrl: String): Navigation()
    

    

        // region LeafPage

        // endregion
    

        /**
         * Commands which open Leaf Page content.
         */

    

    


        sealed class LeafPageEvent : Navigation() {
            /**
             * Carries the full wallbox list, while the next three events each carry a single
             * wallbox.
             */
            class WallBoxesUpdated(val wallboxes: List<MyWallBox>) : LeafPageEvent()
            class WallBoxAddedEvent(val wallbox: MyWallBox) : LeafPageEvent()
            class WallBoxEdited(val wallbox: MyWallBox) : LeafPageEvent()
            /**
             * The only data class among the wallbox events, so two WallBoxDeleted commands with
             * equal wallboxes compare equal. The plain-class siblings compare by identity.
             */
            data class WallBoxDeleted(val deletedWallbox: MyWallBox) : LeafPageEvent()
            /**
             * Carries the new state of the auto-update toggle as a single Boolean.
             */
            class OtaUpdatesAutoUpdateToggleUpdatedEvent(val isAutoUpdateEnabled: Boolean) : LeafPageEvent()
            /**
             * This data object and RfidCardUpdatedEvent carry no card data, only the fact that
             * something changed.
             */
            data object RfidCardAddedEvent : LeafPageEvent()
            data object RfidCardUpdatedEvent : LeafPageEvent()

            /**
             * A single shared instance with no parameters.
             */
            data object WallGetNewSession : LeafPageEvent()
        }

        /**
         * deepLink is nullable with no default, so callers without a link must pass null.
         * OpenZalriDexInbox has the same shape.
         */
        class OpenEcom(val deepLink: String?) : Navigation()
    

        data object OpenGarage : Navigation()

        data object OpenMyTransactions : Navigation()

        /**
         * transactionId is nullable with no default.
         */
        class OpenParkingTransactionDetails(val transactionId: String?) : Navigation()

        /**
         * finOrVin is a required, non-null String.
         */
        class OpenIncompleteConfigFlow(val finOrVin: String) : Navigation()

        data object OpenIncompleteFuelingFlow : Navigation()

        class OpenZalriDexInbox(val deepLink: String?) : Navigation()

        data object OpenProfileScreen : Navigation()
    }

    /**
     * Holds only OnCommandSuccess, a parameterless data object.
     */
    sealed class InAppRating : Command() {
        data object OnCommandSuccess : InAppRating()
    }

    sealed class Dialog : Command() {

    }

    // region Navigation
    /**
     * Navigation Commands
     * These commands are used to navigate between screens.
     */

    /**
     * Commands which are used to navigate.
     */

    //region global

    //endregion global

    sealed class RcpCommand : Command() {
        /**
         * Carries only whether the retrieval succeeded, with no error detail.
         */
        class RetrievalStatus(val isSuccess: Boolean) : RcpCommand()

        /**
         * Dismiss and AdjustForMultiStatusLine are parameterless data objects.
         */
        data object Dismiss : RcpCommand()

        data object AdjustForMultiStatusLine : RcpCommand()

        /** Closes the sub leaf page that is open over a settings page (the favourites' options). */
        class DismissSubLeafPage : RcpCommand()
    }

    /**
     * Holds only CheckForIndicator, which carries no data.
     */
    sealed class Warning : Command() {
        data object CheckForIndicator : Warning()
    }

    /**
     * Open carries nothing, while OpenSocPicker carries the SocType to show.
     */
    sealed class Picker : Command() {
        data object Open : Picker()

        class OpenSocPicker(
            val socType: SocSpinnerHelper.SocType
        ) : Picker()
    }

    /**
     * Matching is PopUp covers errors, info dialogs and all snackbar commands, including the close
     * command.
     */
    sealed class PopUp : Command() {
        /**
         * text defaults to null, and titleRes defaults to a general info title resource id.
         */
        class Error(
            val text: String? = null,
            val titleRes: Int = R.string.mycar_leafpage_general_infopopup_title
        ) : PopUp()

        /**
         * Takes the message as a resource id (textRes), while Error takes it as a String.
         */
        class GenericCommandError(
            val textRes: Int,
            val titleRes: Int = R.string.mycar_leafpage_general_infopopup_title
        ) : PopUp()

        /**
         * Only text is required, and it is a CharSequence, so styled text can be passed. Each
         * dismiss callback takes a Unit argument, so it is invoked as callback(Unit). Buttons and
         * callbacks all default to null.
         */
        class Info(
            val title: String? = null,
            val text: CharSequence,
            val btnNegativeText: String? = null,
            val btnPositiveText: String? = null,
            val buttonOrientation: DialogButtonOrientation = DialogButtonOrientation.HORIZONTAL,
            val onNegativeDismiss: ((Unit) -> Unit)? = null,
            val onNeutralDismiss: ((Unit) -> Unit)? = null,
            val onPositiveDismiss: ((Unit) -> Unit)? = null,
            val neutralButtonList: List<InfoAlertButton>? = null
        ) : PopUp()

        /**
         * Declared open so SnackBarAfterLeafPageClosed can extend it. The position defaults to Top
         * and the layout to SingleLine.
         */
        open class SnackBar(
            val text: String,
            val iconRes: Int? = null,
            val position: MBSnackbarPosition = MBSnackbarPosition.Top,
            val layout: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine
        ) : PopUp()

        /**
         * Its constructor parameters are not properties; they are forwarded to SnackBar, so the
         * text and other values are read through the SnackBar properties. Because is SnackBar also
         * matches this class, a when must test SnackBarAfterLeafPageClosed first. Otherwise
         * SnackBarAfterLeafPageClosed("Saved") would be handled as an ordinary SnackBar.
         */
        class SnackBarAfterLeafPageClosed(
            text: String,
            iconRes: Int? = null,
            position: MBSnackbarPosition = MBSnackbarPosition.Top,
            layout: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine
        ) : SnackBar(text, iconRes, position, layout)

        /**
         * Not a SnackBar subclass, so is SnackBar does not match it. Every parameter is required,
         * including both callbacks, which the command keeps reachable while it is held.
         */
        class ActionSnackbar(
            val text: String,
            val iconRes: Int,
            val position: MBSnackbarPosition,
            val layout: MBSnackbarLayoutType,
            val actionText: String,
            val actionClick: (View) -> Unit,
            val onSwipedDismissed: () -> Unit
        ) : PopUp()

        /**
         * A single instance with no parameters, so it does not say which action snackbar it refers
         * to.
         */
        data object CloseActionSnackbar : PopUp()

        data object ChargingBreaksAcInfoPopup : PopUp()

        /**
         * Carries an onComplete callback, while ChargingBreaksAcInfoPopup above carries nothing.
         */
        class ChargingBreaksAcInfoPopupCheckbox(val onComplete: () -> Unit) : PopUp()

        data object ChargingViaAppIsUnavailablePopup : PopUp()
    }

    /**
     * Horn and Flash are parameterless data objects, so each is one shared instance.
     */
    sealed class RemoteControl : Command() {
        data object Horn : RemoteControl()

        data object Flash : RemoteControl()
    }

}


/**
 * Contains a set of commands to send directions to view logic
 */

/**
 * Represents all available user interactions a certain screen can do.
 */


/**
 * All user global navigation model commands should be sealed here.
 */

