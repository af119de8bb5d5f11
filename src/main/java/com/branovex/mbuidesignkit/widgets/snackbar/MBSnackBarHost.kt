/*
 * Shows the current snackbar from a host state, dismisses it after its duration, and scales and
 * fades between the outgoing and incoming snackbars. MBSnackbarHost reads
 * hostState.currentSnackbarData, starts a timer keyed on it and hands it to
 * FadeInFadeOutWithScale. FadeInFadeOutWithScale keeps animated items in a remembered
 * FadeInFadeOutState. When the data changes, it rebuilds that list from the old keys plus the new
 * one. Items that are no longer current remove themselves when their opacity animation ends, then
 * invalidate the recorded recompose scope so the Box draws without them.
 */
package com.branovex.mbuidesignkit.widgets.snackbar

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.util.fastFilterNotNull
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapTo

import com.branovex.mbuidesignkit.utils.FadeInFadeOutAnimationItem
import com.branovex.mbuidesignkit.utils.FadeInFadeOutState
import com.branovex.mbuidesignkit.utils.animatedOpacity
import com.branovex.mbuidesignkit.utils.animatedScale

import kotlinx.coroutines.delay

/**
 * Fade-in runs twice as long as fade-out. A new snackbar waits out the fade-out before appearing,
 * and the in-between delay adds nothing.
 */
private const val SnackbarFadeInMillis = 150
private const val SnackbarFadeOutMillis = 75
private const val SnackbarInBetweenDelayMillis = 0

@Composable
fun MBSnackbarHost(
    hostState: MBSnackBarHostState,
    modifier: Modifier = Modifier,
) {
    val currentSnackbarData = hostState.currentSnackbarData

    // The effect is keyed on the data object, so a new snackbar cancels the running timer and
    // starts its own. With null data, nothing is scheduled.
    LaunchedEffect(currentSnackbarData) {
        if (currentSnackbarData != null) {
            val duration = currentSnackbarData.snackbarProperties.snackbarDuration.toMillis()
            delay(duration)
            // If the data changes or the host leaves composition before the delay ends, the
            // coroutine is cancelled and this dismiss never runs.
            currentSnackbarData.dismiss()
        }
    }

    FadeInFadeOutWithScale(
        hostState.currentSnackbarData,
        modifier
    ) {
        MBSnackBar(snackbarProperties = it)
    }
}



@Composable
private fun FadeInFadeOutWithScale(
    current: SnackbarData?,
    modifier: Modifier = Modifier,
    content: @Composable (SnackbarProperties) -> Unit,
) {
    val state = remember { FadeInFadeOutState<SnackbarData?>() }
    // The list is rebuilt only when the shown data changes, not on every recomposition.
    if (current != state.current) {
        state.current = current
        // Old keys stay, including ones still fading out, and the new key is added unless already
        // present. Example: items [A], new B gives [A, B], so A fades out while B fades in.
        val keysAnimatingOut = state.items.fastMap { it.key }.toMutableList()
        if (!keysAnimatingOut.contains(current)) {
            keysAnimatingOut.add(current)
        }
        state.items.clear()
        // Null is dropped here, so when current becomes null only the old keys remain and all of
        // them fade out.
        keysAnimatingOut.fastFilterNotNull().fastMapTo(state.items) { key ->
            FadeInFadeOutAnimationItem(key) { children ->
                val isCurrent = key == current
                val duration = if (isCurrent) {
                    SnackbarFadeInMillis
                } else {
                    SnackbarFadeOutMillis
                }
                // Example: with [A, B], B is current and two keys are non-null, so B waits 75 ms
                // for A to fade out. A lone B starts at once.
                val animationDelay = if (
                    isCurrent && keysAnimatingOut.fastFilterNotNull().size != 1
                ) {
                    SnackbarFadeOutMillis
                } else {
                    SnackbarInBetweenDelayMillis
                }

                // Animate opacity
                val opacity by animatedOpacity(
                    animation = tween(
                        durationMillis = duration,
                        delayMillis = animationDelay,
                        easing = LinearEasing
                    ),
                    visible = isCurrent
                ) {
                    // No more animations to execute, remove the old items
                    if (key != state.current) {
                        // This is skipped if the key became current again meanwhile, so a
                        // returning snackbar is not removed.
                        state.items.removeAll { it.key == key }
                        // The scope is recorded in the host Box below. It stays null until that
                        // Box has been composed once.
                        state.scope?.invalidate()
                    }
                }

                val scale by animatedScale(
                    tween(
                        durationMillis = duration,
                        delayMillis = animationDelay,
                        easing = FastOutSlowInEasing
                    ),
                    visible = isCurrent
                )

                Box(
                    modifier = Modifier
                        // Set graphicsLayer before semantics modifiers, so that the element is translated
                        // together with its semantics before entering or leaving the screen.
                        .graphicsLayer(scaleX = scale, scaleY = scale, alpha = opacity)
                        // Announce the snackbar to accessibility services and let them dismiss it
                        .semantics {
                            liveRegion = LiveRegionMode.Polite
                            dismiss {
                                // This lets accessibility services dismiss the snackbar, the same
                                // way the timeout does.
                                key.dismiss()
                                true
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    children()
                }
            }
        }
    }
    // ensure modifier is always applied
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Always reach the composition
        state.scope = currentRecomposeScope
        // key(itemKey) keeps each item's animation state tied to its snackbar as the list changes.
        state.items.fastForEach { (itemKey, itemContent) ->
            key(itemKey) {
                itemContent {
                    // The !! holds because null keys were filtered out when the list was built.
                    content(itemKey!!.snackbarProperties)
                }
            }
        }
    }
}
