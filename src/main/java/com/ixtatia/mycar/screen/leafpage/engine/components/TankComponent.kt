/*
 * Describes fuel level states as CarComponent values for the engine screen. Every constant uses
 * the default value text and the shared insufficient-fuel title.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class TankComponent(@StringRes val stringRes: Int = R.string.empty_string) :
    CarComponent<TankComponent> {
    FUEL_LEVEL_SUFFICIENT,
    FUEL_LEVEL_LOW,
    NO_VALUE,
    INVALID
    ;

    /**
     * FUEL_LEVEL_LOW is the only warning. INVALID and NO_VALUE are reported by their own checks
     * rather than as warnings.
     */
    override fun isWarning(): Boolean
        = this == FUEL_LEVEL_LOW
    override fun isInvalid(): Boolean
        = this == INVALID
    override fun isNoValue(): Boolean
        = this == NO_VALUE

    override fun getValueTextRes(): Int
        = stringRes
    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_res_precondition_checklist_fuellevel_insufficient
    override val type: TankComponent
        get() = this
}
