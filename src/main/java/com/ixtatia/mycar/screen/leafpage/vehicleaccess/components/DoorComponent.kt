/*
 * Maps the door state, including how many doors are open, to warning flags and to title and
 * subtitle resources for the vehicle access screen.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class DoorComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<DoorComponent> {

    ONE_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_oneopened
    ),

    TWO_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_twoopened
    ),

    THREE_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_threeopened
    ),

    ALL_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_allopened
    ),

    CLOSED(
        R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_closed
    ),

    /**
     * UNKNOWN shows the placeholder value and is the state isNoValue reports.
     */
    UNKNOWN(R.string.placeholder_value),

    /**
     * INVALID takes the default empty_string as its value text.
     */
    INVALID;

    override val type: DoorComponent = this

    /**
     * Any open count from ONE_OPEN to ALL_OPEN is a warning; CLOSED, UNKNOWN and INVALID are not.
     * The list is rebuilt on each call.
     */
    override fun isWarning(): Boolean {
        return listOf(
            ONE_OPEN,
            TWO_OPEN,
            THREE_OPEN,
            ALL_OPEN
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
        R.string.mycar_leafpage_vehicleaccess_controls_doors_title

    @StringRes
    override fun getValueTextRes(): Int = stringRes
}
