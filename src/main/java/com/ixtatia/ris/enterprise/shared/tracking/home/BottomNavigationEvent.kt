/*
 * Builds the analytics event for a bottom navigation tap. BottomNavigationClicked turns a
 * BottomNavigationLinkName entry into its string and sends it as "link_name" under the tag
 * "bottom_navigation", with the action flag set to true.
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class BottomNavigationEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {

    class BottomNavigationClicked(
        linkName: BottomNavigationLinkName
    ) : BottomNavigationEvent(
        EVENT_NAME_BOTTOM_NAVIGATION_CLICKED,
        true,
        mapOf("link_name" to linkName.getLinkName())
    )

    /**
     * Each entry wraps one private companion string, so callers can pass only these four values;
     * for example, LINK_NAME_STORE yields "store_tab", not "store".
     */
    enum class BottomNavigationLinkName(private val linkName: String) {
        LINK_NAME_HOME(LINK_NAME_HOME_STRING),
        LINK_NAME_VEHICLE(LINK_NAME_VEHICLE_STRING),
        LINK_NAME_MAP(LINK_NAME_MAP_STRING),
        LINK_NAME_STORE(LINK_NAME_STORE_STRING);

        fun getLinkName() = this.linkName
    }

    companion object {
        const val EVENT_NAME_BOTTOM_NAVIGATION_CLICKED = "bottom_navigation"

        private const val LINK_NAME_HOME_STRING = "home"
        private const val LINK_NAME_VEHICLE_STRING = "vehicle"
        private const val LINK_NAME_MAP_STRING = "map"
        private const val LINK_NAME_STORE_STRING = "store_tab"
    }
}
