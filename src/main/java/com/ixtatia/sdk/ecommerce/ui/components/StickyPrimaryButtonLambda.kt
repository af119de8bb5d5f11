/*
 * Renders StickyPrimaryButton with a remembered scroll state starting at 0 and a no-op click.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

public val StickyPrimaryButtonLambda: @Composable () -> Unit = {
    StickyPrimaryButton(scrollState = rememberScrollState(0), onClick = {})
}
