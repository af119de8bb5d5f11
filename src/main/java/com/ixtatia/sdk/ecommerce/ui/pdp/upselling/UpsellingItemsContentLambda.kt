/*
 * Wraps the items UI state in a composable lambda object that renders ItemsContent with it.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.runtime.Composable

internal class UpsellingItemsContentLambda(
    private val itemsUiState: UpsellingItemsUiState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ItemsContent(itemsUiState = itemsUiState)
    }
}
