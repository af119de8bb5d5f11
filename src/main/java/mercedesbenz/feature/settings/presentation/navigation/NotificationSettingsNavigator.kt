package mercedesbenz.feature.settings.presentation.navigation

/**
 * Interface that takes care of the navigation in the settings UI
 */

internal interface NotificationSettingsNavigator {

    /**
     * Triggers navigation to legal in the UI
     */
    fun openLegal()

    /**
     * Triggers navigation to system settings in the UI
     */
    fun openSystemSettings()

    /**
     * Triggers navigation back in the UI
     */
    fun navigateBack()

    /**
     * Requests the compose settings activity to be finished
     */
    fun exitComposeActivity()
}
