/*
 * Converts the page state into a simple page state and gives the crossfade a remembered copy that
 * changes only when the kind of page or the error failure changes. A remembered minor-error flag
 * is taken from the page state except during components loading. It feeds back into the conversion
 * on the next recomposition.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun EcomPageContent(
    baseUiStateState: State<EcomBaseUiState>,
    modifier: Modifier = Modifier,
    errorPageModifier: Modifier = Modifier,
    loadingPageModifier: Modifier = Modifier,
    showErrorIcon: Boolean = true,
    content: @Composable () -> Unit
) {
    val isMinorError = remember {
        mutableStateOf(false)
    }
    val newSimpleState = baseUiStateState.value.pageUiState.toSimplePageUiState(
        componentsLoadingAllowed = isMinorError.value
    )

    val rememberedState = remember {
        mutableStateOf(newSimpleState)
    }

    // check if animation needs to be triggered
    val oldState = rememberedState.value::class
    val newState = newSimpleState::class
    // A same-class update keeps the old instance, so the crossfade target is unchanged and nothing
    // fades. Two errors with different failures still replace the stored state.
    if (oldState != newState ||
        rememberedState.value is EcomSimplePageUiState.Error &&
        newSimpleState is EcomSimplePageUiState.Error &&
        (rememberedState.value as EcomSimplePageUiState.Error).errorState.failure != newSimpleState.errorState.failure
    ) {
        rememberedState.value = newSimpleState
    }

    val isMinorErrorPage =
        baseUiStateState.value.pageUiState is EcomPageUiState.MinorError

    // Skipping ComponentsLoading keeps the flag from the earlier state, so a minor error followed
    // by components loading still converts with componentsLoadingAllowed true.
    if (baseUiStateState.value.pageUiState !is EcomPageUiState.ComponentsLoading &&
        isMinorErrorPage != isMinorError.value
    ) {
        isMinorError.value = isMinorErrorPage
    }

    EcomPageCrossfade(
        newState = rememberedState,
        modifier = modifier,
        errorPageModifier = errorPageModifier,
        loadingPageModifier = loadingPageModifier,
        showErrorIcon = showErrorIcon,
        content = content
    )
}
