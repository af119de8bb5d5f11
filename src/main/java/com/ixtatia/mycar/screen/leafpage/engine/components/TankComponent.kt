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
     * Only FUEL_LEVEL_LOW warns. Every entry keeps the default stringRes, so valueTextRes is
     * R.string.empty_string for all four states.
     */
    override val isWarning: Boolean
        get() = this == FUEL_LEVEL_LOW
    override val isInvalid: Boolean
        get() = this == INVALID
    override val isNoValue: Boolean
        get() = this == NO_VALUE

    override val valueTextRes: Int
        get() = stringRes
    override val titleTextRes: Int
        get() = R.string.mystar_leafpage_res_precondition_checklist_fuellevel_insufficient
    override val type: TankComponent
        get() = this
}
