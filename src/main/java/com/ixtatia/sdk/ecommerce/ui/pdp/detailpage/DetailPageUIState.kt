/*
 * Turns the product and feature fetch results into the detail page state and the two variant box
 * states. create first picks a DetailPageUiStateType. A feature error or feature loading state
 * takes priority, and otherwise the product fetch state decides. Only the loaded case builds
 * Details from the product container, while Error and Loading are paired with empty variant
 * states. pageUiState maps each case to a page layout, and fullUpdateNeeded reports whether a new
 * state is a different case from the current one.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.pages.ErrorUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductDataUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTileUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.productsection.ProductSectionUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxParameters
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxSelectorState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState

internal sealed class DetailPageUIState: BaseUiState<DetailPageUIState.Details> {
    data object Loading: DetailPageUIState()
    class Error(
        override val failure: EcomClientFailure,
        override val onErrorButtonClicked: () -> Unit
    ) : DetailPageUIState(), ErrorUiState
    /**
     * The loaded page. productTileUiState stays null unless the base product has a purchasable
     * add-on with full data.
     */
    class Details(
        val infoBoxState: InfoBoxState,
        val productSectionUiState: ProductSectionUiState,
        val productTileUiState: ProductTileUiState? = null,
    ) : DetailPageUIState()

    companion object {
        // Builds a tile for the add-on product only when it has full data and is purchasable.
        fun getProductTileUiState(
            container: ProductContainer,
            callbacks: PdpNavigationCallbacks
        ) : ProductTileUiState? {
            when (container) {
                is ProductContainer.BaseProduct -> {
                    // The safe cast gives null for any other ProductDataItem kind. The null-safe
                    // chain then makes the purchasable check false, so no tile is built.
                    val fullData = container.addonProductData as? ProductDataItem.FullData
                    if (fullData?.availability?.purchasable == true) {
                        // Pairs the add-on's full data with the base product's data item, and both
                        // the tile data and the status are derived from this container.
                        val addonProduct = ProductContainer.AddonProduct(
                            fullData,
                            container.productDataItem
                        )
                        return ProductTileUiState(
                            ProductDataUiState.createFromContainer(addonProduct),
                            ProductStatusUiState(addonProduct)
                        ) {
                            // Tapping the tile opens the detail page for the add-on's own code,
                            // not the base product's code.
                            callbacks.showDetailPage(addonProduct.code)
                        }
                    }
                }
                else -> {}
            }
            // Reached for containers that are not BaseProduct and for add-ons that lack full data
            // or are not purchasable.
            return null
        }

        fun create(
            productContainerState: FetchState<ProductContainer>,
            navigationCallbacks: PdpNavigationCallbacks,
            featureState: FetchState<SupportedFeatures>,
            variantBoxParameters: VariantBoxParameters,
        ): PdpUiStatesResult {
            // The feature state is checked before the product state. For example, a feature Error
            // with a product Success still yields the feature Error, whose button calls
            // reloadFeatures.
            val detailPageUiStateType =
                if (featureState is FetchState.Error) {
                    DetailPageUiStateType.Error(
                        Error(
                            featureState.failure,
                            navigationCallbacks.reloadFeatures
                        )
                    )
                } else if (featureState is FetchState.Loading) {
                    DetailPageUiStateType.Loading(Loading)
                } else {
                    // Product failures retry through reset, while feature failures retry through
                    // reloadFeatures.
                    val productNavigationRetry: () -> Unit = navigationCallbacks.reset
                    when (productContainerState) {
                        is FetchState.Loading -> {
                            DetailPageUiStateType.Loading(Loading)
                        }
                        is FetchState.Error -> {
                            DetailPageUiStateType.Error(
                                Error(
                                    productContainerState.failure,
                                    productNavigationRetry
                                )
                            )
                        }
                        is FetchState.Success -> {
                            DetailPageUiStateType.Data(productContainerState.data)
                        }
                    }
                }

            // Error and Loading both pair the page state with empty variant box and selector
            // states. Only Data builds the variant states from the container and
            // variantBoxParameters.
            when (detailPageUiStateType) {
                is DetailPageUiStateType.Error -> {
                    return PdpUiStatesResult(
                        detailPageUiStateType.state,
                        VariantBoxState.Empty,
                        VariantBoxSelectorState.Empty
                    )
                }
                is DetailPageUiStateType.Loading -> {
                    return PdpUiStatesResult(
                        detailPageUiStateType.state,
                        VariantBoxState.Empty,
                        VariantBoxSelectorState.Empty
                    )
                }
                is DetailPageUiStateType.Data -> {
                    return PdpUiStatesResult(
                        Details(
                            infoBoxState = InfoBoxState.resolvePdpInfoBox(detailPageUiStateType.data),
                            productSectionUiState = ProductSectionUiState.create(
                                detailPageUiStateType.data,
                                navigationCallbacks
                            ),
                            productTileUiState = getProductTileUiState(
                                detailPageUiStateType.data,
                                navigationCallbacks
                            ),
                        ),
                        VariantBoxState.create(
                            detailPageUiStateType.data,
                            variantBoxParameters
                        ),
                        VariantBoxSelectorState.create(
                            detailPageUiStateType.data,
                            variantBoxParameters
                        )
                    )
                }
            }
        }
    }

    /**
     * Loading shows a full-page skeleton from a raw resource, Error shows a major error page that
     * carries this state, and Details shows the content.
     */
    override val pageUiState: PageUiState<Details> get() {
        return when (this) {
            is Loading -> {
                PageUiState.FullLoading(R.raw.skeleton_ppp)
            }
            is Error -> {
                PageUiState.MajorError(this)
            }
            is Details -> {
                PageUiState.Content(this)
            }
        }
    }

    /**
     * Returns an empty string for Loading and Error, and also for Details when the product section
     * has no name.
     */
    fun getProductName() = if (this is Details) {
        this.productSectionUiState.name ?: ""
    } else {
        ""
    }

    /**
     * True only when the argument is a different subclass than this one. For example, Details
     * followed by another Details gives false even if the product changed, and Loading followed by
     * Details gives true.
     */
    fun fullUpdateNeeded(detailPageUIState: DetailPageUIState) =
        when (this) {
            is Loading -> {
                detailPageUIState !is Loading
            }
            is Error -> {
                detailPageUIState !is Error
            }
            is Details -> {
                detailPageUIState !is Details
            }
        }
}
