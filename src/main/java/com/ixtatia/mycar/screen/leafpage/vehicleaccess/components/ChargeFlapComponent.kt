/*
 * Maps the charge flap state to warning, invalid and no-value flags, plus a fixed title and a
 * subtitle resource for each state.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class ChargeFlapComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<ChargeFlapComponent> {
    FLAP_OPEN(R.string.mystar_leafpage_vehicleaccess_controls_chargeflap_subtitle_open),
    FLAP_OPEN_CHARGING(R.string.mystar_leafpage_vehicleaccess_controls_chargeflap_subtitle_charger_connected),
    FLAP_CLOSED(R.string.mystar_leafpage_vehicleaccess_controls_chargeflap_subtitle_closed),
    /**
     * UNKNOWN shows the placeholder value, while INVALID falls back to the default empty_string.
     */
    UNKNOWN(R.string.placeholder_value),
    INVALID;

    override val type: ChargeFlapComponent = this

    /**
     * Only FLAP_OPEN warns; FLAP_OPEN_CHARGING is open too but is not flagged.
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

    @StringRes
    override fun getTitleTextRes(): Int =
        R.string.mystar_leafpage_vehicleaccess_controls_chargeflap_title

    @StringRes
    override fun getValueTextRes(): Int = stringRes
}
