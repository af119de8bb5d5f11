/*
 * Holds a composable lambda that renders SearchInputSection inside MBUiDesignTheme.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.runtime.Composable

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

val searchInputSectionPreview: @Composable () -> Unit = {
    MBUiDesignTheme {
        // The first and third arguments are null, the second is false, and all four lambdas do
        // nothing.
        SearchInputSection(
            null,
            false,
            null,
            {},
            { _ -> },
            {},
            {}
        )
    }
}
