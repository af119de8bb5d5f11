package com.ixtatia.ris.enterprise.mymap

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby.ProvidedBySectionItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby.ProvidedByViewState
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Builds the parts of a charging point's details that differ between markets (as ParkingDetailHelper does for
 * parking); the defaults are those of the one helper the app has.
 */
interface ChargingDetailHelper {

    fun getChargingHeaderDetailItems(chargingPoint: ChargingPoint, context: Context): List<MultipleRecyclerItem>

    fun getChargingFooterDetailItems(
        chargingPoint: ChargingPoint,
        context: Context,
        navigator: MapNavigator,
        shareFunction: () -> Unit,
        hasReviews: Boolean,
        getEvseItemsFunc: (() -> Array<MultipleRecyclerItem>)?
    ): List<MultipleRecyclerItem>

    fun getChargingAvailabilityItem(chargingPoint: ChargingPoint, context: Context): ChargingAvailabilityAndFeedbackItem?

    /** True for the items after which the details insert more items. */
    fun getInserIndexCriteria(item: MultipleRecyclerItem): Boolean

    fun shouldUpdateFeedbackItems(): Boolean = true

    fun shouldShowQuickReserveButton(): Boolean = true

    fun isIonchiStation(cpoName: String): Boolean = false

    fun shouldFetchChargingSessionOnMap(): Boolean = true

    /**
     * The section of the providers of the station's data when there is one, else the plain provided-by row of the
     * company; null when neither is known.
     */
    fun getProvidedByItem(
        companyName: String?,
        providedBySectionViewState: ProvidedByViewState?,
        context: Context
    ): MultipleRecyclerItem? =
        providedBySectionViewState?.let { ProvidedBySectionItem(it) } ?: companyName?.let { ProvidedByItem(it) }
}
