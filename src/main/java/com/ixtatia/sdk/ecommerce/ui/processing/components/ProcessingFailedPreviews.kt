/*
 * Shows the failed-processing view in its background box, where cancelling does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.runtime.Composable

val processingFailedPreview: @Composable () -> Unit = {
    ProcessingBackgroundBox {
        ProcessingFailed(onProcessingCancelled = {})
    }
}
