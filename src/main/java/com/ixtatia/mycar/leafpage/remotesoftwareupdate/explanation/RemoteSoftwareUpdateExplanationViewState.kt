/*
 * Screen state with an optional car line, three row texts and a popup state that defaults to none.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation

data class RemoteSoftwareUpdateExplanationViewState(
    val carLine: String? = null,
    val rowOneText: String,
    val rowTwoText: CharSequence,
    val rowThreeText: String,
    val popupState: PopupState = PopupState.None
)
