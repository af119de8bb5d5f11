/*
 * Maps the rooftop's lock and open state to warning flags and text resources for the vehicle
 * access screen.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class RooftopComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<RooftopComponent> {
    UNLOCKED(
        R.string.mycar_leafpage_vehicleaccess_controls_rooftop_unlocked_label
    ),
    OPEN_LOCKED(
        R.string.mycar_leafpage_vehicleaccess_controls_rooftop_openlocked_label
    ),
    CLOSE_LOCKED(
        R.string.mycar_leafpage_vehicleaccess_controls_rooftop_closelocked_label
    ),
    UNKNOWN(R.string.placeholder_value),
    /**
     * INVALID uses the default empty_string value text.
     */
    INVALID;

    override val type: RooftopComponent = this

    /**
     * Warns when the rooftop is unlocked, or open even if locked. Among the real states, only
     * CLOSE_LOCKED is not a warning; UNKNOWN and INVALID are not warnings either.
     */
    override fun isWarning(): Boolean {
        return listOf(UNLOCKED, OPEN_LOCKED).contains(this)
    }

    override fun isInvalid(): Boolean {
        return this == INVALID
    }

    override fun isNoValue(): Boolean {
        return this == UNKNOWN
    }

    @StringRes
    override fun getTitleTextRes(): Int =
        R.string.mycar_leafpage_vehicleaccess_controls_rooftop_title

    @StringRes
    override fun getValueTextRes(): Int = stringRes
}
