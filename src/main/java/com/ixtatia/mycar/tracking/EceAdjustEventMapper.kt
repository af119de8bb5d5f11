/*
 * Maps tracking events and screen names to fixed token strings for the AdjustEventMapper contract,
 * returning null for anything not listed. Events are matched by runtime type, and one maintenance
 * event is further split by its leaf page. Screen names are matched by exact string.
 */
package com.ixtatia.mycar.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingSummaryEvent
import com.ixtatia.mycar.aftersales.ui.screens.common.tracking.VehicleMaintenanceCtaTrackingEvent
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.tracking.MobiloEvent
import com.ixtatia.mycar.screen.hometab.items.tyrechange.tracking.TyreChangeCTAEvent
import com.ixtatia.mycar.tracking.adjust.contract.AdjustEventMapper
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent

/**
 * The class holds no fields, so one instance can serve any number of calls.
 */
internal class EceAdjustEventMapper : AdjustEventMapper {

    /**
     * Types are checked in the listed order. An event of any other type yields null, including
     * other members of the same event families that are not named here, so the caller gets no
     * token for it.
     */
    override fun toAdjustToken(event: TrackingEvent): String? {
        return when (event) {
            is MapControlEvent.MapStationSelectionClicked -> "tvjak6"
            is BookingSummaryEvent.BookingSummarySubmitButtonClick -> "c0u4as"
            is TyreChangeCTAEvent.BookAnAppointmentClickEvent -> "oqbwhu"
            is VehicleMaintenanceCtaTrackingEvent.BookAnAppointmentClick -> {
                // This inner when is used as a value and has no else branch, so it must cover
                // every LeafPage value; adding a new LeafPage stops compilation until that value
                // gets a token here.
                when (event.leafPage) {
                    VehicleMaintenanceCtaTrackingEvent.LeafPage.VEHICLE_SERVICE -> "k8eido"
                    VehicleMaintenanceCtaTrackingEvent.LeafPage.NEXT_SERVICE -> "qnbhcb"
                    VehicleMaintenanceCtaTrackingEvent.LeafPage.LEGAL_INSPECTION -> "vhdjvs"
                }
            }
            is MobiloEvent.BookAppointment -> "8t5ypb"
            is BatteryHealthAndChargeEvent.BookAppointment -> "mc56tj"
            else -> null
        }
    }

    /**
     * Names must match exactly, including case and underscores, and an empty or unknown name
     * yields null; for example "home" gets its token while "Home" gets null.
     */
    override fun toAdjustToken(screenName: String): String? =
        when (screenName) {
            "stolenVehicleHelp" -> "pz7xth"
            "tirePressure" -> "4y436u"
            "sunroof" -> "lowcsf"
            "favorites" -> "wnz9wu"
            "rcp_vehicleSettings" -> "qrdud4"
            "mercedesMeAppHighlights" -> "7yko7o"
            "preconditioning" -> "59s8q5"
            "vehicleBattery" -> "nsu0kq"
            "parking_transaction_details" -> "1pmi2l"
            "digitalCarKey" -> "ltienv"
            "vehicleSoftwareUpdate" -> "lt6w8o"
            "parkingOnStreetPayment" -> "ogw8f8"
            "auxHeat" -> "ia4r2o"
            "geofenceViolation" -> "ez6bkr"
            "remoteEngine" -> "55eoi5"
            "parkDamageDetection" -> "utb5ei"
            "valetProtect" -> "xk29zn"
            "parkingAccessAndPay" -> "cobupm"
            "lightGroup" -> "3os4af"
            "parking_settings_navigation" -> "69z36y"
            "carAlarm" -> "smduyk"
            "map" -> "dfyded"
            "home" -> "anqs33"
            "vehicleLock" -> "mzxlfe"
            "parkingOffStreetReservation" -> "5pd3i0"
            "speedAlert" -> "2n1wtm"
            "vehicleAccess" -> "zb31ly"
            "parkingLot" -> "aina88"
            "wallbox_global" -> "8p916a"
            "vehicleSearch" -> "pql4ch"
            "widgets" -> "utaazb"
            "windows" -> "bs6dyd"
            "tripData" -> "u7pzc6"
            "displayGroup" -> "59cehm"
            "geofence" -> "bzs77j"
            else -> null
        }
}
