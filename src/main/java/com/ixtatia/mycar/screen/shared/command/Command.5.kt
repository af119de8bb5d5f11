package com.ixtatia.mycar.screen.shared.command

import android.os.Bundle
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseClosingState
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

/**
 * Sealed, so any `when` over Command, Navigation or LeafPage that must cover every case stops
 * compiling until a new subclass is handled there.
 */
sealed class Command {
    sealed class Navigation : Command() {
        sealed class LeafPage : Navigation() {
            /**
             * These are plain classes, not data classes: two commands with equal arguments are
             * still unequal, so matching on a command needs a type check, not equality.
             */
            class Shortcuts(val asSubLeafPage: Boolean = false) : LeafPage()

            class VehicleAccess(val asSubLeafPage: Boolean = false) : LeafPage()

            class Sunroof(val asSubLeafPage: Boolean = false) : LeafPage()

            class SpeedAlert(val asSubLeafPage: Boolean = false) : LeafPage()

            class SpeedAlertAllViolations(val asSubLeafPage: Boolean = false) : LeafPage()

            class TirePressure(val asSubLeafPage: Boolean = false) : LeafPage()

            class TripData(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Defaults to true, unlike most siblings; copying a sibling's call without the
             * argument flips the default.
             */
            class StylesAndDisplay(val asSubLeafPage: Boolean = true) : LeafPage()

            class TimeAndDate(val asSubLeafPage: Boolean = true) : LeafPage()

            class Temperature(
                val asSubLeafPage: Boolean = false,
                val sourcePoint: AuxHeatPrecondCases = AuxHeatPrecondCases.UNKNOWN,
            ) : LeafPage()

            class VehicleService(val asSubLeafPage: Boolean = false) : LeafPage()

            class WallBox(val asSubLeafPage: Boolean = false) : LeafPage()

            class ServiceScheduler(val asSubLeafPage: Boolean = false) : LeafPage()

            class ValetProtect(val asSubLeafPage: Boolean = false) : LeafPage()

            class SpeechCommand(val asSubLeafPage: Boolean = false) : LeafPage()

            class SdkServiceDetail(val bundle: Bundle?) : LeafPage()

            class VehicleBattery(val asSubLeafPage: Boolean = false) : LeafPage()

            class VehicleLock(val asSubLeafPage: Boolean = false) : LeafPage()

            class StolenVehicleHelp(val asSubLeafPage: Boolean = false) : LeafPage()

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
             * `state` has no default but follows a defaulted parameter, so callers skipping
             * `asSubLeafPage` must pass `state` by name.
             */
            class StolenVehicleHelpCaseCloseDialog(
                val asSubLeafPage: Boolean = false,
                val state: StolenVehicleHelpCaseClosingState,
            ) : LeafPage()

            /**
             * The only data object here: a single shared instance that compares equal to itself
             * and prints as its name, so it can be matched by value.
             */
            data object VehicleSettings : LeafPage()

            class VehicleSettingsPanelHeating(
                val panelHeatingList: List<PanelHeatingItem>,
                val asSubLeafPage: Boolean = true,
            ) : LeafPage()

            class WallboxDetailScreen(
                val wallboxId: String,
                val rfidSupported: Boolean,
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()

            /**
             * Without arguments, `refresh` is true and there is no deep link.
             */
            class SpaContainer(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false,
                val deepLink: String? = null,
            ) : LeafPage()

            class ServiceOverview(val vehicleInfo: VehicleInfo) : LeafPage()

            class WallBoxQrScan(val asSubLeafPage: Boolean = false) : LeafPage()

            class WallBoxSettings(
                val wallbox: MyWallBox?,
                val asSubLeafPage: Boolean = false,
            ) : LeafPage()

            class WallBoxMbCxServiceExplanation(val asSubLeafPage: Boolean = false) : LeafPage()

            class SiriusXm(val asSubLeafPage: Boolean = false) : LeafPage()
        }
    }
}
