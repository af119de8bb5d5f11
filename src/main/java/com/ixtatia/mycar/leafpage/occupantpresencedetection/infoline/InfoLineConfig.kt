/*
 * Defines the fixed info line variants, each pairing a string resource with a design kit line type
 * and a visibility flag; the info line content provider picks one per state.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline

import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R
import com.branovex.mbuidesignkit.components.cards.InfoLineType

sealed class InfoLineConfig(
    @StringRes val text: Int?,
    val infoLineType: InfoLineType?,
    val isVisible: Boolean
) {
    /**
     * Text and type are null here, so consumers must check isVisible before reading them.
     */
    data object Invisible : InfoLineConfig(
        text = null,
        infoLineType = null,
        isVisible = false
    )

    data object Default : InfoLineConfig(
        text = R.string.mystar_leafpage_opd_infoline_default,
        infoLineType = InfoLineType.DEFAULT,
        isVisible = true
    )

    data object Warning : InfoLineConfig(
        text = R.string.mystar_leafpage_opd_infoline_warning,
        infoLineType = InfoLineType.WARNING,
        isVisible = true
    )

    /**
     * Uses the same WARNING line type as Warning; only the text differs.
     */
    data object Alarm : InfoLineConfig(
        text = R.string.mystar_leafpage_opd_infoline_alarm,
        infoLineType = InfoLineType.WARNING,
        isVisible = true
    )
}
