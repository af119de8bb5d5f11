/*
 * Finds [tag]…[/tag] markers in a string and turns each marked phrase into a clickable span. Each
 * action's text is filled from its markers, then all markers are removed, and applyActions finds
 * the phrase in the cleaned string.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

import android.text.SpannableString
import androidx.annotation.ColorInt
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction

fun String.mapClickableText(clickActions: List<TaggedClickAction>, @ColorInt color: Int): CharSequence {
    val clickTags = fillClickableSpans(this, clickActions)
    return SpannableString(removeTags(this, clickTags.map { it.tag }))
        .applyActions(clickTags, color)
}

/**
 * Writes the phrase into each action's text in place and returns the same list. Where either
 * marker is missing, the action's text is left unchanged.
 */
private fun fillClickableSpans(text: String, clickActions: List<TaggedClickAction>) = clickActions
    .onEach { clickAction -> getClickableText(text, clickAction.tag)?.let { clickAction.text = it } }

private fun getClickableText(text: String, tag: String): String? {
    val openTags = "[$tag]"
    val closedTags = "[/$tag]"
    if (text.contains(openTags) && text.contains(closedTags)) {
        return text.substringAfter(openTags)
            .substringBefore(closedTags)
    }
    return null
}

private fun removeTags(text: String, tags: List<String>): String {
    var newText = text
    tags.forEach { tag ->
        newText = newText
            .replace("[$tag]", "")
            .replace("[/$tag]", "")
    }
    return newText
}
