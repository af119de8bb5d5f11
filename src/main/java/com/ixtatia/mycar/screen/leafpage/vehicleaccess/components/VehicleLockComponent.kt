/*
 * Maps the central lock state to warning flags and text resources, treating an unlocked vehicle as
 * the warning case.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class VehicleLockComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<VehicleLockComponent> {

    UNLOCKED(
        R.string.mycar_leafpage_vehicleaccess_controls_vehiclelock_subtitle_unlocked
    ),

    LOCKED(
        R.string.mycar_leafpage_vehicleaccess_controls_vehiclelock_subtitle_locked
    ),

    UNKNOWN(R.string.placeholder_value),

    /**
     * INVALID falls back to the default empty_string value text.
     */
    INVALID;

    override val type: VehicleLockComponent = this

    /**
     * Only UNLOCKED warns; LOCKED, UNKNOWN and INVALID do not, so a state with no data never shows
     * a warning.
     */
    override fun isWarning(): Boolean {
        return this == UNLOCKED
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
        R.string.mycar_leafpage_vehicleaccess_controls_vehiclelock_title
}
