package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.pairing

import androidx.compose.runtime.Composable

object ComposableSingletonsCompletePairingItemKt {

    // Shows the pairing item with both actions doing nothing.
    internal val completePairingItemNoOpContent: @Composable () -> Unit = {
        CompletePairingItem({}, {})
    }
}
