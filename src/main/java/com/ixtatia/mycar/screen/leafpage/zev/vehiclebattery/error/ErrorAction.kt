/*
 * Lists the follow-up actions an error block can offer. Each action carries the string resource
 * used as its button label, and the view service picks one per error type.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class ErrorAction(@StringRes val stringRes: Int) {

    SEARCH_NEARBY_SERVICE_CENTER(R.string.mystar_charging_error_summary_search_nearby_service_center_button_title),
    SEARCH_NEARBY_CHARGING_STATION(R.string.mystar_charging_error_summary_search_nearby_charging_stations_button_title),
    CALL_CAC_SUPPORT(R.string.mystar_charging_error_summary_call_cac_support_button_title)
}
