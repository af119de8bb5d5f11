/*
 * Builds the state for a product detail page's description section from one product container. The
 * summary, further-information and service-list states all come from the same product, and the
 * page's navigation callbacks are passed to the parts that open other screens.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.description

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.PdpNavigationCallbacks
import com.ixtatia.sdk.ecommerce.ui.pdp.furtherinformation.FurtherInformationUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.services.ServiceListUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.summary.SummaryUiState

internal class DescriptionUiState(
    val summaryUiState: SummaryUiState,
    val furtherInformationUiState: FurtherInformationUiState,
    val serviceListUiState: ServiceListUiState,
    val isPackage: Boolean,
) {

    companion object {

        fun create(
            productContainer: ProductContainer,
            navigationCallbacks: PdpNavigationCallbacks,
        ) = with(productContainer.productDataItem.product) {
            DescriptionUiState(
                summaryUiState = SummaryUiState.create(this),
                furtherInformationUiState = FurtherInformationUiState.create(this, navigationCallbacks),
                serviceListUiState = ServiceListUiState.create(
                    productContainer.productDataItem,
                    onServiceClicked = navigationCallbacks.openServiceDescription,
                ),
                isPackage = isPackage(),
            )
        }
    }
}
