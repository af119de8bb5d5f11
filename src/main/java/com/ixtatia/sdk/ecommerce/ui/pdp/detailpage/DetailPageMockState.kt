/*
 * Builds fixed sample state for the product detail page once, when the object is first accessed,
 * and exposes it as two read-only properties. The init block first creates the icon, teaser and
 * further-information state. It then assembles the detail state from nested product section,
 * description, summary and service states, and builds a separate variant option state.
 * ComposableSingletonsDetailPage passes both properties to DetailPageLayout. Every callback in
 * these mocks does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.description.DescriptionUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.furtherinformation.FurtherInformationUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.productsection.ProductSectionUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.services.ServiceListUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.services.ServiceMasterItemUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.summary.SummaryUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState

internal object DetailPageMockState {
  /**
   * Detail state with the legacy-product info box and a package description listing three
   * summaries and three services.
   */
  public val state: DetailPageUIState.Details

  /**
   * Variant option at index 0: an acquired subscription that is not in the cart, with an order
   * button and a visible cart button, neither of them loading.
   */
  public val variantBoxState: VariantBoxState.VariantOption

  /**
   * Both vals are declared without initializers, so each must be assigned exactly once in this
   * block or the object does not compile.
   */
  init {
    // Icon and further-information state are shared by several parts of the mock
    val icon = Media.mockIcon("https://api.example/cpas/v1/media/ico-in-car-office.svg?context=bWFzdGVyfGltYWdlc3wxODU2fGltYWdlL3N2Zyt4bWx8aW1hZ2VzL2g0MS9oNTQvNjc5ODQyMzI5NzIzMTguc3ZnfDM3MWM4YTlmZTkwMmY0MDdkOGEzMzY4Zjg4YTNjZTg0NWRjMjM1MmY4ZmJhYjY0Y2FjY2E2OGQxOGQ4NDI5MGI&assortment=CONNECT&locale=it_IT")
    val teaser = Media.mockTeaser("https://media.example/connect/de-teaser-601.jpg")
    // The three booleans are passed by position, so what each one means depends on
    // FurtherInformationUiState's parameter order.
    val furtherInformation = FurtherInformationUiState(
        true,
        false,
        false,
        {

        },
        {

        },
        {

        },
        {

        },
    )

    // All three service entries use EmptyStatus and reuse the same icon object as the product
    // section.
    state = DetailPageUIState.Details(
        infoBoxState = InfoBoxState.PdpLegacyProduct,
        productSectionUiState = ProductSectionUiState(
            teaser,
            "Your Electronic vehicle log almost writes itself: record all tax-relevant data of your company car by app.",
            "Digitales Fahrtenbuch mit einem Zeilenumbruch",
            icon,
            DescriptionUiState(
                summaryUiState = SummaryUiState(
                    summaries = listOf("Summary0",
                        "summary1", "Summary2",),
                    summaryRemark = "Note: This contains a boring legal note",
                ),
                furtherInformationUiState = furtherInformation,
                serviceListUiState = ServiceListUiState(
                    serviceMastersStates = listOf(
                        ServiceMasterItemUiState.EmptyStatus(
                            name = "Beleuchteter Aschenbecher0",
                            icon = icon,
                            onServiceClicked = {

                            },
                        ),
                        ServiceMasterItemUiState.EmptyStatus(
                            name = "Beleuchteter Aschenbecher1",
                            icon = icon,
                            onServiceClicked = {

                            },
                        ),
                        ServiceMasterItemUiState.EmptyStatus(
                            name = "Beleuchteter Aschenbecher2",
                            icon = icon,
                            onServiceClicked = {

                            },
                        ),
                    ),
                ),
                isPackage = true,
            ),
        ),
    )

    // Price and runtime come from PriceAndRuntimeState.mock instead of being built here, and the
    // cart button shows the add_to_cart drawable.
    variantBoxState = VariantBoxState.VariantOption(
        index = 0,
        textState = VariantBoxTextState(
            title = "Connectivity Package",
            priceAndRuntimeState = PriceAndRuntimeState.mock,
            variantStatusTextState = VariantStatusTextState.AcquiredSubscription(
                inCart = false,
            ),
        ),
        orderButtonState = VariantBoxOrderButtonState.Order(
            label = "Order now",
            isLoading = false,
            onClick = {

            },
        ),
        cartButtonState = VariantBoxCartButtonState.Visible(
            icon = R.drawable.add_to_cart,
            isLoading = false,
            onClick = {

            },
        ),
    )
  }
}
