/*
 * Screen-view analytics event whose constructor flattens the screen arguments into the parent
 * event's string map under the tag "screen_view".
 */
package com.ixtatia.mycar.usfeature.analytics.general

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

open class MyStarScreenViewEvent(
    screenName: String,
    screenClass: String,
    screenArea: ScreenArea,
    screenType: ScreenType,
    screenInfo: String? = null,
    screenHasCta: Boolean,
) : MyStarEvent(
    tag = "screen_view",
    isAction = false,
    values = buildMap {
        put("screen_name", screenName)
        put("screen_class", screenClass)
        put("screen_area", screenArea.serialized)
        put("screen_type", screenType.serialized)
        /**
         * The screen_info key is left out entirely when the value is null.
         */
        screenInfo?.let { put("screen_info", it) }
        put("module_identifier", "mystar")
        /**
         * The flag is sent as the strings "TRUE" or "FALSE".
         */
        put("screen_has_cta", if (screenHasCta) "TRUE" else "FALSE")
    }.toMap(),
) {
    // The serialized value is the string that is actually sent.
    enum class ScreenArea(val serialized: String) {
        WIDGETS("widgets"),
    }

    enum class ScreenType(val serialized: String) {
        FULL_SCREEN("full_screen"),
        LEAF("leaf"),
    }
}
