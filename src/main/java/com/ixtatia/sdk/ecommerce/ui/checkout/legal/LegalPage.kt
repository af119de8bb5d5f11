/*
 * Shows a legal document inside a checkout bottom sheet. LegalPage gets its view model from Koin,
 * collects its UI state and passes the page state to LeafPage, which supplies the LegalContent
 * state to LegalPageContent. The page title comes from the view model's legal document type.
 * LegalPageContent reports the focus requester for its last item back up to LegalPage, which keeps
 * it in state and forwards it to LeafPage. Links in the HTML text open in an external browser.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardScroll
import com.ixtatia.sdk.ecommerce.ui.utils.openLinkInExternalBrowser
import org.koin.compose.viewmodel.koinViewModel

@Composable
@Preview
fun CheckoutLegalPagePreview() {
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface1 }) {
        // Closing the sheet does nothing in the preview.
        LegalPage(closeBottomSheet = { })
    }
}

@Composable
internal fun LegalPage(closeBottomSheet: () -> Unit) {
    val model = koinViewModel<LegalPageViewModel>()
    // With lifecycle-aware collection, the flow is collected only while the lifecycle is at least
    // STARTED, so no updates arrive while the screen is in the background.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    // This starts as null until the content reports a requester. Because it is Compose state,
    // setting it recomposes LegalPage, so LeafPage receives the new requester.
    val lastItemFocus = remember { mutableStateOf<FocusRequester?>(null) }

    // The title falls back to an empty string when the document type, its phrase key or the
    // localized text is null.
    LeafPage(
        title = model.getLegalDocumentType()?.phraseKey?.localizedText()?.value ?: "",
        pageUiState = uiState.pageUiState,
        modifier = Modifier.fillMaxHeight(),
        closeBottomSheet = closeBottomSheet,
        lastItemFocus = lastItemFocus.value,
    ) { state ->
        LegalPageContent(
            legalContent = state.legalContent,
            onLastItemFocus = { lastItemFocus.value = it }
        )
    }
}

@Composable
fun LegalPageContent(
    legalContent: String,
    onLastItemFocus: (FocusRequester) -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Both verticalScroll and keyboardScroll use the same scrollState, so keyboard scrolling moves
    // the same position as touch scrolling. The padding comes after verticalScroll, so it sits
    // inside the scrolled content and scrolls with it.
    val modifier = Modifier
        .verticalScroll(scrollState)
        .keyboardScroll(scrollState)
        .contentLastItemFocus(onLastItemFocus)
        .padding(vertical = 24.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HtmlText(
            htmlString = legalContent,
            textStyle = EcomThemeProvider.typography.mbBody2Text,
            linkStyle = SpanStyle(
                color = EcomThemeProvider.colorScheme.textPrimary,
                textDecoration = TextDecoration.Underline
            ),
            onClick = remember(context) {
                // remember(context) keeps one listener across recompositions and makes a new one
                // only if the context changes. Any link annotation that is not a Url is ignored.
                LinkInteractionListener { link ->
                    if (link is LinkAnnotation.Url) {
                        openLinkInExternalBrowser(link.url, context)
                    }
                }
            }
        )
    }
}
