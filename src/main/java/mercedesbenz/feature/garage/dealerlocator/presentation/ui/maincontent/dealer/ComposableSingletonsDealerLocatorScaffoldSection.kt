/*
 * Holds a composable lambda that renders DealerLocatorScaffoldSection inside MBUiDesignTheme,
 * passing true and two lambdas that do nothing.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.runtime.Composable

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

val scaffoldSectionPreview: @Composable () -> Unit = {
    MBUiDesignTheme {
        DealerLocatorScaffoldSection(true, {}, {})
    }
}
