/*
 * Mirrors menu entries into the profile screen's custom content. addEntries registers one action
 * entry per menu entry, with its title and icon resolved from resources. updateItemListVisibility
 * later switches each entry on or off by tag, so both calls need the same tags and registration
 * has to happen first.
 */
package com.ixtatia.mycar.shared.menu.profilemenu

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.shared.menu.entry.MyStarMenuEntry
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import mercedesbenz.feature.profile.configuration.CustomContentManager
import mercedesbenz.feature.profile.configuration.CustomProfileEntry

class ProfileMenuEntryDelegate(
    private val context: Context,
    private val customContentManager: CustomContentManager
) {

    companion object {
        private const val TAG = "PROFILE_MENU_ENTRIES"

        /**
         * Offset added to the index of each registered entry
         */
        const val START_INDEX = 100
    }

    /**
     * An entry whose drawable resolves to null is skipped without logging and is never registered.
     * The index is offset by START_INDEX and stored as a float, so index 3 becomes 103.0f. The
     * click is wrapped in a new lambda that calls the entry's onClick only when tapped.
     */
    fun addEntries(entries: List<MyStarMenuEntry>) {
        entries.forEach { menuEntry ->
            ContextCompat.getDrawable(context, menuEntry.drawableRes)?.let { drawable ->
                val title = context.getString(menuEntry.titleRes)
                // showEntry is taken as it stands at registration time. Later changes are
                // applied through updateItemListVisibility.
                customContentManager.registerCustomEntry(
                    CustomProfileEntry.CustomActionProfileEntry(
                        tag = menuEntry.tag,
                        text = title,
                        icon = drawable,
                        index = (menuEntry.index + START_INDEX).toFloat(),
                        showEntry = menuEntry.showEntry,
                        trackingLinkName = menuEntry.trackingLinkName,
                        onClick = { menuEntry.onClick.invoke() }
                    )
                )
            }
        }
    }

    fun updateItemListVisibility(entries: List<MyStarMenuEntry>) {
        entries.forEach { menuEntry ->
            MyStarLogger.d(
                "Update Profile Entry: ${menuEntry.tag} with visibility: ${menuEntry.showEntry}",
                TAG
            )
            // Only the tag is used for matching. showEntry comes from the entries passed in, which
            // reflect the flags as of the moment the provider's getter built them.
            customContentManager.toggleCustomEntry(
                menuEntry.showEntry,
                menuEntry.tag
            )
        }
    }
}
