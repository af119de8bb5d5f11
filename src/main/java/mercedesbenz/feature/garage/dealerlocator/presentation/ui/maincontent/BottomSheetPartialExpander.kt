/*
 * Collapses the scaffold's bottom sheet to its partial height; because it suspends, it must be
 * called from a coroutine.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.material3.BottomSheetScaffoldState

internal class BottomSheetPartialExpander(
    private val scaffoldState: BottomSheetScaffoldState
) {
    suspend fun partialExpand() {
        scaffoldState.bottomSheetState.partialExpand()
    }
}
