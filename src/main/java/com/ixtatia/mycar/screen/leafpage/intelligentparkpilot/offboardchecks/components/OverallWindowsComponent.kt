/*
 * Classifies overall window states for the offboard checks through the CarComponent contract,
 * giving the shared windows title and each entry's value text resource.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class OverallWindowsComponent(val stringRes: Int = R.string.empty_string) :
    CarComponent<OverallWindowsComponent> {
    OPEN,
    CLOSED,
    COMPLETELY_OPEN,
    AIRING,
    RUNNING,
    NO_VALUE,
    UNKNOWN,
    INVALID;

    override fun isWarning(): Boolean =
        listOf(OPEN, COMPLETELY_OPEN, AIRING, RUNNING).contains(this)

    override fun isInvalid(): Boolean = this == INVALID

    /**
     * Only NO_VALUE counts as missing, so UNKNOWN and CLOSED both fall in none of the three
     * groups.
     */
    override fun isNoValue(): Boolean = this == NO_VALUE

    override val type: OverallWindowsComponent
        get() = this

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_avp_offboard_checks_windows_label
}
