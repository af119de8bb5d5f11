/*
 * Classifies tire pressure states for the offboard checks through the CarComponent contract, with
 * the shared tire pressure title.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class TirePressureComponent(val stringRes: Int = R.string.empty_string) :
    CarComponent<TirePressureComponent> {
    NO_WARNING,
    SOFT_WARNING,
    LOW_PRESSURE,
    DEFLATION,
    UNKNOWN,
    INVALID;

    /**
     * Only NO_WARNING falls in no group, because UNKNOWN and INVALID are reported through the
     * other two checks.
     */
    override fun isWarning(): Boolean =
        listOf(SOFT_WARNING, LOW_PRESSURE, DEFLATION).contains(this)

    override fun isInvalid(): Boolean = this == INVALID

    override fun isNoValue(): Boolean = this == UNKNOWN

    override val type: TirePressureComponent
        get() = this

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_avp_offboard_checks_tirepressure_label
}
