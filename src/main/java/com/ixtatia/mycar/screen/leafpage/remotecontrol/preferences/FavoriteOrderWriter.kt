/*
 * Writes the favorite controls' order into a DataStore edit when invoked with its mutable
 * preferences.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences

import androidx.datastore.preferences.core.MutablePreferences

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

private class FavoriteOrderWriter(
    private val repository: RemoteControlPreferenceRepositoryImpl,
    private val controls: List<RemoteControl>
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Joins each control's toString with semicolons, replacing any value stored under the
        // favorite key.
        preferences.set(repository.favoritePrefKey, controls.joinToString(";"))
    }
}
