/*
 * Helpers for TextView and the design kit's views that either show text or hide the view, and that
 * resolve colour resources through the view's context before applying them to text or drawables.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.ixtatia.ris.enterprise.shared.R
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTextView
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView

fun TextView.setTextResource(@StringRes value: Int?) {
    // A null resource clears the text. getText keeps any styling the string resource carries.
    text = value?.let { resources.getText(it) } ?: ""
}

fun TextView.textOrGone(value: CharSequence?) {
    // Only null hides the view; an empty string is still shown. When the view is hidden, its old
    // text is left in place.
    visibility = if (value != null) {
        this.text = value
        View.VISIBLE
    } else {
        View.GONE
    }
}

infix fun TextView.textOrGoneWhenItMayEmpty(value: String?) {
    // Both null and empty hide the view, and the previous text is kept.
    if (!TextUtils.isEmpty(value)) {
        this.text = value
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/** [textOrGoneWhenItMayEmpty] for the design kit's text views and buttons. */
infix fun MBBaseAbstractComposeView.textOrGoneWhenItMayEmpty(value: String?) {
    if (!TextUtils.isEmpty(value)) {
        this.text = value
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun TextView.setWarningColor(warning: Boolean, @ColorRes normalColor: Int = R.color.text_primary) {
    val textColor = ContextCompat.getColor(context, if (warning) R.color.text_status_warning else normalColor)
    setTextColor(textColor)
}

fun MBTextView.setWarningColor(warning: Boolean, @ColorRes normalColor: Int = R.color.text_primary) {
    val textColor = ContextCompat.getColor(context, if (warning) R.color.text_status_warning else normalColor)
    setTextColor(textColor)
}

fun TextView.setInformationColor(isInformation: Boolean, @ColorRes normalColor: Int = R.color.text_primary) {
    val textColor = ContextCompat.getColor(context, if (isInformation) R.color.text_accent_primary else normalColor)
    setTextColor(textColor)
}

fun TextView.setColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun MBTextView.setColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun TextView.setCompoundDrawablesColor(@ColorRes color: Int) {
    // The relative drawables come in the order start, top, end, bottom, and empty slots are
    // skipped. mutate keeps the tint from reaching other users of the same drawable state.
    compoundDrawablesRelative.forEach { drawable ->
        drawable?.mutate()
        drawable?.setTint(ContextCompat.getColor(context, color))
    }
}
