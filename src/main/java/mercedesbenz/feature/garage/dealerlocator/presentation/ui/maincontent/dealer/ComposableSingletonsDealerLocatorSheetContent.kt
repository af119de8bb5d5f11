/*
 * Holds a composable lambda that renders DealerLocatorSheetContent inside MBUiDesignTheme. It uses
 * a default-constructed DealerLocatorState and a bottom sheet scaffold state remembered within
 * this composition.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState

val sheetContentPreview: @Composable () -> Unit = {
    MBUiDesignTheme {
        // All five trailing lambdas do nothing, so interacting with this rendering changes no
        // state.
        DealerLocatorSheetContent(
            DealerLocatorState(),
            rememberBottomSheetScaffoldState(),
            {},
            { _ -> },
            {},
            { _ -> },
            { _ -> }
        )
    }
}
