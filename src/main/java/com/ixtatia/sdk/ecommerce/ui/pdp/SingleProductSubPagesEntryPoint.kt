/*
 * Renders a full-width tappable row that leads to a product sub-page. The row has a top divider,
 * the given text on the left, a tinted right-arrow icon on the right and, optionally, a bottom
 * divider. A single interaction source is shared by the keyboard-focus modifier, the focus border
 * and the click handler. Its focus state therefore drives the border, while a click calls
 * onDescriptionClicked.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable

@Composable
fun SingleProductSubpagesEntryPoint(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = EcomThemeProvider.typography.mbBody2Text,
    showBottomDivider: Boolean,
    onDescriptionClicked: () -> Unit
) {
    // remember keeps the same interaction source across recompositions; a new instance each time
    // would lose the focus state collected below.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while the Column holds focus, so a change recomposes the border drawn by
    // getFocusBorder.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // indication = null turns off the ripple, leaving the focus border as the only visual feedback
    // from this interaction source.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .keyboardFocusable(false, interactionSource)
            .getFocusBorder(isFocused)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onDescriptionClicked
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DesignKitDivider(Modifier.padding(end = 4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top

        ) {
            Text(
                text,
                modifier = Modifier.padding(vertical = 18.dp, horizontal = 0.dp),
                style = style
            )
            // Centered vertically beside the text, which keeps top alignment with 18 dp of
            // vertical padding.
            Image(
                painterResource(R.drawable.ic_arrow_right_24dp),
                contentDescription = "arrow right",
                modifier = Modifier.align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.contrast)
            )
        }
        // Every entry draws its top divider, so stacked entries share one line between them; pass
        // true to close off the bottom of the group.
        if (showBottomDivider)
            DesignKitDivider(Modifier.padding(end = 4.dp))
    }
}
