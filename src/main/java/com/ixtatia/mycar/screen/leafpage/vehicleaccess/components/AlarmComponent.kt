/*
 * Maps the theft alarm state to status-line flags and text resources, with ACTIVE as the single
 * warning state.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * No entry passes stringRes, so getValueTextRes yields the default empty_string for all four
 * states.
 */
enum class AlarmComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<AlarmComponent> {
    ACTIVE,
    INACTIVE,
    UNKNOWN,
    INVALID;

    override fun isWarning(): Boolean {
        return this == ACTIVE
    }

    override fun isInvalid(): Boolean {
        return this == INVALID
    }

    override fun isNoValue(): Boolean {
        return this == UNKNOWN
    }

    @StringRes
    override fun getValueTextRes() = stringRes

    @StringRes
    override fun getTitleTextRes(): Int =
        R.string.mycar_leafpage_general_statusline_blockingcondition_theftAlarmActive_title

    override val type: AlarmComponent = this
}
