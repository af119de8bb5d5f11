package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

/**
 * The state of a row of inline tabs: whether it shows and takes input, its tabs, and what a
 * selection (by the tab's index) does.
 */
interface DesignKitInlineTabsUIState {
    val isVisible: Boolean
    val isEnabled: Boolean
    val tabItems: ArrayList<DesignKitTabItemUIState>
    val onTabSelect: (Int) -> Unit
}
