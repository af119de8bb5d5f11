package com.ixtatia.mycar.quickactionshortcuts

import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkResolver

/**
 * The app's home screen shortcuts; each opens its leaf page through the app's page deep link
 * (rismycar://page/...), and its rank is its declaration order.
 */
enum class QuickActionShortcutType(private val pagePath: String) {
    DOORS(PageDeepLinkResolver.TYPE_DOORS),
    VEHICLE_BATTERY(PageDeepLinkResolver.TYPE_CHARGING),
    VEHICLE_FINDER(PageDeepLinkResolver.TYPE_VEHICLE_FINDER),
    VEHICLE_ACCESS(PageDeepLinkResolver.TYPE_VEHICLE_ACCESS),
    TRIP_DATA(PageDeepLinkResolver.TYPE_TRIP_DATA);

    val deepLinkUrlString: String
        get() = "rismycar://page$pagePath"
}
