/*
 * Builds shortcut-tap events that are always sent as actions. The two subclasses differ only in
 * event name; both report the destination under link_name and the current screen under screen.
 */
package com.ixtatia.ris.enterprise.shared.tracking.shortcut

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ShortcutEvent(
    tag: String, values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag, true, values) {
    companion object {
        const val EVENT_NAME_FEATURE_SHORTCUT_TAPPED = "feature_shortcut"
        const val EVENT_NAME_FEATURE_SHORTCUT_FAVORITES_TAPPED = "feature_shortcut_favorites"
    }

    class ShortcutClicked(destination: String, currentScreen: String) : ShortcutEvent(
        EVENT_NAME_FEATURE_SHORTCUT_TAPPED,
        mapOf(
            "link_name" to destination,
            "screen" to currentScreen,
        ),
    )

    /**
     * It uses the same keys as ShortcutClicked, so only the event name separates a favorites tap
     * from a normal one.
     */
    class FavoriteShortcutClicked(destination: String, currentScreen: String) : ShortcutEvent(
        EVENT_NAME_FEATURE_SHORTCUT_FAVORITES_TAPPED,
        mapOf(
            "link_name" to destination,
            "screen" to currentScreen,
        ),
    )
}
