/*
 * Renders the loading view on its own, without the background box the other previews use.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.runtime.Composable

val processingLoadingPreview: @Composable () -> Unit = {
    ProcessingLoading()
}
