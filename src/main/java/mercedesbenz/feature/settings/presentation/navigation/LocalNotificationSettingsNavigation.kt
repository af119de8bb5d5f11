package mercedesbenz.feature.settings.presentation.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

import mercedesbenz.feature.common.permissions.PermissionComposeInteractor

/**
 * Custom navigation for the compose settings UI.
 */
internal val LocalNavigation: ProvidableCompositionLocal<Navigation> = compositionLocalOf { Navigation(NotificationSettingsNavigatorImp()) }

/**
 * Compose interactor to manage permission requests for compose UI.
 */
internal val LocalPermissionComposeInteractor = staticCompositionLocalOf<PermissionComposeInteractor> {
    // No default: reading this without a provider throws, so the settings UI must provide one.
    error("No PermissionComposeInteractor provided")
}
