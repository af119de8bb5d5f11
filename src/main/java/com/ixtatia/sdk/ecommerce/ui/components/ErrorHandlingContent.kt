/*
 * Shows `content` only when `loadingState` is `Success`, and routes `Loading` and `Error` to an
 * error slot, crossfading between them. The public overload fills that slot with
 * `ErrorHandlingContentLambda`, while the internal one accepts any error composable. A remembered
 * copy of the last state's kind picks the animation: a 200 ms fade when moving into or out of
 * `Success`, and an instant snap otherwise.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState

@Composable
fun ErrorHandlingContent(
    reloadableComponentUIState: ReloadableComponentUIState,
    modifier: Modifier = Modifier,
    errorContentModifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = ErrorHandlingContent(
    reloadableComponentUIState = reloadableComponentUIState,
    modifier = modifier,
    errorContentModifier = errorContentModifier,
    content = content,
    errorContent = ErrorHandlingContentLambda
)

@Composable
internal fun ErrorHandlingContent(
    reloadableComponentUIState: ReloadableComponentUIState,
    modifier: Modifier = Modifier,
    errorContentModifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    errorContent: @Composable (ReloadableComponentUIState, Modifier) -> Unit,
) {
    // Starts as `Loading`, so a first composition that is already `Success` fades, while a first
    // `Loading` or `Error` snaps.
    val currentState = remember { mutableStateOf<FetchState<*>>(FetchState.Loading) }
    // Animate only when switching between success and non-success states
    val animationSpec: FiniteAnimationSpec<Float> =
        if ((currentState.value is FetchState.Success<*>) xor (reloadableComponentUIState.loadingState is FetchState.Success<*>)) {
            tween(
                durationMillis = 200
            )
        } else snap()
    // Only the class is compared, so a `Success` carrying new data does not replace the stored
    // value. The update runs after the spec is chosen, so the check above sees the previous kind.
    if (currentState.value.javaClass != reloadableComponentUIState.loadingState.javaClass) currentState.value =
        reloadableComponentUIState.loadingState
    Crossfade(
        targetState = reloadableComponentUIState.loadingState,
        label = "errorcrossfade",
        modifier = modifier,
        animationSpec = animationSpec
    ) {
        // `Error` and `Loading` share one slot, and `errorContent` receives the whole UI state so
        // it can tell them apart.
        when (it) {
            is FetchState.Error, is FetchState.Loading -> {
                errorContent(reloadableComponentUIState, errorContentModifier)
            }

            is FetchState.Success -> {
                content()
            }
        }
    }
}
