/*
 * A recycler item for the header showing the next scheduled charging time. Its text and disabled
 * flag are held as LiveData that HeaderViewBinder observes.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.header

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class HeaderItem : DynamicRecyclerItem() {
    /**
     * Starts as an empty string and enabled until update is first called.
     */
    val nextScheduledChargingTime = NonNullableLiveData("")
    val isScheduledChargingDisabled = NonNullableLiveData(false)

    override fun getLayoutRes() = R.layout.item_wallbox_scheduled_charging_header
    override fun createViewBinder() = HeaderViewBinder()

    /**
     * The two values are set one after another, so observers see the new time before the disabled
     * flag changes.
     */
    fun update(nextScheduledChargingTimeFormatted: String, scheduledChargingDisabled: Boolean) {
        nextScheduledChargingTime.value = nextScheduledChargingTimeFormatted
        isScheduledChargingDisabled.value = scheduledChargingDisabled
    }
}
