/*
 * Represents one selectable plug type entry, bound to its layout under the item variable. A click
 * first calls resetAll so the owning list can deactivate the other entries, then marks this entry
 * active, unless the shared blocking flag is true.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class PlugTypeElementItem(
    type: PlugType,
    val isBlocking: NonNullableLiveData<Boolean>,
    val resetAll: (item: PlugTypeElementItem) -> Unit,
    isActive: Boolean = false,
) : MultipleRecyclerItem() {

    /**
     * Holds the plug type shown by this entry. The owning list compares it with a station's plug
     * type to decide whether the entry is active.
     */
    val element = NonNullableLiveData(type)
    val active = NonNullableLiveData(isActive)

    override val layoutRes: Int get() = R.layout.item_my_charging_stations_plug_type_element

    override val modelId: Int get() = BR.item

    fun onClicked() {
        // While blocking, every element keeps its previous state.
        if (!isBlocking.value) {
            resetAll(this)
            active.value = true
        }
    }
}
