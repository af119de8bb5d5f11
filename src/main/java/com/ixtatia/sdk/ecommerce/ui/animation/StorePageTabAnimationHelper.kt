/*
 * Picks the transition for switching store page tabs: no visible animation when the tab is
 * unchanged, otherwise a slide whose direction follows tab index order.
 */
package com.ixtatia.sdk.ecommerce.ui.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

import com.ixtatia.sdk.ecommerce.navigation.StorePageTab

internal fun getStorePageTabContentTransform(
    initialStorePageTab: StorePageTab,
    targetStorePageTab: StorePageTab,
    delta: Int,
    scope: AnimatedContentTransitionScope<StorePageTab>,
): ContentTransform {
    if (targetStorePageTab == initialStorePageTab) {
        return invisibleAnimation
    }
    val enter = when {
        // A higher target index, e.g. 0 to 2, slides left to right; any other index, including an
        // equal index on a different tab, slides right to left.
        targetStorePageTab.index > initialStorePageTab.index -> {
            getContentLeftToRightAnimation(delta)
        }

        else -> {
            getContentRightToLeftAnimation(delta)
        }
    }
    // Setting clip = false lets the content draw outside the container while its size animates.
    return with(scope) { enter using SizeTransform(clip = false) }
}
