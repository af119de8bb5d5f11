package mercedesbenz.feature.common.utils.extensions

import android.text.Html
import android.text.Spanned

/** The first heading (h1 to h6) of an HTML document, first the h1, e.g. "Imprint"; null without one. */
private val HTML_HEADLINE = Regex("<h([1-6])[^>]*>(.*?)</h\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
private val ANCHOR_TAG = Regex("</?a(\\s[^>]*)?>", RegexOption.IGNORE_CASE)

private fun String.findHtmlHeadline(): MatchResult? =
    HTML_HEADLINE.findAll(this).minByOrNull { it.groupValues[1].toInt() }

/** The text of the document's headline, without tags; empty when it has none. */
fun String.extractHtmlHeadline(): String =
    findHtmlHeadline()?.groupValues?.get(2)?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim() }.orEmpty()

/** The document without its headline. */
fun String.removeHtmlHeadline(): String =
    findHtmlHeadline()?.let { removeRange(it.range) } ?: this

/** The document with its links' tags removed; their texts stay. */
fun String.removeAnchorTags(): String = replace(ANCHOR_TAG, "")

fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
