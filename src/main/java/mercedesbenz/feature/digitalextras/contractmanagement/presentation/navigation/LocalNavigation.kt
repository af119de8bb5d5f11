/*
 * Default used when no provider is in scope: both targets are null, so its actions do nothing.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation

import androidx.compose.runtime.compositionLocalOf

val LocalNavigation = compositionLocalOf {
    Navigation(
        digitalExtrasNavigator = DigitalExtrasNavigatorImpl()
    )
}
