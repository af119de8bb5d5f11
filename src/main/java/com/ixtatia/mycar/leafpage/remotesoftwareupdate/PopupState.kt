/*
 * Describes which popup the remote software update screen should show: None for no popup, or an
 * Info, UpdateFailed or Tutorial variant carrying its display data. Each variant defaults its tag
 * to its own companion constant, so a shown dialog can be matched back to its variant by tag.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.AppRemoteUpdateState
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

sealed class PopupState {
    data object None : PopupState()

    /**
     * All fields are optional, so an Info popup may lack a title, message or button text.
     */
    data class Info(
        val title: String? = null,
        val message: CharSequence? = null,
        val button: String? = null,
        val tag: String = TAG_INFO
    ) : PopupState()

    /**
     * Unlike Info, every field is required, including the packageId and the update state.
     */
    data class UpdateFailed(
        val title: String,
        val message: CharSequence,
        val buttonText: String,
        val packageId: String,
        val appRemoteUpdateState: AppRemoteUpdateState,
        val tag: String = TAG_FAILED
    ) : PopupState()

    data class Tutorial(
        val data: MBViewpagerDialogPageModel,
        val tag: String = TAG_TUTORIAL
    ) : PopupState()

    companion object {
        const val TAG_INFO = "RemoteSoftwareUpdateViewState.Popup.Info"
        const val TAG_FAILED = "RemoteSoftwareUpdateViewState.Popup.Failure"
        const val TAG_TUTORIAL = "RemoteSoftwareUpdateViewState.Popup.Tutorial"
    }
}
