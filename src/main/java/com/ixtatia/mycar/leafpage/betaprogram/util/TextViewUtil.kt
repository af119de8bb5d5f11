/*
 * Sets a TextView's text from a tagged string through mapClickableText and installs a movement
 * method, LinkMovementMethod by default, so the spans react to taps.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.widget.TextView
import androidx.annotation.ColorInt
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction

fun TextView.addClickableSpans(
    text: String,
    taggedClickActions: List<TaggedClickAction>,
    @ColorInt color: Int,
    movementMethod: MovementMethod = LinkMovementMethod.getInstance()
) {
    setText(text.mapClickableText(taggedClickActions, color))
    this.movementMethod = movementMethod
}
