/*
 * Maps the trunk state to warning flags and text resources, choosing between two titles by a
 * mutable flag held on each entry.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class TrunksComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<TrunksComponent> {
    LOCKED(
        R.string.mycar_leafpage_vehicleaccess_controls_trunk_subtitle_locked
    ),
    OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_trunk_subtitle_opened
    ),
    CLOSED(
        R.string.mycar_leafpage_vehicleaccess_controls_trunk_subtitle_closed
    ),
    UNKNOWN(R.string.placeholder_value),
    INVALID;

    override val type: TrunksComponent = this

    /**
     * Enum entries are singletons, so this flag is held on each entry and persists until it is
     * reassigned. It must be set on the same entry whose title is read; false selects the standard
     * trunk title.
     */
    internal var isVehicleVClass: Boolean = false

    /**
     * LOCKED and CLOSED do not warn; only OPEN does.
     */
    override fun isWarning(): Boolean {
        return this == OPEN
    }

    override fun isInvalid(): Boolean {
        return this == INVALID
    }

    override fun isNoValue(): Boolean {
        return this == UNKNOWN
    }

    @StringRes
    override fun getValueTextRes(): Int = stringRes

    @StringRes
    override fun getTitleTextRes(): Int {
        return if (isVehicleVClass) {
            R.string.mycar_leafpage_vehicleaccess_controls_trunk__vclass_title
        } else {
            R.string.mycar_leafpage_vehicleaccess_controls_trunk_title
        }
    }
}
