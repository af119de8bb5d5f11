/*
 * Stacks one InfoBox for each supplied state in a start-aligned column with 12 dp between boxes,
 * and applies the caller's modifier to the column.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState

@Composable
internal fun CardInfoBoxSection(
    infoBoxes: List<InfoBoxState>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Boxes appear in list order. An empty list gives an empty column with no spacing, and
        // each duplicate state renders its own box.
        infoBoxes.forEach { infoBoxState ->
            InfoBox(infoBoxState)
        }
    }
}
