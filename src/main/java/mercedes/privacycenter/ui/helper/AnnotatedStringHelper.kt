package mercedes.privacycenter.ui.helper

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.IndexRange
import com.branovex.mbuidesignkit.widgets.textView.MBIndexAnnotatedString
import mercedes.privacycenter.entities.common_data.UrlWithText

/**
 * The method accepts string with support of the HTML bold tag and returns annotated string with span styled text.
 *
 * In order to show a string with text that needs to be shown in bold, it must be wrapped
 * by two tags named `<b>` (opening of bold style) and `</b>` (closing of bold style).
 * @return Annotated string with span styled text found in HTML bold tag.
 */
fun String.createBoldString(normalColor: Color, boldColor: Color): AnnotatedString =
    buildAnnotatedString {
        val bold = "<b>"
        val closeBold = "</b>"
        var startIndex = 0
        // Regex that matches all groups of characters between some opening and closing markers.
        val regex = "$bold(.*?)$closeBold".toRegex()
        // The lazy group stops at the nearest closing tag. "." does not cross line breaks, so a
        // bold span spanning lines, or an unclosed "<b>", stays literal.
        regex.findAll(this@createBoldString).iterator()
            .forEach {
                val textBeforeBoldIndexValue = it.range.first
                // range.last is inclusive. For "a<b>b</b>c" the match is 1..8, so the next plain
                // text starts at 9.
                val textBeforeBoldIndexExclusiveValue = it.range.last + 1
                // Append text before bold without style
                withStyle(style = SpanStyle(color = normalColor)) {
                    append(this@createBoldString.substring(startIndex, textBeforeBoldIndexValue))
                }
                // Append text with bold style
                withStyle(style = SpanStyle(color = boldColor)) {
                    append(it.groupValues[1]) // 0 index is the whole matched string
                }
                startIndex = textBeforeBoldIndexExclusiveValue
            }
        // Append the rest of text if exist
        if (startIndex < this@createBoldString.length) {
            withStyle(style = SpanStyle(color = normalColor)) {
                append(this@createBoldString.substring(startIndex))
            }
        }
    }

/**
 * Parses a UrlWithText object setting appropriate indexes in its text
 * to be able to build a MBIndexAnnotatedString object and registering callbacks for each of them
 * @param callback Callback to be registered
 * @return MBIndexAnnotatedString object compatible with linkable text views.
 *
 */
fun UrlWithText.buildMBIndexAnnotatedString(
    callback: (url: String) -> Unit
) : MBIndexAnnotatedString ?= this.text?.let { "$it" }?.trim()?.let {
    val linkAnnotationHolder = "[[link]]"

    var linkText = ""
    val linkUrl = this.url ?: ""
    // Greedy match from the first to the last pipe on a line. Only the first match supplies the
    // link text, but every match becomes the placeholder.
    val linkTextRegex = Regex("\\|.*\\|")
    linkTextRegex.find((it))?.let {
        linkText = it.value.replace("|", "")
    }
    val linkTextToBeDisplayed = it.replace(linkTextRegex, linkAnnotationHolder)

    var linkStartIndex = 0
    val targetString = StringBuilder()
    //map from range of index (start index as well as end index) of each link in the string
    // to the respective callback.
    val linkIndexCallbackMap = mutableMapOf<IndexRange, (() -> Unit)>()

    val linkTextElementList = linkTextToBeDisplayed.split(" ")
    // linkStartIndex tracks the position in targetString, adding one per separator. "Read |terms|
    // now" gives "Read terms now" with the link at IndexRange(5, 10), end exclusive.
    linkTextElementList.forEachIndexed { index, element ->
        if (element.contains(linkAnnotationHolder)) {
            val attachedUrl = linkUrl
            val holderIndex = element.indexOf(linkAnnotationHolder)
            val suffix = element.substring(holderIndex + linkAnnotationHolder.length)
            targetString.append(element.substring(0, holderIndex)).append(linkText).append(suffix)
            val startPosition = linkStartIndex + holderIndex
            linkStartIndex = startPosition + linkText.length
            val endPosition = linkStartIndex
            //Add link with range
            linkIndexCallbackMap[IndexRange(startPosition, endPosition)] = { callback(attachedUrl) }
            linkStartIndex = endPosition + suffix.length + 1
        } else {
            targetString.append(element)
            linkStartIndex += element.length + 1
        }
        if (index < linkTextElementList.size - 1) {
            targetString.append(" ")
        }
    }

    MBIndexAnnotatedString(targetString.toString(), linkIndexCallbackMap)
}

fun buildMBIndexAnnotatedString(
    text: String,
    callback: (url: String) -> Unit,
) : MBIndexAnnotatedString {
    // Matches "[[url|text]]". The url cannot contain a pipe and the text cannot contain "]".
    // Brackets that do not form this pattern stay as plain text.
    val linkRegex = """\[\[([^\|]*)\|([^\]]*)\]\]""".toRegex()

    val targetString = StringBuilder()
    // map from range of index (start index as well as end index) of each link in the string
    // to the respective callback.
    val linkIndexCallbackMap = mutableMapOf<IndexRange, (() -> Unit)>()

    var sourceIndex = 0 // index of the original string
    var targetIndex = 0 // index of the string to be displayed (without links)
    // "See [[u|here]] now" gives "See here now" with a link at IndexRange(4, 8) calling back with
    // "u". The source index moves to 14.
    linkRegex
        .findAll(text)
        .forEach {
            //The range of characters from the beginning to current link or annotation
            val uptoCurrentLinkRange = sourceIndex until it.range.first
            // Range from the current source index up to the end of the current link.
            val untilEndRange = sourceIndex..it.range.last
            //The source text up to current link or annotation (which may be plain String)
            val uptoCurrentLink = text.substring(uptoCurrentLinkRange)
            // Skips past the whole "[[...]]" markup, so it never reaches the displayed text.
            sourceIndex = untilEndRange.last + 1
            //append the plain text before the link
            targetString.append(uptoCurrentLink)
            targetIndex += uptoCurrentLink.length
            val attachedUrl = it.groups[1]?.value ?: ""
            val displayText = it.groups[2]?.value ?: ""
            targetString.append(displayText)
            targetIndex += displayText.length
            //Add link with range
            linkIndexCallbackMap[IndexRange(
                targetIndex - displayText.length, // Range of the start characters of the display text to the last character of the display text
                targetIndex
            )] = { callback(attachedUrl) }
        }
    // Now add the rest plain text Or the rest of text that contains annotation but not clickable
    targetString.append(text.substring(sourceIndex))
    return MBIndexAnnotatedString(
        targetString.toString(),
        linkIndexCallbackMap
    )
}

/** The [[url|text]] links of this text, as [buildMBIndexAnnotatedString] reads them. */
@JvmName("buildMBIndexAnnotatedStringOf")
fun String.buildMBIndexAnnotatedString(callback: (url: String) -> Unit): MBIndexAnnotatedString =
    buildMBIndexAnnotatedString(this, callback)
