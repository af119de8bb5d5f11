/*
 * Composition locals that hand profile screens their navigation and arguments.
 */
package mercedesbenz.feature.profile.presentation.navigation

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import mercedesbenz.feature.profile.presentation.data.ProfileNavArgs

/**
 * The default uses a navigator with no activity or controller.
 */
val LocalNavigation = compositionLocalOf {
    Navigation(ProfileNavigatorImpl())
}

/**
 * Reading this without a provider throws.
 */
val LocalProfileNavArgs = staticCompositionLocalOf<ProfileNavArgs> {
    error("No ProfileNavArgs provided")
}
