/*
 * Holds the state of the store's inline tab bar: whether it is visible, its tab items, and the
 * callback that receives the selected index. The default arguments give a hidden bar with no tabs.
 * create builds a visible bar with two tabs, each labelled by a localized text looked up with its
 * count.
 */
package com.ixtatia.sdk.ecommerce.ui.store

import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitInlineTabsUIState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitTabItemUIState

class StoreTabsUIState(
    override val isVisible: Boolean = false,
    override val tabItems: ArrayList<DesignKitTabItemUIState> = arrayListOf(),
    override var onTabSelect: (index: Int) -> Unit = {}
) : DesignKitInlineTabsUIState {

    override val isEnabled: Boolean = true

    companion object {
        /**
         * Tab index 0 is the available tab and index 1 the active tab, and onTabSelect receives
         * that index. For example, availableProductsCount 3 is passed to the "ppp_AvailableTab"
         * lookup and is also shown as badge 3.
         */
        fun create(
            availableProductsCount: Int,
            activeProductsCount: Int,
            onTabSelect: (index: Int) -> Unit,
            localizedTextStorage: LocalizedTextStorage
        ) = StoreTabsUIState(
            isVisible = true,
            tabItems = arrayListOf(
                DesignKitTabItemUIState(
                    localizedTextStorage.get("ppp_AvailableTab", availableProductsCount),
                    null,
                    true,
                    badgeCount = availableProductsCount
                ),
                DesignKitTabItemUIState(
                    localizedTextStorage.get("ppp_ActiveTab", activeProductsCount),
                    null,
                    true,
                    badgeCount = activeProductsCount
                )
            ),
            onTabSelect = onTabSelect
        )
    }
}
