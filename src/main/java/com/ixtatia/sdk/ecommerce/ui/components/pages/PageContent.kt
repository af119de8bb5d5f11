/*
 * Shows a page by turning a generic PageUiState into a simpler state and crossfading between
 * content, error and loading views. The remembered last known state decides, through a flag passed
 * to toSimplePageUiState, how the new state is mapped. The remembered last simplified state is
 * compared with the new one to pick the animation spec. A preview renders it with a Content state
 * and Lorem Ipsum text.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getAnimationSpecByTypeChange

@Suppress("DEPRECATION")
@Preview
@Composable
fun CheckoutLegalPagePreview(@PreviewParameter(LoremIpsum::class) text: String) {
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surface2 },
    ) {
        // The lambda ignores the "Hello world" payload and shows only the preview parameter text.
        PageContent(pageUiState = PageUiState.Content("Hello world")) {
            DesignKitText(
                text = text,
                modifier = Modifier.padding(vertical = 24.dp),
            )
        }
    }
}

@Suppress("UNUSED_VALUE")
@Deprecated(
    message = "Should be replaced for recomposing optimization",
    replaceWith = ReplaceWith(expression = "EcomPageContent"),
)
@Composable
public fun <T> PageContent(
    pageUiState: PageUiState<T>,
    modifier: Modifier = Modifier,
    errorPageModifier: Modifier = Modifier,
    loadingPageModifier: Modifier = Modifier,
    showErrorIcon: Boolean = true,
    addErrorPageScrolling: Boolean = true,
    content: @Composable (T) -> Unit,
) {
    // Kept across recompositions: the last state that was not ComponentsLoading and the last
    // simplified state, which decides the crossfade animation
    val lastKnownState = remember { mutableStateOf<PageUiState<T>?>(null) }
    val lastSimpleState = remember { mutableStateOf<SimplePageUiState<T>?>(null) }

    // This reads the state stored during the previous composition, so a MinorError seen earlier
    // affects how the current state is mapped.
    val loadingWithExtraInfo = lastKnownState.value is PageUiState.MinorError
    val contentWrapper = pageUiState.toSimplePageUiState(
        componentsLoadingAllowed = loadingWithExtraInfo,
    )

    // This must run before lastSimpleState is overwritten so it compares the previous state with
    // the new one, which is null on first composition.
    val animationType = getAnimationSpecByTypeChange(lastSimpleState.value, contentWrapper)
    lastSimpleState.value = contentWrapper
    // ComponentsLoading is never stored, so after MinorError then ComponentsLoading the flag stays
    // true on the next composition.
    if (pageUiState !is PageUiState.ComponentsLoading) {
        lastKnownState.value = pageUiState
    }

    Crossfade(
        targetState = contentWrapper,
        modifier = modifier,
        animationSpec = animationType,
        label = "ecomcrossfade",
    ) { targetState ->
        when (targetState) {
            is SimplePageUiState.Content -> content(targetState.contentState)
            is SimplePageUiState.Error -> PageErrorState(
                errorState = targetState.errorState,
                modifier = errorPageModifier,
                allowIcon = showErrorIcon,
                scrollable = addErrorPageScrolling,
            )

            is SimplePageUiState.Loading -> PageLoadingState(
                rawRes = targetState.loadingAnimation,
                modifier = loadingPageModifier,
            )
        }

        if (pageUiState !is PageUiState.ComponentsLoading) {
            lastKnownState.value = pageUiState
        }
    }
}
