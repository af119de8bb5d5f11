package com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * The stored order of the favourite and of the other remote controls.
 */
data class RemoteControlOrderPreferences(
    val favorites: List<RemoteControl>,
    val nonFavorites: List<RemoteControl>
)
