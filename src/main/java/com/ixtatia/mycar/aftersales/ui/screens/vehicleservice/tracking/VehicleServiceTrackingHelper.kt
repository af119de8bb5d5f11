/*
 * Maps a CarHealthType to the info button tracking event, so the vehicle service screen can report
 * which health item's info button was clicked. Seven types map one to one onto LinkNameType
 * entries. Every other type yields null, which leaves the caller with no event to send.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking

import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.AD_BLUE
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.BRAKE_FLUID
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.BRAKE_LININGS
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.COOLANT_WATER
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.STARTER_BATTERY
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.TIRE_PRESSURE
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.WASHER_FLUID
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_12V_BATTERY
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_ADBLUE
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_BRAKE_FLUID
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_BRAKE_LINING_WEAR
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_COOLANT
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_TIRE_PRESSURE
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent.LinkNameType.LINK_NAME_WASHER_FLUID

/**
 * Builds a new event on each call; for example, BRAKE_LININGS gives LINK_NAME_BRAKE_LINING_WEAR,
 * so the event carries tag service_information and link_name brake_lining_wear.
 */
internal fun CarHealthType.trackButtonClick(): VehicleServiceEvent.ServiceInfoButtonClicked? {
    // Because of the else branch, a CarHealthType constant without its own branch, including one
    // added later, still compiles and returns null instead of being tracked.
    return when (this) {
        AD_BLUE -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_ADBLUE)
        BRAKE_FLUID -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_BRAKE_FLUID)
        BRAKE_LININGS -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_BRAKE_LINING_WEAR)
        // STARTER_BATTERY is reported as 12v_battery, the same link_name that
        // ServiceBatteryCheckStatusLinkoutClicked uses under a different tag.
        STARTER_BATTERY -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_12V_BATTERY)
        TIRE_PRESSURE -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_TIRE_PRESSURE)
        COOLANT_WATER -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_COOLANT)
        WASHER_FLUID -> VehicleServiceEvent.ServiceInfoButtonClicked(linkNameType = LINK_NAME_WASHER_FLUID)
        else -> null
    }
}
