/*
 * Holds two composable lambdas that render the license removal page from fixed data. mockContent
 * draws LicenseRemovalContent for a given state with all five callbacks doing nothing. mockPage
 * wraps that in a LeafPage headed by the localized headline, with the mock state as its content
 * and closing as a no-op.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.licenseRemoval

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

/**
 * Because both lambdas are vals of one object, each is created once and reused every time it is
 * called.
 */
internal object ComposableSingletonsLicenseRemovalPageKt {

    // License removal content with no-op callbacks.
    val mockContent: @Composable (LicenseRemovalUiState) -> Unit = { licenseRemovalUiState ->
        LicenseRemovalContent(
            licenseRemovalUiState,
            {},
            {},
            {},
            {},
            {},
        )
    }

    // Leaf page showing the mock license removal state.
    val mockPage: @Composable () -> Unit = {
        LeafPage(
            localizedText("licenseRemoval_headline").value,
            PageUiState.Content(LicenseRemovalUiState.mock),
            closeBottomSheet = {},
            content = mockContent,
        )
    }
}
