/*
 * Defines the two animated pages of the charging-station tutorial, each with a title string and a
 * raw Lottie resource.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.shared.R

sealed class MyChargingStationTutorialPage(
    @StringRes titleRes: Int,
    @RawRes lottieRes: Int? = null
) : TutorialPage(titleRes, 0, lottieRes) {

    data object One : MyChargingStationTutorialPage(
        R.string.mystar_emsp_my_charging_stations_tutorial_move_pin_text,
        R.raw.my_chaging_station_pin_move
    )

    data object Two : MyChargingStationTutorialPage(
        R.string.mystar_emsp_my_charging_stations_tutorial_zoom_text,
        R.raw.my_chaging_station_pin_zoom
    )
}
