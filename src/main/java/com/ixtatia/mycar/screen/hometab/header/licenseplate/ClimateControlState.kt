package com.ixtatia.mycar.screen.hometab.header.licenseplate

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * Holds information about what climate control elements status icons should be shown on the header
 *
 * @param contentDescription resource id for the description to be used as content description.
 */
enum class ClimateControlState(
    @StringRes val contentDescription: Int
) {
    /**
     * When both are running, IconBarStatusFactory picks AUXILIARY_HEAT, so at most one icon
     * appears.
     */
    AUXILIARY_HEAT(R.string.mycar_home_vehicle_status_auxiliary_heating_on_accessibility),
    PRE_CONDITIONING(R.string.mycar_home_vehicle_status_preconditioning_accessibility)
}
