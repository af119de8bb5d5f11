package com.ixtatia.mbidentityproviderkit.ui.utils.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

/** The action of the part of a text that is linked to [tag]. */
data class TaggedClickAction(val tag: String, val action: () -> Unit)

/**
 * The text (HTML) with each link whose target is the tag of one of [clickActions] made a span that runs the action,
 * drawn in [colorInt]. Other links stay as they are.
 */
fun String.toClickableText(clickActions: List<TaggedClickAction>, colorInt: Int): Spanned {
    val spanned = SpannableString(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY))
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { urlSpan ->
        val clickAction = clickActions.firstOrNull { it.tag == urlSpan.url } ?: return@forEach
        val start = spanned.getSpanStart(urlSpan)
        val end = spanned.getSpanEnd(urlSpan)
        spanned.removeSpan(urlSpan)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = clickAction.action()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorInt
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spanned
}

/** The activity this context belongs to, null when it belongs to none. */
fun Context.getActivityOrNull(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivityOrNull()
    else -> null
}

fun Context.isUsingDarkMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
