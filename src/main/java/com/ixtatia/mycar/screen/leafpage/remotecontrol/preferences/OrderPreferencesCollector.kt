/*
 * Turns each preferences snapshot into one combined favorite and non-favorite order value and
 * sends it downstream.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class OrderPreferencesCollector<T>(
    private val collector: FlowCollector<RemoteControlOrderPreferences>,
    private val repository: RemoteControlPreferenceRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each upstream value must be a Preferences instance, or the cast throws.
        val preferences = value as Preferences
        // A missing favorite order falls back to the repository default, and a missing
        // non-favorite order becomes an empty list.
        val favoritePrefsOrder =
            repository.getFavoriteOrder(preferences) ?: repository.defaultOrderList
        val nonFavoritePrefsOrder =
            repository.getNoFavoriteOrder(preferences) ?: emptyList()
        collector.emit(RemoteControlOrderPreferences(favoritePrefsOrder, nonFavoritePrefsOrder))
    }
}
