package mercedesbenz.feature.settings.presentation.navigation

import android.content.Context

/**
 * Interface that allows to open externally-provided resources at the request of the user from within the settings feature.
 */

interface ExternalSettingsNavigator {

    /**
     * Opens the screen with the legal texts
     */
    fun openLegal(context: Context)

    /**
     * Opens the system settings
     */
    fun openSystemSettings(context: Context)
}
