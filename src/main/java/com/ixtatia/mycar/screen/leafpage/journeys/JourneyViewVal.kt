/*
 * Holds one journey value for display: label and text, a mutable state and icon, plus an optional
 * info popup and link-out navigation.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import com.ixtatia.mycar.screen.shared.command.Command

data class JourneyViewVal(
    val idsForTesting: Pair<Int, Int>,
    val label: String?,
    val displayValue: String?,
    var state: JourneyViewValState = JourneyViewValState.NORMAL,
    var icon: Int?,
    val infoPopup: InfoPopupData? = null,
    val linkOut: Command.Navigation.LeafPage? = null
)
