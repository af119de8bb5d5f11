/*
 * Maps each reported window state to the string resource shown as the windows control's value and
 * sorts the states into the categories the CarComponent contract asks about. Every state with a
 * window open, moving or airing, plus FLIP_OPEN, counts as a warning. UNKNOWN is the no-value
 * state and INVALID is the invalid one. The enum uses itself as the type parameter, so type
 * returns the constant itself, and every state shares one title.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class WindowsComponent(@StringRes val stringRes: Int) :
    CarComponent<WindowsComponent> {

    ONE_MOVING(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_onemoving,
    ),
    TWO_MOVING(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_twomoving,
    ),
    THREE_MOVING(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_threemoving,
    ),
    ALL_MOVING(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_allmoving,
    ),
    ONE_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_oneopened,
    ),
    TWO_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_twoopened,
    ),
    THREE_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_threeopened,
    ),
    /**
     * FLIP_OPEN takes its text from a tailgate string rather than from the windows subtitle
     * strings the other open states use.
     */
    FLIP_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_tailgate_open,
    ),
    ALL_OPEN(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_allopened,
    ),
    ALL_AIRING(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_allairing,
    ),
    CLOSED(
        R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_closed,
    ),
    /**
     * UNKNOWN shows a placeholder text and is the only state isNoValue reports.
     */
    UNKNOWN(
        R.string.placeholder_value,
    ),
    /**
     * INVALID maps to the empty_string resource and is the only state isInvalid reports.
     */
    INVALID(
        R.string.empty_string,
    );

    override val type: WindowsComponent
        get() = this

    /**
     * Ten of the thirteen states are warnings; only CLOSED, UNKNOWN and INVALID are not. The list
     * is built again on each call.
     */
    override fun isWarning(): Boolean
        = this in listOf(
            ONE_OPEN,
            TWO_OPEN,
            THREE_OPEN,
            ALL_OPEN,
            ALL_AIRING,
            ONE_MOVING,
            TWO_MOVING,
            THREE_MOVING,
            ALL_MOVING,
            FLIP_OPEN
        )

    override fun isInvalid(): Boolean
        = this == INVALID

    override fun isNoValue(): Boolean
        = this == UNKNOWN

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mycar_leafpage_vehicleaccess_controls_windows_title
}
