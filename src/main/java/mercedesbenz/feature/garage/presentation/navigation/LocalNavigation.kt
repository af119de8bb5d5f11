/*
 * Default Compose Navigation wraps a GarageNavigatorImpl that has no context or controller, so it
 * cannot open screens.
 */
package mercedesbenz.feature.garage.presentation.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalNavigation: ProvidableCompositionLocal<Navigation> = compositionLocalOf { Navigation(GarageNavigatorImpl()) }
