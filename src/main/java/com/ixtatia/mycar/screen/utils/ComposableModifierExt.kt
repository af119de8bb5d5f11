package com.ixtatia.mycar.screen.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Adds the modifier/ id which can be used for unit testing the instructions
 * and exposes test tags as resource ids.
 *
 * @param testingId: @type String -> id which is set on the composable for unit testing
 * */
fun Modifier.testingId(testingId: String): Modifier {
    // Exposing test tags as resource ids lets view-based tools such as UI Automator find this node
    // by testingId. The flag also applies to descendants, so their tags become resource ids too.
    return semantics {
        testTagsAsResourceId = true
    }.testTag(testingId)
}

/**
 * Custom modifier which can be enabled for click action, and it won't create animation.
 *
 * @param enabled: Boolean /default is true/ to tell us if the click is enabled. No click if false
 * @param onClick: *@immutable* to get the onclick action within the composable.
 */
@Composable
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = this.clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    enabled = enabled,
    onClick = onClick
)

/** A shadow strip: a vertical gradient from a faint black at its top to transparent. */
fun Modifier.backgroundGradientShadow(): Modifier =
    background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.1f), Color.Transparent)))
