package com.ixtatia.mycar.screen.leafpage.remotecontrol

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import kotlinx.coroutines.flow.StateFlow

/**
 * The remote controls that the selected vehicle offers, split into the favourites (shown on the home tab) and the
 * others, in the user's order.
 */
interface RemoteControlsService {
    val favoritesFlow: StateFlow<List<RemoteControl>>
    val nonFavoritesFlow: StateFlow<List<RemoteControl>>

    fun getFavoriteRemoteControls(): List<RemoteControl>

    fun setFavoriteRemoteControls(remoteControls: List<RemoteControl>)

    fun setNonFavoriteRemoteControls(remoteControls: List<RemoteControl>)
}
