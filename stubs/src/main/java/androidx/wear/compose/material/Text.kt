/* Replacement: androidx.wear.compose:compose-material is not served; this is the Text that the design kit calls,
   drawn by Compose foundation's BasicText. */
package androidx.wear.compose.material

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Shows [text] in [style], coloured with [color] when it is specified.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    BasicText(text = text, modifier = modifier, style = if (color != Color.Unspecified) style.copy(color = color) else style)
}
