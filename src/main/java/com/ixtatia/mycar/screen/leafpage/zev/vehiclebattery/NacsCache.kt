package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import kotlinx.coroutines.flow.StateFlow

/**
 * Remembers whether the NACS adapter popup is still to be shown.
 */
interface NacsCache {
    suspend fun showNacsPopup(): StateFlow<Boolean>

    suspend fun hideNacsPopup()
}
