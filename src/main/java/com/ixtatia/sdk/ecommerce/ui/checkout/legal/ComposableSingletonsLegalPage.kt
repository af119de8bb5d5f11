/*
 * Holds composable lambdas as stored values so each is created once. One lambda renders a legal
 * content state through LegalPageContent. A preview wraps a sample state in LeafPage and reuses
 * that renderer for the page body.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage

internal object ComposableSingletonsLegalPage {

    /**
     * Passes only the legalContent text to LegalPageContent. The empty trailing lambda means any
     * callback it raises does nothing here.
     */
    val lambdaLegalContent: @Composable (LegalPageUiState.LegalContent) -> Unit = {
        LegalPageContent(it.legalContent) { }
    }

    /**
     * Preview with an empty title and a no-op close action. The page state comes from a hard-coded
     * LegalContent through its pageUiState.
     */
    val lambdaLegalPagePreview: @Composable () -> Unit = {
        LeafPage(
            "",
            // Sample legal text rendered by the preview
            LegalPageUiState.LegalContent("<!- ------ ymd20240109 ------><!--- ------ AGB 2024 10.1------ -->\n<p><strong>Example Motors AG</strong></p>\n\n<!--- ------ Paragraph A ------ -->\n<p>&nbsp;</p>\n<h2 class=\"ar3\">A.&nbsp;Anwendungsbereich und Identit\u00e4t des Verk\u00e4ufers </h2>\nDiese Allgemeinen Gesch\u00e4ftsbedingungen f\u00fcr Digitale Extras(im Folgenden \u201eVerk\u00e4ufer AGB\u201c) der Example Motors AG, Musterweg 1, 12345 Musterstadt, Deutschland (im Folgenden \u201eVerk\u00e4ufer\u201c) gelten f\u00fcr den Erwerb der Nutzungsrechte an Digitalen Extras \u00fcber den Example Motors Store.")
                .pageUiState,
            Modifier.fillMaxHeight(),
            closeBottomSheet = { },
        ) {
            // Delegates to the shared renderer, so the preview body matches the real content
            // lambda.
            lambdaLegalContent(it)
        }
    }
}
