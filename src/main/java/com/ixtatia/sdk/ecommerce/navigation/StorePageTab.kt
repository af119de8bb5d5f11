package com.ixtatia.sdk.ecommerce.navigation

import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink

/**
 * The tabs of the store page, by their [index] in the tab bar: the products still available, then
 * the purchased ones. [trackingLink] names the tab when a change of filter is tracked.
 */
enum class StorePageTab(val index: Int, val trackingLink: TrackingLink) {
    AVAILABLE(0, TrackingLink.AVAILABLE_TAB),
    PURCHASED(1, TrackingLink.PURCHASED_TAB);

    companion object {
        /** The tab at [index]; an index of no tab gives the first tab. */
        fun fromIndex(index: Int): StorePageTab = entries.firstOrNull { it.index == index } ?: AVAILABLE
    }
}
