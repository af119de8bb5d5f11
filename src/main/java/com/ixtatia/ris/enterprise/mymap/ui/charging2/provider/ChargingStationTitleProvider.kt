/*
 * Appends a charging-stations section title without a bottom divider, then passes the list on to
 * the next provider, or returns it unchanged when this provider is last.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitle
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ChargingStationTitleProvider(featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction) : BaseDetailProvider(featureVisibilityCheckerAbstraction){
    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {

        list.add(SectionTitle(
            stringRes = R.string.mystar_map_search_categories_charging_stations_tag,
            bottomDivider = false
        ))

        return nextProvider?.provide(list) ?: list
    }
}
