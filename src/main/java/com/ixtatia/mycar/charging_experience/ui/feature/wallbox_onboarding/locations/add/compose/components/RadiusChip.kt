/*
 * Draws a stateless pill-shaped chip with a thin accent border, a slightly translucent surface
 * background, a shadow and accent-colored text. Its size follows the text plus fixed inner padding
 * unless the caller's modifier sets one.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Rounded chip with an accent-colored border and text.
 *
 * @param modifier Modifier for this composable
 * @param text Displayed text inside the chip
 */
@Composable
fun RadiusChip(
    modifier: Modifier = Modifier,
    text: String
) {
    // The corner size is a percentage of the chip's size rather than fixed dp, so the ends stay
    // fully round whatever height the text gives the chip.
    val shape = RoundedCornerShape(percent = 99) // pill
    val stroke = BorderStroke(0.5.dp, AppTheme.colors.accentPrimary)
    // At 0.92 alpha, content behind the chip shows through a little.
    val bg = AppTheme.colors.surface1.copy(alpha = 0.92f) // soft translucent bg

    Surface(
        modifier = modifier,
        shape = shape,
        color = bg,
        tonalElevation = 2.dp,
        shadowElevation = 4.dp,
        border = stroke
    ) {
        // This padding sits inside the Surface, so it sets the gap between the text and the
        // border.
        Body2(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = AppTheme.colors.accentPrimary,
        )
    }
}

@MyStarPreview
@Composable
fun RadiusChipPreview() {
    // AppTheme supplies the accent and surface colors that the chip reads.
    AppTheme {
        RadiusChip(text = "")
    }
}
