package mercedes.privacycenter.ui.common.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

/**
 * MBBodyBoldTextView displays the trimmed text in the bold body style.
 *
 * @param modifier The modifier.
 * @param text The text content to display.
 * @param textColor The color of the text.
 */
@Composable
fun MBBodyBoldTextView(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MBThemeProvider.colorScheme.textPrimary
) {
    // The text is trimmed, so leading and trailing spaces and newlines never show. Without a color
    // argument, the theme's primary text color is used.
    MBTextView(
        modifier = modifier,
        text = text.trim(),
        style = MBTextStyle.BODY_BOLD,
        color = textColor,
    )
}

@Composable
@Preview
fun MBBodyBoldTextViewPreview() {
    MBBodyBoldTextView(
        text = "This is a bold text"
    )
}
