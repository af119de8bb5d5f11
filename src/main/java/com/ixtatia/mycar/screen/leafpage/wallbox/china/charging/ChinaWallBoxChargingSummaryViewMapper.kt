/*
 * Turns charging summary values into display text through the held Context: string resources for
 * the unknown placeholder and the service-unavailable error, a value-unit join, and minute-based
 * duration formatting that forwards even a null duration to TimeUtils.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.charging

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class ChinaWallBoxChargingSummaryViewMapper(private val context: Context) {

    fun mapTextUnknown(): String = context.getString(R.string.placeholder_value)

    fun mapValueWithUnit(value: String, unit: Enum<*>) = context.valueWithUnit(value, unit)

    fun mapToDurationDisplayValue(duration: Int?) = TimeUtils.China.formatTimeInMinutes(context, duration)

    fun getErrorInfoDialogContentValue(): String {
        return context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)
    }

}
