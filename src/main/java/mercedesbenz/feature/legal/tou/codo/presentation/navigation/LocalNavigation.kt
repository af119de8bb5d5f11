/*
 * Supplies a default Navigation, built with a no-argument navigator, whenever no provider
 * overrides it.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.navigation

import androidx.compose.runtime.compositionLocalOf

val LocalNavigation = compositionLocalOf<Navigation> { Navigation(ToUAgreementsNavigatorImpl()) }
