/*
 * Holds one composable lambda, built once and reused, that shows the process status dialog with
 * booking turned off.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import androidx.compose.runtime.Composable
import mercedesbenz.feature.garage.presentation.ui.maincontent.b2b.ProcessStatusDialog

internal object ComposableSingletonsGarageScreenKt {
    internal val processStatusDialogLambda: @Composable () -> Unit = {
        ProcessStatusDialog(isBooking = false)
    }
}
