/*
 * Describes the starter battery levels as CarComponent values for the engine screen. No constant
 * passes a resource, so each shows the default value text, and they all share the
 * insufficient-battery title.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class StarterBatteryComponent(
        @StringRes val stringRes: Int = R.string.empty_string
) : CarComponent<StarterBatteryComponent> {
    INVALID,
    NO_VALUE,
    GREEN,
    YELLOW,
    RED,
    SERVICE_DISABLED;

    /**
     * Only RED warns, so YELLOW passes like GREEN. SERVICE_DISABLED fails none of the warning,
     * invalid or no-value checks, so callers see it the same as GREEN.
     */
    override fun isWarning(): Boolean
        = this == RED

    override fun isInvalid(): Boolean
        = this == INVALID

    override fun isNoValue(): Boolean
        = this == NO_VALUE

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_res_precondition_checklist_starter_battery_insufficient

    override val type: StarterBatteryComponent
        get() = this
}
