package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.ixtatia.sdk.ecommerce.ui.store.StorePage

/**
 * Requires an EntryPoint.StoreTab, since any other entry point fails the cast. The campaign
 * teaser opens no overlay (the tree has none).
 */
@Suppress("FunctionName")
internal fun StoreGraph(entryPoint: EntryPoint) = @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
    StorePage(
        showDetailPage =
        (entryPoint as EntryPoint.StoreTab).showDetailPage,
        showCampaignTeaserOverlay = {}
    )
}
