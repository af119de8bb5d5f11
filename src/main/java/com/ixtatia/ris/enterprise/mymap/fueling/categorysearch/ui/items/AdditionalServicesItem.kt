package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The services row of a fueling station's details. With [shouldExpand] the list starts folded and the header or
 * its arrow unfolds and folds it; otherwise all services show and there is no arrow.
 */
class AdditionalServicesItem(
    val services: List<ServiceItem>,
    val shouldExpand: Boolean
) : MultipleRecyclerItem() {

    val isServicesExpanded = NonNullableLiveData(!shouldExpand)

    fun onExpandAction() {
        isServicesExpanded.value = !isServicesExpanded.value
    }

    override val layoutRes: Int = R.layout.item_fueling_station_additional_services

    override val modelId: Int = BR.item
}
