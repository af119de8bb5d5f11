package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.ixtatia.sdk.ecommerce.ui.store.StorePage

/**
 * Requires an EntryPoint.StoreTab, since any other entry point fails the cast. onBack does
 * nothing.
 */
@Suppress("FunctionName")
internal fun StoreGraph(entryPoint: EntryPoint) = @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
    StorePage(
        navigateToDetailPage =
        (entryPoint as EntryPoint.StoreTab).showDetailPage,
        onBack = {}
    )
}
