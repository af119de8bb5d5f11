/*
 * Text composables that take a string and render it with DesignKitText inside fixed padding.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText

/**
 * Positional padding is horizontal then vertical: no side inset, 24dp above and below.
 */
val verticalPaddedLeafText: @Composable (String) -> Unit = {
    DesignKitText(
        text = it,
        modifier = Modifier.padding(0.dp, 24.dp),
    )
}

/**
 * Adds a 16dp inset on left and right, keeping 24dp vertically.
 */
val paddedLeafText: @Composable (String) -> Unit = {
    DesignKitText(
        text = it,
        modifier = Modifier.padding(16.dp, 24.dp),
    )
}

/**
 * Same padding as verticalPaddedLeafText.
 */
val secondVerticalPaddedLeafText: @Composable (String) -> Unit = {
    DesignKitText(
        text = it,
        modifier = Modifier.padding(0.dp, 24.dp),
    )
}

/**
 * Same padding as paddedLeafText.
 */
val secondPaddedLeafText: @Composable (String) -> Unit = {
    DesignKitText(
        text = it,
        modifier = Modifier.padding(16.dp, 24.dp),
    )
}
