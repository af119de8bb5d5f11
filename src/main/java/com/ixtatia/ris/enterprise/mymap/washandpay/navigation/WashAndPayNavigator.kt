/*
 * Opens the detail screen for a wash station. It creates a WashStationDetailFragment for the given
 * point and passes it to the map navigator, which shows it as a generic POI detail fragment.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.navigation

import androidx.fragment.app.Fragment

import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashStationDetailFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint

internal class WashAndPayNavigator(private val mapNavigator: MapNavigator) {

    fun showWashStationDetail(washStationPoint: WashStationPoint) {
        mapNavigator.showGenericPoiDetailFragment(
            WashStationDetailFragment.newInstance(washStationPoint) as Fragment
        )
    }
}
