/*
 * Lists the stages of a charging session that the battery leaf page can report, each carrying two
 * string resource IDs: widgetText for the widget and statusLineText for the status line.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class ChargingSessionStatusLine(@StringRes val widgetText: Int, @StringRes val statusLineText: Int) {
    WAITING_FOR_STATION(
        R.string.mystar_battery_leafpage_waiting_for_station,
        R.string.mystar_battery_leafpage_statusline_waiting_for_station
    ),
    CHARGING_STATION_ACTIVATED(
        R.string.mystar_battery_leafpage_charging_station_activated,
        R.string.mystar_battery_leafpage_statusline_charging_station_activated
    ),
    CHARGING_SESSION_STARTED(
        R.string.mystar_battery_leafpage_charging_session_started,
        R.string.mystar_battery_leafpage_statusline_charging_session_started
    ),
    CHARGING_SESSION_STOPPED(
        R.string.mystar_battery_leafpage_charging_session_stopped,
        R.string.mystar_battery_leafpage_statusline_charging_session_stopped
    );
}
