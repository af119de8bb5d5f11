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
     * OPEN and RUNNING raise a warning; VENTILATE does not. No entry passes stringRes, so
     * valueTextRes always returns R.string.empty_string.
     */
    override val isWarning: Boolean
        get() = listOf(OPEN, RUNNING).contains(this)
    override val isInvalid: Boolean
        get() = this == INVALID

    override val isNoValue: Boolean
        get() = this == UNKNOWN
    override val valueTextRes: Int
        get() = stringRes
    override val titleTextRes: Int
        get() = R.string.mycar_leafpage_engine_statusline_warning_sunroof
    override val type: RemoteEngineSunroofComponent
        get() = this
}
