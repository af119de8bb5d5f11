package com.ixtatia.mycar.shared.deeplink.resolver

import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol.RemoteControlCommandDeepLinkType
import com.ixtatia.mycar.shared.deeplink.resolver.tab.TabNavigationDeepLinkType

/**
 * A deep link into the app, as a resolver read it; [finOrVin] names the vehicle it is for, null
 * for the selected one.
 */
sealed class InAppDeepLink {
    abstract val finOrVin: String?

    /** Opens a leaf page; [id] is the page's id argument of the link, if it has one. */
    data class PageNavigation(
        override val finOrVin: String?,
        val id: String?,
        val type: PageDeepLinkType,
        val rawDeepLink: String,
        val selectsVehicle: Boolean,
    ) : InAppDeepLink()

    /** Opens a tab of the main screen. */
    data class TabNavigation(
        override val finOrVin: String?,
        val parameter: String?,
        val type: TabNavigationDeepLinkType,
        val rawDeepLink: String,
    ) : InAppDeepLink()

    /** Opens a remote control or runs its command. */
    data class RemoteControlCommand(
        val type: RemoteControlCommandDeepLinkType,
        override val finOrVin: String? = null,
    ) : InAppDeepLink()

    /** Opens a page of the store. */
    data class EComNavigation(val vin: String?, val ecomDeeplink: String) : InAppDeepLink() {
        override val finOrVin: String?
            get() = vin
    }

    /** A link of the companion app's scheme. */
    data class MmeNavigation(val vin: String?) : InAppDeepLink() {
        override val finOrVin: String?
            get() = vin
    }

    /** Opens the inbox. */
    data class ZalriDexNavigation(val rawDeepLink: String) : InAppDeepLink() {
        override val finOrVin: String?
            get() = null
    }
}
