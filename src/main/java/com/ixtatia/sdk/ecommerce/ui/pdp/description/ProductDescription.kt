/*
 * Lays out a product's description section as one vertical column: the summary first, then a
 * service list for package products only, and the further-information block last. All content
 * comes from a single DescriptionUiState, and the preview fills it from mock page state.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.description

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.DetailPageMockState
import com.ixtatia.sdk.ecommerce.ui.pdp.furtherinformation.FurtherInformationSection
import com.ixtatia.sdk.ecommerce.ui.pdp.services.ServiceList
import com.ixtatia.sdk.ecommerce.ui.pdp.summary.ProductSummarySection
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@Composable
internal fun ProductDescription(
    descriptionUiState: DescriptionUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        ProductSummarySection(
            state = descriptionUiState.summaryUiState,
            modifier = Modifier.padding(end = 4.dp),
        )
        // The spacer and the list sit inside the same check, so a non-package product gets neither
        // the 40dp gap nor the services, and further information follows the summary directly.
        if (descriptionUiState.isPackage) {
            Spacer(modifier = Modifier.height(40.dp))
            ServiceList(serviceListUiState = descriptionUiState.serviceListUiState)
        }

        // Its 40dp top padding keeps the same gap above this block whether it follows the summary
        // or the service list.
        FurtherInformationSection(
            furtherInformationUiState = descriptionUiState.furtherInformationUiState,
            modifier = Modifier.padding(top = 40.dp),
        )
    }
}

@Preview
@Composable
fun ProductDescriptionPreview() {
    EcomPreview(Modifier.padding(EcomThemeProvider.dimensions.globalPadding)) {
        ProductDescription(DetailPageMockState.state.productSectionUiState.descriptionUiState)
    }
}
