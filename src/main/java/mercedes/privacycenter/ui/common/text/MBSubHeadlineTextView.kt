/*
 * Shows text in the design kit's sub-headline style after trimming surrounding whitespace. The
 * color defaults to the current theme's primary text color, and alignment defaults to start.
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
fun MBSubHeadlineTextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    textAlign: TextAlign = TextAlign.Start
) {
    MBTextView(
        text = text.trim(),
        style = MBTextStyle.SUB_HEADLINE,
        modifier = modifier,
        color = color,
        textAlign = textAlign
    )
}

@Preview
@Composable
private fun MBSubHeadlineTextPreview() {
    MBSubHeadlineTextView(text = "Privacy Center")
}
