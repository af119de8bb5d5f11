package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation

import androidx.annotation.StringRes

/**
 * The texts of the departure time explanation: the note, its "learn more" link, and the popup
 * (title and text) the link opens.
 */
data class ExplanationConfig(
    @StringRes val noteRes: Int,
    @StringRes val learnMoreRes: Int,
    @StringRes val popupRes: Int,
    @StringRes val titleRes: Int,
)
