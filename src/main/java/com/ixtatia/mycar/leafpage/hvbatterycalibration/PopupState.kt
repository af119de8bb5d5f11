/*
 * Closed set of popups the screen can show, with None meaning no popup.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

sealed class PopupState {

    object None : PopupState()

    data class SoCCommandErrorPopup(
        val data: Int
    ) : PopupState()

}
