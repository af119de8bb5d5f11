package com.ixtatia.ris.enterprise.mymap.eqroute.item

import androidx.annotation.LayoutRes
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The heading row above an electric intelligence route's stops; its settings button opens the EQ
 * route settings.
 */
class ElectricIntelligenceRouteDetailsSection(private val navigator: MapNavigator) : MultipleRecyclerItem() {

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.item_electric_intelligence_route_header

    override val modelId: Int
        get() = BR.item

    fun onSettingsClicked() = navigator.showEqRouteSettingsFragment()
}
