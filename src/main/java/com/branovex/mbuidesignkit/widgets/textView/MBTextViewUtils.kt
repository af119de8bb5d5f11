/*
 * Builds Compose annotated strings in which the link parts of a text view's content take the text
 * style, recoloured with the theme's primary accent colour. Links come either from "[key]…[/key]"
 * markers in the text or from explicit index ranges. A function value produces a string annotation
 * that carries the key or the linked text. Any other value produces a URL annotation holding its
 * toString. The four public builders delegate to the two ...WithStyle functions and upper-case the
 * result for OVERLINE, as getDisplayText does for plain strings, while applyTextColor picks a
 * theme status colour or keeps the given one.
 */
package com.branovex.mbuidesignkit.widgets.textView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.toUpperCase

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.IndexRange
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

@Composable
fun buildMBTagAnnotatedString(
    text: String,
    hyperLinks: Map<String, () -> Unit>,
    style: MBTextStyle
): AnnotatedString {
    // OVERLINE text is upper-cased only after the links are located, so marker matching still runs
    // on the original, case-sensitive keys.
    return if (style == MBTextStyle.OVERLINE) {
        buildTagAnnotatedStringWithStyle(text, hyperLinks, style).toUpperCase()
    } else {
        buildTagAnnotatedStringWithStyle(text, hyperLinks, style)
    }
}

@Composable
fun buildMBIndexAnnotatedString(
    text: String,
    indexedHyperLinks: Map<IndexRange, () -> Unit>,
    style: MBTextStyle
): AnnotatedString {
    return if (style == MBTextStyle.OVERLINE) {
        buildIndexAnnotatedStringWithStyle(text, indexedHyperLinks, style).toUpperCase()
    } else {
        buildIndexAnnotatedStringWithStyle(text, indexedHyperLinks, style)
    }
}

@Composable
fun buildTagAnnotatedString(
    text: String,
    hyperLinks: Map<String, String>,
    style: MBTextStyle
): AnnotatedString {
    return if (style == MBTextStyle.OVERLINE) {
        buildTagAnnotatedStringWithStyle(text, hyperLinks, style).toUpperCase()
    } else {
        buildTagAnnotatedStringWithStyle(text, hyperLinks, style)
    }
}

@Composable
fun buildIndexAnnotatedString(
    text: String,
    indexedHyperLinks: Map<IndexRange, String>,
    style: MBTextStyle
): AnnotatedString {
    return if (style == MBTextStyle.OVERLINE) {
        buildIndexAnnotatedStringWithStyle(text, indexedHyperLinks, style).toUpperCase()
    } else {
        buildIndexAnnotatedStringWithStyle(text, indexedHyperLinks, style)
    }
}

/**
 * Strips the "[tag]" / "[/tag]" markers from [text] and styles the enclosed parts as links.
 * Function values get a string annotation with the tag name, other values a URL annotation.
 */
@Composable
fun buildTagAnnotatedStringWithStyle(
    text: String,
    hyperLinks: Map<String, Any>,
    style: MBTextStyle
): AnnotatedString {
    return buildAnnotatedString {
        // Link positions are measured in the text without markers, so they match what is appended.
        // Example: "Read [a]terms[/a]" becomes "Read terms", and the link covers 5 until 10.
        val updatedText = removeTagsFromText(text, hyperLinks)
        append(updatedText)
        hyperLinks.forEach { (key, value) ->
            val startTagIndex = text.indexOf("[$key]")
            // Skips a key with no opening marker, or one whose closing marker is missing (index
            // -1) or comes before the opening one, since getHyperLinkText could not cut a valid
            // range for it.
            if (startTagIndex < 0 || text.indexOf("[/$key]") < startTagIndex) return@forEach
            removeTagsFromText(text.substring(0, startTagIndex), hyperLinks).length.let { startIndex ->
                val endIndex = startIndex + getHyperLinkText(text, key).length
                addStyle(
                    getMBTextViewStyle(style).copy(color = MBThemeProvider.colorScheme.textAccentPrimary).toSpanStyle(),
                    startIndex,
                    endIndex
                )
                if (value is Function<*>) {
                    // The annotation has an empty tag and the key as its item, so the matching
                    // callback can be looked up in hyperLinks by that key.
                    addStringAnnotation("", key, startIndex, endIndex)
                } else {
                    addUrlAnnotation(UrlAnnotation(value.toString()), startIndex, endIndex)
                }
            }
        }
    }
}

@Composable
fun buildIndexAnnotatedStringWithStyle(
    text: String,
    indexedHyperLinks: Map<IndexRange, Any>,
    style: MBTextStyle
): AnnotatedString {
    return buildAnnotatedString {
        // Unlike the tag builder, this one appends the text unchanged, so each range indexes
        // straight into it, with endIndex exclusive as in substring.
        append(text)
        indexedHyperLinks.forEach { (indexRange, value) ->
            addStyle(
                getMBTextViewStyle(style).copy(color = MBThemeProvider.colorScheme.textAccentPrimary).toSpanStyle(),
                indexRange.startIndex,
                indexRange.endIndex
            )
            if (value is Function<*>) {
                // Here the item is the linked substring rather than the range: text "Read terms"
                // with range 5 until 10 gives item "terms".
                addStringAnnotation(
                    "",
                    text.substring(indexRange.startIndex, indexRange.endIndex),
                    indexRange.startIndex,
                    indexRange.endIndex
                )
            } else {
                addUrlAnnotation(UrlAnnotation(value.toString()), indexRange.startIndex, indexRange.endIndex)
            }
        }
    }
}

/** Returns the text between "[tagName]" and "[/tagName]". */
private fun getHyperLinkText(
    inputText: String,
    tagName: String
): String {
    val startTagIndex = inputText.indexOf("[$tagName]")
    val endTagIndex = inputText.indexOf("[/$tagName]")
    // Cuts from just after the opening marker up to the closing one: in "[a]terms[/a]" the start
    // is 0 + 3 and the end is 8, giving "terms".
    return inputText.substring(startTagIndex + "[$tagName]".length, endTagIndex)
}

private fun removeTagsFromText(
    inputText: String,
    tags: Map<String, Any>
): String {
    var cleanedText = inputText

    // Removes every occurrence of each key's opening and closing markers, case-sensitively;
    // bracketed text for keys not in the map stays, and an empty map returns the input as is.
    tags.forEach { (tagName, _) ->
        cleanedText = cleanedText.replace("[$tagName]", "", ignoreCase = false)
            .replace("[/$tagName]", "", ignoreCase = false)
    }

    return cleanedText
}

fun getDisplayText(
    text: String,
    style: MBTextStyle
): String {
    return if (style == MBTextStyle.OVERLINE) {
        text.uppercase()
    } else {
        text
    }
}

@Composable
fun applyTextColor(
    status: TextStatus?,
    color: Color
): Color {
    return when (status) {
        // A null status is treated like NONE and keeps the caller's colour.
        TextStatus.NONE, null -> color
        TextStatus.SUCCESS -> MBThemeProvider.colorScheme.textStatusSuccess
        TextStatus.MEDIUM -> MBThemeProvider.colorScheme.textStatusMedium
        TextStatus.WARNING -> MBThemeProvider.colorScheme.textStatusWarning
    }
}
