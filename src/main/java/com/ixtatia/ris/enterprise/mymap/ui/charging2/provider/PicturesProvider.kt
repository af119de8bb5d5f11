/*
 * Adds a pictures row for the charging point, then passes the list to the next provider in the
 * chain, or returns it when there is none.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

internal class PicturesProvider(
    private val chargingPoint: ChargingPoint,
    private val navigator: MapNavigator,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
) :
    BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        // Both conditions must hold: the pictures feature key must be visible and the point must
        // have at least one image. Otherwise nothing is added.
        if (isEmspPicturesVisible() && chargingPoint.images.isNotEmpty()) {
            list.add(PicturesItem(chargingPoint.images, navigator))
        }
        return getNextProvider()?.provide(list) ?: list
    }

    private fun isEmspPicturesVisible(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-pictures")
    }
}
