package com.ixtatia.mycar.shared.menu.entry

import kotlinx.coroutines.flow.Flow

/**
 * The app's entries of the profile menu, and their updates as the feature flags that show them
 * change.
 */
interface MenuEntryProvider {
    val entries: List<MyStarMenuEntry>

    suspend fun collectEntries(): Flow<List<MyStarMenuEntry>>
}
