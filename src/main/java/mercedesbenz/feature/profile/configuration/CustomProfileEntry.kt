/*
 * Describes one host-supplied profile menu entry. Its three sealed variants differ only in what a
 * tap does: show composable content, launch an Intent built from a Context, or run a callback.
 * ProfileEntryItemsManager turns visible entries into cards and dispatches on the variant.
 */
package mercedesbenz.feature.profile.configuration

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import mercedesbenz.feature.profile.R

/**
 * index defaults to 100, which sorts after the built-in entries at 10 to 60. showEntry is mutable
 * so CustomContentManager can hide an entry without removing it. An empty trackingLinkName skips
 * tracking on tap.
 */
sealed class CustomProfileEntry(
    val text: String,
    val icon: Drawable,
    val id: Int = R.id.menu_item,
    val tag: String,
    val index: Float = 100f,
    var showEntry: Boolean = true,
    var trackingLinkName: String,
    val getBadgeCountCallback: (() -> Int)? = null
) {
    class CustomComposeProfileEntry(
        text: String,
        icon: Drawable,
        id: Int = R.id.menu_item,
        tag: String,
        index: Float = 100f,
        showEntry: Boolean = true,
        trackingLinkName: String,
        getBadgeCountCallback: (() -> Int)? = null,
        val target: @Composable () -> Unit
    ) : CustomProfileEntry(text, icon, id, tag, index, showEntry, trackingLinkName, getBadgeCountCallback)

    class CustomIntentProfileEntry(
        text: String,
        icon: Drawable,
        id: Int = R.id.menu_item,
        tag: String,
        index: Float = 100f,
        showEntry: Boolean = true,
        trackingLinkName: String,
        getBadgeCountCallback: (() -> Int)? = null,
        val target: (Context) -> Intent
    ) : CustomProfileEntry(text, icon, id, tag, index, showEntry, trackingLinkName, getBadgeCountCallback)

    class CustomActionProfileEntry(
        text: String,
        icon: Drawable,
        id: Int = R.id.menu_item,
        tag: String,
        index: Float = 100f,
        showEntry: Boolean = true,
        trackingLinkName: String,
        getBadgeCountCallback: (() -> Int)? = null,
        val onClick: () -> Unit
    ) : CustomProfileEntry(text, icon, id, tag, index, showEntry, trackingLinkName, getBadgeCountCallback)
}
