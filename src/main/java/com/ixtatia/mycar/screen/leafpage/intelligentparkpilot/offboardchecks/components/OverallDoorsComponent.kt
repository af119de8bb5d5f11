/*
 * Classifies overall door states for the offboard checks: OPEN and NOT_EXISTING count as warnings,
 * UNKNOWN as no value and INVALID as invalid, each with the shared doors title.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class OverallDoorsComponent(val stringRes: Int = R.string.empty_string) :
    CarComponent<OverallDoorsComponent> {
    OPEN,
    CLOSED,
    NOT_EXISTING,
    UNKNOWN,
    INVALID;

    /**
     * CLOSED falls in no group, so it alone raises no flag.
     */
    override fun isWarning(): Boolean =
        listOf(OPEN, NOT_EXISTING).contains(this)

    override fun isInvalid(): Boolean = this == INVALID

    override fun isNoValue(): Boolean = this == UNKNOWN

    override val type: OverallDoorsComponent
        get() = this

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_avp_offboard_checks_doors_label
}
