package com.ixtatia.mycar.shared.deeplink.resolver.tab

/** The tabs of the main screen that a deep link can open. */
enum class TabNavigationDeepLinkType {
    HOME_TAB_VIEW,
    VEHICLE_TAB_VIEW,
    STORE_TAB_VIEW,
}
