/*
 * Maps the engine hood state to warning flags and text resources, picking one of two titles from a
 * mutable flag held on each entry.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class HoodComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<HoodComponent> {
    OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_enginehood_subtitle_opened
    ),
    CLOSED(
        R.string.mycar_leafpage_vehicleaccess_controls_enginehood_subtitle_closed
    ),
    UNKNOWN(R.string.placeholder_value),
    INVALID;

    override val type: HoodComponent = this

    /**
     * Entries are singletons, so this flag lives on each entry for the whole process and must be
     * set before getTitleTextRes is read. It defaults to false, which gives the standard hood
     * title.
     */
    internal var isVehicleMMA: Boolean = false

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
        return if (isVehicleMMA) {
            R.string.mycar_leafpage_vehicleaccess_controls_mma_hood_title
        } else {
            R.string.mycar_leafpage_vehicleaccess_controls_hood_title
        }
    }
}
