/*
 * Drives the notification settings screen through one StateFlow of NotificationSettingsState.
 * Construction starts a fetch of the categories, and the result either fills the list or sets the
 * general error. Toggling one category or activating all writes the new values into the state at
 * once, blocks interaction and sends only the requested categories to the interactor. Success
 * reloads the full list; failure restores the list captured before the change and raises the
 * snackbar flag. The permission banner is driven separately by onUpdatePermissionStatus, and all
 * interactor work runs on ioDispatcher inside viewModelScope, so it ends when the ViewModel is
 * cleared.
 */
package mercedesbenz.feature.settings.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedesbenz.feature.settings.interactor.NotificationCategoriesInteractor
import mercedesbenz.feature.settings.interactor.SettingsPushInteractor

internal class NotificationSettingsViewModel(
    private val notificationCategoriesInteractor: NotificationCategoriesInteractor,
    private val settingsPushInteractor: SettingsPushInteractor,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Starts with generalLoading true so the state reports loading before the first fetch from
     * init completes; every other field keeps its default of false or empty.
     */
    private val _state = MutableStateFlow(NotificationSettingsState(generalLoading = true))
    val state: StateFlow<NotificationSettingsState> = _state.asStateFlow()

    /**
     * Host state used for showing snack bars on the notification settings screen.
     */
    val snackbarHost: MBSnackBarHostState by mutableStateOf(MBSnackBarHostState())

    init {
        // Runs during construction, so the first fetch begins as soon as the factory creates the
        // instance and no caller has to trigger it.
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch(ioDispatcher) {
            notificationCategoriesInteractor.getNotificationCategories()
                .onSuccess { tokenResponse ->
                    MBLoggerKit.d("Fetching notification categories succeed.")

                    // Success replaces the whole list and clears disableInteraction, which also
                    // ends the block set by a toggle when this load follows a successful update.
                    // For example, three categories that are all inactive make none { isActive }
                    // true, so the all-disabled banner shows; an empty list also yields true.
                    _state.update { state ->
                        state.copy(
                            initialized = true,
                            generalLoading = false,
                            categories = tokenResponse,
                            showAllCategoriesDisabledBanner = tokenResponse.none { category -> category.isActive },
                            disableInteraction = false,
                        )
                    }
                }
                .onFailure { val failure = this
                    MBLoggerKit.d("Fetching notification categories failed.", failure.errorMessage)

                    // Categories are left untouched, so a failed reload after a successful update
                    // keeps the optimistic list in the state while generalError is set.
                    _state.update {
                        it.copy(
                            initialized = false,
                            generalLoading = false,
                            showAllCategoriesDisabledBanner = false,
                            generalError = true,
                            disableInteraction = false,
                        )
                    }
                }
        }
    }

    fun activateAllCategories() {
        // optimistically activate all categories and block interaction while the update runs.
        val currentState = state.value
        // Works from the state captured before the update, and that unchanged list is passed on as
        // previousCategories for rollback.
        val categories = currentState.categories.map { it.copy(isActive = true) }
        _state.update {
            it.copy(
                categories = categories,
                disableInteraction = true,
            )
        }
        // Sends every category, including those that were already active.
        updateCategories(categories, currentState.categories)
    }

    fun toggleCategory(category: NotificationCategory) {
        // optimistically update the changed category and block interaction while the update runs.
        val currentState = state.value
        // Flips the category passed in, not the copy held in state; it replaces every entry with
        // the same categoryType.
        val updatedCategory = category.copy(isActive = !category.isActive)
        _state.update {
            it.copy(
                categories = it.categories.map { currentCategory ->
                    when (currentCategory.categoryType) {
                        updatedCategory.categoryType -> updatedCategory
                        else -> currentCategory
                    }
                },
                disableInteraction = true,
            )
        }
        updateCategories(listOf(updatedCategory), currentState.categories)
    }

    /**
     * data is what the interactor receives; previousCategories is used only to restore the list on
     * failure.
     */
    private fun updateCategories(data: List<NotificationCategory>, previousCategories: List<NotificationCategory>) {
        viewModelScope.launch(ioDispatcher) {
            notificationCategoriesInteractor.updateNotificationCategories(data)
                .onSuccess {
                    MBLoggerKit.d("Updating notification categories succeeded.")
                    // The sent data is not applied directly; disableInteraction stays true until
                    // this reload returns.
                    loadCategories()
                }
                .onFailure { val failure = this
                    MBLoggerKit.d("Updating notification categories failed.", failure.errorMessage)
                    // in case of update failure show old categories again.
                    _state.update {
                        // Returns to the loaded view with the old list; snackbarError then stays
                        // true until resetSnackBarData, since no other update clears it.
                        it.copy(
                            initialized = true,
                            generalLoading = false,
                            categories = previousCategories,
                            generalError = false,
                            snackbarError = true,
                            disableInteraction = false,
                        )
                    }
                }
        }
    }

    fun resetSnackBarData() {
        _state.update { it.copy(snackbarError = false) }
    }

    /**
     * Shows the missing permission banner if the permission is not granted and passes the
     * permission state on to the [SettingsPushInteractor].
     *
     * @param hasPermission current notification push permission state for the app
     */
    fun onUpdatePermissionStatus(hasPermission: Boolean) {
        // The banner flag is set synchronously, before and regardless of the interactor call
        // below.
        _state.update { it.copy(showMissingPermissionBanner = !hasPermission) }
        viewModelScope.launch(ioDispatcher) {
            // Collecting with an empty body runs the returned flow on ioDispatcher and discards
            // whatever it emits.
            settingsPushInteractor.setPushesEnabledState(hasPermission).collect { }
        }
    }
}
