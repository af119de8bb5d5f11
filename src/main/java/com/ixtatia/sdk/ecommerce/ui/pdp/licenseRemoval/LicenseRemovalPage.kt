/*
 * Renders a bottom-sheet page that asks the user to consent to license removal. LicenseRemovalPage
 * gets its view model from Koin and collects the page state with lifecycle awareness. It hands
 * that state to LeafPage along with a content lambda that receives the UI state and draws
 * LicenseRemovalContent. The content shows an info box with the consent terms and a confirm
 * button. Each click goes through a view-model tracking callback before the caller's navigation or
 * consent lambda runs.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.licenseRemoval

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.ui.utils.onLegalLinkClicked
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun LicenseRemovalPage(
    onConsentGiven: () -> Unit,
    closeBottomSheet: () -> Unit,
    openLegalPage: (String) -> Unit,
) {
    val viewModel: LicenseRemovalViewModel = koinViewModel()
    val state by viewModel.pageUiStateFlow.collectAsStateWithLifecycle()
    // The FocusRequester is kept in mutable state so that, once the content reports its button's
    // requester through setLastFocusItem, LeafPage recomposes with that requester instead of the
    // initial placeholder.
    var lastItemFocus by remember {
        mutableStateOf(FocusRequester())
    }

    LeafPage(
        title = "licenseRemoval_headline".localizedText().value,
        pageUiState = state,
        closeBottomSheet = closeBottomSheet,
        lastItemFocus = lastItemFocus,
        content = { uiState ->
            LicenseRemovalContent(
                uiState = uiState,
                openLegalPage = openLegalPage,
                trackingCallbackLegalLink = viewModel::trackLegalLinkClicked,
                trackingCallbackConsentGiven = viewModel::trackLicenseConsentGiven,
                onConsentGiven = onConsentGiven,
                setLastFocusItem = { lastItemFocus = it },
            )
        }
    )
}

@Composable
internal fun LicenseRemovalContent(
    uiState: LicenseRemovalUiState,
    openLegalPage: (String) -> Unit,
    trackingCallbackLegalLink: (url: String) -> Unit,
    trackingCallbackConsentGiven: (TrackingLink) -> Unit,
    onConsentGiven: () -> Unit,
    setLastFocusItem: (FocusRequester) -> Unit,
) {
    // The context is read here because composition locals can only be read in composable scope,
    // not inside the later click lambda.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(top = 16.dp),
    ) {
        // A legal link click is tracked first, then onLegalLinkClicked receives the URL, the
        // context and openLegalPage to handle opening it.
        InfoBox(
            infoBoxState = InfoBoxState.LicenseRemovalRequired(
                infoBoxContent = uiState.upsellingConsentTerms,
                onLegalLinkClicked = { url ->
                    trackingCallbackLegalLink(url)
                    onLegalLinkClicked(url, context, openLegalPage)
                }
            )
        )

        // AGREE_AND_CONTINUE is tracked before onConsentGiven runs, so the event is sent ahead of
        // whatever the caller does next. contentLastItemFocus hands this button's requester back
        // up to LeafPage.
        DesignKitPrimaryButton(
            modifier = Modifier
                .padding(top = 32.dp, bottom = 40.dp)
                .fillMaxWidth()
                .contentLastItemFocus(setLastFocusItem)
                .keyboardFocusable()
                .getFocusBorder(),
            text = "licenseRemoval_confirmation_button".localizedText().value,
            onClick = {
                trackingCallbackConsentGiven(TrackingLink.AGREE_AND_CONTINUE)
                onConsentGiven()
            }
        )
    }
}
