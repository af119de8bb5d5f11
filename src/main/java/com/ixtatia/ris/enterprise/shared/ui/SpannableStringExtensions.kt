/*
 * Builds styled Android text by appending pieces to a SpannableStringBuilder and by styling text
 * already in it. Each append helper wraps one piece of text in a SpannableString, sets its spans
 * over the whole piece and appends it. Most of them then add line breaks after it. Every span is
 * exclusive at both ends, so characters appended at its edges later, such as those line breaks,
 * stay unstyled. The linkify and highlight helpers search the whole builder, so they only find
 * text that has already been appended. The private indexesOf supplies the literal match positions
 * used for highlighting, which are case-insensitive by default.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.ixtatia.mycar.core.ui.contract.R

/**
 * Text placed under an ImageSpan; the image is drawn in place of these characters.
 */
const val IMAGE_PLACEHOLDER = "placeholder"
const val LINK_PLACEHOLDER_START = "["
const val LINK_PLACEHOLDER_END = "]"
const val HIGHLIGHT_PLACEHOLDER = "`"
/**
 * The three counts below are how many line breaks a helper appends around its text.
 */
const val NO_NEW_LINES = 0
const val ONE_NEW_LINES = 1
const val DEFAULT_NEW_LINES = 2
/**
 * Default scale for appendStringWithRelativeSize, so the text is drawn at half the surrounding
 * size.
 */
const val DEFAULT_RELATIVE_SIZE = 0.5f
/**
 * BulletSpan takes this gap between the bullet and the text in pixels.
 */
const val DEFAULT_BULLET_GAP_WIDTH = 15
const val NEW_LINE_DELIMITER = "\n"
const val SPACE = " "

/* append extensions */

inline fun SpannableStringBuilder.appendStringWithBullet(text: String,
                                                         newLines: Int = DEFAULT_NEW_LINES,
                                                         isBold: Boolean = true,
                                                         bulletGapWidth: Int = DEFAULT_BULLET_GAP_WIDTH
) {
    val spannable = SpannableString(text).apply {
        // The span covers 0 to text.length, the whole piece, before it is appended.
        setSpan(BulletSpan(bulletGapWidth), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    append(spannable)

    // The breaks are appended as plain text after the styled piece, so no span covers them.
    repeat(newLines) { append(NEW_LINE_DELIMITER) }
}

inline fun SpannableStringBuilder.appendStringWithBoldAndRelativeSize(text: String,
                                                                      relativeSize: Float = 1f,
                                                                      newLines: Int = DEFAULT_NEW_LINES
) {
    val spannable = SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(RelativeSizeSpan(relativeSize), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    append(spannable)

    repeat(newLines) { append(NEW_LINE_DELIMITER) }
}

inline fun SpannableStringBuilder.appendStringWithBold(text: String,
                                                       newLines: Int = DEFAULT_NEW_LINES
) {
    val spannable = SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    append(spannable)

    repeat(newLines) { append(NEW_LINE_DELIMITER) }
}

inline fun SpannableStringBuilder.appendStringWithColor(text: String,
                                                        @ColorInt color: Int,
                                                        newLines: Int = DEFAULT_NEW_LINES
) {
    val spannable = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    append(spannable)

    repeat(newLines) { append(NEW_LINE_DELIMITER) }
}

inline fun SpannableStringBuilder.appendStringWithNewLines(text: String,
                                                           newLines: Int = DEFAULT_NEW_LINES
) {
    append(text)

    repeat(newLines) { append(NEW_LINE_DELIMITER) }
}

fun SpannableStringBuilder.appendImage(
    drawable: Drawable?, newLines: Int = DEFAULT_NEW_LINES
) {
    // A null drawable appends nothing, not even the line breaks.
    drawable?.let {
        val spannableString = SpannableString(IMAGE_PLACEHOLDER).apply {
            setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, IMAGE_PLACEHOLDER.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        append(spannableString)

        repeat(newLines) { append(NEW_LINE_DELIMITER) }
    }
}

fun SpannableStringBuilder.appendStringWithRelativeSize(
    text: String, relativeSize: Float = DEFAULT_RELATIVE_SIZE, newLines: Int = NO_NEW_LINES
) {
    val spannable = SpannableString(text).apply {
        setSpan(RelativeSizeSpan(relativeSize), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Unlike the other append helpers, this one puts its line breaks before the text, and by
    // default it adds none.
    repeat(newLines) { append(NEW_LINE_DELIMITER) }
    append(spannable)
}

inline fun SpannableStringBuilder.linkifySingleLinkInTextBetweenPlaceholders(
    @ColorRes linkColor: Int? = R.color.accent_primary,
    linkUnderline: Boolean = true,
    crossinline linkAction: () -> Unit,
    linkPlaceholderStartChar: String = LINK_PLACEHOLDER_START,
    linkPlaceholderEndChar: String = LINK_PLACEHOLDER_END,
    removePlaceholders: Boolean = true,
    context: Context
) {
    // Only the first start mark and the first end mark are used. Both searches begin at the start
    // of the builder.
    val linkPlaceholderStartCharIndex = indexOf(linkPlaceholderStartChar)
    val linkPlaceholderEndCharIndex = indexOf(linkPlaceholderEndChar)
    // crossinline allows linkAction to be called from inside this object. The colour resource is
    // resolved on every draw, and a null linkColor keeps the paint's current colour.
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            linkAction.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            linkColor?.let {
                ds.color = ContextCompat.getColor(context, linkColor)
            }
            ds.isUnderlineText = linkUnderline
        }
    }

    // If either mark is missing, no link is set and nothing is removed.
    if (linkPlaceholderStartCharIndex != -1 && linkPlaceholderEndCharIndex != -1) {
        // The span runs from the start mark up to, but not including, the end mark, so before
        // removal it also covers the opening mark.
        setSpan(clickableSpan, linkPlaceholderStartCharIndex, linkPlaceholderEndCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    if (removePlaceholders && linkPlaceholderStartCharIndex != -1 && linkPlaceholderEndCharIndex != -1) {
        // Example "Tap [here] now": the start is 4, the end is 9 and the span covers 4 to 9.
        // Deleting index 4 shrinks the span to 4 to 8 and moves the end mark to 8, hence the -1.
        // Deleting it leaves "Tap here now" with "here" linked.
        replace(linkPlaceholderStartCharIndex, linkPlaceholderStartCharIndex + 1, "")
        replace(linkPlaceholderEndCharIndex - 1, linkPlaceholderEndCharIndex, "")
    }
}

inline fun SpannableStringBuilder.linkifySingleLinkInText(linkText: String,
                                                          @ColorRes linkColor: Int? = R.color.accent_primary,
                                                          linkUnderline: Boolean = true,
                                                          crossinline linkAction: () -> Unit,
                                                          context: Context) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            linkAction.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            linkColor?.let {
                ds.color = ContextCompat.getColor(context, linkColor)
            }
            ds.isUnderlineText = linkUnderline
        }
    }

    (indexOf(linkText)).also {
        // Only the first case-sensitive match is linked; if there is no match, the builder is left
        // unchanged.
        if (it != -1) setSpan(clickableSpan, it, (it + linkText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpannableStringBuilder.highlightWordsBetweenPlaceholder(placeholder: String = HIGHLIGHT_PLACEHOLDER,
                                                            bold: Boolean = false,
                                                            @ColorRes foregroundColor: Int = R.color.text_accent_primary,
                                                            @ColorRes backgroundColor: Int = R.color.ris_grey4_alpha,
                                                            removePlaceholders: Boolean = true,
                                                            context: Context) {
    // The word lists hold each placeholder pair together with its marks, so later matches find the
    // marked text and not other occurrences of the bare word.
    val wordsBetweenPlaceholders = mutableListOf<String>()
    val indexesOfPlaceholders = indexesOf(placeholder)
    // Marks pair in order: even positions open and the next position closes. For "a `b` c" the
    // marks are at 2 and 4, which gives "`b`". An unpaired last mark is skipped.
    indexesOfPlaceholders.forEachIndexed { index, startIndex ->
        if (index % 2 == 0) indexesOfPlaceholders.getOrNull(index + 1)?.let { endIndex ->
            wordsBetweenPlaceholders.add(this.subSequence(startIndex, endIndex + 1).toString())
        }
    }
    // Highlighting runs while the marks are still present, because the words being searched
    // include them.
    highlightWords(wordsBetweenPlaceholders, bold, foregroundColor, backgroundColor, context)

    // Each mark is replaced with one space, so the length stays the same and the stored indexes
    // and the new spans stay aligned. Unpaired marks are replaced too.
    if (removePlaceholders) indexesOfPlaceholders.forEach { index ->
        replace(index, index + 1, SPACE)
    }
}

fun SpannableStringBuilder.highlightWords(words: List<String>,
                                          bold: Boolean = true,
                                          @ColorRes foregroundColor: Int = R.color.fix_white,
                                          @ColorRes backgroundColor: Int = R.color.ris_accent_primary_70,
                                          context: Context
) {
    // Every occurrence of each word is styled, with case ignored. A word listed twice gets stacked
    // spans.
    words.forEach { word ->
        indexesOf(word).forEach { indexWordStart ->
            val indexWordEnd = indexWordStart + word.length
            if (bold) setSpan(StyleSpan(Typeface.BOLD), indexWordStart, indexWordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, foregroundColor)), indexWordStart, indexWordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(BackgroundColorSpan(ContextCompat.getColor(context, backgroundColor)), indexWordStart, indexWordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/* find extensions */

private fun SpannableStringBuilder.indexesOf(subString: String, ignoreCase: Boolean = true): List<Int> {
    // The substring is matched literally, so regex characters in it have no special meaning.
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    // range.first gives the start of each non-overlapping match.
    return Regex.escape(subString).toRegex(options).findAll(this).map { it.range.first }.toList()
}
