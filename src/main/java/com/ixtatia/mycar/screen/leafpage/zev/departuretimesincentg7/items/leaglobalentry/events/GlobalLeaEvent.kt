package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry.events

import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.ProfileEntry

/**
 * What the departure time page is asked to show for the global EV assistant entry.
 */
sealed class GlobalLeaEvent {
    data object ShowGlobalLeaInfoDialog : GlobalLeaEvent()

    data class ShowDeleteConfirmationDialog(val profileEntry: ProfileEntry) : GlobalLeaEvent()
}
