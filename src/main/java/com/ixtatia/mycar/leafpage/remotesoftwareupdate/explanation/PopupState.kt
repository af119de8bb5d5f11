/*
 * Describes whether the explanation screen shows an info popup: Info carries optional title,
 * message and button texts plus a fragment tag, while None means no popup.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation

sealed class PopupState {

    data class Info(
        val title: String? = null,
        val message: String? = null,
        val button: String? = null,
        val tag: String = TAG_INFO,
    ) : PopupState()

    data object None : PopupState()

    companion object {
        const val TAG_INFO = "RemoteSoftwareUpdateExplanationViewState.Popup.Info"
    }
}
