package com.ixtatia.sdk.ecommerce.navigation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the selected tab of the store page, shared by the page and the host (e.g. a deep link that
 * opens the purchased products).
 */
interface StorePageTabManager {
    val selectedStorePageTabFlow: MutableStateFlow<StorePageTab>
}

/** Starts on the available products. */
internal class StorePageTabManagerImpl : StorePageTabManager {
    override val selectedStorePageTabFlow = MutableStateFlow(StorePageTab.AVAILABLE)
}
