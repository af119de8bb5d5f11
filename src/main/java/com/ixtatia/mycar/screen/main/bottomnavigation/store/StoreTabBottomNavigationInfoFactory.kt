/*
 * Picks the store tab descriptor from the handler's current flag: the dot shows until the store
 * tab is marked selected and is hidden afterwards.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.store

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfoFactory

class StoreTabBottomNavigationInfoFactory(
    private val handler: StoreTabBatchHandler
) : BottomNavigationInfoFactory {

    private val defaultMapBottomNavigationInfo = BottomNavigationInfo(
        R.id.id_store_tab,
        dotIndicatorVisible = false,
    )

    private val selectedMapBottomNavigationInfo = BottomNavigationInfo(
        R.id.id_store_tab,
        dotIndicatorVisible = true,
    )

    override suspend fun create(): BottomNavigationInfo {
        // Reads the cached value, so before the handler's first DataStore load this is false and
        // the dot shows.
        return if (handler.storeTabSelectedFlow.value) {
            defaultMapBottomNavigationInfo
        } else {
            selectedMapBottomNavigationInfo
        }
    }
}
