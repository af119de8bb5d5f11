/*
 * Renders LeafPageHeader with a long sample title and 16 dp of bottom padding.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The title text says it spans more than one line, and the trailing lambda argument is empty.
 */
public val LeafPageHeaderLambda: @Composable () -> Unit = {
    LeafPageHeader(
        "Very Long Title that takes more than one line", modifier = Modifier
            .padding(bottom = 16.dp)
    ) {}
}
