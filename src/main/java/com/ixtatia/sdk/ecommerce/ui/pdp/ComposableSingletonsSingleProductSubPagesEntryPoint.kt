/*
 * Holds one composable lambda that shows the subpage entry point with fixed text and a bottom
 * divider, and only writes a debug log line when clicked.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.logging.EcomLogger

internal object ComposableSingletonsSingleProductSubPagesEntryPointKt {
    // Sample entry point that only logs when clicked
    val sampleEntryPoint: @Composable () -> Unit = {
        SingleProductSubpagesEntryPoint(
            text = "Text Item",
            showBottomDivider = true,
            onDescriptionClicked = { EcomLogger.d("clicked on entry point") },
        )
    }
}
