/*
 * Renders the content, an error page or a loading animation for the current simple page state. It
 * fades between them over 500 ms whenever the state value changes.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
internal fun EcomPageCrossfade(
    newState: State<EcomSimplePageUiState>,
    modifier: Modifier = Modifier,
    errorPageModifier: Modifier = Modifier,
    loadingPageModifier: Modifier = Modifier,
    showErrorIcon: Boolean = true,
    content: @Composable () -> Unit
) {
    // Crossfade compares the new targetState with the previous one, so a value equal to the old
    // one starts no fade. Each faded layer renders the state it was given.
    Crossfade(
        targetState = newState.value,
        modifier = modifier,
        animationSpec = tween(durationMillis = 500),
        label = "ecomcrossfade"
    ) { state ->
        when (state) {
            is EcomSimplePageUiState.Content -> content()

            is EcomSimplePageUiState.Error -> PageErrorState(
                errorState = state.errorState,
                modifier = errorPageModifier,
                allowIcon = showErrorIcon
            )

            is EcomSimplePageUiState.Loading -> PageLoadingState(
                rawRes = state.loadingAnimation,
                modifier = loadingPageModifier.focusable(false)
            )
        }
    }
}
