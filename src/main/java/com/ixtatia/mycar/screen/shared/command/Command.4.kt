package com.ixtatia.mycar.screen.shared.command

import android.os.Bundle
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsInfo
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.ChargingStationInfoData

/**
 * Represents all available user interactions a certain screen can do.
 */
sealed class Command {

    /**
     * Commands which are used to navigate.
     */
    sealed class Navigation : Command() {
        /**
         * Commands which open Leaf Page content.
         */
        sealed class LeafPage : Navigation() {



            /**
             * A data object has a single instance, so it compares equal only to itself and prints
             * its own name. It carries no arguments.
             */
            data object NacsWebViewScreen : LeafPage()

            /**
             * The plain classes here define no equals, so two commands with the same arguments are
             * never equal. Match them by type, not by value.
             */
            class NewsFlashCustomization(val params: Bundle?) : LeafPage()

            data object RouteSettings : LeafPage()

            /**
             * Both arguments have defaults, so the bare form opens a top-level page with no
             * reservation id.
             */
            class QuickReservationDetail(val asSubLeafPage: Boolean = false, val reservationId: String? = null) :
                LeafPage()

            /**
             * Unlike most commands here, this one opens as a sub leaf page unless told otherwise.
             */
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
             * The listener stays referenced for as long as this command instance is kept.
             */
            class ProfileAssignmentWizard(
                val listener: PawActionListener,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * The appointment may be null, and the receiver must handle that case.
             */
            class ScheduledServiceAppointment(
                val upcomingServiceAppointment: UpcomingServiceAppointment?,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class RemoteControls(val asSubLeafPage: Boolean = false) : LeafPage()

            class RemoteKeyDeactivation(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * This opens as a sub leaf page by default, and altMode is off unless set.
             */
            class RemoteKeyDeactivationFallBack(val asSubLeafPage: Boolean = true, val altMode: Boolean = false) :
                LeafPage()

            class ParkDamage(
                val asSubLeafPage: Boolean = false,
                val deepLink: String? = null
            ) : LeafPage()

            /**
             * Without an argument the entry point is OabEntryPoint.UNKNOWN.
             */
            class OnlineAppointmentBooking(val oabEntryPoint: OabEntryPoint = OabEntryPoint.UNKNOWN) : LeafPage()

            /**
             * from is a var, so it can be reassigned after the command is built. The text fields
             * default to empty strings.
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

            class QrScanner(val config: QrScannerConfig, val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * data has no default but follows a defaulted parameter, so callers who keep the
             * asSubLeafPage default must pass data by name.
             */
            class QuickReservationApply(
                val asSubLeafPage: Boolean = false,
                val data: ChargingStationInfoData
            ) : LeafPage()

            class NewsFlashSettings(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class OccupantPresenceDetection(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * This defaults to a sub leaf page, unlike the command just above it.
             */
            class PersonalCoDriverDisplay(val asSubLeafPage: Boolean = true) : LeafPage()
        }
    }
}
