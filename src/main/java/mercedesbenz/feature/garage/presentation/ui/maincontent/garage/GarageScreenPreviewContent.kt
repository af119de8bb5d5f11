/*
 * Draws the garage screen content for a given state with callbacks that do nothing, so it can be
 * previewed without navigation or real actions.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import mercedesbenz.feature.garage.presentation.ui.GarageState

internal class GarageScreenPreviewContent(
    private val garageState: GarageState
) {
    @Composable
    fun invoke() {
        // The empty navigator ignores every navigation call, so taps that would navigate do
        // nothing here.
        val navigator = EmptyDestinationsNavigator
        // A new snackbar host state is created each time invoke runs.
        val snackBarHostState = MBSnackBarHostState()
        GarageScreenContent(
            garageState = garageState,
            onStartPairingProcess = {},
            onStartReturningProcess = {
            },
            destinationNavigator = navigator,
            customSnackbarHostState = snackBarHostState,
            onContinuePairingProcess = {},
            onSetToActive = {}
        )
    }
}
