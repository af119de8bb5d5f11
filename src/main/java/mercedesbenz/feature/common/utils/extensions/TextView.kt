/*
 * Turns a string containing bracket tags such as [TAG]text[/TAG] into text whose tagged parts are
 * clickable. toClickableText copies the text between each action's tags into that action, strips
 * every tag marker, then adds a colored ClickableSpan where that text first appears.
 * setClickableSpans puts the result on a TextView with a movement method. The file also has a
 * bold-span helper and shared tag names.
 */
package mercedesbenz.feature.common.utils.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.HyperLinks
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSpannableString
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTagSpannableString

fun TextView.setClickableSpans(
    text: String,
    taggedClickActions: List<TaggedClickAction>,
    @ColorInt color: Int,
    movementMethod: MovementMethod = LinkMovementMethod.getInstance()
) {
    this.text = text.toClickableText(taggedClickActions, color)
    // ClickableSpan.onClick only fires when the TextView has a movement method that routes touches
    // to spans, such as LinkMovementMethod.
    this.movementMethod = movementMethod
}

fun String.toClickableText(
    clickActions: List<TaggedClickAction>,
    @ColorInt color: Int
): CharSequence {
    // This writes into the caller's action objects. It must run before the tags are removed. For
    // example, "Read [EULA]the terms[/EULA]." sets text "the terms", the string becomes "Read the
    // terms.", and the span covers 5 to 14.
    val filledClickActions = fillClickableSpans(this, clickActions)
    return filledClickActions
        .map { it.tag }
        .run {
            removeTags(this@toClickableText, this)
        }
        .run {
            SpannableString(this)
        }.applyClickActions(
            filledClickActions,
            color
        )
}

/**
 * Keeps only actions whose tag appears somewhere in the raw string and passes the tags through
 * unchanged.
 */
fun String.toMBSpannableString(
    clickActions: List<TaggedClickAction>
): MBSpannableString = MBTagSpannableString(
    this,
    clickActions
        .filter { this.contains(it.tag) }
        .map {
            HyperLinks(
                it.tag,
                null,
                it.handler
            )
        }
)

fun SpannableString.applyClickAction(
    clickAction: TaggedClickAction,
    @ColorInt color: Int
) = applyClickActions(listOf(clickAction), color)

fun SpannableString.applyClickActions(
    clickActions: List<TaggedClickAction>,
    @ColorInt color: Int
): SpannableString {

    // Indices are searched in a plain-string snapshot and then applied to this same spannable.
    val internalStr = this.toString()

    clickActions.forEach { action ->

        val clickableSpan = object : ClickableSpan() {
            // Draws link parts in the given color with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                action.handler()
            }
        }

        // Actions with null text are skipped. Only the first occurrence is spanned, so two actions
        // with equal text get the same range. Text that is not found adds no span.
        action.text?.let {
            val startIndex = internalStr.indexOf(it)
            if (startIndex >= 0) {
                this.setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    return this
}

/**
 * Removes every opening and closing marker of each tag, matching case.
 */
private fun removeTags(text: String, tags: List<String>): String =
    tags.fold(text) { acc: String, tag: String ->
        acc.replace("[$tag]", "", false).replace("[/$tag]", "", false)
    }

// Sets the text between the opening and closing tag as the clickable text of each action
private fun fillClickableSpans(
    text: String,
    clickActions: List<TaggedClickAction>
): List<TaggedClickAction> {
    clickActions.forEach { action ->
        text.getClickableText(action.tag)?.let { action.text = it }
    }
    return clickActions
}

/**
 * Returns what lies after the first opening marker up to the next closing marker. It returns null
 * unless both markers are present.
 */
private fun String.getClickableText(tag: String): String? {
    val tagStart = "[$tag]"
    val tagEnd = "[/$tag]"
    return when (this.contains(tagStart) && this.contains(tagEnd)) {
        true -> this.substringAfter(tagStart).substringBefore(tagEnd)
        false -> null
    }
}

/**
 * Indices come from fullString, so the builder's content must line up with it. Only the first
 * match is bolded, and a null or absent boldText does nothing.
 */
fun SpannableStringBuilder.boldText(fullString: String, boldText: String?) {
    if (boldText != null && fullString.indexOf(boldText) != -1)
        this.setSpan(
            StyleSpan(Typeface.BOLD),
            fullString.indexOf(
                boldText
            ),
            fullString.indexOf(
                boldText
            ) + boldText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
}

/**
 * Tag names are written inside brackets in the source strings, as in [EULA]…[/EULA].
 */
const val STRING_TAG_TERMS_OF_USE = "TERMS_OF_USE"
const val STRING_TAG_PRIVACY_POLICY = "PRIVACY_POLICY"
const val STRING_TAG_EULA = "EULA"
const val STRING_TAG_DATA_PROTECTION = "DATA_PROTECTION"
