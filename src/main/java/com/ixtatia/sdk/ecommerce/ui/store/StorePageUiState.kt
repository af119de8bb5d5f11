package com.ixtatia.sdk.ecommerce.ui.store

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import com.ixtatia.sdk.ecommerce.models.teaser.isEmpty
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductDataUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTileUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign.CampaignTeaserUiState

/**
 * Main model to encapsulate all necessary UI states and data for
 * the Main Store UI interaction
 * @param productDataUiStates all products, i.e. static data for product tiles encapsulated into specialised
 * UI state models
 * @param productStatusUiStates statuses of all products encapsulated into specialised
 * UI state models. Matching is done by the [ProductDataUiState.code] as the key
 * @param productsContainerLoadingState loading state used for the entire products' container.
 * It is ignored for legacy vehicles.
 * @property teaserFetchState state of teasers fetch
 * @property campaignTeaserFetchState state of campaign teasers fetch
 * @param userName name of the user
 * @param isVehicleLegacy indication that the vehicle is a legacy one
 * @param isVisible indicates if the main view of the store is visible
 */
internal data class StorePageUiState(
    private val productDataUiStates: List<ProductDataUiState>,
    private val productStatusUiStates: Map<String, ProductStatusUiState>,
    private val productsContainerLoadingState: FetchState<*>,
    private val teaserFetchState: FetchState<Teaser>,
    private val campaignTeaserFetchState: FetchState<CampaignTeaser>,
    private val onErrorButtonClicked: () -> Unit,
    val userName: String,
    val isVehicleLegacy: Boolean,
    val isVisible: Boolean,
    override val reload: () -> Unit,
): BaseUiState<StorePageUiState>, ReloadableComponentUIState {
    /**
     * Body properties are computed once per instance. They are not part of the data class equals,
     * but copy() runs them again for the new instance.
     */
    val teaser = teaserFetchState.dataOrNull
    val campaignTeaserUiState = CampaignTeaserUiState.create(campaignTeaserFetchState)


    /**
     * A product with no entry in the status map counts as NotAcquired, so it appears among the
     * available tiles. Within each group, groupBy keeps the input order of productDataUiStates.
     */
    private val productTileUiStates = productDataUiStates.map { product ->
        ProductTileUiState(productDataUiState = product,
            productStatusUiState = productStatusUiStates[product.code]
                ?: ProductStatusUiState.NotAcquired)
    }

    /**
     * We order UI data on unacquired products by grouping the items and preserving the grouping order.
     * @See [GROUPING_KEY_PACKAGE_DISCOUNT]
     * @See [GROUPING_KEY_EXTRAS_DISCOUNT]
     * @See [GROUPING_KEY_PACKAGE]
     * @See [GROUPING_KEY_EXTRAS]
     * @return order UI interaction models grouped
     */
    val availableProductTileUiData: Map<String, List<ProductTileUiState>> =
        productTileUiStates
            .filterNot { productUiState -> productUiState.productStatusUiState.isAcquired }
            .groupBy { unacquiredProductUiState -> unacquiredProductUiState.getGroupingKey() }
            .toSortedMap(comparator = AvailableGroupingComparator())

    /**
     * We order UI data on acquired products by grouping the items and preserving the grouping order:
     *      • Acquired products in activation
     *      • Acquired products with subscriptions
     *      • Acquired product with fixed runtime
     *      • Acquired product with special runtime
     * Acquired products with fixed runtime are sorted by end date ascending,
     * so the product which expires first will be displayed on position 1.
     * @See [GROUPING_KEY_ACTIVATION]
     * @See [GROUPING_KEY_SUBSCRIPTIONS]
     * @See [GROUPING_KEY_FIXED]
     * @See [GROUPING_KEY_SPECIAL]
     * @See [FixedRuntimeComparator]
     * @return order UI interaction with grouped with the datasets ordered
     */
    val acquiredProductTileUiData: Map<String, List<ProductTileUiState>> =
        productTileUiStates
            .filter { productUiState -> productUiState.productStatusUiState.isAcquired }
            .groupBy { acquiredProductUiState -> acquiredProductUiState.getGroupingKey() }
            .toSortedMap(comparator = AcquiredGroupingComparator())
            .apply {
                get(GROUPING_KEY_FIXED)
                    ?.let { products ->
                        if (products.isNotEmpty()) {
                            // Only the fixed-runtime group is re-sorted, with the earliest end
                            // date first. The sorted copy replaces the list under the same key,
                            // and every other group keeps its input order.
                            this[GROUPING_KEY_FIXED]
                                ?.sortedWith(FixedRuntimeComparator())
                                ?.let { sortedProducts -> set(GROUPING_KEY_FIXED, sortedProducts) }
                        }
                    }
            }

    /**
     * If either teaser fetch is still loading, that combined Loading state becomes the full-screen
     * state, whatever the products state is.
     */
    override val pageUiState: PageUiState<StorePageUiState> get() {
        // if the teaser and campaign teaser flows are still loading we show the loading state
        val teaserLoadingState: FetchState<*>? = FetchState.combine(
            campaignTeaserFetchState,
            teaserFetchState,
        ).takeIf { campaignAndTeaserFetchState -> campaignAndTeaserFetchState is FetchState.Loading }

        // otherwise the products' loading state decides; minor errors still allow the user to interact with the page
        val campaignServiceFetchState = teaserLoadingState ?: FetchState.combineWithMinorErrors(loadingState).let { combineLoadingState ->
            when (combineLoadingState) {
                is FetchState.Success -> combineLoadingState
                is FetchState.Error -> combineLoadingState.takeIf { error ->
                    when {
                        // if there is major error in products fetching, show full screen error
                        error.failure.isMajor() -> true
                        // if no teaser is shown either, there is nothing to display, so show the error
                        teaser.isEmpty() && campaignTeaserUiState is CampaignTeaserUiState.None -> true
                        else -> false
                    }
                } ?: FetchState.emptySuccess
                is FetchState.Loading -> FetchState.emptySuccess
            }
        }
        // minorErrorState always receives the products state. A products error that did not
        // qualify for the full-screen state above can therefore still show as a minor error.
        return PageUiState.fromFetchStates(
            loadingAnimation = R.raw.skeleton_catalogue,
            contentState = this,
            pageState = campaignServiceFetchState,
            onErrorButtonClicked = onErrorButtonClicked,
            componentState = loadingState,
        )
    }

    /**
     * The cast only widens the type parameter. For a legacy vehicle this always returns
     * emptySuccess, so the products fetch can never drive loading or errors for it.
     */
    @Suppress("UNCHECKED_CAST")
    override val loadingState: FetchState<Any> get() {
        // In case the vehicle is legacy we use the pure static data from the products
        return (if (isVehicleLegacy)
            null
        else
            productsContainerLoadingState) as FetchState<Any>? ?: FetchState.emptySuccess as FetchState<Any>
    }
}
