/*
 * Renders a column of rows linking from a product detail page to its subpages, driven by a
 * FurtherInformationUiState. Package products get a plain, non-focusable headline and a 16dp gap
 * where other products get a clickable description row. The installation guides and FAQ rows
 * appear only when their flags are set, while the product information row is always shown. Every
 * row's click runs a lambda held in the state, so this composable only decides which rows show and
 * in what order.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.furtherinformation

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.pdp.SingleProductSubpagesEntryPoint
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

@Composable
internal fun FurtherInformationSection(
    furtherInformationUiState: FurtherInformationUiState,
    modifier: Modifier = Modifier,
) {
    // focusGroup makes the rows one focus group for traversal, so focus moves through these rows
    // as a unit.
    Column(
        modifier.focusGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // For packages the description row is replaced rather than added, so a package never
            // shows a description entry point.
            if (furtherInformationUiState.isPackage) {
                val headerText = localizedText("ppp_furtherInformation_headline").value
                // canFocus = false keeps the headline out of focus traversal, so focus lands only
                // on the clickable rows below it.
                Text(
                    text = headerText,
                    modifier = Modifier
                        .addIdForUiTests("ppp_furtherInformation_headline")
                        .focusProperties { canFocus = false },
                    style = EcomThemeProvider.typography.mbSubHeadline2Text
                )
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
            } else {
                // The click calls openDescription, which navigates only when the product has
                // exactly one service master and otherwise does nothing.
                SingleProductSubpagesEntryPoint(
                    modifier = Modifier
                        .addIdForUiTests("ppp_furtherInformationDescription_headline"),
                    text = localizedText("ppp_furtherInformationDescription_headline").value,
                    showBottomDivider = false,
                    onDescriptionClicked = furtherInformationUiState.openDescription
                )
            }
            // Row order is fixed: description or headline, then installation guides, product
            // information and FAQs. Each row uses the same string as its localization key and its
            // UI test id.
            if (furtherInformationUiState.hasInstallationGuides) {
                SingleProductSubpagesEntryPoint(
                    modifier = Modifier
                        .addIdForUiTests("installation_guide_title"),
                    text = localizedText("installation_guide_title").value,
                    showBottomDivider = false,
                    onDescriptionClicked = furtherInformationUiState.openInstallationGuides
                )
            }
            // Shown with no flag check, so even a package with no FAQs or guides shows at least
            // this row.
            SingleProductSubpagesEntryPoint(
                modifier = Modifier
                    .addIdForUiTests("ppp_furtherInformationProduct_headline"),
                text = localizedText("ppp_furtherInformationProduct_headline").value,
                showBottomDivider = false,
                onDescriptionClicked = furtherInformationUiState.openProductInformation
            )
            if (furtherInformationUiState.hasFaqs) {
                SingleProductSubpagesEntryPoint(
                    modifier = Modifier
                        .addIdForUiTests("ppp_furtherInformationFaq_headline"),
                    text = localizedText("ppp_furtherInformationFaq_headline").value,
                    showBottomDivider = false,
                    onDescriptionClicked = furtherInformationUiState.openFaqs
                )
            }
    }
}
