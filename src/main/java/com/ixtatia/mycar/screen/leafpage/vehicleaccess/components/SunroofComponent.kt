/*
 * Maps the sunroof state to warning flags and text resources, with a separate value text for open,
 * ventilating, closed and running.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class SunroofComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<SunroofComponent> {
    OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_opened
    ),
    VENTILATE(
        R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_ventilation
    ),
    CLOSED(
        R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_closed
    ),
    RUNNING(
        R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_running
    ),
    UNKNOWN(R.string.placeholder_value),
    /**
     * INVALID takes the default empty_string as its value text, while UNKNOWN shows the
     * placeholder value.
     */
    INVALID;

    override val type: SunroofComponent = this

    /**
     * Every state except CLOSED, UNKNOWN and INVALID warns, so VENTILATE and RUNNING are flagged
     * the same as OPEN.
     */
    override fun isWarning(): Boolean {
        return listOf(
            OPEN,
            VENTILATE,
            RUNNING
        ).contains(this)
    }

    override fun isInvalid(): Boolean {
        return this == INVALID
    }

    override fun isNoValue(): Boolean {
        return this == UNKNOWN
    }

    @StringRes
    override fun getTitleTextRes(): Int =
        R.string.mycar_leafpage_vehicleaccess_controls_sunroof_title

    @StringRes
    override fun getValueTextRes(): Int = stringRes
}
