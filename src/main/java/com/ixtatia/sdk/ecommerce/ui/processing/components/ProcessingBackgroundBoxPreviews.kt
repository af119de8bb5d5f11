/*
 * Renders the failed-processing view inside the background box, with cancel doing nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.runtime.Composable

val processingBackgroundBoxPreview: @Composable () -> Unit = {
    ProcessingBackgroundBox {
        ProcessingFailed(onProcessingCancelled = {})
    }
}
