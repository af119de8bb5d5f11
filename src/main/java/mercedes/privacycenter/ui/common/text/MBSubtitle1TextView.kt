/*
 * Shows text in the design kit's subtitle-1 style after trimming surrounding whitespace, with the
 * color defaulting to the theme's primary text color. Unlike the sub-headline view, it takes no
 * alignment parameter.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

@Composable
fun MBSubtitle1TextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary
) {
    MBTextView(
        text = text.trim(),
        style = MBTextStyle.SUBTITLE1,
        modifier = modifier,
        color = color
    )
}

@Preview
@Composable
private fun MBSubtitle1TextPreview() {
    MBSubtitle1TextView(text = "I would like to receive individual information and tailored advice.")
}
