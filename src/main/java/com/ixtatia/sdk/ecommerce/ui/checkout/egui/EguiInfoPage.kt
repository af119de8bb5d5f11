/*
 * Renders a bottom-sheet page that lists carrier options, shows an HTML description and offers a
 * save button. EguiInfoPage gets its view model from Koin, collects its UI state flow and hands
 * that state and the view model's event handler to EguiInfoPageContent inside a LeafPage. The
 * content only draws state and forwards user actions as UiEvent values. Saving passes the close
 * callback inside the event, so the view model decides when the sheet closes.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@Composable
fun EguiInfoPage(closeBottomSheet: () -> Unit) {
    val viewModel = koinViewModel<EguiInfoPageViewModel>()
    // The flow is collected only while the lifecycle is active. Reading value here recomposes the
    // page on each new state.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value

    // A null headline becomes an empty title.
    LeafPage(
        title = uiState.headline.orEmpty(),
        pageUiState = uiState.pageUiState,
        closeBottomSheet = closeBottomSheet,
        content = {
            EguiInfoPageContent(
                uiState = uiState,
                onEvent = viewModel::onEvent,
                closeBottomSheet = closeBottomSheet,
            )
        }
    )
}

@Composable
internal fun EguiInfoPageContent(
    uiState: EguiInfoPageUiState,
    onEvent: (UiEvent) -> Unit,
    closeBottomSheet: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 32.dp,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Options are drawn in list order. An empty list shows only the description and button.
        uiState.eguiOptionUiStates.forEach {
            // An option is expanded only when its key equals selectedKey. If no key matches, every
            // option stays collapsed.
            EguiCarrierOption(
                it,
                modifier = Modifier.padding(bottom = 16.dp),
                expanded = uiState.selectedKey == it.key,
                onEvent = onEvent
            )
        }

        HtmlText(
            htmlString = uiState.description.orEmpty(),
            textStyle = EcomThemeProvider.typography.mbCaptionText,
            color = EcomThemeProvider.colorScheme.grey2_Alpha,
        )
        Spacer(modifier = Modifier.weight(1f))

        // The spinner shows only while the save request's fetch state is Loading.
        DesignKitPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            text = localizedText("save_cta").value,
            showSpinner = uiState.putEguiFetchState is FetchState.Loading,
        ) {
            // The callback travels with the event, so closing depends on how the view model
            // handles the update.
            onEvent(UiEvent.TryingToUpdateSelectedOptionEvent(closeBottomSheet))
        }
    }
}

@Composable
@Preview
fun EguiInfoPageContentPreview() {
    // With the mock as receiver, both headline and this refer to that mock state.
    with(EguiInfoPageUiState.mock) {
        EcomPreview(
            backgroundColor = { EcomThemeProvider.colorScheme.surface1 },
        ) {
            LeafPage(
                title = headline.orEmpty(),
                pageUiState = EguiInfoPageUiState.mock.pageUiState,
                closeBottomSheet = {},
                content = {
                    EguiInfoPageContent(
                        uiState = this,
                        onEvent = {},
                        closeBottomSheet = {},
                    )
                }
            )
        }
    }
}
