/*
 * Renders a string in the design kit's OVERLINE style after trimming surrounding whitespace and
 * converting it to upper case. A preview shows it with a long sentence.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

@Composable
fun MBOverlineTextView(
    text: String,
    modifier: Modifier = Modifier,
) {
    // uppercase() uses the invariant locale, so the case mapping does not follow the device
    // language.
    MBTextView(
        text = text.trim().uppercase(),
        style = MBTextStyle.OVERLINE,
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    MBOverlineTextView("I would like to receive individual information and tailored advice.")
}
