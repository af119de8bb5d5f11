/*
 * Builds the product detail page from a view model obtained through Koin. DetailPage hands the
 * navigation lambdas to that view model, collects its state flows and passes them to
 * DetailPageLayout. DetailPageLayout renders the scrolling content and an options hint pinned to
 * the bottom of the page. PppContent lays out the list items under fixed keys, and the hint's
 * click scrolls that list. One LazyListState is shared by the list, ProductSection and the hint,
 * so they all act on the same scroll position.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster
import com.ixtatia.sdk.ecommerce.navigation.LocalNavigator
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialog
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitInlineTabs
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.ToolbarPage
import com.ixtatia.sdk.ecommerce.ui.pdp.OptionsHint
import com.ixtatia.sdk.ecommerce.ui.pdp.productsection.ProductSection
import com.ixtatia.sdk.ecommerce.ui.pdp.recommendationsection.RecommendationSection
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.VariantOptionsBox
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxSelectorState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.trackVisibility
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stable item keys for the LazyColumn in PppContent, so each section keeps its identity and
 * remembered state across recompositions.
 */
const val INLINE_TABS_KEY = "inlineTabs"
const val PRODUCT_INFO_KEY = "productInfo"
const val RECOMMENDATION_KEY = "recommendation"
const val VARIANT_OPTIONS_KEY = "variantOptions"

@Composable
internal fun DetailPage(
    openProductInformation: (Product, String) -> Unit,
    openServiceDescription: (ServiceMaster?) -> Unit,
    openFaqs: (Product) -> Unit,
    openInstallationGuides: (Product) -> Unit,
    openCheckoutOverview: (Boolean) -> Unit,
    showDetailPage: (String) -> Unit,
    showLicenseRemovalLeafPage: (String, String, Boolean) -> Unit,
    showUpsellingLeafPage: (String, String) -> Unit,
    handleBackPress: (Boolean) -> Unit
) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current

    val viewModel: DetailPageViewModel = koinViewModel()
    // System back presses go to the view model instead of straight to the host. The view model
    // holds handleBackPress among its callbacks.
    BackHandler {
        viewModel.navigateBack()
    }
    // This assignment runs on every recomposition, so the view model always holds the latest
    // lambdas from the caller. pairVehicle captures the navigator and Android context read from
    // composition locals above, because the view model has no access to them.
    viewModel.callbacks = PdpNavigationCallbacks(
            openProductInformation = openProductInformation,
            openServiceDescription = openServiceDescription,
            openInstallationGuides = openInstallationGuides,
            openFaqs = openFaqs,
            openCheckoutOverview = openCheckoutOverview,
            showLicenseRemovalLeafPage = showLicenseRemovalLeafPage,
            showUpsellingLeafPage = showUpsellingLeafPage,
            handleBackPress = handleBackPress,
            pairVehicle = { navigator.pairVehicle(context) },
            showDetailPage = showDetailPage,
        )
    // Lifecycle-aware collection stops gathering these flows while the host lifecycle is below
    // STARTED, and recomposes this screen on each new emission.
    val uiState: DetailPageUIState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val variantBoxState: VariantBoxState by viewModel.variantBoxUiStateFlow.collectAsStateWithLifecycle()
    val variantBoxSelectorState: VariantBoxSelectorState by viewModel.selectorUiStateFlow.collectAsStateWithLifecycle()
    // The error dialog is driven purely by the current flow value, so it appears or disappears as
    // the view model updates that state.
    EcomDialog(viewModel.errorDialogUiStateFlow.collectAsStateWithLifecycle().value)

    // Tracking and the selected index are passed as lambdas, so the layout never touches the view
    // model directly. getSelectedIndex is read at composition time, not captured once.
    DetailPageLayout(
        uiState = uiState,
        variantBoxState = variantBoxState,
        variantBoxSelectorState = variantBoxSelectorState,
        trackingCallback = { viewModel.trackEvent(it) },
        getSelectedIndex = { viewModel.selectedVariantOptionIndex }
    )
}

@Composable
internal fun DetailPageLayout(
    uiState: DetailPageUIState,
    variantBoxState: VariantBoxState,
    variantBoxSelectorState: VariantBoxSelectorState,
    trackingCallback: (TrackingLink) -> Unit,
    getSelectedIndex: () -> Int,
) {
    // Starts as true so the hint stays disabled until trackVisibility first reports that the
    // variant box has left the screen.
    var isVariantBoxVisible by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    ConstraintLayout {
        // Only the hint needs a constraint reference. The ToolbarPage is placed without
        // constraints.
        val (hintRef) = createRefs()
        val lazyListState = rememberLazyListState()
        ToolbarPage(
            title = uiState.getProductName(),
            pageUiState = uiState.pageUiState,
            containerColor = EcomThemeProvider.colorScheme.surface0
        ) {
            // The content lambda receives the Details state, which PppContent requires as its
            // parameter type.
            PppContent(
                uiState = it,
                variantBoxState = variantBoxState,
                variantBoxSelectorState = variantBoxSelectorState,
                lazyListState = lazyListState,
                trackingCallback = trackingCallback,
                getSelectedIndex = getSelectedIndex,
                onVariantBoxVisibilityChanged = { isVariantBoxVisible = it }
            )
        }
        // The hint is enabled only when details are loaded and the variant box is off screen. Its
        // click logs CHOOSE_OPTION and then animates the list to index 1. That index is the inline
        // tabs item, which comes after product info at 0, so the tabs and the variant options box
        // below them scroll into view.
        OptionsHint(
            modifier = Modifier.constrainAs(hintRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            enabled = uiState is DetailPageUIState.Details && !isVariantBoxVisible,
            onClick = {
                trackingCallback(TrackingLink.CHOOSE_OPTION)
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(1)
                }
            }
        )
    }
}

@Composable
internal fun PppContent(
    uiState: DetailPageUIState.Details,
    variantBoxState: VariantBoxState,
    variantBoxSelectorState: VariantBoxSelectorState,
    lazyListState: LazyListState,
    trackingCallback: (TrackingLink) -> Unit,
    getSelectedIndex: () -> Int,
    modifier: Modifier = Modifier,
    onVariantBoxVisibilityChanged: (Boolean) -> Unit,
) {
    // Item order fixes the indices the hint depends on: product info is 0, inline tabs 1, variant
    // options 2 and recommendations 3 when present. Inserting an item ahead of the tabs would make
    // the hint scroll to the wrong place.
    LazyColumn(modifier = modifier, state = lazyListState) {
        item(key = PRODUCT_INFO_KEY) {
            ProductSection(
                uiState.productSectionUiState,
                lazyListState,
                uiState.infoBoxState,
                trackingCallback
            )
        }
        item(key = INLINE_TABS_KEY) {
            // The selected tab index is read from the view model each time this item composes, so
            // the highlighted tab follows the variant choice held there.
            DesignKitInlineTabs(
                modifier = Modifier
                    .addIdForUiTests("pdp_mb_inline_tabs")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                designKitInlineTabsUIState = variantBoxSelectorState,
                selectedTabIndex = getSelectedIndex()
            )
        }
        item(key = VARIANT_OPTIONS_KEY) {
            // Visibility is tracked on the wrapping Column, padding included. Its reports feed
            // isVariantBoxVisible in DetailPageLayout, which enables or disables the bottom hint.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 40.dp)
                    .trackVisibility { onVariantBoxVisibilityChanged(it) }
            ) {
                VariantOptionsBox(
                    variantBoxState,
                    Modifier
                        .padding(
                            start = EcomThemeProvider.dimensions.globalPadding,
                            top = 24.dp,
                            end = EcomThemeProvider.dimensions.globalPadding
                        )
                        .addIdForUiTests("pdp_variant_options_box")
                )
            }
        }
        // Recommendations are only offered for the basic version of a product
        if (uiState.productSectionUiState.isBasicVersion && uiState.productTileUiState != null) {
            // A product that is not the basic version, or one whose tile state is null, gets no
            // recommendation item, and the list then ends after the variant options.
            item(key = RECOMMENDATION_KEY) {
                RecommendationSection(productTileUiState = uiState.productTileUiState)
            }
        }
    }
}

@EcomPreview
@Composable
internal fun DetailPagePreview() {
    EcomPreview {
        // Preview renders the layout with mock details, an empty tab selector, a no-op tracker and
        // the first tab selected, so no view model or Koin setup is needed.
        DetailPageLayout(
            uiState = DetailPageMockState.state,
            variantBoxState = DetailPageMockState.variantBoxState,
            variantBoxSelectorState = VariantBoxSelectorState.Empty,
            trackingCallback = {},
            getSelectedIndex = { 0 },
        )
    }
}
