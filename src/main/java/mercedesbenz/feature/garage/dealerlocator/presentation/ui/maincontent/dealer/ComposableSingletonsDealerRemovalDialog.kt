/*
 * Holds a composable lambda rendering DealerRemovalDialog with a fixed name, false and an empty
 * lambda.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.runtime.Composable

val dealerRemovalDialogPreview: @Composable () -> Unit = {
    DealerRemovalDialog(
        "Cool Dealer",
        false,
        {}
    )
}
