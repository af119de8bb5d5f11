/*
 * Renders the store page with Jetpack Compose. StorePage gets StorePageViewModel from Koin,
 * collects its page state and selected tab with lifecycle awareness, tells the view model when the
 * screen resumes or pauses, and wraps the layout in a pull-to-refresh box. StorePageLayout puts a
 * header item and one content item into a LazyColumn. CatalogueContent shows the products area, or
 * a minor error plus the campaign teaser tile on failure, and on the available tab adds the teaser
 * and legal-hint area. A preview builds a sample state and keeps the tab in a local
 * MutableStateFlow so tab switches can be tried.
 */
package com.ixtatia.sdk.ecommerce.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixtatia.sdk.ecommerce.models.teaser.TeaserTile
import com.ixtatia.sdk.ecommerce.models.teaser.isEmpty
import com.ixtatia.sdk.ecommerce.navigation.StorePageTab
import com.ixtatia.sdk.ecommerce.ui.components.EcomPullToRefreshBox
import com.ixtatia.sdk.ecommerce.ui.components.ErrorHandlingContent
import com.ixtatia.sdk.ecommerce.ui.components.MinorErrorComponent
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageContent
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.previewForAcquiredProducts
import com.ixtatia.sdk.ecommerce.ui.components.producttile.previewForAvailableProducts
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.previewProductStatusUiStates
import com.ixtatia.sdk.ecommerce.ui.store.components.Header
import com.ixtatia.sdk.ecommerce.ui.store.components.products.ProductsArea
import com.ixtatia.sdk.ecommerce.ui.store.components.teaser.TeaserArea
import com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign.CampaignTeaserLegalHint
import com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign.CampaignTeaserTile
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.loadingOffset

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import org.koin.compose.viewmodel.koinViewModel

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState

/**
 * Body of the single content item of StorePageLayout; every callback passed in is forwarded
 * unchanged to ProductsArea, CampaignTeaserTile or TeaserAndLegalArea.
 */
@Composable
internal fun CatalogueContent(
    storePageUiState: StorePageUiState,
    selectedStorePageTab: StorePageTab,
    showDetailPage: (productId: String) -> Unit,
    onTabChange: (StorePageTab) -> Unit,
    storeTabTracking: StoreTabTracking,
    modifier: Modifier = Modifier,
    onTeaserTileClicked: (TeaserTile) -> Unit = {},
    showCampaignTeaserOverlay: () -> Unit
) {
    // The offset modifier is derived from the same pageUiState that PageContent renders, and the
    // lambda argument it supplies is handed on as the reloadable state below.
    PageContent(
        pageUiState = storePageUiState.pageUiState,
        modifier = modifier.loadingOffset(storePageUiState.pageUiState),
    ) {
        Column(
            Modifier
                .fillMaxHeight()
                .padding(
                    start = EcomThemeProvider.dimensions.globalPadding,
                    top = 44.dp,
                    end = EcomThemeProvider.dimensions.globalPadding
                )
        ) {
            // Gets two slots: the products area for normal content, and an error slot that
            // receives the reloadable state and a modifier carrying the error padding.
            ErrorHandlingContent(
                reloadableComponentUIState = it,
                modifier = Modifier.padding(bottom = 40.dp),
                errorContentModifier = Modifier
                    .padding(
                        start = EcomThemeProvider.dimensions.globalPadding,
                        top = 24.dp,
                        end = EcomThemeProvider.dimensions.globalPadding
                    ),
                content = {
                    ProductsArea(
                        storePageUiState = storePageUiState,
                        selectedStorePageTab = selectedStorePageTab,
                        showDetailPage = showDetailPage,
                        showCampaignTeaserOverlay = showCampaignTeaserOverlay,
                        onTabChange = onTabChange,
                        storeTabTracking = storeTabTracking
                    )
                },
                errorContent = { reloadableComponentUIState, errorModifier ->
                    Column(modifier = errorModifier) {
                        MinorErrorComponent(reloadableComponentUIState)

                        // The campaign teaser tile is still shown under the error message, so it
                        // stays reachable when the products area fails.
                        CampaignTeaserTile(
                            campaignTeaserUiState = storePageUiState.campaignTeaserUiState,
                            contentDescription = "campaign teaser",
                            showCampaignTeaserOverlay = showCampaignTeaserOverlay,
                            modifier = Modifier.padding(top = 40.dp),
                        )
                    }
                }
            )

            // Teasers and the legal hint are only shown on the AVAILABLE tab; any other tab shows
            // just the products area.
            if (selectedStorePageTab == StorePageTab.AVAILABLE) {
                TeaserAndLegalArea(storePageUiState, onTeaserTileClicked)
            }
        }
    }
}

@Composable
fun StorePage(
    showDetailPage: (productId: String) -> Unit,
    showCampaignTeaserOverlay: () -> Unit
) {
    // The URI handler is read here in composable scope because the teaser click lambda below runs
    // outside composition and cannot read composition locals itself.
    val uriHandler = LocalUriHandler.current
    val viewModel = koinViewModel<StorePageViewModel>()
    val storePageUiState by viewModel.storePageUiStateFlow.collectAsStateWithLifecycle()
    val selectedStorePageTab by viewModel.selectedStorePageTabFlow.collectAsStateWithLifecycle()

    // Keyed on Unit so recomposition does not restart it; the view model gets true on every resume
    // and false on pause or when the page leaves composition.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumeOrPause(true)
        onPauseOrDispose {
            viewModel.onResumeOrPause(false)
        }
    }

    Surface(color = EcomThemeProvider.colorScheme.surfaceBackground) {
        EcomPullToRefreshBox(
            pageUiState = storePageUiState,
            onRefresh = {
                val currentState = viewModel.storePageUiStateFlow.value
                if (currentState.pageUiState is PageUiState.Content) {
                    viewModel.refresh(true)
                }
            }
        ) {
            Column(modifier = Modifier.fillMaxHeight()) {
                StorePageLayout(
                    storePageUiState = storePageUiState,
                    selectedStorePageTab = selectedStorePageTab,
                    showDetailPage = showDetailPage,
                    onTabChange = viewModel::updateTabSelection,
                    onTeaserTileClicked = { teaserTile ->
                        viewModel.trackTeaserClicked(teaserTile)
                        uriHandler.openUri(teaserTile.linkout)
                    },
                    storeTabTracking = viewModel,
                    showCampaignTeaserOverlay = showCampaignTeaserOverlay,
                )
            }
        }
    }
}

@Composable
internal fun StorePageLayout(
    storePageUiState: StorePageUiState,
    selectedStorePageTab: StorePageTab,
    modifier: Modifier = Modifier,
    showDetailPage: (productId: String) -> Unit,
    onTabChange: (StorePageTab) -> Unit,
    onTeaserTileClicked: (TeaserTile) -> Unit = {},
    storeTabTracking: StoreTabTracking,
    showCampaignTeaserOverlay: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition when the state flows emit.
    val listState = rememberLazyListState()
    LazyColumn(modifier = modifier.fillMaxHeight(), state = listState) {
        // The list has exactly two items; the whole catalogue, including tabs and teasers, is a
        // single lazy item and is composed as one block.
        item(contentType = "Header") {
            Header(
                state = storePageUiState.pageUiState,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
        // A separate content type from the header keeps the two items from being reused for each
        // other.
        item(contentType = "Content") {
            CatalogueContent(
                storePageUiState = storePageUiState,
                selectedStorePageTab = selectedStorePageTab,
                showDetailPage = showDetailPage,
                onTabChange = onTabChange,
                onTeaserTileClicked = onTeaserTileClicked,
                storeTabTracking = storeTabTracking,
                showCampaignTeaserOverlay = showCampaignTeaserOverlay
            )
        }
    }
}

@EcomPreview
@Composable
internal fun StorePageLayoutPreview() {
    // Maps product code to a status: every available product gets the first preview status, and
    // each acquired product gets the status at its own index, so there must be at least as many
    // statuses as acquired products. A code appearing in both lists keeps the acquired entry
    // because it is put later.
    val reverseMapping = buildMap {
        previewForAvailableProducts.forEach {
            put(
                key = it.code,
                value = previewProductStatusUiStates.first(),
            )
        }
        previewForAcquiredProducts.forEachIndexed { index, product ->
            put(
                key = product.code,
                value = previewProductStatusUiStates.elementAt(index),
            )
        }
    }
    // Tab changes from the preview layout are written into this flow and read back through
    // collectAsStateWithLifecycle, which lets the tabs switch without a view model.
    val storePageTab = MutableStateFlow(StorePageTab.AVAILABLE)
    // The product container is a successful empty fetch while both teaser fetches are still
    // loading, so the preview shows products with teasers in their loading state.
    val storePageUiState = StorePageUiState(
        productDataUiStates = previewForAvailableProducts + previewForAcquiredProducts,
        productStatusUiStates = reverseMapping,
        productsContainerLoadingState = FetchState.emptySuccess,
        teaserFetchState = FetchState.Loading,
        campaignTeaserFetchState = FetchState.Loading,
        onErrorButtonClicked = { },
        userName = "John Doe",
        isVehicleLegacy = false,
        isVisible = true,
        reload = {}
    )
    EcomPreview {
        StorePageLayout(
            storePageUiState = storePageUiState,
            selectedStorePageTab = storePageTab.collectAsStateWithLifecycle().value,
            showDetailPage = { },
            onTabChange = { storeTabTab ->
                storePageTab.update { storeTabTab }
            },
            storeTabTracking = StoreTabTracking.mock,
            showCampaignTeaserOverlay = { },
        )
    }
}

@Composable
internal fun TeaserAndLegalArea(
    storePageUiState: StorePageUiState,
    onTeaserTileClicked: (TeaserTile) -> Unit
) {
    // TeaserArea is composed only when a teaser exists and has at least one tile; a null teaser or
    // one with no tiles shows nothing here.
    val teaser = storePageUiState.teaser
    teaser?.takeIf { teaserValue -> teaserValue.tiles.isNotEmpty() }?.let { teaserData ->
        TeaserArea(
            teaser = teaserData,
            modifier = Modifier.focusGroup(),
            onTeaserTileClicked = onTeaserTileClicked
        )
    }

    val campaignTeaserUiState = storePageUiState.campaignTeaserUiState
    // The legal hint takes the contrast color when a teaser is present, and the plain surface
    // color when there is none, through the isEmpty extension on the teaser.
    val containerColor = if (storePageUiState.teaser.isEmpty()) {
        EcomThemeProvider.colorScheme.surfaceBackground
    } else {
        EcomThemeProvider.colorScheme.contrast
    }
    // The legal hint is composed on every call, whether or not the teaser area above was shown;
    // its horizontal padding matches the page padding and it adds bottom spacing at the end of the
    // page.
    CampaignTeaserLegalHint(
        campaignTeaserUiState = campaignTeaserUiState,
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor),
        textModifier = Modifier.padding(
            start = EcomThemeProvider.dimensions.globalPadding,
            end = EcomThemeProvider.dimensions.globalPadding,
            bottom = 40.dp
        )
    )
}
