/*
 * Lists the navigation actions that profile screens call without a Context. ProfileNavigatorImpl
 * supplies the activity and controller these actions need.
 */
package mercedesbenz.feature.profile.presentation.navigation

import android.content.Intent

interface ProfileNavigator {
    fun openLegacyProfile()
    fun openTransactions()
    fun openAppSettings()
    fun openLegal()
    fun openOtherMercedesBenzApps()
    fun openCustomIntent(intent: Intent)
    fun openCustomComposeScreen(tag: String)
    fun navigateBack()
    fun logout()
}
