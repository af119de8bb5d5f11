/*
 * Renders a string in the design kit's HEADLINE5SERIF style after trimming surrounding whitespace.
 * The color defaults to the theme's primary text colour and alignment to start. A preview shows it
 * with a short title.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

@Composable
fun MBHeadline5SerifTextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Trimming makes padded input or input with trailing newlines lay out the same as the bare
    // text, so it adds no stray blank line or indent.
    MBTextView(
        text = text.trim(),
        style = MBTextStyle.HEADLINE5SERIF,
        modifier = modifier,
        color = color,
        textAlign = textAlign
    )
}

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    MBHeadline5SerifTextView("Privacy Center")
}
