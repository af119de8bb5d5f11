/*
 * Wraps a call to VariantDivider with no arguments in a composable lambda.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.runtime.Composable

internal val variantDividerPreview =
    @Composable {
        VariantDivider()
    }
