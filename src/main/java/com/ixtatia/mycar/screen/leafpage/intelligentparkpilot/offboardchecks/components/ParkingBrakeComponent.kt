/*
 * Classifies parking brake states for the offboard checks through the CarComponent contract and
 * adds isActive, which is true only for ACTIVE.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class ParkingBrakeComponent(val stringRes: Int = R.string.empty_string) :
    CarComponent<ParkingBrakeComponent> {
    INACTIVE,
    ACTIVE,
    UNKNOWN,
    NO_VALUE,
    INVALID;

    /**
     * INACTIVE is the only warning, and ACTIVE falls in none of the three groups.
     */
    override fun isWarning(): Boolean = this == INACTIVE

    fun isActive(): Boolean = this == ACTIVE

    override fun isInvalid(): Boolean = this == INVALID

    /**
     * UNKNOWN and NO_VALUE are both reported as missing.
     */
    override fun isNoValue(): Boolean =
        listOf(UNKNOWN, NO_VALUE).contains(this)

    override val type: ParkingBrakeComponent
        get() = this

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_avp_offboard_checks_parkingbrake_label
}
