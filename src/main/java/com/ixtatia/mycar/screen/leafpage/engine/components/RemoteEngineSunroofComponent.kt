/*
 * Describes the sunroof states on the remote engine screen as CarComponent values, each giving its
 * warning, invalid and no-value flags. Every constant uses the default value text, since none
 * passes a string resource, and all share one title.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class RemoteEngineSunroofComponent(
        @StringRes val stringRes: Int = R.string.empty_string
) : CarComponent<RemoteEngineSunroofComponent> {

    OPEN,
    VENTILATE,
    CLOSED,
    RUNNING,
    UNKNOWN,
    INVALID;

    /**
     * OPEN and RUNNING warn. VENTILATE and CLOSED pass all three checks, and UNKNOWN and INVALID
     * are caught only by the no-value and invalid checks.
     */
    override fun isWarning(): Boolean
        = listOf(OPEN, RUNNING).contains(this)
    override fun isInvalid(): Boolean
        = this == INVALID

    override fun isNoValue(): Boolean
        = this == UNKNOWN
    override fun getValueTextRes(): Int
        = stringRes
    override fun getTitleTextRes(): Int
        = R.string.mycar_leafpage_engine_statusline_warning_sunroof
    override val type: RemoteEngineSunroofComponent
        get() = this
}
