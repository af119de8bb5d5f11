/*
 * Draws a short label as a pill-shaped chip: a rounded dark background with horizontal and
 * vertical padding around white body text.
 */
package mercedes.privacycenter.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedes.privacycenter.R
import mercedes.privacycenter.ui.common.text.MBBodyTextView

/**
 * Shows the given text in white on a rounded, dark chip.
 */
@Composable
fun MBChipView(
    text: String
) {
    // Modifier order matters here: clipping before the background keeps the fill inside the
    // rounded corners, and padding after the background lets the fill extend behind the padding,
    // so the chip is larger than its text.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(MBUnit_x4))
            .background(color = colorResource(R.color.chip_dark))
            .padding(
                horizontal = MBUnit_x3,
                vertical = MBUnit_x0_5
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text's own align modifier takes precedence over the Box's TopStart contentAlignment
        // for this child.
        MBBodyTextView(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = Color.White
        )
    }
}

@Composable
@Preview
fun MBChipViewPreview() {
    // Wraps the chip in the design kit theme for preview rendering.
    MBUiDesignTheme {
        MBChipView("People Link")
    }
}
