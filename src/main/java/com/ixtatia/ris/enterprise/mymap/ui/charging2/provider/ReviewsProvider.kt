/*
 * A link of the detail provider chain that appends the customer rating item only when the star
 * ratings feature is visible and the charging point reports that its provider supports ratings. It
 * always passes the list on to the next provider.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** Adds the user's rating of a point whose provider takes ratings, when star ratings are on. */
internal class ReviewsProvider(
    private val chargingPoint: ChargingPoint,
    private val chargingRatingItem: CustomerRatingItem,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        // Because && short-circuits, isRatingSupportedByEmsp is called only when the feature is
        // visible.
        if (featureVisibilityCheckerAbstraction.isFeatureVisible(STAR_RATINGS) && chargingPoint.isRatingSupportedByEmsp()) {
            list.add(chargingRatingItem)
        }
        return getNextProvider()?.provide(list) ?: list
    }

    private companion object {
        /**
         * Checked by this string key through isFeatureVisible, rather than through a FeatureIDs
         * constant.
         */
        const val STAR_RATINGS = "ris-mystar-emsp-star-ratings"
    }
}
