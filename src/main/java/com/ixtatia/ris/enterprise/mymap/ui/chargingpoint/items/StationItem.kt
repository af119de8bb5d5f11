/*
 * Recycler row for one charging station. Its title combines the station name with the counts of
 * available and total EVSEs, and a click is forwarded to the StationClicked listener with the item
 * itself.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class StationItem(
    val stationData: ChargingStationData,
    private val clickedListener: StationClicked,
    position: Int,
    context: Context
) : MultipleRecyclerItem() {

    companion object {
        /**
         * When the station has no name, falls back to a formatted string that uses the index; the
         * caller passes the row position as that index.
         */
        private fun getStationName(stationData: ChargingStationData, index: Int, context: Context): String {
            var name = stationData.name
            if (name == null) {
                name = context.getString(R.string.mystar_map_charging_category_charging_station_cell_title, index)
            }
            return name
        }
    }

    val title = NonNullableLiveData("")
    val active = NonNullableLiveData(false)
    val hasDivider = NonNullableLiveData(true)

    /**
     * Renamed on the JVM because the stationData property already generates a getStationData
     * getter with the same signature.
     */
    @JvmName("stationDataOf")
    fun getStationData(): ChargingStationData = stationData

    interface StationClicked {
        fun onStationClicked(station: StationItem)
    }

    override val layoutRes: Int
        get() = R.layout.item_charging_point_station

    override val modelId: Int get() = BR.item

    fun onClick() {
        clickedListener.onStationClicked(this)
    }

    /**
     * Runs after the property initializers declared above it, so title already exists here. For
     * example, 2 available out of 5 EVSEs gives "Name (2/5)".
     */
    init {
        val availableEvses = stationData.evses.filter { it.isAvailable() }.size
        val totalEvses = stationData.evses.size
        title.value = getStationName(stationData, position, context) + " (" + availableEvses + "/" + totalEvses + ")"
    }
}
