/*
 * Carries out settings navigation through an optional Context and NavHostController, both null by
 * default. When context is null, every method does nothing. Legal and system-settings requests go
 * to MBSettings.externalNavigator, while back and exit act on the hosting activity or the nav
 * controller.
 */
package mercedesbenz.feature.settings.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.navigation.NavHostController

import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.settings.configuration.MBSettings

/**
 * Implementation of the notification settings navigator.
 */
internal class NotificationSettingsNavigatorImp(private val context: Context? = null, private val navHostController: NavHostController? = null) : NotificationSettingsNavigator {

    override fun openLegal() {
        // Does nothing when externalNavigator is null.
        context?.let { MBSettings.externalNavigator?.openLegal(it) }
    }

    override fun openSystemSettings() {
        context?.let { MBSettings.externalNavigator?.openSystemSettings(it) }
    }

    override fun navigateBack() {
        // With no previous entry, including a null controller, going back closes the hosting
        // activity.
        if (navHostController?.previousBackStackEntry == null) {
            context?.findComponentActivity()?.finish()
        } else {
            // The controller is non-null here because the safe call above returned an entry.
            navHostController.navigateUp()
        }
    }

    override fun exitComposeActivity() {
        context?.findComponentActivity()?.run {
            val intent = Intent()
            // The result is set before finish, so the calling activity receives RESULT_OK with an
            // empty intent.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
