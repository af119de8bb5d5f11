/*
 * Describes which dialog the update details view state carries: none, an update failure notice
 * tied to a package and a remote update state, or an update confirmation with negative and
 * positive buttons.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.details

import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.AppRemoteUpdateState

sealed class PopupState {

    /**
     * Each dialog variant defaults its tag to one of these constants, so the two dialogs can be
     * told apart by tag.
     */
    companion object {
        const val TAG_UPDATE_FAILED = "RemoteSoftwareUpdateDetailsViewState.PopupState.UpdateFailed"
        const val TAG_UPDATE_CONFIRMATION =
            "RemoteSoftwareUpdateDetailsViewState.PopupState.UpdateConfirmation"
    }

    data object NoPopup : PopupState()

    data class UpdateFailed(
        val title: String,
        val message: CharSequence,
        val buttonText: String,
        val packageId: String,
        val tag: String = TAG_UPDATE_FAILED,
        val remoteUpdateState: AppRemoteUpdateState
    ) : PopupState()

    data class UpdateConfirmation(
        val title: String,
        val message: CharSequence,
        val negativeButtonText: String,
        val positiveButtonText: String,
        val tag: String = TAG_UPDATE_CONFIRMATION
    ) : PopupState()
}
