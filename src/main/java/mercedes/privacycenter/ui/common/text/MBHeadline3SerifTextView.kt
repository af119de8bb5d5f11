/*
 * Shows a string as serif headline-3 text in the design kit's text view, defaulting to the theme's
 * primary text color and start alignment, with one preview.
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
fun MBHeadline3SerifTextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    textAlign: TextAlign = TextAlign.Start
) {
    // Only leading and trailing whitespace is dropped, so "  Privacy Center \n" renders as
    // "Privacy Center" while inner spaces stay.
    MBTextView(
        text = text.trim(),
        style = MBTextStyle.HEADLINE3SERIF,
        modifier = modifier,
        color = color,
        textAlign = textAlign
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DefaultPreview() {
    MBHeadline3SerifTextView(
        text = "Privacy Center"
    )
}
