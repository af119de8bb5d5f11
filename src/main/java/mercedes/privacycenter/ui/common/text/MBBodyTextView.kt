package mercedes.privacycenter.ui.common.text

import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

/**
 * Sentinel for "no HTML parsing". The Html.FROM_HTML_MODE_* flags are never negative, so -1 cannot
 * clash with them. Any other value, including FROM_HTML_MODE_LEGACY (0), is passed to
 * Html.fromHtml as flags.
 */
const val UNDEFINED_HTML = -1

/**
 * Body text view
 *
 * @param modifier Modifier applied to the text view
 * @param text Text to be shown
 * @param htmlMode Mode of HTML to parse the input text with. If you pass [UNDEFINED_HTML], parsing is skipped
 * @param color Text color
 * @param textAlign Text alignment
 */
@Composable
fun MBBodyTextView(
    modifier: Modifier = Modifier,
    text: String,
    htmlMode: Int = UNDEFINED_HTML,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    textAlign: TextAlign = TextAlign.Start
) {
    // trim() applies to both branches. Parsed HTML can leave newlines around block tags such as
    // <h1>, and raw text may carry stray whitespace.
    val displayedText = if (htmlMode != UNDEFINED_HTML) {
        // toString() drops the styling spans. Tags such as <b> only affect line breaks and entity
        // decoding; the text is shown unstyled.
        Html.fromHtml(text, htmlMode).toString()
    } else {
        text
    }.trim()

    MBTextView(
        text = displayedText,
        style = MBTextStyle.BODY,
        modifier = modifier,
        color = color,
        textAlign = textAlign
    )
}

/**
 * Body text view for annotated text
 *
 * @param modifier Modifier applied to the text view
 * @param text Text to be shown
 * @param color Text color
 * @param textAlign Text alignment
 */
@Composable
fun MBBodyTextView(
    modifier: Modifier = Modifier,
    text: MBAnnotatedString,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    textAlign: TextAlign = TextAlign.Start
) {
    // The annotated variant does no HTML parsing and no trimming; the caller's text is passed
    // through as given.
    MBTextView(
        annotatedText = text,
        style = MBTextStyle.BODY,
        modifier = modifier,
        color = color,
        textAlign = textAlign
    )
}

// region Previews

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DefaultPreview() {
    MBBodyTextView(
        text = "Ich möchte die Beispielwerk GmbH bei der Entwicklung von Fahrzeugfunktionen " +
                "unterstützen und willige daher in die betreffende Datenverarbeitung ein. " +
                "Ich möchte die Beispielwerk GmbH bei der Entwicklung von Fahrzeugfunktionen " +
                "unterstützen und willige daher in die betreffende Datenverarbeitung ein."
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DefaultPreviewWithHtml() {
    MBBodyTextView(
        text = "<b>Headline</b> " +
                "Ich möchte die Beispielwerk GmbH bei der Entwicklung von Fahrzeugfunktionen " +
                "unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
        htmlMode = Html.FROM_HTML_MODE_COMPACT
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DefaultPreviewWithCompactHtml() {
    // Same input as the legacy preview, so the line breaks after the heading can be compared
    // between the two modes.
    MBBodyTextView(
        text = "<h1>Headline</h1>" +
                "Ich möchte die Beispielwerk GmbH bei der Entwicklung von Fahrzeugfunktionen " +
                "unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
        htmlMode = Html.FROM_HTML_MODE_COMPACT
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DefaultPreviewWithLegacyHtml() {
    MBBodyTextView(
        text = "<h1>Headline</h1>" +
                "Ich möchte die Beispielwerk GmbH bei der Entwicklung von Fahrzeugfunktionen " +
                "unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
        htmlMode = Html.FROM_HTML_MODE_LEGACY
    )
}

// endregion
