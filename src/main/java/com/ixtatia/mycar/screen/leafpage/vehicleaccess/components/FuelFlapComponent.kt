/*
 * Maps the fuel flap state to warning, invalid and no-value flags and to title and subtitle
 * resources.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class FuelFlapComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<FuelFlapComponent> {
    FLAP_OPEN(R.string.mystar_leafpage_vehicleaccess_controls_fuelflap_subtitle_open),
    FLAP_CLOSED(R.string.mystar_leafpage_vehicleaccess_controls_fuelflap_subtitle_closed),
    UNKNOWN(R.string.placeholder_value),
    INVALID;

    override val type: FuelFlapComponent = this

    /**
     * Only FLAP_OPEN warns; FLAP_CLOSED, UNKNOWN and INVALID do not.
     */
    override fun isWarning(): Boolean {
        return this == FLAP_OPEN
    }

    override fun isInvalid(): Boolean {
        return this == INVALID
    }

    override fun isNoValue(): Boolean {
        return this == UNKNOWN
    }

    /**
     * The title comes from the remote key soft warning strings rather than the vehicle access
     * controls set used for the subtitles.
     */
    @StringRes
    override fun getTitleTextRes(): Int =
        R.string.mystar_leafpage_remotekey_softwarnings_fuelflapStatus_cell_title

    @StringRes
    override fun getValueTextRes(): Int = stringRes
}
