package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

/**
 * Sealed, so every exhaustive `when` over Command or its subtypes stops compiling when a subtype
 * is added, until that branch is handled. Being data classes or data objects, commands with equal
 * arguments compare equal.
 */
sealed class Command {

    sealed class Navigation : Command() {

        sealed class LeafPage : Navigation() {
            data class CarMonitoringGallery(val asSubLeafPage: Boolean = false) : LeafPage()
            data object ChargingTransactions : LeafPage()
            data object AppSettings : LeafPage()
            data object BetaProgramFAQListScreenDialog : LeafPage()

            data class AppConfigurator(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * appProduct has no default and follows defaulted parameters, so callers must name it
             * or pass every argument positionally.
             */
            data class AppConfiguratorDetail(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false,
                val appProduct: AppProduct
            ) : LeafPage()

            data class BatteryHealthAndCharging(val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * Unlike most leaf pages here, this defaults asSubLeafPage to true, as do
             * ChargingErrors and ChargingAdvancedSetting.
             */
            data class AutomaticSynchronization(val asSubLeafPage: Boolean = true) : LeafPage()

            data class CarMonitoring(val asSubLeafPage: Boolean = false) : LeafPage()

            data class ChargingErrors(val asSubLeafPage: Boolean = true): LeafPage()

            data class ChargingAdvancedSetting(val asSubLeafPage: Boolean = true) : LeafPage()

            /**
             * appointment has no default, so callers must pass it explicitly, even when it is
             * null.
             */
            data class AppointmentBooking(
                val appointment: Appointment?,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            data class Camera(val asSubLeafPage: Boolean = false) : LeafPage()

            data class CarAlarm(val asSubLeafPage: Boolean = false, val closeOnDisabled: Boolean = false) : LeafPage()

            data class ChargingContract(val vehicleInfo: VehicleInfo) : LeafPage()

            data class BetaProgram(val asSubLeafPage: Boolean = false,
                                   val deepLinkType: PageDeepLinkType? = null,
                                   val appKey : String = ""
            ) : LeafPage()

            data class BetaProgramFeedback(val asSubLeafPage: Boolean = false,
                                   val deepLinkType: PageDeepLinkType? = null,
                                   val appKey: String = "",
                                   val isDeactivation : Boolean = false) : LeafPage()

            data class BetaProgramCTA(val asSubLeafPage: Boolean = false,
                                      val ctaID: String = "",
                                      val deepLinkType: PageDeepLinkType? = null) : LeafPage()

            data class BetaProgramSundown(val asSubLeafPage: Boolean = false,
                                          val appKey : String = "",
                                          val sundown: com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown? = null) : LeafPage()

            /**
             * appKey is nullable but defaults to "", so an omitted key and an explicit null are
             * different values.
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
             * chargingProgramInfo is required and follows a defaulted parameter, so it is usually
             * passed by name.
             */
            data class ChargingProgramInfo(
                val asSubLeafPage: Boolean = false,
                val chargingProgramInfo: ChargingProgramsInfo
            ) : LeafPage()

            data class AuxHeat(val asSubLeafPage: Boolean = false) : LeafPage()

            data class ChinaWallBox(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false,
                val message: String? = null
            ) : LeafPage()

            data class AuxHeatDepartureTime(val asSubLeafPage: Boolean = false) : LeafPage()
        }

    }

    /**
     * Has no subtypes, so no Dialog instance can be created.
     */
    sealed class Dialog : Command() {

    }

}
