package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation

import androidx.annotation.StringRes

/**
 * The texts of the departure time explanation: the note, its "learn more" link, and the popup
 * text the link opens with its parameter (e.g. the page's title). The view binder reads them
 * under the names below the constructor.
 */
data class ExplanationConfig(
    @StringRes val noteRes: Int,
    @StringRes val learnMoreRes: Int,
    @StringRes val popupRes: Int,
    @StringRes val titleRes: Int,
    val showBottomDivider: Boolean = true,
) {
    val explanationTextRes: Int get() = noteRes
    val learnMoreTextRes: Int get() = learnMoreRes
    val learnMorePopupTextRes: Int get() = popupRes
    val learnMorePopupTextParamRes: Int get() = titleRes
}
