/*
 * Supplies the shared-user list screen with its data and with each next view state. The fetch
 * forwards to the wallbox user manager on a background dispatcher. Each of the three builder
 * methods copies the state it is given and changes only the loading, list or popup fields it owns,
 * so the caller must pass in the current state to keep the rest.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter.WallboxSharedUserItem
import com.ixtatia.mycar.wallbox.domain.usermanagement.WallboxUserManager
import com.ixtatia.mycar.wallbox.domain.usermanagement.model.WallboxSharedUser
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default dispatcher can be replaced by the caller; context is used here only to read the
 * error popup strings.
 */
class WallboxUserManagementViewService(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val context: Context,
    private val wallboxUserManager: WallboxUserManager
) {

    suspend fun fetchSharedUsersForWallbox(ciamId: String, wallboxId: String):
        MBResult<List<WallboxSharedUser>> {
        // withContext moves only the manager call off the caller's thread, and the result resumes
        // on the caller's dispatcher, so the ViewModel can set LiveData values directly.
        return withContext(dispatcher) {
            wallboxUserManager.getSharedUsersForWallbox(ciamId, wallboxId)
        }
    }

    fun createLoadingViewState(viewState: WallboxUserManagementViewState): WallboxUserManagementViewState {
        // Only loadingState changes, and any popup already in the state stays as it is.
        return viewState.copy(
            loadingState = WallboxUserManagementLoadingState.Visible
        )
    }

    fun createDataLoadedViewState(
        viewState: WallboxUserManagementViewState,
        sharedUserItems: List<WallboxSharedUserItem>,
        shouldShowEmptyState: Boolean,
        shouldDisableAddButton: Boolean
    ): WallboxUserManagementViewState {
        // popupState is left exactly as it is in the given state.
        return viewState.copy(
            sharedUserItems = sharedUserItems,
            showEmptyState = shouldShowEmptyState,
            disableAddButton = shouldDisableAddButton,
            loadingState = WallboxUserManagementLoadingState.Hidden
        )
    }

    fun createGenericErrorViewState(viewState: WallboxUserManagementViewState): WallboxUserManagementViewState {
        // The strings are read from resources at call time, so the popup text follows the current
        // locale.
        return viewState.copy(
            loadingState = WallboxUserManagementLoadingState.Hidden,
            popupState = WallboxUserManagementPopupState.ShowGeneralError(
                title = context.getString(R.string.mystar_general_error_title),
                text = context.getString(R.string.mystar_generic_error_message),
                closeButtonText = context.getString(R.string.mystar_generic_close)
            )
        )
    }
}
