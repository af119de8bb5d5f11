/*
 * Classifies ignition states for the offboard checks through the CarComponent contract: each entry
 * answers whether it is a warning, invalid or missing, and supplies the shared ignition title plus
 * its own value text resource.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class IgnitionComponent(val stringRes: Int = R.string.empty_string) :
    CarComponent<IgnitionComponent> {
    LOCK,
    ON,
    OFF,
    UNKNOWN,
    ACCESSORY,
    START,
    NO_VALUE,
    INVALID;

    /**
     * LOCK is the only state that falls in none of the three groups.
     */
    override fun isWarning(): Boolean =
        listOf(ON, ACCESSORY, START, OFF).contains(this)

    override fun isInvalid(): Boolean = this == INVALID

    override fun isNoValue(): Boolean =
        listOf(UNKNOWN, NO_VALUE).contains(this)

    override val type: IgnitionComponent
        get() = this

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_avp_offboard_checks_ignition_label
}
