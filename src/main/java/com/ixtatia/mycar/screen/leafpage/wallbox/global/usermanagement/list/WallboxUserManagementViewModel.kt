/*
 * Drives the wallbox shared-user list screen. On creation it marks the state as loading, gets the
 * signed-in user's ciamId, and asks the view service for the wallbox's shared users by its cscsId.
 * It then publishes either a capped item list or a generic error popup. Each state change is built
 * by the view service from the current mutableViewState value, so every step keeps the fields it
 * does not set. Navigation to the add-user dialog is sent as a one-off event rather than stored in
 * the view state.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add.WallboxAddSharedUserDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter.WallboxSharedUserItem
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.wallbox.domain.usermanagement.model.WallboxSharedUser
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

/**
 * Both state holders can be passed in by the caller; by default the state starts with an empty
 * list.
 */
class WallboxUserManagementViewModel(
    private val viewService: WallboxUserManagementViewService,
    private val wallbox: MyWallBox,
    private val mutableViewState: NonNullableLiveData<WallboxUserManagementViewState> = NonNullableLiveData(
        WallboxUserManagementViewState(emptyList(), true, false)
    ),
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent()
) : ViewModel() {

    /**
     * Exposed as plain LiveData, so observers cannot set values through it.
     */
    val viewState: LiveData<WallboxUserManagementViewState> = mutableViewState

    init {
        // viewModelScope runs on the main dispatcher, so the value assignments after the suspended
        // fetch happen on the main thread; the load runs once per ViewModel and nothing here
        // retries it.
        viewModelScope.launch {
            // Loading has to be set before the fetch, so that the later success or error state,
            // which copies the current value, replaces it with a hidden loader.
            showLoading()
            loadSharedUsers()
        }
    }

    fun onAddSharedUserButtonClicked() {
        // The current wallbox goes into the bundle so the dialog knows which wallbox the new user
        // is added to.
        navigation.send(
            NavigationParams(
                NavigationDestination.WALLBOX_USER_MANAGEMENT_ADD_USER.destinationString,
                WallboxAddSharedUserDialog.createNavigationBundle(this.wallbox)
            )
        )
    }

    /**
     * Two ids are needed: the user's ciamId from the ingress kit and the wallbox's cscsId. A
     * missing user ends in the same generic error path as a failed fetch.
     */
    private suspend fun loadSharedUsers() {
        val user = MBIngressKit.userDataInteractor().getUser().firstDataOrNull()
        if (user == null) {
            handleFetchSharedUsersError(Exception("MBIngressKit.userDataInteractor().getUser() did not return User."))
            return
        }
        // Any result other than Success is handled as an Error, and its exception is logged and
        // shown as the generic popup.
        when (val result = viewService.fetchSharedUsersForWallbox(user.ciamId, wallbox.cscsId)) {
            is MBResult.Success -> handleFetchSharedUsersSuccess(result.data)
            else -> handleFetchSharedUsersError((result as MBResult.Error).exception)
        }
    }

    private fun showLoading() {
        mutableViewState.value = viewService.createLoadingViewState(viewState = mutableViewState.value)
    }

    private fun handleFetchSharedUsersSuccess(sharedUsers: List<WallboxSharedUser>) {
        MyStarLogger.d("handleFetchSharedUsersSuccess: sharedUsers=$sharedUsers", TAG)

        // Only the first MAX_SUB_USER_COUNT users are shown; reaching it disables adding more.
        val sharedUserItems = sharedUsers
            .map {
                WallboxSharedUserItem(wallboxId = wallbox.cscsId, ciamId = it.ciamId, reference = it.reference)
            }
            .take(MAX_SUB_USER_COUNT)
        mutableViewState.value = viewService.createDataLoadedViewState(
            viewState = mutableViewState.value,
            sharedUserItems = sharedUserItems,
            shouldShowEmptyState = sharedUserItems.isEmpty(),
            shouldDisableAddButton = sharedUserItems.size >= MAX_SUB_USER_COUNT
        )
    }

    private fun handleFetchSharedUsersError(throwable: Throwable) {
        MyStarLogger.e("handleFetchSharedUsersError: $throwable", TAG, throwable)
        // The error state hides the loader but keeps whatever list the current state already
        // holds.
        mutableViewState.value = viewService.createGenericErrorViewState(viewState = mutableViewState.value)
    }

    companion object {
        /**
         * This value is both the display cap and the threshold for disabling the add button, so
         * changing it moves both.
         */
        const val MAX_SUB_USER_COUNT = 6
        private const val TAG = "WallboxUserManagementViewModel"
        private const val TRACKING_TAG = "wallbox_global_shared_user_management"
    }
}
