/*
 * Drives a screen for inviting another user to share a wallbox. Typing a non-empty reference
 * enables the action button. The first click fetches a sharing code for the signed-in user, this
 * wallbox and that reference, then sends the share text. Later clicks reuse the stored code. Every
 * state change passes the current state to the view service, which returns a modified copy, and
 * one-shot events carry the share text and the close request to the screen.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class WallboxAddSharedUserViewModel(
    private val viewService: WallboxAddSharedUserViewService,
    private val wallbox: MyWallBox,
    private val mutableViewState: NonNullableLiveData<WallboxAddSharedUserViewState> = NonNullableLiveData(
        initial = WallboxAddSharedUserViewState(
            isSharingCodeReady = false,
            actionButtonState = WallboxAddSharedUserActionButtonState.Disabled,
            popupState = WallboxAddSharedUserPopupState.NoPopup
        )
    ),
    val shareExternalEvent : SingleLiveEvent<String> = SingleLiveEvent(),
    val closeLeafPageEvent : SingleLiveEvent<Unit> = SingleLiveEvent()
) : ViewModel() {

    /**
     * Null until the first fetch succeeds. Once it is set, clicks send the share text again
     * instead of fetching a new code.
     */
    private var sharingCode: String? = null

    val viewState: LiveData<WallboxAddSharedUserViewState> = mutableViewState

    fun onActionButtonClicked(reference: String) {
        // The property is copied into a local value so the null check smart-casts, because the
        // coroutine can still assign the property later.
        val sharingCode = sharingCode
        if (sharingCode != null) {
            shareExternalEvent.send(generateSharingMessageFromSharingCode(sharingCode))
        } else {
            // The Loading button state is set before the suspend call, so the screen shows
            // progress while the code is fetched.
            viewModelScope.launch {
                showLoading()
                generateSharingCode(reference)
            }
        }
    }

    fun onDoneClicked() {
        closeLeafPageEvent.send(Unit)
    }

    /**
     * An empty reference always disables the button. A non-empty reference enables the send label
     * only while no code is stored. For example, with a code already cached, typing 'Anna' still
     * gives the disabled state.
     */
    fun onReferenceInputChanged(reference: String) {
        mutableViewState.value = if (reference.isNotEmpty()) {
            if (sharingCode.isNullOrEmpty()) {
                viewService.createSharingEnabledViewState(mutableViewState.value, isSharingCodeReady = false)
            } else {
                viewService.createSharingDisabledViewState(mutableViewState.value)
            }
        } else {
            viewService.createSharingDisabledViewState(mutableViewState.value)
        }
    }

    /**
     * Takes the first data emitted for the current user. Both a missing user and a non-success
     * result end in the generic-error state, which enables the send button again so the user can
     * retry.
     */
    private suspend fun generateSharingCode(reference: String) {
        val userData = MBIngressKit.userDataInteractor().getUser().firstDataOrNull()
        if (userData != null) {
            val sharingCodeResult = viewService.getSharingCodeForWallbox(userData.ciamId, wallbox.cscsId, reference)
            if (sharingCodeResult is MBResult.Success) {
                handleGenerateSharingCodeSuccess(sharingCodeResult.data)
            } else {
                handleGenerateSharingCodeError((sharingCodeResult as MBResult.Error).exception)
            }
        } else {
            handleGenerateSharingCodeError(Exception("MBIngressKit.userDataInteractor().getUser() did not return User."))
        }
    }

    private fun showLoading() {
        mutableViewState.value = viewService.createLoadingViewState(mutableViewState.value)
    }

    /**
     * The button switches to the resend label before the share event fires. The code is stored
     * afterwards, so later clicks share again without another fetch.
     */
    private fun handleGenerateSharingCodeSuccess(sharingCode: String) {
        MyStarLogger.d("handleGenerateSharingCodeSuccess", TAG)
        mutableViewState.value = viewService.createSharingEnabledViewState(mutableViewState.value, isSharingCodeReady = true)
        shareExternalEvent.send(generateSharingMessageFromSharingCode(sharingCode))
        this.sharingCode = sharingCode
    }

    private fun handleGenerateSharingCodeError(throwable: Throwable) {
        MyStarLogger.e("handleGenerateSharingCodeError: $throwable", TAG, throwable)
        mutableViewState.value = viewService.createGenericErrorViewState(mutableViewState.value)
    }

    private fun generateSharingMessageFromSharingCode(sharingCode: String): String =
        viewService.createSharingMessage(sharingCode)

    companion object {
        private const val TRACKING_TAG = "wallbox_global_shared_user_management_add_shared_user"
        private const val TAG = "WallboxUserManagementViewModel"
    }
}
