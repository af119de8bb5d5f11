package mercedesbenz.feature.settings.presentation.ui

import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory

/**
 * Represents immutable UI-state of the notification settings screen.
 *
 * @see NotificationSettingsViewModel for details about when to emit a different UI state.
 * @property initialized Data loaded successfully.
 * @property generalLoading Data is currently loading.
 * @property generalError An error occurred while loading data.
 * @property snackbarError Notification categories could not be updated.
 * @property showMissingPermissionBanner Info banner is shown for missing push permission.
 * @property showAllCategoriesDisabledBanner Info banner is shown when all push categories are disabled.
 * @property disableInteraction An update is running and user interactions are blocked.
 */
data class NotificationSettingsState(
    val initialized: Boolean = false,
    val generalLoading: Boolean = false,
    val categories: List<NotificationCategory> = emptyList(),
    val showMissingPermissionBanner: Boolean = false,
    val showAllCategoriesDisabledBanner: Boolean = false,
    val generalError: Boolean = false,
    val snackbarError: Boolean = false,
    val disableInteraction: Boolean = false,
)
