/*
 * Draws a single-line, pill-shaped chip that can be selected and tapped. A shadowed, clickable
 * Surface wraps a fixed-height bordered Box, which centers the label. The selected flag drives
 * both the border color and the text color, switching each to the accent color. A private preview
 * renders one selected chip and one unselected chip inside the app theme.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.chip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.testingId

private const val MAX_NUM_LINES = 1
private val CHIP_HEIGHT = 36.dp
/**
 * The radius is half of CHIP_HEIGHT (18 of 36 dp), so both ends form full semicircles.
 */
private val CHIP_CORNER_RADIUS = 18.dp
private val ELEVATION = 4.dp
private val BORDER_WIDTH = 1.dp

/**
 * The shadow and the border share this shape so that their outlines line up.
 */
private val ROUNDED_SHAPE = RoundedCornerShape(CHIP_CORNER_RADIUS)

@Composable
fun MyStarChip(
    text: String,
    selected: Boolean,
    testAutomationId: String,
    onClick: (() -> Unit)? = null
) {
    // The click lambda is remembered per onClick and is rebuilt only when the callback changes.
    // Because it calls onClick?.invoke(), a null callback still leaves the chip clickable with a
    // ripple, and a tap then does nothing.
    Surface(
        modifier = Modifier
            .testingId(testAutomationId)
            .shadow(
                elevation = ELEVATION,
                shape = ROUNDED_SHAPE
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.grey1),
                onClick = remember(onClick) { { onClick?.invoke() } }
            ),
        color = AppTheme.colors.surface3
    ) {
        // The border sits on this inner Box, so it is drawn inside the shadowed Surface at a fixed
        // 36 dp height, while the width follows the padded label.
        Box(
            modifier = Modifier
                .height(CHIP_HEIGHT)
                .border(
                    width = BORDER_WIDTH,
                    color = if (selected) {
                        AppTheme.colors.accentPrimary
                    } else {
                        AppTheme.colors.grey3
                    },
                    shape = ROUNDED_SHAPE
                ),
            contentAlignment = Alignment.Center
        ) {
            // With maxLines set to MAX_NUM_LINES (1), the label stays on one line within the fixed
            // chip height.
            Body2(
                text = text,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        horizontal = AppTheme.dimensions.paddingDefault,
                        vertical = AppTheme.dimensions.paddingSmall
                    ),
                color = if (selected) {
                    AppTheme.colors.accentPrimary
                } else {
                    AppTheme.colors.textPrimary
                },
                maxLines = MAX_NUM_LINES
            )
        }
    }
}

@Composable
@MyStarPreview
private fun MyStarChipPreview() {
    AppTheme {
        Row(
            modifier = Modifier.padding(8.dp)
        ) {
            // The preview shows the selected case, whose tap prints a message.
            MyStarChip(
                text = "Moin",
                selected = true, testAutomationId = "test",
                onClick = {
                    println("Clicked")
                }
            )

            // The preview shows the unselected case, whose callback is empty.
            MyStarChip(
                text = "dsfdsf",
                selected = false, testAutomationId = "test",
                onClick = {
                }
            )
        }
    }
}
