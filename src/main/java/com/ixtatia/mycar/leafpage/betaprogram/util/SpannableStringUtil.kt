/*
 * Turns parts of a text into tappable links drawn in a given colour and without underline.
 * applyActions puts one ClickableSpan per action on the last place where that action's text
 * occurs. The CheckBox overload makes every occurrence of one link clickable through a ^1 template
 * and LinkMovementMethod. The design kit overload passes index ranges instead.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.annotation.ColorInt
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.IndexedHyperLinks
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBIndexSpannableString
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction

/**
 * Sets spans on this receiver and returns it; actions whose text is null or not found are skipped.
 * For "Tap here, or here" with text "here", only 13..17 gets a span.
 */
fun SpannableString.applyActions(
    clickActions: List<TaggedClickAction>,
    color: Int
): SpannableString = apply {
    val text = this.toString()
    clickActions.forEach { clickActionFromTag ->
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                clickActionFromTag.handler.invoke()
            }
        }
        clickActionFromTag.text?.let { clickActionText ->
            val startIndex = text.lastIndexOf(clickActionText)
            if (startIndex >= 0) {
                setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + clickActionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

fun CheckBox.addClickableLink(
    fullText: String,
    linkText: SpannableString,
    @ColorInt color: Int,
    callback: () -> Unit
) {
    val clickHandler = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Cancels the click the view has already queued for this tap, so the box does not also
            // toggle.
            widget.cancelPendingInputEvents()
            callback.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    linkText.setSpan(clickHandler, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Every occurrence of the link becomes ^1, and expandTemplate fills each one with the spanned
    // linkText. Any other caret-digit sequence already in fullText would also be read as a marker.
    text = TextUtils.expandTemplate(fullText.replace(linkText.toString(), "^1"), linkText)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The same for the design kit's check boxes, which draw their text themselves: every occurrence of
 * linkText in fullText becomes a link that calls callback. The design kit gives links its own link
 * colour, so color is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun MBBaseAbstractCompoundButton.addClickableLink(
    fullText: String,
    linkText: SpannableString,
    @ColorInt color: Int,
    callback: () -> Unit
) {
    val link = linkText.toString()
    // Each search starts after the previous match, so matches never overlap: "a b a" with "a"
    // gives 0 and 4, while "aaa" with "aa" gives only 0. An empty link gives no links, instead of
    // matching index 0 forever.
    val starts = if (link.isEmpty()) emptySequence() else
        generateSequence(fullText.indexOf(link).takeIf { it >= 0 }) { previous ->
            fullText.indexOf(link, previous + link.length).takeIf { it >= 0 }
        }
    spannableString = MBIndexSpannableString(
        fullText,
        starts.map { IndexedHyperLinks(it, it + link.length, clickHandler = callback) }.toList()
    )
}
