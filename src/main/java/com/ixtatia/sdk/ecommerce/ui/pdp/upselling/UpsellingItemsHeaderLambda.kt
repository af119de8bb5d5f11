/*
 * Adapts ItemsHeader to a composable taking a Float. It passes the state's headline, the float as
 * received and a click action.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class UpsellingItemsHeaderLambda(
    private val itemsUiState: UpsellingItemsUiState,
    private val showDetails: MutableState<Boolean>
) : @Composable (Float) -> Unit {

    @Composable
    override fun invoke(from: Float) {
        // The action flips the shared showDetails state.
        ItemsHeader(
            { showDetails.value = !showDetails.value },
            itemsUiState.headLine,
            from,
        )
    }
}
