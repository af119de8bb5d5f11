/*
 * Builds one selectable entry for each PlugType into a live list and keeps at most one of them
 * active. Each entry's click calls back into resetAll to clear its siblings before activating
 * itself. Calling update sets the active entry from a station's plug type.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class PlugTypesItem(
    isBlocking: NonNullableLiveData<Boolean>,
    arePluginTypeVisible: Boolean,
) : MultipleRecyclerItem() {

    val items = MutableLiveArrayList(PlugType.entries.map { type ->
        PlugTypeElementItem(
            type = type,
            isBlocking = isBlocking,
            resetAll = { elementToExclude -> resetAll(elementToExclude = elementToExclude) },
            isActive = type == if (arePluginTypeVisible) PlugType.TYPE_1 else PlugType.TYPE_2
        )
    })

    private fun resetAll(elementToExclude: PlugTypeElementItem) {
        // Works on a copy, so removing the clicked entry leaves the live list untouched. Only the
        // other entries are cleared, and the clicked entry then sets itself active.
        val finalList = items.value.toMutableList()
        finalList.remove(elementToExclude)
        finalList.forEach { element -> element.active.value = false }
    }

    override val layoutRes: Int get() = R.layout.item_my_charging_stations_plug_types

    override val modelId: Int get() = BR.item

    fun update(myChargingStation: MyChargingStation? = null) {
        items.value.forEach { element ->
            element.active.value =
                myChargingStation?.plugType == element.element.value
        }
    }
}
