/*
 * Builds the add-shared-user screen's view states and texts, and runs the sharing-code request on
 * a chosen dispatcher. Each state builder copies the given state and sets all three fields: the
 * code-ready flag, the button state and the popup. Because of this, no earlier popup or button
 * state survives a transition. Only the enabled and error builders read strings from the context,
 * while the disabled and loading builders use fixed values.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.wallbox.domain.usermanagement.WallboxUserManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallboxAddSharedUserViewService(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val context: Context,
    private val wallboxUserManager: WallboxUserManager
) {

    /**
     * Switches to the injected dispatcher, which is Default unless the caller passes another, and
     * returns the manager's result unchanged.
     */
    suspend fun getSharingCodeForWallbox(ciamId: String, wallboxId: String, reference: String): MBResult<String> =
        withContext(dispatcher) {
            wallboxUserManager.getSharingCodeForWallbox(ciamId, wallboxId, reference)
        }

    fun createSharingDisabledViewState(viewState: WallboxAddSharedUserViewState): WallboxAddSharedUserViewState =
        viewState.copy(
            isSharingCodeReady = false,
            actionButtonState = WallboxAddSharedUserActionButtonState.Disabled,
            popupState = WallboxAddSharedUserPopupState.NoPopup
        )

    fun createLoadingViewState(viewState: WallboxAddSharedUserViewState): WallboxAddSharedUserViewState =
        viewState.copy(
            isSharingCodeReady = false,
            actionButtonState = WallboxAddSharedUserActionButtonState.Loading,
            popupState = WallboxAddSharedUserPopupState.NoPopup
        )

    /**
     * The flag chooses the button label: true gives the resend-invite text and false gives the
     * send-invite text. The popup is always cleared.
     */
    fun createSharingEnabledViewState(viewState: WallboxAddSharedUserViewState, isSharingCodeReady: Boolean):
            WallboxAddSharedUserViewState =
        viewState.copy(
            isSharingCodeReady = isSharingCodeReady,
            actionButtonState = WallboxAddSharedUserActionButtonState.Enabled(
                buttonText = context.getString(
                    if (isSharingCodeReady) {
                        R.string.mystar_leafpage_global_wallbox_shared_users_management_resend_invite_button_title
                    } else {
                        R.string.mystar_leafpage_global_wallbox_shared_users_management_send_invite_button_title
                    }
                )
            ),
            popupState = WallboxAddSharedUserPopupState.NoPopup
        )


    /**
     * After a failure, the button shows the plain send label as if no code existed, and a general
     * error popup appears with a title, a message and a close label.
     */
    fun createGenericErrorViewState(viewState: WallboxAddSharedUserViewState): WallboxAddSharedUserViewState =
        viewState.copy(
            isSharingCodeReady = false,
            actionButtonState = WallboxAddSharedUserActionButtonState.Enabled(
                buttonText = context.getString(
                    R.string.mystar_leafpage_global_wallbox_shared_users_management_send_invite_button_title
                )
            ),
            popupState = WallboxAddSharedUserPopupState.ShowGeneralError(
                title = context.getString(R.string.mystar_general_error_title),
                text = context.getString(R.string.mystar_generic_error_message),
                closeButtonText = context.getString(R.string.mystar_generic_close)
            )
        )

    /**
     * The resource string receives the link as its single format argument.
     */
    fun createSharingMessage(sharingCode: String): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_shared_users_management_add_user_sharing_message,
            createSharingLink(sharingCode)
        )

    /**
     * Places the code as the value of query parameter c without URL encoding, so the code appears
     * in the link exactly as received.
     */
    private fun createSharingLink(sharingCode: String): String =
        "mercedesme://page/share-wallbox?c=$sharingCode"
}
