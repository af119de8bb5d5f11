/*
 * Renders the store's product area as a row of tabs above an animated region that shows either the
 * available or the acquired product tiles. ProductsArea stacks CatalogueTabs over ProductsContent.
 * A tab tap is tracked, turned into a StorePageTab and passed out through onTabChange, while the
 * caller's selectedStorePageTab drives both the highlighted tab index and which list is shown.
 * ProductTiles reads the map for the chosen tab, draws its tiles group by group, and shows an
 * InfoBox instead when that map is empty or the vehicle is legacy.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.products

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalLocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.navigation.StorePageTab
import com.ixtatia.sdk.ecommerce.ui.animation.getStorePageTabContentTransform
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitInlineTabs
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTile
import com.ixtatia.sdk.ecommerce.ui.store.StorePageUiState
import com.ixtatia.sdk.ecommerce.ui.store.StoreTabTracking
import com.ixtatia.sdk.ecommerce.ui.store.StoreTabsUIState
import com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign.CampaignTeaserTile
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.autoRequestFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getHorizontalDeltaInPx
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Holds no state of its own, so the selected tab and all product data come from the caller on each
 * recomposition.
 */
@Composable
internal fun ProductsArea(
    storePageUiState: StorePageUiState,
    selectedStorePageTab: StorePageTab,
    showDetailPage: (String) -> Unit,
    showCampaignTeaserOverlay: () -> Unit,
    onTabChange: (StorePageTab) -> Unit,
    storeTabTracking: StoreTabTracking,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tabs add their own 16dp horizontal padding, while the content below uses the theme's
        // global padding.
        CatalogueTabs(storePageUiState, selectedStorePageTab, onTabChange, storeTabTracking)
        ProductsContent(
            selectedStorePageTab = selectedStorePageTab,
            storePageUiState = storePageUiState,
            showDetailPage = showDetailPage,
            showCampaignTeaserOverlay = showCampaignTeaserOverlay,
            storeTabTracking,
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
        )
    }
}

@Composable
internal fun CatalogueTabs(
    storePageUiState: StorePageUiState,
    selectedStorePageTab: StorePageTab,
    onTabChange: (StorePageTab) -> Unit,
    storeTabTracking: StoreTabTracking
) {
    // The storage is read during composition so that it can serve as a remember key, and the tab
    // state is rebuilt when the localized texts change.
    val localizedTextStorage = LocalLocalizedTextStorage.current
    // Tab labels are rebuilt whenever the product data, callbacks or localized texts change
    val storeTabsUIState = remember(
        storePageUiState.availableProductTileUiData,
        storePageUiState.acquiredProductTileUiData,
        onTabChange,
        storeTabTracking,
        localizedTextStorage
    ) {
        // Each count is the total number of tiles across all groups of a map, so groups of 2 and 3
        // give 5. The index callback records the filter change first and then maps the index with
        // StorePageTab.fromIndex before calling onTabChange.
        StoreTabsUIState.create(
            storePageUiState.availableProductTileUiData.values.sumOf { it.size },
            storePageUiState.acquiredProductTileUiData.values.sumOf { it.size },
            { index -> storeTabTracking.trackFilterChanged(index); onTabChange(StorePageTab.fromIndex(index)) },
            localizedTextStorage
        )
    }
    DesignKitInlineTabs(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .autoRequestFocus()
            .focusGroup(),
        designKitInlineTabsUIState = storeTabsUIState,
        selectedTabIndex = selectedStorePageTab.index
    )
}

@Composable
internal fun ProductsContent(
    selectedStorePageTab: StorePageTab,
    storePageUiState: StorePageUiState,
    showDetailPage: (String) -> Unit,
    showCampaignTeaserOverlay: () -> Unit,
    storeTabTracking: StoreTabTracking,
    modifier: Modifier = Modifier
) {
    // The horizontal distance is computed once here and handed to the transition builder, which
    // receives both the outgoing and the incoming tab.
    val tabSwitchAnimationWidth = getHorizontalDeltaInPx(40)

    // Inside the content lambda, it is the tab that this copy renders. While a transition runs,
    // that can be the outgoing tab, so the branch below uses it rather than selectedStorePageTab.
    AnimatedContent(
        targetState = selectedStorePageTab,
        transitionSpec = {
            getStorePageTabContentTransform(initialState, targetState, tabSwitchAnimationWidth, this)
        },
        label = ""
    ) {
        // The caller's modifier goes on this inner Column, so each animated copy gets the same
        // height wrapping and padding.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (it) {
                StorePageTab.AVAILABLE -> {
                    ProductTiles(
                        isAvailableTab = true,
                        storePageUiState,
                        showDetailPage,
                        showCampaignTeaserOverlay,
                        storeTabTracking
                    )
                }

                StorePageTab.PURCHASED -> {
                    ProductTiles(
                        isAvailableTab = false,
                        storePageUiState,
                        showDetailPage,
                        showCampaignTeaserOverlay,
                        storeTabTracking
                    )
                }
            }
        }
    }
}

@Composable
internal fun ProductTiles(
    isAvailableTab: Boolean,
    storePageUiState: StorePageUiState,
    showDetailPage: (String) -> Unit,
    showCampaignTeaserOverlay: () -> Unit,
    storeTabTracking: StoreTabTracking
) {
    val productMap = if (isAvailableTab) storePageUiState.availableProductTileUiData else storePageUiState.acquiredProductTileUiData
    val isLegacy = storePageUiState.isVehicleLegacy
    // A legacy vehicle always gets the InfoBox, even when the map holds products.
    if (productMap.isNotEmpty() && !isLegacy) {
        if (isAvailableTab) {
            Spacer(modifier = Modifier.height(40.dp))
            // The campaign teaser appears only on the available tab, once, above every group.
            CampaignTeaserTile(
                storePageUiState.campaignTeaserUiState,
                showCampaignTeaserOverlay,
                modifier = Modifier.padding(bottom = 12.dp),
                "campaign teaser"
            )
        }
        // Each entry is one group, with a key used as a localization key and a list of tile
        // states. Only the purchased tab shows the localized key as a group heading.
        productMap.forEach {
            if (isAvailableTab.not()) {
                DesignKitText(
                    text = it.key.localizedText().value,
                    modifier = Modifier.padding(top = 40.dp, bottom = 16.dp).addIdForUiTests(it.key),
                    style = MBTextStyle.SUBTITLE1
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A click first tracks the tile state with the tab flag and then opens the detail
                // page for the product code that the tile passes back.
                it.value.forEach { state ->
                    ProductTile(
                        productTileUiState = state,
                        modifier = Modifier.addIdForUiTests("pdp_product_tile"),
                        onClick = { productCode ->
                            storeTabTracking.trackItemSelected(state, isAvailableTab)
                            showDetailPage(productCode)
                        }
                    )
                }
            }
            // The 12dp gap goes only between groups on the available tab. The entry is compared
            // with the map's last entry, so with groups A, B and C, spacers follow A and B but not
            // C.
            if (isAvailableTab && it != productMap.entries.last()) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    } else {
        // The legacy state takes priority. Otherwise an empty available tab shows
        // StoreTabAllPurchased, an empty purchased tab shows StoreTabNothingAcquired, and both of
        // these receive the user name.
        InfoBox(
            if (isLegacy) InfoBoxState.StoreTabLegacyVehicle
            else if (isAvailableTab) InfoBoxState.StoreTabAllPurchased(storePageUiState.userName)
            else InfoBoxState.StoreTabNothingAcquired(storePageUiState.userName),
            modifier = Modifier.padding(top = 40.dp)
        )
    }
}
