package mercedesbenz.feature.common.utils.extensions

import androidx.core.text.HtmlCompat

/** A text that the backend sends as HTML, as plain text with its paragraphs and line breaks. */
fun String.provideFormattedText(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
